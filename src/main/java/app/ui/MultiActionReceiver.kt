/*
 * Routes system broadcasts to one of thirteen handlers chosen by an integer kind that is fixed
 * when the receiver is built. The target field holds the object that handler updates. onReceive
 * sends each intent to the onReceiveN method for that kind. Each of those runs the same prelude
 * (optional action reporting, then a network refresh on connectivity changes) and then calls one
 * helper. The helper reads the action and extras and writes to target, cast to the type it
 * expects, so each kind must be paired with a target of the matching type or the cast throws
 * ClassCastException. Kinds outside 0 to 12 are ignored.
 */
package app.ui

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ss.android.ugc.aweme.discover.ui.DiscoverAndSearchFragment
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.top.TopStatusBarVM
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.ui.assem.MainPagePerformanceAssem

/*
 * Broadcast receiver whose handling is selected by [kind]; [target] is the object
 * the selected handler works on.
 */
class MultiActionReceiver : BroadcastReceiver {

    /**
     * Selects the handler and cannot change after construction; values 0 to 12 map to onReceive0
     * through onReceive12.
     */
    val kind: Int
    /**
     * Mutable and untyped: every helper casts it to its own expected type at the moment it runs,
     * so it can be replaced at any time as long as the new object suits the kind.
     */
    var target: Any? = null

    /**
     * Defaults target to ScreenLockTarget.DEFAULT, which matches kind 12, the only handler that
     * casts target to ScreenLockTarget.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = ScreenLockTarget.DEFAULT
    }

    /**
     * Use this form for every kind whose helper needs a specific target object.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Dispatch happens on every delivery; the chosen onReceiveN does both prelude steps before its
     * own work, so reporting and the network refresh run even when the helper later ignores the
     * action.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> onReceive0(this, context, intent)
            1 -> onReceive1(this, context, intent)
            2 -> onReceive2(this, context, intent)
            3 -> onReceive3(this, context, intent)
            4 -> onReceive4(this, context, intent)
            5 -> onReceive5(this, context, intent)
            6 -> onReceive6(this, context, intent)
            7 -> onReceive7(this, context, intent)
            8 -> onReceive8(this, context, intent)
            9 -> onReceive9(this, context, intent)
            10 -> onReceive10(this, context, intent)
            11 -> onReceive11(this, context, intent)
            12 -> onReceive12(this, context, intent)
            else -> Unit
        }
    }

    /**
     * Kind 0: updates the screen flags on SCREEN_ON/SCREEN_OFF.
     */
    fun onReceive0(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        // Reporting needs three things at once: logging not disabled, an action absent from
        // WHITELIST, and isAllowed returning true for the "onBroadcastReceiverReceive" key; if any
        // one fails, the report is skipped.
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        // Any receiver registered for CONNECTIVITY_CHANGE triggers NetworkChangeHandler.refresh
        // here, whatever its kind, before the kind-specific helper runs.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a DualDeviceRtcStrategy target; actions other than screen on or off leave its
        // flags unchanged.
        receiver.updateScreenFlags(intent)
    }

    /**
     * Kind 1: notifies the screen handler.
     */
    fun onReceive1(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        (receiver.target as ScreenHandler).onScreenChanged()
    }

    /**
     * Kind 10: handles the message enter method.
     */
    fun onReceive10(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // handleEnterMethod unregisters this receiver from LocalBroadcastManager before doing
        // anything else, so a kind 10 receiver acts on at most one local broadcast.
        receiver.handleEnterMethod(context, intent)
    }

    /**
     * Kind 11: updates the battery temperature and status.
     */
    fun onReceive11(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a BatteryState target; a null intent is ignored there.
        receiver.updateBatteryTemperature(intent)
    }

    /**
     * Kind 12: updates the screen lock state.
     */
    fun onReceive12(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a ScreenLockTarget, which the single-argument constructor supplies.
        receiver.handleScreenState(context, intent)
    }

    /**
     * Kind 2: handles USER_PRESENT for the discover fragment.
     */
    fun onReceive2(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Only USER_PRESENT has any effect, and only once per fragment until userPresentHandled is
        // cleared.
        receiver.markUserPresent(intent)
    }

    /**
     * Kind 3: updates the battery state.
     */
    fun onReceive3(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a TopStatusBarVM target; charging and percentage are written in two separate
        // setState calls.
        receiver.updateBatteryState(intent)
    }

    /**
     * Kind 4: updates the clock time.
     */
    fun onReceive4(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Shares the TopStatusBarVM target type with kind 3 but changes only clockTime.
        receiver.updateClockTime(intent)
    }

    /**
     * Kind 5: restarts the performance timer on SCREEN_OFF.
     */
    fun onReceive5(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a MainPagePerformanceAssem target; only SCREEN_OFF reschedules its runnable.
        receiver.restartPerformanceTimer(intent)
    }

    /**
     * Kind 6: refreshes wifi scan results.
     */
    fun onReceive6(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Other actions stop after the prelude; scan results always reach the listener with the
        // fixed arguments true and false.
        if (intent.action == "android.net.wifi.SCAN_RESULTS") {
            (receiver.target as WifiScanListener).onScanResultsUpdated(true, false)
        }
    }

    /**
     * Kind 7: passes the intent to the intent consumer.
     */
    fun onReceive7(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        val consumer = receiver.target as IntentConsumer
        // The pending flag is cleared before consume runs, so anything the consumer checks during
        // consume already sees the intent as delivered.
        consumer.isPending = false
        consumer.consume(intent)
    }

    /**
     * Kind 8: resumes a pending load on USER_PRESENT.
     */
    fun onReceive8(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a PlaybackAssem target; the seek happens only on USER_PRESENT with a stored
        // pending target.
        receiver.resumePendingLoad(intent)
    }

    /**
     * Kind 9: tracks the power connection state.
     */
    fun onReceive9(receiver: MultiActionReceiver, context: Context, intent: Intent) {
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.WHITELIST.contains(intent.action)) {
            if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                ActionLogger.report()
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            NetworkChangeHandler.refresh()
        }
        // Needs a PowerStatePoller target; repeated connect or disconnect broadcasts are dropped
        // inside the helper.
        receiver.onPowerStateChanged(intent)
    }

    /**
     * Locks on SCREEN_OFF; unlocks on USER_PRESENT, or on SCREEN_ON when the keyguard is not shown.
     */
    fun handleScreenState(context: Context, intent: Intent?) {
        // A null intent leaves the lock state untouched.
        if (intent == null) return
        val action = intent.action
        if ("android.intent.action.SCREEN_OFF" == action) {
            (target as ScreenLockTarget).setLocked(true)
        } else if ("android.intent.action.USER_PRESENT" == action) {
            (target as ScreenLockTarget).setLocked(false)
        } else if ("android.intent.action.SCREEN_ON" == action) {
            // SCREEN_ON alone is not proof of unlock: if the keyguard still restricts input, or
            // the keyguard service lookup returns null, the target stays locked until USER_PRESENT
            // arrives.
            val km = ViewUtils5.systemService(context, "keyguard") as KeyguardManager?
            if (km != null && !km.inKeyguardRestrictedInputMode()) {
                (target as ScreenLockTarget).setLocked(false)
            }
        }
    }

    /**
     * Updates the screen-off bit of the strategy's state flags on screen on/off.
     */
    fun updateScreenFlags(intent: Intent) {
        // Only the action string is read; no extras are used here.
        val action = intent.action
        val flagsSubject = (target as DualDeviceRtcStrategy).stateSubject
        // A subject with no current value counts as 0, so the first screen event starts from an
        // all-clear bit set.
        val currentFlags = flagsSubject.currentValue() ?: 0
        // Only bit value 2 is touched and the other bits pass through. For example, flags 3 on
        // SCREEN_ON become 3 and not 2, which is 1; flags 1 on SCREEN_OFF become 1 or 2, which is
        // 3.
        if (Intent.ACTION_SCREEN_ON == action) {
            // Clear screen-off flag
            flagsSubject.onNext(currentFlags and 2.inv())
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            // Set screen-off flag
            flagsSubject.onNext(currentFlags or 2)
        }
    }

    /**
     * Handles USER_PRESENT once for the visible, active discover fragment.
     */
    fun markUserPresent(intent: Intent) {
        // Any other action returns at once without touching the fragment.
        if (Intent.ACTION_USER_PRESENT != intent.action) return
        val fragment = target as DiscoverAndSearchFragment
        // All four conditions must hold: hint visible, status active, not yet handled, and ready;
        // otherwise the event is dropped without setting the handled flag.
        if (fragment.userVisibleHint) {
            if (fragment.mStatusActive && !fragment.userPresentHandled && fragment.readyForUserPresent) {
                val word = fragment.currentWord
                if (!TextUtils.isEmpty(word?.word)) {
                    // No further action is taken for a non-empty word.
                }
                // Setting the flag makes later USER_PRESENT broadcasts no-ops for this fragment
                // while it stays true.
                fragment.userPresentHandled = true
            }
        }
    }

    /**
     * Reads level, scale and status extras from a battery intent, using -1 when an extra or the
     * whole intent is missing, then pushes the charging flag and, when it can be computed, the
     * percentage into the status bar state.
     */
    fun updateBatteryState(intent: Intent?) {
        val level: Int
        val scale: Int
        val status: Int
        if (intent != null) {
            level = intent.getIntExtra("level", -1)
            scale = intent.getIntExtra("scale", -1)
            status = intent.getIntExtra("status", -1)
        } else {
            level = -1; scale = -1; status = -1
        }
        // Only BATTERY_STATUS_CHARGING counts; full, discharging, unknown or missing statuses all
        // give false, and that false is still written.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING

        val vm = target as TopStatusBarVM
        vm.setState { copy(isCharging = isCharging) }
        // The percentage is written only when both level and scale are present, otherwise the old
        // value stays. Integer math truncates: level 45 and scale 50 give 4500 / 50 = 90; level 1
        // and scale 3 give 33.33, stored as 33.
        if (level != -1 && scale != -1) {
            val percentage = ((level * 100).toFloat() / scale.toFloat()).toInt()
            vm.setState { copy(batteryPercentage = percentage) }
        }
    }

    fun updateClockTime(intent: Intent?) {
        val action = intent?.action
        // TIME_TICK is sent by the system once a minute, so clockTime is refreshed with wall-clock
        // milliseconds at that rate; other actions and a null intent change nothing.
        if (Intent.ACTION_TIME_TICK == action) {
            val fragment = target as TopStatusBarVM
            val current = System.currentTimeMillis()
            fragment.setState { copy(clockTime = current) }
        }
    }

    fun restartPerformanceTimer(intent: Intent?) {
        val action = intent?.action
        // Removing the runnable before reposting keeps at most one queued copy of it, and the
        // repost waits 10 milliseconds on the same handler.
        if (Intent.ACTION_SCREEN_OFF == action) {
            val assem = target as MainPagePerformanceAssem
            assem.handler.removeCallbacks(assem.performanceRunnable)
            val assem2 = target as MainPagePerformanceAssem
            ViewUtils5.postDelayed(10L, assem2.handler, assem2.performanceRunnable)
        }
    }

    fun resumePendingLoad(intent: Intent) {
        val action = intent.action
        // Ignores every action except USER_PRESENT.
        if (Intent.ACTION_USER_PRESENT != action) return
        val assem = target as PlaybackAssem
        val controller = assem.pendingTarget
        // Resumes only when a pending target is stored and the assem reports itself resumable; the
        // controller is then taken from controllerLazy and told to seek to position 0 with that
        // pending target.
        if (controller != null && assem.isResumable) {
            val player = assem.controllerLazy.getValue() as PlaybackController
            player.seekTo(0, (target as PlaybackAssem).pendingTarget, false)
        }
    }

    fun onPowerStateChanged(intent: Intent?) {
        val action = intent?.action
        if (Intent.ACTION_POWER_CONNECTED == action) {
            val poller = target as PowerStatePoller
            // The last action string seen is kept in powerState, so a second POWER_CONNECTED in a
            // row returns before polling or notification.
            if (Intent.ACTION_POWER_CONNECTED == poller.powerState) return
            poller.powerState = Intent.ACTION_POWER_CONNECTED
            // Polling starts only when no countdown is running; with a positive pollCountdown the
            // existing poll is left alone and listeners are still notified.
            if (poller.pollCountdown <= 0L) {
                poller.startPolling()
            }
            (target as PowerStatePoller).notifyPower(true)
        } else if (Intent.ACTION_POWER_DISCONNECTED == action) {
            val poller = target as PowerStatePoller
            // Same duplicate guard as the connected branch; a fresh disconnect always stops
            // polling and then notifies false.
            if (Intent.ACTION_POWER_DISCONNECTED == poller.powerState) return
            poller.powerState = Intent.ACTION_POWER_DISCONNECTED
            poller.stopPolling()
            (target as PowerStatePoller).notifyPower(false)
        }
    }

    fun handleEnterMethod(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)

        // A missing status becomes -1, which never equals the IDLE value, so intents without it
        // always take the non-story branch.
        val status = intent.getIntExtra("extra_original_status", -1)
        // Any exception while reading the enter method is swallowed and treated as no enter
        // method.
        val enterMethod: String? = try {
            intent.getStringExtra("extra_enter_method")
        } catch (ignored: Exception) {
            null
        }
        val dm = target as SocialAvatarDmEntry
        val enabled = dm.repository.isDmEnabled()

        // The story reaction path needs all three: IDLE status, DM enabled, and enter method
        // "story_reaction". For example, an IDLE "story_reaction" intent with DM disabled falls
        // into this branch and posts nothing, because neither the mix studio match nor enabled
        // applies.
        if (status != OriginalStatus.IDLE.value || !enabled || "story_reaction" != enterMethod) {
            // The mix studio event is posted whether or not DM is enabled, and it ends handling
            // before the suggestion events.
            if ("dm_action_bar_mix_studio" == enterMethod) {
                EventBus2.post(OpenMixStudioPanelEvent(EnterFrom4.DM_ACTION_BAR))
                return
            }
            // With DM enabled and no mix studio match, an aimoji suggest event is posted first,
            // then a sticker set event.
            if (enabled) {
                EventBus2.post(AimojiSuggestEvent(false, true, 1))
                EventBus2.post(
                    StickerSetEvent(
                        StickerSetInfo(
                            null, null, null, null, 10, null, null, null,
                            null, null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null,
                            null, "click", "icon", null
                        )
                    )
                )
            }
            return
        }

        val vm = target as SocialAvatarDmEntry
        // Runs the story reaction block in the entry's own scope, so its lifetime follows that
        // scope.
        CoroutineLauncher6.launch(vm.scope, null, null, StoryReactionBlock(null), 3)
    }

    fun updateBatteryTemperature(intent: Intent?) {
        // A null intent leaves the battery state unchanged.
        intent ?: return
        val battery = target as BatteryState
        // The temperature extra is in tenths of a degree Celsius, so 325 becomes 32.5; a missing
        // extra gives 0.0.
        battery.temperature = intent.getIntExtra("temperature", 0).toFloat() / 10f
        // A missing status falls back to 1, which is BatteryManager's unknown status.
        battery.status = intent.getIntExtra("status", 1)
        intent.getIntExtra("plugged", -1)
    }
}
