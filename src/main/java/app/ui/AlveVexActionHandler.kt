/*
 * Handles clicks and impressions on in-app push banners whose right-side action is type 7 or 8. An
 * area-7 click restyles the banner in place, sends to the first sender in the background, notifies
 * the stored window controller and is accepted once per shown banner. An area-8 click, if nudging
 * is enabled for the message type, is reported and handed to the IM nudge service, and its result
 * is returned. onShow reports the impression by right type, clears the click guard and stores the
 * controller that later area-7 clicks notify, so it must run before those clicks.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

object AlveVexActionHandler : PushActionHandler {
    private var windowController: AlveVexWindowController? = null
    /**
     * Set by the first area-7 click on a banner template and cleared only in onShow, so a second
     * area-7 click on the same banner returns false without tracking a second restyle or send.
     */
    private var clicked: Boolean = false

    @JvmField
    val typeIds = intArrayOf(8, 7)

    private val factory = LazyFactory2.lazy {
        NudgeHandlerFactory()
    }

    override fun onClick(clickArea: Int, message: AlveVexMessage): Boolean {
        if (clickArea == 7) {
            PushTrackingHelper.trackAction(3, message, "click")
            
            if (clicked) {
                return false
            }
            
            val nudgeTemplate = message.uiTemplate
            // With a null template, area 7 falls through to the area-8 check, which fails, so the
            // method returns false without setting clicked.
            if (nudgeTemplate != null) {
                // Switching rightType from 7 to 1 replaces the right-hand button with a 16x16
                // chevron drawable tinted by a theme attribute, and the right schema URL is copied
                // into the global one.
                nudgeTemplate.rightType = 1
                nudgeTemplate.rightImageUrl = null
                nudgeTemplate.rightImageResId = 0
                
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.resId = R.raw.icon_chevron_right_offset_fill_ltr
                iconBuilder.colorAttr = R.attr.c7a
                nudgeTemplate.rightImageDrawable = iconBuilder.build(AppContextHolder7.getContext())
                
                nudgeTemplate.rightImageHeight = 16
                nudgeTemplate.rightImageWidth = 16
                nudgeTemplate.rightImageRadius = 0
                nudgeTemplate.globalSchemaUrl = nudgeTemplate.rightSchemaUrl
                nudgeTemplate.content = AppContextHolder7.getContext().getString(R.string.h4a)
                
                val fromUsers = nudgeTemplate.fromUsers
                if (fromUsers != null) {
                    // Only the first sender is used; a null list, a non-User entry or a null uid
                    // skips both the send and the click event, but the banner is still restyled
                    // and marked clicked.
                    val firstUser = ListProtector.get(fromUsers, 0) as? User
                    if (firstUser != null) {
                        val userId = firstUser.uid
                        if (userId != null) {
                            // The send runs in a new scope on the IO dispatcher, so onClick
                            // returns without waiting for it.
                            CoroutineLauncher4.launch(
                                CoroutineScopeFactory.create(Dispatchers2.ioDispatcher),
                                null, null, SendUserCoroutine(message, userId, null), 3
                            )
                            Task6.run(PushEvent2(message, "click"))
                        }
                    }
                }
                
                windowController?.notifyAction(message, intArrayOf(3, 2), true, false)
                message.uiTemplate?.needDoubleClickCheck = false
                clicked = true
                return true
            }
        }
        
        if (clickArea == 8) {
             PushTrackingHelper.trackAction(3, message, "click")
             val service = ServiceLocator.getIMService(false).getImNudgeAndStreakService()
             if (service.isNudgeEnabled(message.type)) {
                 ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                     .getReporter()
                     .report(PushTrackingHelper.getEnterFrom(), "inner_push", null, PushTrackingHelper.getPushLabel(message), null, "nudge")
                 
                 val result = service.showAlveVex(
                     message,
                     AwS541S0100000_14(message, 2369)
                 )
                 // needDoubleClickCheck is cleared only when the nudge service reports success.
                 if (result) {
                     message.uiTemplate?.needDoubleClickCheck = false
                 }
                 return result
             }
        }
        
        return false
    }

    override fun onShow(controller: AlveVexController?, message: AlveVexMessage?) {
        if (message != null) {
            val template = message.uiTemplate
            if (template != null) {
                val rightType = template.rightType
                if (rightType == 7) {
                    Task6.run(PushEvent2(message, "show"))
                } else if (rightType == 8) {
                    ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                        .getReporterByTag("tag_inner_push")
                        .reportWithId(
                            message.id.toString(),
                            PushTrackingHelper.getEnterFrom(),
                            "inner_push",
                            null,
                            PushTrackingHelper.getPushLabel(message),
                            null,
                            "nudge"
                        )
                }
            }
        }
        
        // Runs even when the message is null, so every show re-arms the area-7 click and replaces
        // the controller.
        clicked = false
        windowController = controller
    }

    override fun onReset() {}
}
