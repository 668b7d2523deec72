package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService

// Handles events delivered by EPI and forwards them to the live decision service.
class LiveDecisionEventHandler  : BaseEventHandler() {
    override fun onEventCompleted(scene: PSPScene?, callResult: CallResult?) {
    }

    override fun onEvent(result: SceneResult, scene: PSPScene?) {
        when (result.info.key) {
            "ldef_cep_watch_duration" -> {
                if (result.value == true) {
                    // watch duration reached; not handled here
                }

            }
            "ldee_return_to_room_event" -> {
                // The callback runs only for a value of exactly true. A null callback is skipped.
                if (result.value == true) {
                    CallbackHolder.callback?.invoke()
                }
            }

        }

        // 剥离 ldef_ 前缀
        val processedKey = result.info.key.replace("ldef_", "")
        // replace removes every "ldef_" occurrence, so "ldef_cep_watch_duration" becomes
        // "cep_watch_duration". Every key is dispatched, including the two handled above, unless
        // nothing remains.
        if (processedKey?.isNotEmpty() == true) {
            ServiceLocator.getService(ILiveDecisionService::class.java)?.dispatchDecisionEvent(
                OuterScope.ROOM,
                processedKey,
                result.value,
                DecisionGroup.EPI.groupName,
                false
            )
        }
    }
}
