/*
 * Drives the caption format panel: it rewrites the capitalization or punctuation of every text
 * sticker in the caption state, switches between scenes, and lays out the bottom sheet when
 * editing ends. The context data and the editor session are both looked up lazily from the DI
 * container, and every use goes through safe calls. onCreate registers the listener with the
 * session's events and picks the first scene. onDestroy pauses the player and unregisters that
 * same listener. Each case or punctuation setter follows the same steps: rewrite the stickers,
 * show a confirmation toast if an activity exists, then report a click event.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

class CaptionFormatPanel(
    val parentScene: DialogScene,
    private val diContainer: DiContainer
) : UISlotComponent<StickerEditCallbacks, CaptionFormatFragment,
        CaptionFormatContentState, CaptionFormatActions>(parentScene),
    StickerEditCallbacks,
    DiContainerOwner {

    companion object

    /**
     * Editing a caption switches the panel to the caption edit scene.
     */
    override fun onEditStart() {
        openScene { SCENE.CAPTION_EDIT }
    }

    /**
     * When editing ends, the panel goes back to the format panel through the layout steps in
     * openFormatPanel rather than opening a scene directly.
     */
    override fun onEditEnd() {
        openFormatPanel()
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * If no context is registered this is null, so the sticker rewrites and the motion check are
     * skipped, while toasts and reportEvent still run.
     */
    val contextData: CaptionFormatPanelContext? by injectLazy(
        getDiContainer(), CaptionFormatPanelContext::class.java, null
    )

    /**
     * getOrNull yields null when no session is registered; player and event calls are then
     * skipped.
     */
    private val editor: EditorSession? by lazy {
        getDiContainer().getOrNull(EditorSession::class.java)
    }

    /**
     * A single instance is kept so that registerListener and releasePlayer register and unregister
     * the same object.
     */
    private val listener = CaptionFormatListener(this)

    override val actionsProvider: () -> CaptionFormatActions = { CaptionFormatActions(this) }

    private fun registerListener() {
        editor?.sessionEvents?.register(listener)
    }

    private fun releasePlayer() {
        editor?.player?.pause(false)
        editor?.sessionEvents?.unregister(listener)
    }

    /**
     * 给所有贴纸都添加上 case 格式
     */
    private fun applyCaseToStickers(state: CapitalizationState) {
        // The player is paused before any sticker is replaced.
        editor?.player?.pause(false)

        contextData?.captionState?.apply {
            textStickers?.forEach { textSticker ->
                contextData?.captionState?.addSticker(
                    textSticker.copy(
                        compatModel = textSticker.compatModel.copy(
                            capitalizationState = state
                        )
                    ), false
                )
            }
        }
        // The cursor is read before seeking, so the player is sought to the position it already
        // had after the stickers are updated.
        editor?.player?.apply {
            val cacheCursor = position
            editor?.player?.seek(cacheCursor)
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerListener()

        // This is null when there is no context or no sticker list, and only true picks the sort
        // scene. For example, one sticker whose motion id is registered but has motionEnabled 0,
        // plus one whose id is not registered, gives false and so the list scene.
        val isPlayMotion = contextData?.captionState?.textStickers?.let {
            it.isNotEmpty() && it.any { sticker ->
                TextMotionRegistry.motionIds.contains(sticker.textMotionModel.motionResId)
                        && sticker.textMotionModel.motionEnabled == 1
            }
        }
        if(isPlayMotion == true) {
            openScene { SCENE.FORMAT_CAPTION_SORT }
        } else {
            openScene { SCENE.FORMAT_CAPTION_LIST }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    fun openFormatPanel() {
        (parentScene as? BottomPanelScene)?.also {
            // A view that has not been laid out yet is first moved to y 0.
            if(it.mView?.isLaidOut == false) {
                it.mView?.y(0f)
            }
            // Only a view that is laid out with no pending layout request is refreshed at once.
            // Otherwise the refresh and the sheet hide wait for the next layout change.
            if(it.mView?.isLaidOut == true &&
                it.mView?.isLayoutRequested == false
            ) {
                it.refreshLayout()
                (it.sheetScene)?.hideSheet(true)
            } else {
                it.mView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first so that it runs only once.
                        view.removeOnLayoutChangeListener(this)
                        it.refreshLayout()
                        (it.sheetScene)?.hideSheet(true)
                    }
                })
            }
        }

        // This runs even when the parent scene is not a BottomPanelScene, which means the editor
        // fix is applied in every case.
        val actionMsg = ActionMsg(OperationType.FORMAT_CAPTION.getNameId())
        NleEditorFixer.fixEditor(editor?.editorContext?.nleEditor, true, actionMsg.jsonStr, false, true)
    }

    override val contentProvider: () -> CaptionFormatContentState = { CaptionFormatContentState(this) }

    /**
     * Sets ALL_UPPER on every sticker. The toast appears only when the scene has an activity, but
     * the event is always reported.
     */
    fun setAllUpperCase() {
        applyCaseToStickers(CapitalizationState.ALL_UPPER)

        parentScene.mActivity?.let { activity ->
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.ik7)
            builder.icon(R.raw.icon_tick_circle_fill)
            builder.iconColorRes(R.attr.a0r)
            builder.isTuxToastLegacy(true)
            CreativeToastHelper.show(activity, 9008, builder)
        }
        EditModelHolder.reportEvent(contextData?.editModel, "click_case_AA")
    }

    /**
     * Works like setAllUpperCase, using ALL_LOWER and its own message and event.
     */
    fun setAllLowerCase() {
        applyCaseToStickers(CapitalizationState.ALL_LOWER)

        parentScene.mActivity?.let { activity ->
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.ik5)
            builder.icon(R.raw.icon_tick_circle_fill)
            builder.iconColorRes(R.attr.a0r)
            builder.isTuxToastLegacy(true)
            CreativeToastHelper.show(activity, 9009, builder)
        }

        EditModelHolder.reportEvent(contextData?.editModel, "click_case_aa")
    }

    /**
     * Works like setAllUpperCase, using CAPITALIZE.
     */
    fun setCapitalized() {
        applyCaseToStickers(CapitalizationState.CAPITALIZE)

        parentScene.mActivity?.let { activity ->
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.ik6)
            builder.icon(R.raw.icon_tick_circle_fill)
            builder.iconColorRes(R.attr.a0r)
            builder.isTuxToastLegacy(true)
            CreativeToastHelper.show(activity, 9010, builder)
        }

        EditModelHolder.reportEvent(contextData?.editModel, "click_case_Aa")
    }

    /**
     * Works like setAllUpperCase, using DEFAULT.
     */
    fun setDefaultCase() {
        applyCaseToStickers(CapitalizationState.DEFAULT)

        parentScene.mActivity?.let { activity ->
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.ik4)
            builder.icon(R.raw.icon_tick_circle_fill)
            builder.iconColorRes(R.attr.a0r)
            builder.isTuxToastLegacy(true)
            CreativeToastHelper.show(activity, 9007, builder)
        }

        EditModelHolder.reportEvent(contextData?.editModel, "click_case_none")
    }

    /**
     * Unlike the case setters, this neither pauses nor re-seeks the player before replacing the
     * stickers.
     */
    fun setPunctuation(enabled: Boolean) {
        contextData?.captionState?.apply {
            textStickers?.forEach { textSticker ->
                contextData?.captionState?.addSticker(
                    textSticker.copy(
                        compatModel = textSticker.compatModel.copy(
                            showPunctuation = enabled
                        )
                    ), false
                )
            }
        }
        // Both branches assign this value, so every call reports exactly one on or off event.
        val reportCase: String
        if(enabled) {
            parentScene.mActivity?.let { activity ->
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.ikd)
                builder.icon(R.raw.icon_tick_circle_fill)
                builder.iconColorRes(R.attr.a0r)
                builder.isTuxToastLegacy(true)
                CreativeToastHelper.show(activity, 9011, builder)
            }

            reportCase = "click_punctuation_on"
        } else {
            parentScene.mActivity?.let { activity ->
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.ikb)
                builder.icon(R.raw.icon_tick_circle_fill)
                builder.iconColorRes(R.attr.a0r)
                builder.isTuxToastLegacy(true)
                CreativeToastHelper.show(activity, 9012, builder)
            }

            reportCase = "click_punctuation_off"
        }

        EditModelHolder.reportEvent(contextData?.editModel, reportCase)
    }
}
