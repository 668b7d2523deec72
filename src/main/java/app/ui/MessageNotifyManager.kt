/*
 * Keeps one message-notification config and hands it to waiting callbacks. requestConfig starts at
 * most one network request at a time and none once a config is cached. onConfigReady pushes the
 * config's rules into the ChannelRegistry contexts, posts two tasks, then drains unitCallbacks
 * before configCallbacks, clearing each list. getConfig falls back to a JSON copy kept in
 * preferences when nothing is cached.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.uikit.uisetting.MessageNotifyConfig
import com.bytedance.android.live.uikit.uisetting.api.LiveMessageConfigApiService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import java.util.LinkedList
import kotlin.jvm.internal.AwS544S0100000_17

object MessageNotifyManager {
    @JvmField
    var cachedConfig: MessageNotifyConfig? = null
    @JvmField
    val configCallbacks = LinkedList<CompletionSink<MessageNotifyConfig>>()
    @JvmField
    var requesting = false
    @JvmField
    val unitCallbacks = LinkedList<CompletionSink<Unit>>()

    // offlineOrTest used in network request
    @JvmField
    val offlineOrTest = ServiceManager.getService(IHostAppContext::class.java).isOffline() || ServiceManager.getService(IHostAppContext::class.java).isRegressionTest()

    @JvmStatic
    fun hasConfig(): Boolean = cachedConfig != null

    @JvmStatic
    fun onConfigReady(config: MessageNotifyConfig? = null, e: Throwable? = null) {
        if (config != null) {
            val avoidConfig = config.msgNotifyAvoidConfig
            val rules = avoidConfig?.componentRuleListV2
            if (rules != null) {
                ChannelRegistry.notifyRules = rules
                for ((_, ctx) in ChannelRegistry.contexts) {
                    val level = ctx.ruleLevel
                    // A null level counts as -1, so contexts at null, 0 or 1 are moved to level 1
                    // and take the new rules, while a context at level 2 keeps its own.
                    if ((level ?: -1) <= 1) {
                        ctx.ruleLevel = 1
                        ctx.conflictControlRules = rules
                        // Clears the per-context map so it is not left built from the old rule
                        // list.
                        ctx.cachedRuleMap = null
                    }
                }
            }
        }
        LiveUtils.postTask(AwS544S0100000_17(config?.noticeAvoidConfig, 290))
        LiveUtils.postTask(AwS544S0100000_17(config?.noticeFcConfig, 319))

        // Disposed sinks get no call but are still dropped by the clear below.
        for (cb in unitCallbacks) {
            if (!cb.isDisposed) cb.onNext(Unit)
        }
        unitCallbacks.clear()

        for (cb in configCallbacks) {
            if (!cb.isDisposed) {
                // With a null config, each live sink gets e, or a generic "config is null" error
                // when e is also null.
                if (config != null) cb.onNext(config)
                else cb.onError(e ?: Throwable("config is null"))
            }
        }
        configCallbacks.clear()
    }

    @JvmStatic
    fun getConfig(): MessageNotifyConfig? {
        val current = cachedConfig
        if (current != null) return current

        val cachePref = SettingsHolder9.messageConfigPref
        if (!TextUtils.isEmpty(cachePref.value())) {
            // A parse failure is swallowed, so bad cached JSON makes this return null.
            try {
                Logger26.info("[Message]", "manager use cache value")
                val bean = OutreachGsonHolder.gson.fromJson<MessageNotifyConfig>(cachePref.value(), MessageNotifyConfigType().type)
                return bean
            } catch (_: Exception) {
            }
        }
        return null
    }

    @JvmStatic
    fun requestConfig() {
        if (requesting) return
        if (hasConfig()) return
        requesting = true

        ApiServiceManager.getInstance()
        ApiServiceManager.getService(LiveMessageConfigApiService::class.java)
            .requestSetting(offlineOrTest, null)
            .subscribe(MessageConfigSuccessConsumer.INSTANCE, MessageConfigErrorConsumer.INSTANCE)
    }

    @JvmStatic
    fun fetchConfigAsync(): ConfigSubscription {
        // the same box is shared by the producer and the consumer
        val box = ValueBox<Any?>()
        // The producer runs on the IO scheduler and the result arrives on the main scheduler.
        return Observable5.create(ConfigSubscriber(box, 1))
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(ValueConsumer(box, 3))
    }
}
