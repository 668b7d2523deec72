/*
 * Builds event parameters for auto-cut bubble show and click reports. Both track methods look up
 * the template by id in the model's template list and return silently when it is absent. They then
 * compute a style order from the theme list and send the same fields under different event names.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Reports auto-cut bubble events.
 */
public object AutoCutTracker {

    /**
     * Holds only the creation id, a fixed enter_from of video_edit_page and the shoot way; the
     * track methods build their own parameters instead.
     */
    public fun createBaseParams(model: VideoPublishEditModel): EventParams7 {
        return EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("enter_from", "video_edit_page")
            putString("shoot_way", model.mShootWay)
        }
    }

    public fun trackBubbleClick(
        model: VideoPublishEditModel,
        templateId: String
    ) {
        val autoCutModel = model.creativeModel.autoCutModel
        val themeData = autoCutModel.templateList.find { templateId == it.templateId } ?: return

        val themeList = buildThemeList(autoCutModel)
        // One is added to the index from getThemeIndex, so an index of 2 reports style order 3.
        val styleOrder = 1 + AutoCutThemeUtils.getThemeIndex(
            themeList,
            themeData.indexFromSource,
            themeData.source
        )

        EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("shoot_way", model.mShootWay)
            putString("content_source", PublishEditHelper3.getContentSourceType(model))
            putString("tt_template_id", themeData.templateId)
            // putInt takes the value first and the key second here.
            putInt(themeData.templateType, "tt_template_type")
            putString(
                "autocut_click_from",
                PublishEditHelper2.getClickFromSource(
                    model,
                    themeData.source
                )
            )
            putInt(styleOrder, "autocut_style_order")

            trackEventAll("ttcrt_autocut_ai_generate_bubble_click", params)
        }
    }

    public fun trackBubbleShow(
        model: VideoPublishEditModel,
        templateId: String
    ) {
        val autoCutModel = model.creativeModel.autoCutModel
        val themeData = autoCutModel.templateList.find { templateId == it.templateId } ?: return

        // Same lookup and order as the click report; only the event name differs.
        val themeList = buildThemeList(autoCutModel)
        val styleOrder = 1 + AutoCutThemeUtils.getThemeIndex(
            themeList,
            themeData.indexFromSource,
            themeData.source
        )

        EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("shoot_way", model.mShootWay)
            putString("content_source", PublishEditHelper3.getContentSourceType(model))
            putString("tt_template_id", themeData.templateId)
            putInt(themeData.templateType, "tt_template_type")
            putString(
                "autocut_click_from",
                PublishEditHelper2.getClickFromSource(
                    model,
                    themeData.source
                )
            )
            putInt(styleOrder, "autocut_style_order")

            trackEventAll("ttcrt_autocut_ai_generate_bubble_show", params)
        }
    }
}
