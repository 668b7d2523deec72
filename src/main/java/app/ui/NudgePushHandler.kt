/*
 * Handles nudge-type pushes from PushTypeIds.TYPES while the first toggle flag is on:
 * handleMessage reports an impression, and onClick turns a qualifying click into a nudge shown
 * through the IM nudge service. The listener field is assigned from outside, and the show callback
 * is given this handler and the message.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import kotlin.jvm.internal.AwS408S0200000_14

class NudgePushHandler : AlveVexHandler4 {
    /**
     * Assigned by LightInteractPushHandler2.handleMessage with the latest controller; may be null.
     */
    var listener: AlveVexWindowController? = null

    override fun getTypes(): IntArray {
        return PushTypeIds.TYPES
    }

    override fun isEnabled(msg: AlveVexMessage?): Boolean {
        return ToggleFlags.isFirstEnabled()
    }

    override fun isBlocked(msg: AlveVexMessage?): Boolean {
        return false
    }

    /**
     * Consumes only click type 3, and only on a non-null message whose type has nudge enabled and
     * whose template right type is 8. The click is reported before the push is shown, and the
     * result of showAlveVex is returned.
     */
    override fun onClick(clickType: Int, msg: AlveVexMessage?): Boolean {
        // Both conditions are checked before any service lookup, so a null message or another
        // click type returns false without touching the IM service.
        val isValidMsg = msg != null && clickType == 3
        
        if (isValidMsg) {
            val service = ServiceLocator.getIMService(false).imNudgeAndStreakService
            
            if (service.isNudgeEnabled(msg!!.type)) {
                val nudgeTemplate = msg.uiTemplate
                if (nudgeTemplate != null && nudgeTemplate.rightType == 8) {
                    val reporter = ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                        .getReporter()
                    
                    val enterFrom = PushTrackingHelper.getEnterFrom()
                    val pushLabel = PushTrackingHelper.getPushLabel(msg)
                    
                    reporter.report(enterFrom, "inner_push", null, pushLabel, null, "nudge")
                    
                    val showResult = ServiceLocator.getIMService(false).imNudgeAndStreakService
                        .showAlveVex(msg, AwS408S0200000_14(this, msg, 110))
                    
                    if (showResult) {
                        msg.uiTemplate?.needDoubleClickCheck = false
                    }
                    
                    return showResult
                }
            }
        }
        
        return false
    }

    /**
     * Unlike LightInteractPushHandler2, this does no page-based dedup and does not dispatch the
     * push; it only mirrors the toggle.
     */
    override fun shouldShow(msg: AlveVexMessage?): Boolean {
        return ToggleFlags.isFirstEnabled()
    }

    override fun handleMessage(
        controller: AlveVexController?,
        msg: AlveVexMessage?
    ): CustomAlveVexBanner? {
        if (msg != null) {
            val uiTemplate = msg.uiTemplate
            // Impressions are reported by right type: 8 goes to the reporter tagged tag_inner_push
            // with label nudge, 7 to the default reporter with label send_a_hi, and a null
            // template or any other type reports nothing.
            if (uiTemplate != null && uiTemplate.rightType == 8) {
                ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                    .getReporterByTag("tag_inner_push")
                    .reportWithId(
                        msg.id.toString(),
                        PushTrackingHelper.getEnterFrom(),
                        "inner_push",
                        null,
                        PushTrackingHelper.getPushLabel(msg),
                        null,
                        "nudge"
                    )
            } else {
                val otherTemplate = msg.uiTemplate
                if (otherTemplate != null && otherTemplate.rightType == 7) {
                    ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                        .getReporter()
                        .reportWithId(
                            msg.id.toString(),
                            PushTrackingHelper.getEnterFrom(),
                            "inner_push",
                            null,
                            PushTrackingHelper.getPushLabel(msg),
                            null,
                            "send_a_hi"
                        )
                }
            }
        }
        // Always null, so this handler never supplies its own banner.
        return null
    }
}
