/*
 * Capsule handler for the match-record guide. Most of its hooks are empty or return fixed values,
 * and availability and display follow CapsuleStyleHelper. Its only real behaviour is in
 * onCapsuleClick, which starts a live recording when a capsule with scene match_record_live_guide
 * is tapped and no recording is running.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.ss.android.ugc.tiktok.lite.R

class MatchRecordCapsuleHandler : CapsuleHandler {

    override val priority: Int
        get() = 0
    
    override fun onDismiss() {
    }
    
    override fun onCapsuleCleanup(presenter: CapsuleMessagePresenter) {
    }
    
    override fun onCapsuleReset() {
    }
    
    override fun isAvailable(presenter: CapsuleMessagePresenter): Boolean {
        return CapsuleStyleHelper.isAvailable(presenter)
    }
    
    override fun shouldSkip(presenter: CapsuleMessagePresenter): Boolean {
        return false
    }
    
    /**
     * Returns -1 for every message whatever its content, as getPriority does, while the priority
     * property is 0.
     */
    override fun getMessageType(message: CapsuleMessage): Int {
        return -1
    }
    
    override fun shouldIntercept(iLinkCrossRoomService: MessageContext, message: CapsuleMessage): Boolean {
        return false
    }
    
    override fun getPriority(message: CapsuleMessage): Int {
        return -1
    }
    
    override fun canShowCapsule(presenter: CapsuleMessagePresenter): Boolean {
        return CapsuleStyleHelper.isCapsuleLayoutEnabled()
    }
    
    override fun onCapsuleReceived(presenter: CapsuleMessagePresenter) {
        "match_record_live_guide" == (presenter.message as CapsuleMessage).scene
    }
    
    override fun onMessageShow(message: CapsuleMessage, params: Map<String, String>) {
    }
    
    override fun onCapsuleShow(presenter: CapsuleMessagePresenter, message: Map<String, String>) {
    }
    
    override fun onCapsuleUpdate(presenter: CapsuleMessagePresenter, message: Map<String, String>) {
    }
    
    override fun onCapsuleExpire(presenter: CapsuleMessagePresenter, message: Map<String, String>) {
    }
    
    override fun isEnabled(): Boolean = true
    
    /**
     * Every path returns true, so every click is reported as handled, including clicks on capsules
     * of other scenes, which do nothing else. For the guide scene with no active recording,
     * startRecord(1, "record_capsule") is called.
     */
    override fun onCapsuleClick(presenter: CapsuleMessagePresenter): Boolean {
        if ("match_record_live_guide" == (presenter.message as CapsuleMessage).scene) {
            if (!LiveRecordManager.isRecording) {
                LiveRecordManager.startRecord(1, "record_capsule")
                return true
            }
            // Already recording: tell the user instead of starting again
            ToastUtil.show(R.string.xe4)
        }
        return true
    }
    
    override fun getStyleConfig(): LiveCapsuleStyleItemConfig = CapsuleStyleHelper.getStyleConfig()
}
