package app.ui

import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS261S0300000_15
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * 编辑页"下一步"点击监听（防抖）。
 * 依次处理：AiLive 导出 → 版权检测 → 发布检查。
 */
class EditNextClickListener(
    private val bottomScene: EditPublishBottomScene,
    private val onNext: Function0<Unit>,
) : DebouncedClickListener15(2500, 2) {

    var clicked = false

    override fun onDebouncedClick(view: View) {
        val needTrace = MethodIDManager.shouldRecord(72034)
        val callback = AwS542S0100000_15(this, 631)
        val isAuto = bottomScene.isAuto
        if (!isAuto) {
            val hasTextFail = bottomScene.checkTextImageFailed(false)
            if (!hasTextFail && (PublishEditHelper3.isPhotoCreationMode(bottomScene.getEditModel12()) || PublishEditHelper3.isPhotoMvOrCanvas(bottomScene.getEditModel12()))) {
                val activity = bottomScene.requireActivity()
                val m = CreativeToastBuilder()
                m.messageRes(R.string.q9b)
                ToastHelper7.show(activity, 2037, m)
            }
        } else if (bottomScene.getEditModel12().aiLivePhotoModel.isEnabled() && bottomScene.getAiLivePhotoApi4() != null) {
            // AiLive 分支
            bottomScene.getAiLivePhotoApi4()?.exportEdit(true, AwS542S0100000_15(callback, 624))
        } else {
            var handled = false
            // The dialog is tried only when this setting equals 1; with the default 0, it goes
            // straight to the publish check.
            if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_audio_copyright_detect_story", true) == 1) {
                // 版权检测弹窗
                val api = bottomScene.getAudioCopyrightDialogApi()
                val hasOldCallback = !bottomScene.getEditModel12().creativeModel.audioCopyrightDetectModel.continueSelected
                // The third argument is true while continueSelected is false; a null dialog API
                // yields false.
                handled = api?.confirmDiscard("video_edit_page", "click_edit_page_next", hasOldCallback, null, AwS542S0100000_15(callback, 626)) ?: false
            }
            // The publish check runs only when the dialog did not take over the flow.
            if (!handled) {
                val runPublishCheck = AwS261S0300000_15(bottomScene, this@EditNextClickListener, onNext, 24)
                bottomScene.runPublishCheck(runPublishCheck)
            }
        }
        if (needTrace) {
            MethodIDManager.flush()
        }
    }
}
