/*
 * Reacts to system broadcasts for one of two hosts, chosen by kind: 0 updates a ConnectNowFragment
 * on Bluetooth adapter changes, and 1 keeps an AudioRouteState's headset flags current and pauses
 * playback. Both entry points may log the broadcast first. For a connectivity-change action they
 * call NetworkChangeHandler before passing the intent to their state handler. Any other kind
 * ignores the broadcast.
 */
package app.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.ConnectNowFragment

class HeadsetBluetoothReceiver(var host: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> onReceiveBluetooth(context, intent)
            1 -> onReceiveHeadset(context, intent)
            else -> {}
        }
    }

    fun onReceiveBluetooth(context: Context?, intent: Intent?) {
        if (!ActivityTracker.isLoggingDisabled) {
            // Logging happens only when it isn't globally disabled, the intent exists, its action
            // is not whitelisted, and the guard permits this call site.
            if (intent != null && !BroadcastWhitelist.whitelist.contains(intent.action) && BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.log()
            }
        }

        // The null check above covers only logging: a null intent throws here. Both branches reach
        // handleBluetoothState, and a connectivity change also runs the network handler first.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent!!.getAction()) {
            NetworkChangeHandler.handle()
            handleBluetoothState(context, intent)
        } else {
            handleBluetoothState(context, intent)
        }
    }

    fun onReceiveHeadset(context: Context?, intent: Intent?) {
        if (!ActivityTracker.isLoggingDisabled) {
            if (intent != null && !BroadcastWhitelist.whitelist.contains(intent.action) && BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.log()
            }
        }

        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent!!.getAction()) {
            NetworkChangeHandler.handle()
            handleHeadsetState(context, intent)
        } else {
            handleHeadsetState(context, intent)
        }
    }

    fun handleBluetoothState(context: Context?, intent: Intent?) {
        // Only adapter state changes matter here, so a connectivity-change intent reaches this
        // method but returns at once.
        if (intent == null || intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        // STATE_OFF marks Bluetooth closed in the view model. STATE_ON only replays a granted
        // permission result if nearby permissions are already held. Transitional states and the
        // ERROR default change nothing.
        if (state == BluetoothAdapter.STATE_OFF) {
            (host as ConnectNowFragment).vm.setState { copy(isBluetoothOpen = false) }
        } else if (state == BluetoothAdapter.STATE_ON) {
            if (context != null && NearbyBleUtils.hasNearbyPermissions(context)) {
                (host as ConnectNowFragment).handlePermissionResult(true)
            }
        }
    }

    fun handleHeadsetState(context: Context?, intent: Intent?) {
        // The cast happens before the null checks and outside the try, so a wrong host throws even
        // when context is null.
        val viewModel = host as AudioRouteState
        if (context == null) return
        if (intent == null) return
        try {
            var shouldPause = false
            val wasHeadsetConnected = viewModel.isHeadsetConnected
            when (intent.action) {
                "android.media.AUDIO_BECOMING_NOISY" -> {
                    viewModel.isHeadsetConnected = false
                    viewModel.isBluetoothConnected = false
                    shouldPause = true
                }
                "android.intent.action.HEADSET_PLUG" -> {
                    // A missing state extra defaults to 0 and counts as unplugged. On unplug,
                    // pausedByUnplug is consumed once and forces a pause.
                    val state = intent.getIntExtra("state", 0)
                    viewModel.isHeadsetConnected = state == 1
                    if (state != 1 && viewModel.pausedByUnplug) {
                        shouldPause = true
                        viewModel.pausedByUnplug = false
                    }
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    // Bluetooth turning off clears only the headset flag, and only if a Bluetooth
                    // route was active. isBluetoothConnected itself stays set.
                    if (state == BluetoothAdapter.STATE_OFF && viewModel.isBluetoothConnected) {
                        viewModel.isHeadsetConnected = false
                    }
                }
                "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" -> {
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                    when (state) {
                        // Connecting, disconnecting and missing (-1) profile states leave the
                        // headset flag as it was.
                        BluetoothProfile.STATE_DISCONNECTED -> viewModel.isHeadsetConnected = false
                        BluetoothProfile.STATE_CONNECTED -> viewModel.isHeadsetConnected = true
                    }
                }
            }
            // && binds tighter than ||, so this pauses on a connected-to-disconnected transition
            // or whenever shouldPause is set. For example, was true and now false pauses, while
            // false staying false with no shouldPause does not.
            if (wasHeadsetConnected != viewModel.isHeadsetConnected && !viewModel.isHeadsetConnected || shouldPause) {
                val player = AudioPlayerHolder.audioPlayer
                if (player.isPlaying) {
                    player.pause(3)
                }
            }
        } catch (throwable: Throwable) {
        }
    }
}
