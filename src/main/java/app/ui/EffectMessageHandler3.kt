/*
 * Counts MessageCenter messages with id 81 for the currently active key, and posts a main-thread
 * task once that key's count reaches three. activate registers the listener and selects the key,
 * deactivate unregisters it and resets that key's count, and onMessageReceived only touches the
 * entry for activeKey.
 */
package app.ui

import android.app.Activity
import com.bef.effectsdk.message.MessageCenter
import kotlin.jvm.internal.AwS559S0100000_32

class EffectMessageHandler3(val activity: Activity) : MessageCenter.Listener {

    var activeKey: Int = 0
    val listenerStates = HashMap<Int, ListenerState>()

    fun activate(key: Int) {
        val existingState = listenerStates[key]
        // A new key starts active with count zero; an already active key is left unchanged and
        // keeps its count.
        if (existingState == null) {
            MessageCenter.addListener(this)
            listenerStates[key] = ListenerState(count = 0, active = true, fired = false)
            activeKey = key
        } else {
            for ((k, state) in listenerStates) {
                if (k == key && !state.active) {
                    MessageCenter.addListener(this)
                    state.active = true
                    // fired is not reset here, so a reactivated key never posts again.
                    state.count = 0
                    activeKey = key
                }
            }
        }
    }

    fun deactivate(key: Int) {
        // The listener is removed whatever key is passed, even if another key is active.
        MessageCenter.removeListener(this)
        for ((k, state) in listenerStates) {
            if (k == key) {
                state.active = false
                state.count = 0
            }
        }
    }

    override fun onMessageReceived(messageId: Int, arg1: Int, arg2: Int, jsonBody: String?) {
        if (messageId == 81) {
            for ((k, state) in listenerStates) {
                if (k == activeKey) {
                    state.count++
                }
            }
            val state2 = listenerStates.get(activeKey)
            // Fires once, on the third message for the active key
            if (state2 != null && state2.count == 3 && !state2.fired) {
                MainHandlerUtils.post(AwS559S0100000_32(this, 951))
                state2.fired = true
                listenerStates[activeKey] = state2
            }
        }
    }
}
