/*
 * Provides the home screen's warmup hooks for BaseHomeAbility by delegating each override to
 * global singletons: feature flags, settings, services, the player and the Spark WebView
 * experiment model. The main business ability comes from one of two lookups, chosen by
 * AbilityFlag. Swipe and player control act on that ability, either the given HostActivity's or
 * the current one's. Failures in session creation are reported and turned into null, and the JSON
 * builders swallow exceptions and return whatever they had written so far.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.hox.Hox
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.ss.android.ugc.aweme.base.MainBusinessAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.settings.SparkWebViewOptimizeExperiment
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.incentive.crossplatform.viewmodel.PopupViewModel
import org.json.JSONObject

class HomeWarmupConfig : BaseHomeAbility() {

    override fun isWarmupAllowed(): Boolean {
        return WarmupFeatureFlags.instance.getWarmupFlag()
    }

    override fun isPreloadBlocked(): Boolean {
        return WarmupFeatureFlags.instance.getPreloadBlockFlag()
    }

    /**
     * The view model is keyed by the PopupViewModel class name under the global owner, so repeated
     * calls resolve the same stored instance; reading value creates or fetches it, then its state
     * is reset. The factory argument gets null when the owner is not a
     * HasDefaultViewModelProviderFactory.
     */
    override fun initPopupViewModel() {
        val owner = GlobalViewModelOwner.instance
        val viewModelClass = PopupViewModel::class
        val keyFactory = { viewModelClass.java.name }
        ScopedViewModelLazy(
            viewModelClass,
            null,
            ViewModelArgs(),
            ViewModelOwners.storeOwnerOf(owner),
            ViewModelFactories.of(owner as? HasDefaultViewModelProviderFactory),
            keyFactory,
            null,
            null,
            null,
        ).value.setState { PopupStates.reset(it) }
    }

    /**
     * With AbilityFlag off and no scope for the activity, this returns without touching swipe; a
     * null ability is skipped by the safe call.
     */
    override fun updateSwipeState(activity: HostActivity) {
        val ability: MainBusinessAbility?
        if (AbilityFlag.isEnabled()) {
            ability = PipoMainBusinessAbilityLookup.getMainBusinessAbility(activity)
        } else {
            val scope = MainActivityScopes.fromActivity(activity) ?: return
            ability = PipoMainBusinessAbilityLookup.getMainBusinessAbilityForScope(scope)
        }
        ability?.allowSwipeLeft(false)
    }

    override fun getTaskClasses(): List<Class<out WarmupTask<*, *>>> {
        return listOf(
            LauncherShortcutHandler::class.java,
            WarmupTaskTwo::class.java,
        )
    }

    override fun getNsrScenes(): Map<String, Boolean> {
        val defaultScenes = ConfigRepository.defaultNsrScenes
        // The defaults go both to the settings lookup and to the null fallback; the result is cast
        // unchecked, so its entries are not checked to be String to Boolean.
        val scenes = SettingsManager.getInstance().getValueSafely("incentive_nsr_scene", Map::class.java, defaultScenes) as Map<String, Boolean>?
        // Falls back to the defaults when the setting yields nothing.
        return scenes ?: defaultScenes
    }

    override fun initSpecActService() {
        ServiceManager.get().getService(ISpecActService::class.java).init()
    }

    override fun scheduleWarmup() {
        DelayedTool.schedule { WarmupRunner.run() }
    }

    override fun notifySpecActService() {
        pluggableSpi(ISpecActService::class.java)?.notifyUpdate()
    }

    /**
     * Resumes only when activities exist, the current one is a HostActivity with a resolvable
     * ability landed on home, and the player is not already playing. With AbilityFlag off and no
     * scope, it returns early.
     */
    override fun resumePlayerIfAllowed() {
        if (!ActivityStack.hasActivities()) {
            return
        }
        val activity = ActivityTracker.getCurrentActivity()
        if (activity is HostActivity) {
            val ability: MainBusinessAbility?
            if (AbilityFlag.isEnabled()) {
                ability = PipoMainBusinessAbilityLookup.getMainBusinessAbility(activity)
            } else {
                val scope = MainActivityScopes.fromActivity(activity) ?: return
                ability = PipoMainBusinessAbilityLookup.getMainBusinessAbilityForScope(scope)
            }
            if (ability != null && ability.isLandedOnHome() && !PlayerManager.getPlayer().isPlaying) {
                PlayerManager.getPlayer().resume()
            }
        }
    }

    override fun pausePlayerIfPlaying() {
        // The playing check keeps pause from being called on an idle player.
        if (PlayerManager.getPlayer().isPlaying) {
            PlayerManager.getPlayer().pause()
        }
    }

    override fun isPlayerPaused(): Boolean {
        return PlayerManager.getPlayer().isPaused
    }

    override fun navigateToHome(activity: HostActivity) {
        Hox.Companion.of(activity).switchTab(HomeTabArgs.create(), "HOME", false)
    }

    override fun openSchemaDelayed(context: Context, schema: String, flag: Boolean) {
        // The open is posted rather than run inline, so it happens after this call returns.
        DelayedTool.post { SchemaOpener.open(context, schema, flag) }
    }

    override fun isSparkWarmupEnabled(): Boolean {
        // All three flags read the same experiment model value.
        return (SparkWebViewOptimizeExperiment.optimizeModel.value as SparkWebViewOptimizeExperiment.WebViewOptimizeModel).enableWarmupSpark
    }

    override fun isWebViewWarmupEnabled(): Boolean {
        return (SparkWebViewOptimizeExperiment.optimizeModel.value as SparkWebViewOptimizeExperiment.WebViewOptimizeModel).enableWarmupWebView
    }

    override fun isWebviewWarmupInIdle(): Boolean {
        return (SparkWebViewOptimizeExperiment.optimizeModel.value as SparkWebViewOptimizeExperiment.WebViewOptimizeModel).warmupWebviewInIdle
    }

    override fun createSparkSession(sparkParam: SparkSchemaParam, sparkContext: SparkContext): SparkSession? {
        // Any exception from the factory is reported and mapped to null, so callers must handle a
        // missing session.
        return try {
            SparkSessionFactory.create(sparkParam, sparkContext)
        } catch (e: Exception) {
            ExceptionTool.report(e)
            null
        }
    }

    /**
     * The "code" key is added only after every entry is copied, so it marks a complete copy. For
     * params {a=1} the result is {"a":1,"code":1}; a params "code" entry is overwritten by 1. If
     * the cast or a key fails, the entries copied so far come back without "code".
     */
    override fun buildParamsJson(): JSONObject {
        val json = JSONObject()
        try {
            val settings = WarmupParamsProvider.getParams(null) as HashMap<*, *>
            for ((key, value) in settings.entries) {
                json.put(key as String, value)
            }
            json.put("code", 1)
        } catch (ignored: Exception) {
        }
        return json
    }

    override fun buildStateJson(): JSONObject {
        val json = JSONObject()
        try {
            // If the writer throws, the JSON keeps whatever it wrote before failing.
            WarmupStateHolder.stateWriter.writeTo(json)
        } catch (ignored: Exception) {
        }
        return json
    }

    override fun getUgCommonInfo(): String? {
        // Resources are released before the payload is read; without the service the result is
        // null.
        val service = pluggableSpi(IUgCommonService::class.java)
        if (service != null) {
            service.releaseResources()
            return UgCommonPayloadHolder.getValue()
        }
        return null
    }
}
