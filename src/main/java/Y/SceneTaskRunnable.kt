/*
 * Runs one of three editor jobs as a Runnable, chosen by a type code. target holds the screen
 * object to act on, and text carries a job-specific string. Each job goes through a companion
 * wrapper that sets TraceLogger begin/end markers, swallows only exceptions
 * ExceptionFilter.isIgnorable accepts, and then calls the matching instance method. Type 0 emits a
 * stop event on a TTS panel, shows a toast and resets the panel's edit and playback state. Type 1
 * adds a group of entries, keyed by text, to the image adjust adapter. Type 2 builds nickname text
 * stickers from text and adds them to the sticker presenter.
 */
package Y

import X.ChangeAvatarAddTextUtils
import X.EditorState
import X.ExceptionFilter
import X.ImageAdjustScene
import X.NetworkUtils
import X.TTSPanelUIComponent
import X.TextStickerFragment
import X.TextStyleConfig
import X.TextStyleEditor
import X.ToastHelper
import X.TraceLogger
import X.TtsProgressController
import X.getActivity
import X.getContext

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

/**
 * text is nullable. Type 1 treats null as an unknown group and adds nothing, type 0 falls back to
 * a resource message, and type 2 passes it on as is.
 */
class SceneTaskRunnable(var target: Any, var text: String?, val type: Int) : Runnable {
    override fun toString(): String {
        return "$type" + "_" + super.toString()
    }

    override fun run() {
        // Codes other than 0, 1 and 2 leave run() doing nothing.
        when (type) {
            0 -> runShowToastAndStopPlayback(this)
            1 -> runUpdateAdjustList(this)
            2 -> runLoadTextStickers(this)
        }
    }

    companion object {
        @JvmStatic
        fun runShowToastAndStopPlayback(task: SceneTaskRunnable) {
            TraceLogger.begin("TTSPanelUIComponent@ceaf.readTextWithOutUIFailed\$1")
            try {
                task.showToastAndStopPlayback()
            } catch (e: Throwable) {
                // A rethrown exception skips the end marker below. Ignorable ones are dropped, and
                // the end marker still runs.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("TTSPanelUIComponent@ceaf.readTextWithOutUIFailed\$1")
        }

        @JvmStatic
        fun runUpdateAdjustList(task: SceneTaskRunnable) {
            TraceLogger.begin("ImageAdjustScene@250a.updateAdjustList\$1")
            try {
                task.updateAdjustList()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ImageAdjustScene@250a.updateAdjustList\$1")
        }

        @JvmStatic
        fun runLoadTextStickers(task: SceneTaskRunnable) {
            TraceLogger.begin("EditTextStickerScene@bc67.onActivityCreated\$2")
            try {
                task.loadTextStickers()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("EditTextStickerScene@bc67.onActivityCreated\$2")
        }
    }

    fun showToastAndStopPlayback() {
        val panelUIComponent = (target as TTSPanelUIComponent)
        // The stop event is emitted before the drmEndMs check, so it fires even when the toast and
        // the state reset are skipped.
        panelUIComponent.stopEvent.emit(Unit)
        // When drmEndMs is true the method returns here, leaving the edit state, playback and
        // progress as they were.
        if (panelUIComponent.drmEndMs) {
            return
        }
        val builder = CreativeToastBuilder()
        // Message choice is ordered. No network wins over everything, a null or empty text then
        // picks R.string.tto, and only a non-empty text is shown verbatim. Example: offline with
        // text "x" still shows R.string.foz.
        if (!NetworkUtils.isNetworkAvailable(panelUIComponent.getContext())) {
            builder.messageRes(R.string.foz)
        } else if (text.isNullOrEmpty()) {
            builder.messageRes(R.string.tto)
        } else {
            // The elvis fallback never applies here, because the branch above already excluded
            // null.
            builder.message(text ?: "")
        }
        ToastHelper.show(panelUIComponent.getActivity(), 3022, builder)
        // After the toast, editing is disabled, the editor state (if present) is set to play when
        // ready and started, sticker editing is switched off, and the progress is dismissed.
        panelUIComponent.getEditViewModel().setEditEnabled(false)
        (panelUIComponent.getEditViewModel().getEditorStateLiveData().value as EditorState?)?.setPlayWhenReady(true)
        (panelUIComponent.getEditViewModel().getEditorStateLiveData().value as EditorState?)?.play()
        panelUIComponent.textStickerController?.run { setEditable(false) }
        panelUIComponent.textStickerApi?.run { editSessionState?.editing = false }
        TtsProgressController.dismissProgress(panelUIComponent.progressController)
    }

    fun updateAdjustList() {
        val imageAdjustScene = target as ImageAdjustScene
        val adapter = imageAdjustScene.filterAdapter
        // The group is picked by an exact match on text: "color_enhance" builds one entry and
        // "basic" builds nine. Any other value, including null, leaves the list empty, so the
        // adapter is untouched.
        val list = arrayListOf<TextStyleConfig>()
        if (text == "color_enhance") {
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_enhance"
                    setTitleRes(R.string.mkw)
                    setMinValue(R.raw.icon_3pt_adjust_enhance)
                }.config
            )
        } else if (text == "basic") {
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_exposure"
                    setTitleRes(R.string.mkx)
                    setMinValue(R.raw.icon_3pt_adjust_exposure)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_brightness"
                    setTitleRes(R.string.mkt)
                    setMinValue(R.raw.icon_3pt_adjust_brightness)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_contrast"
                    setTitleRes(R.string.mku)
                    setMinValue(R.raw.icon_3pt_adjust_contrast)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_highlight"
                    setTitleRes(R.string.mky)
                    setMinValue(R.raw.icon_3pt_adjust_lightness)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_shadow"
                    setTitleRes(R.string.ml2)
                    setMinValue(R.raw.icon_3pt_adjust_shadow)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_saturation"
                    setTitleRes(R.string.ml1)
                    setMinValue(R.raw.icon_color_adjust_saturation)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_warmth"
                    setTitleRes(R.string.ml5)
                    setMinValue(R.raw.icon_3pt_adjust_warmth)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_tint"
                    setTitleRes(R.string.ml4)
                    setMinValue(R.raw.icon_3pt_adjust_tint)
                }.config
            )
            list.add(
                TextStyleEditor().apply {
                    config.text = "adjust_item_noise"
                    setTitleRes(R.string.mkz)
                    setMinValue(R.raw.icon_3pt_adjust_noises)
                }.config
            )
        }
        if (list.isNotEmpty()) {
            var exist = false
            // Only the first new entry's key is compared against the current items, so a group
            // counts as present if its first key is found, e.g. "adjust_item_exposure" for
            // "basic".
            for (item in adapter.items) {
                if (item.text == (ListProtector.get(list, 0) as TextStyleConfig).text) {
                    exist = true // item already existed, no need to add.
                    break
                }
            }
            if (exist) return
            if (adapter.items.isEmpty()) {
                // An empty adapter gets a fresh copy of the list and a full refresh instead of a
                // range insert.
                adapter.items = arrayListOf<TextStyleConfig>().apply { addAll(list) }
                adapter.notifyDataSetChanged()
                return
            }
            if ((ListProtector.get(list, 0) as TextStyleConfig).text == "adjust_item_enhance") { // add at the front.
                adapter.items.addAll(0, list)
                adapter.notifyItemRangeInserted(0, list.size)
            } else { // add at the end.
                // Example: with only the enhance entry present, loading "basic" records oldSize 1
                // and reports 9 items inserted from position 1.
                val oldSize = adapter.items.size
                adapter.items.addAll(list)
                adapter.notifyItemRangeInserted(oldSize, list.size)
            }
        }
    }

    fun loadTextStickers() {
        val util = ChangeAvatarAddTextUtils()
        val textStickerFragment = target as TextStickerFragment
        // requireNotNull throws IllegalArgumentException when the fragment has no activity, before
        // any sticker is created.
        val context = requireNotNull(textStickerFragment.mActivity)
        // The result is cast to List<TextStickerData> below, and each sticker is handed to the
        // presenter in list order with the flag true.
        val textStickerList = util.createNicknameStickers(context, textStickerFragment.editModel, text)
        (textStickerList as List<TextStickerData>).forEach {
            textStickerFragment.textStickerPresenter.addTextSticker(it, true)
        }
    }
}
