/*
 * Connects sticker editing events to the AddYours editor. It shows the guide tooltip at most once
 * per 3 seconds, hides the guide when the sticker is shown or hidden, and forwards visibility to
 * the sticker item. On selection of an AddYours model, it marks the editor initialized, hands the
 * model on and reports the chosen topic. Every method except onVisibilityChanged and
 * onStickerDeselected dereferences editor with !!, so editor must be non-null when they are
 * called.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 添加你的贴纸编辑回调
 * 处理贴纸编辑状态变化
 */
class AddYoursStickerCallback(
    private val delegate: StickerEventDispatcher?,
    private val editor: AddYoursStickerEditor?,
    private val onModelSelected: (StickerModel) -> Unit,
    private val stickerItem: StickerItem2<StickerModel>?,
) : StickerEditListener {

    override fun showGuide() {
        val currentTime = System.currentTimeMillis()
        // For example, with lastEditTime 1000 the guide stays hidden at 3500 because 2500 is not
        // over 3000, and it shows at 4001.
        if (currentTime - editor!!.lastEditTime > 3000) {
            editor.lastEditTime = System.currentTimeMillis()
            val guideView = editor.editorHost.guideView()
            val str = editor.context.getString(R.string.cd1)

            val anchorView = editor.stickerView!!.addYoursStickerView
            // The guide runnable is posted on the anchor view with bottom anchoring.
            HandlerHook.viewPost(anchorView, EditLayoutGuideRunnable(anchorView, guideView, str, GuideAnchor.BOTTOM))
        }
    }

    override fun onShown() {
        editor!!.editorHost.guideView().hideGuide()
    }

    override fun onHidden() {
        editor!!.editorHost.guideView().hideGuide()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        stickerItem?.setVisible(visible)
    }

    override fun onStickerSelected(model: StickerModel, isSelected: Boolean) {
        // The delegate always receives false, whatever isSelected is.
        delegate?.onStickerSelected(model, false)

        if (model is AddYoursStickerModel) {
            // 非空模型且入口不是文本入口时，进行标记
            if (model.isNotEmptyModel()) {
                // The flag is set only for non-empty models whose entry method differs from the
                // text-entrance value.
                if (model.addYoursEnterMethod != "edit_page_text_entrance") {
                    editor!!.hasInitialized = true
                }
            }
            onModelSelected(model)

            // 上报所选话题
            editor!!.stateProvider.currentAbility()?.let {
                val topicText = model.topicText ?: ""
                val inputMode = editor.stickerView!!.inputMode.value
                val topicSource = AddYoursStickerEditView.topicSourceFlag
                val enterMethod = model.addYoursEnterMethod ?: ""
                val isOperationSet = model.isOperationSet ?: 0
                it.reportSelected(topicText, inputMode, topicSource, enterMethod, isOperationSet, model)
            }
        }
    }

    override fun onStickerDeselected(model: StickerModel) {}
}
