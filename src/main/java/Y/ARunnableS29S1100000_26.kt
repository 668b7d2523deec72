/*
 * Runs one of eleven small jobs chosen by taskType, each bracketed by TraceLogger.begin and
 * TraceLogger.end calls. The jobs save a video to drafts, reset game-cast screen state, register
 * or launch strategy engines, restart badge text animations, confirm a comment, expire a
 * recognition session, send gift-effect events, or pass a downgrade level on to a handler. Every
 * job reads the same two fields: target, cast to the type that job needs, and argument, a string
 * used as a path, label, scene key, map key or event-name suffix. Most jobs wrap their body so
 * that exceptions ExceptionFilter accepts are dropped and all others are rethrown.
 */
package Y

import android.widget.TextView
import X.AnchorChecker
import X.AnimatedTextBadge
import X.AsrSession
import X.AsrSessionManager
import X.AssetDownloadMonitor
import X.DecisionHandler
import X.DowngradeEventHelper
import X.EffectLogHelper
import X.ErrorReporter18
import X.ExceptionFilter
import X.GiftDowngradeManager
import X.GiftEffectHolder
import X.KeyBuilder
import X.ListUtils17
import X.LiveEventFactory
import X.LiveTTMStrategyManager
import X.LiveTtmLogger
import X.Logger
import X.MapUtilsKt
import X.ResultCallback70
import X.SceneRequest
import X.ServiceLocator26
import X.StrategyCallbackListener
import X.StringBuilderUtils
import X.TraceLogger
import X.UserLevelView
import X.ViewUtils
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWiredFragment
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWiredFragmentV2
import com.bytedance.android.livesdk.game.model.GameLiveFragment
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import kotlin.jvm.internal.AwS138S0110000_26
import org.json.JSONObject
import java.util.ArrayList

/**
 * target and argument are untyped and unchecked, so the caller must pair each taskType with a
 * target of the matching type. A mismatch throws ClassCastException inside run, and branches 0 to
 * 5 and 7 to 10 then pass it through ExceptionFilter like any other failure.
 */
class ARunnableS29S1100000_26(var target: Any?, var argument: String?, val taskType: Int) : Runnable {

    // taskType selects which of the bundled task bodies runs.
    override fun run() {
        // There is no else branch, so a taskType outside 0 to 10 does nothing and writes no trace
        // section.
        when (taskType) {
            0 -> {
                // TraceLogger.end sits after the try/catch, so it still runs when an exception is
                // swallowed, but it is skipped when the exception is rethrown.
                TraceLogger.begin("HighLightVideoOperateImpl@b167.downloadVideoAndSaveToDraft\$1\$onSuccess\$1")
                try {
                    // A one-element list holding argument, which may be null because the list
                    // allows null entries.
                    val localPathList: MutableList<String?> = ArrayList()
                    localPathList.add(argument)
                    // The creative-tool service is looked up through ServiceLocator26 on every
                    // run, and the fragment is passed to the saveVideosToDraft call through
                    // ResultCallback70.
                    ServiceLocator26.getService(IHostCreativeTool::class.java).saveVideosToDraft(localPathList, ResultCallback70(target as GameLiveFragment))
                } catch (t: Throwable) {
                    // Exceptions that ExceptionFilter.shouldSwallow rejects are rethrown to
                    // whatever thread runs this; the rest are dropped and run returns normally.
                    // The same rule applies in every branch that has a try/catch.
                    if (!ExceptionFilter.shouldSwallow(t)) {
                        throw t
                    }
                }
                TraceLogger.end("HighLightVideoOperateImpl@b167.downloadVideoAndSaveToDraft\$1\$onSuccess\$1")
            }
            1 -> {
                TraceLogger.begin("GameCastWiredFragment@4f72.startRunnable\$1")
                try {
                    val gameCastWiredFragment = target as GameCastWiredFragment
                    // Cast state is refreshed first, then isStarting is cleared, then argument is
                    // written as the status text; a null statusTextView just skips the text.
                    gameCastWiredFragment.refreshCastState()
                    gameCastWiredFragment.isStarting = false
                    val statusView = gameCastWiredFragment.statusTextView
                    statusView?.text = argument
                    val gameCastWiredFragment2 = target as GameCastWiredFragment
                    // The background call gets the same fragment with false and 2, and isPending
                    // is cleared as soon as runInBackground returns.
                    ViewUtils.runInBackground(AwS138S0110000_26(false, gameCastWiredFragment2, 2))
                    gameCastWiredFragment2.isPending = false
                } catch (t2: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t2)) {
                        throw t2
                    }
                }
                TraceLogger.end("GameCastWiredFragment@4f72.startRunnable\$1")
            }
            2 -> {
                TraceLogger.begin("GameCastWiredFragmentV2@456d.startRunnable\$1")
                try {
                    // Same steps as branch 1 for the V2 fragment; only the last AwS138S0110000_26
                    // argument differs (1 here, 2 there).
                    val gameCastWiredFragmentV2 = target as GameCastWiredFragmentV2
                    gameCastWiredFragmentV2.refreshCastState()
                    gameCastWiredFragmentV2.isStarting = false
                    val statusView2: TextView? = gameCastWiredFragmentV2.statusTextView
                    statusView2?.text = argument
                    val gameCastWiredFragmentV22 = target as GameCastWiredFragmentV2
                    ViewUtils.runInBackground(AwS138S0110000_26(false, gameCastWiredFragmentV22, 1))
                    gameCastWiredFragmentV22.isPending = false
                } catch (t3: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t3)) {
                        throw t3
                    }
                }
                TraceLogger.end("GameCastWiredFragmentV2@456d.startRunnable\$1")
            }
            3 -> {
                TraceLogger.begin("LiveTTMStrategyManager@cf1c.asyncRegisterSceneWithSceneKey\$1\$1")
                try {
                    // The helper below catches Exception itself, so this outer filter only ever
                    // sees Errors and non-Exception throwables.
                    this.registerSceneWithKey()
                } catch (t4: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t4)) {
                        throw t4
                    }
                }
                TraceLogger.end("LiveTTMStrategyManager@cf1c.asyncRegisterSceneWithSceneKey\$1\$1")
            }
            4 -> {
                TraceLogger.begin("LiveTTMStrategyManager@cf1c.launchLiveStrategies\$1\$1")
                try {
                    this.launchLiveStrategies()
                } catch (t5: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t5)) {
                        throw t5
                    }
                }
                TraceLogger.end("LiveTTMStrategyManager@cf1c.launchLiveStrategies\$1\$1")
            }
            5 -> {
                TraceLogger.begin("UserLevelPanel@7018.changeTextAnimator\$runnable\$1")
                try {
                    // Casting target to UserLevelView happens inside the helper, so a wrong target
                    // is handled by the filter below.
                    this.changeTextAnimation()
                } catch (t6: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t6)) {
                        throw t6
                    }
                }
                TraceLogger.end("UserLevelPanel@7018.changeTextAnimator\$runnable\$1")
            }
            6 -> {
                // This branch has no try/catch, so any failure reaches the caller. The cast runs
                // before TraceLogger.begin, so a cast failure leaves no trace section at all.
                val commentWidget: CommentWidget = target as CommentWidget
                val text = argument
                TraceLogger.begin("CommentWidget@f00c.showRethinkVtsDialog\$1L")
                // The confirmed text goes to the widget first, and the click event is logged after
                // it.
                commentWidget.onRethinkConfirm(text)
                commentWidget.logEvent("livesdk_comment_rethink_cg_click")
                TraceLogger.end("CommentWidget@f00c.showRethinkVtsDialog\$1L")
            }
            7 -> {
                TraceLogger.begin("EcSearchAsrSessionManager@e403.scheduleMaxDurationTimeout\$runnable\$1")
                try {
                    // Acts only if the session key is still in sessionMap; if it was already
                    // removed, the timeout does nothing. timeoutReached is set on the session
                    // before removeSession drops it.
                    if (AsrSessionManager.sessionMap.containsKey(argument)) {
                        (target as AsrSession).timeoutReached = true
                        AsrSessionManager.removeSession(argument)
                    }
                } catch (t7: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t7)) {
                        throw t7
                    }
                }
                TraceLogger.end("EcSearchAsrSessionManager@e403.scheduleMaxDurationTimeout\$runnable\$1")
            }
            8 -> {
                TraceLogger.begin("LiveGiftEffectMsgLoadMonitor@e584.startDownloadInternal\$1")
                try {
                    this.reportGiftEffectLoadStart()
                } catch (t8: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t8)) {
                        throw t8
                    }
                }
                TraceLogger.end("LiveGiftEffectMsgLoadMonitor@e584.startDownloadInternal\$1")
            }
            9 -> {
                TraceLogger.begin("SpecialGiftEffectPlayMonitor@5694.reportRenderStartInternal\$1")
                try {
                    this.reportGiftRenderStart()
                } catch (t9: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t9)) {
                        throw t9
                    }
                }
                TraceLogger.end("SpecialGiftEffectPlayMonitor@5694.reportRenderStartInternal\$1")
            }
            10 -> {
                TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.registerDowngradeReceiver\$1")
                try {
                    val decisionHandler = target as DecisionHandler
                    // A missing key, or a null argument, gives level 0. For example, an argument
                    // absent from downgradeLevels yields SceneRequest(0, -1, empty map, null,
                    // false, 48).
                    val level: Int = LiveInnerFlowDowngradePipeline.downgradeLevels[argument] ?: 0
                    decisionHandler.handle(SceneRequest(level, -1, MapUtilsKt.emptyMap(), null, false, 48))
                } catch (t10: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(t10)) {
                        throw t10
                    }
                }
                TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.registerDowngradeReceiver\$1")
            }
        }
    }

    /**
     * Prefixes taskType to the default Any.toString text (class name, "@", hash in hex); for
     * example, taskType 3 gives "3_" followed by that text.
     */
    override fun toString(): String {
        return "" + taskType + '_' + super.toString()
    }

    /**
     * Gets the strategies for the scene key in argument. For each one it logs, builds a repository
     * key, stores the listener under that key, then creates an engine from the registry and starts
     * it. The listener is stored before the engine is created, so it is already in callbackMap
     * when onStart runs. Any Exception ends the loop; it is logged with the scene key, and
     * strategies already started stay started.
     */
    private fun registerSceneWithKey() {
        try {
            val strategies = LiveTTMStrategyManager.repository.getStrategiesByScene(argument)
            val scene = argument
            val callbackListener = target as StrategyCallbackListener?
            for (strategy in strategies) {
                LiveTtmLogger.log(
                    "LiveTTMStrategyManager",
                    StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("register sceneKey=").append(scene).append(", strategyKey=").append(strategy?.context?.key).append(", engineType=").append(strategy?.context?.engineType))
                )
                val repository = LiveTTMStrategyManager.repository
                // Each null part becomes an empty string; for example, a strategy with no context
                // yields the key built from three empty strings.
                val strategyKey = KeyBuilder.buildKey(
                    strategy?.context?.uid?.toString() ?: "",
                    strategy?.context?.scene ?: "",
                    strategy?.context?.key ?: ""
                )
                // A null target registers no listener; the engines are still created and started.
                if (callbackListener != null) {
                    repository.callbackMap[strategyKey] = callbackListener
                }
                val strategyEngine =
                    LiveTTMStrategyManager.registry.createEngine(strategy, repository)
                // createEngine may return null, in which case the strategy is skipped without
                // starting anything.
                strategyEngine?.onStart()
            }
            LiveTtmLogger.log(
                "LiveTTMStrategyManager",
                StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("asyncRegisterSceneWithSceneKey finish, sceneKey=").append(argument))
            )
        } catch (e: java.lang.Exception) {
            Logger.error("LiveTTMStrategyLog", "asyncRegisterSceneWithSceneKey error", e)
            LiveTtmLogger.log(
                "LiveTTMStrategyManager",
                StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("asyncRegisterSceneWithSceneKey error, sceneKey=").append(argument).append(", msg=").append(e.message))
            )
        }
    }

    /**
     * Same register-then-start loop as registerSceneWithKey, but the strategies are picked by
     * launch type instead of by scene key.
     */
    private fun launchLiveStrategies() {
        try {
            // Only the exact string "cold_start" selects type 1; any other value, including null,
            // selects 2.
            val type = if ("cold_start" == argument) 1 else 2
            val strategies = LiveTTMStrategyManager.repository.getStrategiesByType(type)
            val callbackListener = target as StrategyCallbackListener?
            for (strategy in strategies) {
                LiveTtmLogger.log(
                    "LiveTTMStrategyManager",
                    StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("launch strategy, sceneType=").append(type).append(", scene=").append(strategy?.context?.scene).append(", key=").append(strategy?.context?.key))
                )
                val repository = LiveTTMStrategyManager.repository
                // strategy!! throws NullPointerException for a null entry, which the catch below
                // logs and which ends the loop. A null uid becomes the text "null" here, because
                // toString is called on the nullable value, whereas registerSceneWithKey uses an
                // empty string.
                val strategyKey = KeyBuilder.buildKey(
                    strategy!!.context?.uid.toString(),
                    strategy.context?.scene ?: "",
                    strategy.context?.key ?: ""
                )
                if (callbackListener != null) {
                    repository.callbackMap[strategyKey] = callbackListener
                }
                val strategyEngine =
                    LiveTTMStrategyManager.registry.createEngine(strategy, repository)
                strategyEngine?.onStart()
            }
            // The finish log records the raw argument string, not the numeric type.
            LiveTtmLogger.log(
                "LiveTTMStrategyManager",
                StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("launchLiveStrategies finish, type=").append(argument))
            )
        } catch (e: java.lang.Exception) {
            Logger.error("LiveTTMStrategyLog", "launchLiveStrategies error", e)
            LiveTtmLogger.log(
                "LiveTTMStrategyManager",
                StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("launchLiveStrategies error, type=").append(argument).append(", msg=").append(e.message))
            )
        }
    }

    /**
     * Only AnimatedTextBadge instances are touched. Each gets argument as its new text, one log
     * line, and an animation reset to progress 0 and alpha 255 before the exit and then the enter
     * animator are started. A badge whose textAnimation is null is logged but not animated.
     */
    private fun changeTextAnimation() {
        for (badge in (target as UserLevelView).badgeHost.getBadgeManager().badges) {
            if (badge is AnimatedTextBadge) {
                badge.textAnimation?.text = argument
                Logger.info(
                    "UserLevelPanel",
                    StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("change text animation: ").append(argument))
                )
                val textAnimation = badge.textAnimation
                if (textAnimation != null) {
                    textAnimation.animationProgress = 0
                    textAnimation.textAlpha = 255
                    textAnimation.exitAnimator.value.start()
                    textAnimation.enterAnimator.value.start()
                }
            }
        }
    }

    private fun reportGiftEffectLoadStart() {
        val extra_params = JSONObject()
        // argument is appended straight after the base name with no separator; for example,
        // "_retry" gives "gift_effect_msg_load_start_retry".
        val eventName: String = StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("gift_effect_msg_load_start").append(argument))
        val e = LiveEventFactory.createEvent(eventName)
        val assetDownloadMonitor = target as AssetDownloadMonitor
        // Booleans are sent as 1 or 0; note that putValue takes the value first and the key
        // second.
        e.putValue(if (assetDownloadMonitor.isAssetLocal) 1 else 0, "is_asset_local")
        e.putValue(if (assetDownloadMonitor.isOwnSend) 1 else 0, "is_own_send")
        e.putValue(assetDownloadMonitor.asset?.id, "asset_id")
        e.putValue(assetDownloadMonitor.asset?.getResourceFormat(), "resources_format")
        // The bytevc1 URL list becomes a JSON array only when the asset, its model and its list
        // are all present; otherwise null is put.
        val `object`: Any? = assetDownloadMonitor.asset?.resourceByteVC1Model?.urlList?.let {
            ListUtils17.toJsonArray(
                it
            )
        }
        e.putValue(`object`, "resource_bytevc1_url")
        e.putValue(if (AnchorChecker.isAnchor()) 1 else 0, "is_anchor")
        e.putValue(assetDownloadMonitor.logId, "log_id")
        e.putValue(assetDownloadMonitor.msgId, "msg_id")
        val overloadScore = GiftDowngradeManager.getSessionId()
        e.putValue(overloadScore, "overload_score")
        // Effect flag fields are added after the fixed fields, and the monitor's extras are added
        // after them.
        DowngradeEventHelper.fillEffectFlagParams(e)
        e.putOrgJsonObject(extra_params)
        e.putAllParams(assetDownloadMonitor.extras)
        // Channel globals are set just before send, after every field is in place.
        e.setChannelGlobals()
        e.send()
    }

    /**
     * Builds three JSONObjects: extra_params with load status, ids and format; extra_params2 with
     * resource URLs and message ids; and downgrade_params with queue timings, device score and
     * effect log fields. Each is merged into one event and passed to ErrorReporter18.
     * JSONObject.put replaces an existing key, so extras merged later override fixed fields of the
     * same name.
     */
    private fun reportGiftRenderStart() {
        val extra_params = JSONObject()
        val holder = target as GiftEffectHolder
        extra_params.put(
            "effect_load_status",
            if (holder.info?.isLocal == true) 0 else 1
        )
        extra_params.put(
            "resource_downloaded",
            if (holder.info?.isLocal == true) 0 else 1
        )
        // Missing values fall back to 0 for tray_position and "unknown" for resources_format.
        extra_params.put("tray_position", holder.info?.trayPosition ?: 0)
        // org.json's put with a null value removes the key, so res_type is absent when info or
        // resType is null; the same holds for log_id, msg_id and resource_bytevc1_url below.
        extra_params.put("res_type", holder.info?.resType)
        extra_params.put("is_anchor", if (AnchorChecker.isAnchor()) 1 else 0)
        extra_params.put("is_own_send", if (holder.info?.isOwnSend == true) 1 else 0)
        extra_params.put("effect_id", holder.gift.effectId)
        extra_params.put("asset_id", holder.gift.effectId)
        extra_params.put("gift_id", holder.gift.giftId)
        extra_params.put("resources_format", holder.info?.resourcesFormat ?: "unknown")
        extra_params.put("is_local", if (holder.info?.isLocal == true) 0 else 1)
        // At this point extra_params holds only the fixed fields above, not the extras merged
        // next.
        DowngradeEventHelper.logDowngradeEvent(extra_params)
        val infoExtras = holder.info?.extras
        if (infoExtras != null) {
            // Info extras are merged first and gift extras second, so on a shared key the gift
            // value wins in extra_params.
            for ((key, value) in infoExtras.entries) {
                extra_params.put(key, value)
            }
        }
        val giftExtras = holder.gift.extras
        if (giftExtras != null) {
            for ((key, value) in giftExtras.entries) {
                extra_params.put(key, value)
            }
        }
        val downgrade_params = JSONObject()
        // Missing timings are sent as 0L.
        downgrade_params.put(
            "send_receive_im_dur",
            holder.info?.sendReceiveImDur ?: 0L
        )
        downgrade_params.put(
            "before_queue_dur",
            holder.info?.beforeQueueDur ?: 0L
        )
        downgrade_params.put(
            "in_queue_dur",
            holder.info?.inQueueDur ?: 0L
        )
        downgrade_params.put("device_score", TTliveAnchorDeviceScoreSetting.getValue())
        downgrade_params.put("overload_score", GiftDowngradeManager.getSessionId())
        // Effect log fields are filled only when info is present.
        holder.info?.let {
            EffectLogHelper.fill(it, downgrade_params)
        }
        // Here gift extras go in before info extras, so on a shared key the info value wins in
        // downgrade_params, the reverse of extra_params. extra_params2 below uses this same order.
        for ((key, value) in holder.gift.extras.entries) {
            downgrade_params.put(key, value)
        }
        val infoExtras2 = holder.info?.extras
        if (infoExtras2 != null) {
            for ((key2, value2) in infoExtras2.entries) {
                downgrade_params.put(key2, value2)
            }
        }
        val extra_params2 = JSONObject()
            .put("resource_url", ListUtils17.toJsonArray(holder.asset.resourceModel.urlList))
            .put("resource_bytevc1_url",
                 holder.asset.resourceByteVC1Model?.urlList?.let {
                     ListUtils17.toJsonArray(it)
                 })
            .put("log_id", holder.info?.logId)
            .put("msg_id", holder.info?.msgId)
        for ((key3, value3) in holder.gift.extras.entries) {
            extra_params2.put(key3, value3)
        }
        val infoExtras3 = holder.info?.extras
        if (infoExtras3 != null) {
            for ((key4, value4) in infoExtras3.entries) {
                extra_params2.put(key4, value4)
            }
        }
        // Merge order is extra_params, extra_params2, then downgrade_params, with argument
        // appended to the event name as in reportGiftEffectLoadStart.
        val e = LiveEventFactory.createEvent(StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("gift_render_start").append(argument)))
        e.putOrgJsonObject(extra_params)
        e.putOrgJsonObject(extra_params2)
        e.putOrgJsonObject(downgrade_params)
        e.setChannelGlobals()
        e.send()
        val eventName = StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("gift_render_start").append(argument))
        // The same event name goes to ErrorReporter18, with the three objects in a different
        // order: extra_params, downgrade_params, extra_params2.
        ErrorReporter18.report(eventName, extra_params, downgrade_params, extra_params2)
    }
}
