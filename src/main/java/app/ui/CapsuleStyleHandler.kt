/*
 * Implements CapsuleHandler mostly with fixed answers. The style config, the show decision and the
 * can-show check come from CapsuleStyleHelper. The two restart-live attributes depend only on the
 * message scene. It always reports itself supported, never keeps, blocks or intercepts a capsule,
 * and gives priority 0. All lifecycle and event callbacks do nothing.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Capsule style management handler
 */
class CapsuleStyleHandler : CapsuleHandler {
    override fun getStyleConfig(): LiveCapsuleStyleItemConfig {
        return CapsuleStyleHelper.styleConfig
    }

    /**
     * The presenter is ignored; the answer comes only from CapsuleStyleHelper.show(), unlike
     * canShowCapsule, which passes the presenter on.
     */
    override fun shouldShowCapsule(presenter: CapsuleMessagePresenter): Boolean {
        return CapsuleStyleHelper.show()
    }

    override fun canShowCapsule(presenter: CapsuleMessagePresenter): Boolean {
        return CapsuleStyleHelper.canShow(presenter)
    }

    override fun getRestartLiveBgAttr(message: CapsuleMessage): Int {
        // The match is exact and case-sensitive: scene "restart_live" yields R.attr.em2, while
        // "Restart_Live" or any other scene yields -1.
        return if (message.scene == "restart_live") {
            R.attr.em2
        } else -1
    }

    override fun getRestartLiveTextAttr(message: CapsuleMessage): Int {
        // This uses the same scene test as getRestartLiveBgAttr, so the two attributes are either
        // both returned or both -1.
        return if (message.scene == "restart_live") {
            R.attr.cmr
        } else -1
    }

    /**
     * This is a no-op, so neither the message nor params has any effect here.
     */
    override fun onCapsuleMessage(message: CapsuleMessage, params: Map<String, String>) {
    }
    
    override fun shouldKeepCapsule(presenter: CapsuleMessagePresenter): Boolean {
        return false
    }
    
    override fun isCapsuleBlocked(presenter: CapsuleMessagePresenter): Boolean {
        return false
    }
    
    /**
     * There is no state to reset, so this is empty.
     */
    override fun resetCapsule() {
    }
    
    override fun getCapsulePriority(): Int {
        return 0
    }
    
    override fun onCapsuleExposed(presenter: CapsuleMessagePresenter, capsuleMetaData: Map<String, String>) {
    }
    
    override fun onCapsuleDismissed(presenter: CapsuleMessagePresenter) {
    }
    
    override fun onCapsuleClicked(presenter: CapsuleMessagePresenter, capsuleMetaData: Map<String, String>?) {
    }
    
    override fun onCapsuleRemoved(presenter: CapsuleMessagePresenter) {
    }
    
    override fun onCapsuleCleared() {
    }
    
    override fun onCapsuleEnter(presenter: CapsuleMessagePresenter, presenterMap: Map<String, String>?) {
    }
    
    override fun isCapsuleSupported(): Boolean {
        return true
    }
    
    override fun shouldInterceptCapsule(message: MessageContext, capsuleMessage: CapsuleMessage): Boolean {
        return false
    }
}
