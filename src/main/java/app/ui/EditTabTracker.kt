/*
 * Reports edit-tab analytics events. Each call builds a fresh EventParams, fills it from the
 * ShortVideoContext plus fixed values, and passes its params to EventTracker.trackEventAll.
 * trackEditTabClick always sends click_on_editor_tab_tools first. It then either starts
 * AutoCutLauncher for "autocut" or sends one per-label button event. The object keeps no state
 * between calls.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * 编辑tab跟踪器
 * 负责编辑tab相关的埋点事件上报
 */
object EditTabTracker {
    
    /**
     * 编辑tab点击埋点上报
     * @param label 按钮标签: aiself, cutout, photo_editor, captions, autocut
     * @param shortVideoContext ShortVideoContext
     * @param isEditorPo 是否为 pro 编辑器
     */
    @JvmStatic
    fun trackEditTabClick(label: String, shortVideoContext: ShortVideoContext, isEditorPo: Boolean) {
        // 统一按钮标签映射
        val tabToolName = when (label) {
            "photo_editor" -> "photo_edit"
            else -> label
        }

        // 1. click_on_editor_tab_tools
        val clickParams = EventParams()
        // creation_id, shoot_way and enter_from are also put on the button event below, but
        // shoot_enter_method is only sent here.
        clickParams.putString("creation_id", shortVideoContext.creationId())
        clickParams.putString("shoot_way", shortVideoContext.shootWay)
        clickParams.putString("shoot_enter_method", shortVideoContext.enterMethod)
        clickParams.putString("enter_from", "shoot_page_edit_tab")
        // putInt takes the value before the key, so the gate state is sent as 1 or 0.
        clickParams.putInt(if (AiCreateTagGate.isEnabled()) 1 else 0, "ai_create_tag_status")
        CreationLogHelper.addCreativeModelParams(shortVideoContext.creativeModel, clickParams)
        // Uses the mapped name: "photo_editor" is sent as "photo_edit", and other labels are sent
        // unchanged.
        clickParams.putString("editortab_tool_name", tabToolName)
        clickParams.putInt(if (isEditorPo) 1 else 0, "is_editor_pro")
        EventTracker.trackEventAll("click_on_editor_tab_tools", clickParams.params)

        // 2. *_button_click
        if (label == "autocut") {
            // For "autocut", no second event is sent from here. Instead, AutoCutLauncher is
            // started with this context's shoot way, creation id, video and music data, and the
            // lambda returns the same context.
            AutoCutLauncher.launch(
                null,
                "shoot_page_edit_tab",
                shortVideoContext.shootWay,
                shortVideoContext.creationId(),
                false,
                shortVideoContext.videoDuration(),
                0,
                shortVideoContext.musicId,
                shortVideoContext.musicDuration(),
                fromDraft = false
            ) { shortVideoContext }
        } else {
            // Only these four labels have a button event. The match uses the raw label, so
            // "photo_editor" is found here even though it was renamed above.
            val eventName = when (label) {
                "aiself" -> "ai_self_button_click"
                "cutout" -> "cutout_button_click"
                "captions" -> "captions_button_click"
                "photo_editor" -> "photo_editor_button_click"
                else -> ""
            }
            // An empty name skips the second event, so any other label only produces
            // click_on_editor_tab_tools.
            if (eventName.isNotEmpty()) {
            val buttonClickParams = EventParams()
            buttonClickParams.putString("creation_id", shortVideoContext.creationId())
            buttonClickParams.putString("shoot_way", shortVideoContext.shootWay)
            buttonClickParams.putString("enter_from", "shoot_page_edit_tab")
            CreationLogHelper.addCreativeModelParams(shortVideoContext.creativeModel, buttonClickParams)
            buttonClickParams.putInt(1, "is_from_edit_tab")
            EventTracker.trackEventAll(eventName, buttonClickParams.params)
            }
        }
    }
    
    /**
     * 新编辑按钮显示
     */
    @JvmStatic
    fun trackNewEditButtonShow(isTop: Boolean, shortVideoContext: ShortVideoContext) {
        val params = EventParams()
        params.putString("creation_id", shortVideoContext.creationId())
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putString("enter_from", "shoot_page_edit_tab")
        params.putInt(if (AiCreateTagGate.isEnabled()) 1 else 0, "ai_create_tag_status")
        // Sent here as the string "1", while trackEditTabClick sends is_from_edit_tab as the int
        // 1.
        params.putString("is_from_edit_tab", "1")
        CreationLogHelper.addCreativeModelParams(shortVideoContext.creativeModel, params)
        params.putString("position", if (isTop) "top" else "middle")
        EventTracker.trackEventAll("new_edit_button_show", params.params)
    }
    
    /**
     * 新编辑按钮点击
     */
    @JvmStatic
    fun trackNewEditButtonClick(isTop: Boolean, shortVideoContext: ShortVideoContext) {
        // Same fields as the show event, without ai_create_tag_status.
        val params = EventParams()
        params.putString("creation_id", shortVideoContext.creationId())
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putString("enter_from", "shoot_page_edit_tab")
        params.putString("is_from_edit_tab", "1")
        CreationLogHelper.addCreativeModelParams(shortVideoContext.creativeModel, params)
        params.putString("position", if (isTop) "top" else "middle")
        EventTracker.trackEventAll("new_edit_button_click", params.params)
    }
}
