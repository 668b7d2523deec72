/*
 * Routes in-app pushes of the PushTypeIds.TYPES types either to the light-interaction platform or,
 * for other messages of those types, to a lazily built NudgePushHandler. shouldShow gates on the
 * first toggle flag and, under the dedup experiment, drops pushes that match the page the user
 * came from; otherwise it dispatches the push to the platform data source before returning true.
 * handleMessage and onClick ask that data source whether a message is light-interact and branch on
 * the answer.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexDedupExp
import kotlin.jvm.internal.AwS442S0200000_14
import listener.PushClickListener

class LightInteractPushHandler2 : AlveVexHandler4 {
    /**
     * Built on first use; its listener is overwritten with the latest controller on every
     * handleMessage call, even when the message is null.
     */
    private val nudgeHandler = LazyFactory2.lazy {
        NudgePushHandler()
    }

    override fun getTypes(): IntArray {
        return PushTypeIds.TYPES
    }

    override fun shouldShow(msg: AlveVexMessage?): Boolean {
        if (ToggleFlags.isFirstEnabled()) {
            if (AlveVexDedupExp.enabled) {
                // Skip pushes that duplicate the page currently shown
                val enterFrom = PushTrackingHelper.getEnterFrom()
                // With the experiment on, everything is dropped from notification_page, types 9,
                // 34 and 8 from new_followers, and all other types from activity_page; for example
                // type 34 arriving from activity_page still shows.
                if (enterFrom == "notification_page") {
                    return false
                }
                val msgType = msg!!.type
                val validTypes = ListUtils9.listOf(9, 34, 8)
                val isValidType = validTypes.contains(msgType)
                if (!isValidType) {
                    if (enterFrom == "activity_page") {
                        return false
                    }
                } else {
                    if (enterFrom == "new_followers") {
                        return false
                    }
                }
            }
            // Dispatching happens inside shouldShow, so each call that returns true hands the push
            // to the data source.
            service().dispatchPush(msg, null)
            return true
        }
        return false
    }

    override fun isEnabled(msg: AlveVexMessage?): Boolean {
        return ToggleFlags.isFirstEnabled()
    }

    override fun isBlocked(msg: AlveVexMessage?): Boolean {
        return false
    }

    override fun handleMessage(
        controller: AlveVexController?,
        msg: AlveVexMessage?
    ): CustomAlveVexBanner? {
        nudgeHandler.value.listener = controller
        if (msg == null) {
            return null
        }
        
        if (!service().isLightInteract(msg)) {
            // Non-light-interact messages go to the nudge handler only if their type is in
            // PushTypeIds.TYPES; either way no custom banner is returned.
            val isNudge = PushTypeIds.TYPES.indexOf(msg.type) >= 0
            if (isNudge) {
                nudgeHandler.value.handleMessage(controller, msg)
            }
            return null
        }
        
        val uiTemplate = msg.uiTemplate
        // The right schema URL wins over the global one; if both are null an empty string is used
        // and also passed to resolveEnterMethod.
        val rightSchemaUrl = uiTemplate?.rightSchemaUrl ?: msg.uiTemplate?.globalSchemaUrl ?: ""
        
        val extras = MapUtils5.mapOfPairs(
            Pair("enter_from", "inner_push"),
            Pair("enter_method", service().resolveEnterMethod(rightSchemaUrl) ?: ""),
            Pair("push_label", PushTrackingHelper.getPushLabel(msg)),
            Pair("light_interaction_enter_from", PushTrackingHelper.getEnterFrom()),
            Pair("light_interaction_enter_method", ChatSourceType2.INNER_PUSH.value)
        )
        
        val onOpen = PushClickListener(controller, rightSchemaUrl, msg, 5)
        val onDismiss = AwS442S0200000_14(controller, msg, 14)
        
        return service().openLightInteract(msg, null, false, extras, onOpen, onDismiss)
    }

    override fun onClick(clickType: Int, msg: AlveVexMessage?): Boolean {
        if (msg == null) {
            return false
        }
        
        return if (service().isLightInteract(msg)) {
            // For light-interact messages only click type 3 is consumed; every other type returns
            // false.
            if (clickType == 3) {
                true
            } else {
                false
            }
        } else {
            nudgeHandler.value.onClick(clickType, msg)
        }
    }

    companion object {
        /**
         * Looked up through ServiceManager on every call rather than cached.
         */
        @JvmStatic
        fun service(): DataSourceHolder {
            val manager = ServiceManager.get()
            val serviceClass = ILightInteractionPlatformService::class.java
            return manager.getService(serviceClass).getDataSource()
        }
    }
}
