/*
 * A process-wide holder that, when first accessed, collects every enabled Lynx-air configuration
 * model from several settings sources and merges them into shared collections: gecko channels,
 * cards to pre-decode, render card names and the models themselves. The prefetch routine reads
 * these collections and drives the two atomic flags, while `register` is the only code shown that
 * fills them. It also resolves the app files directory, with a reflection fallback when the given
 * context fails. Besides that, it reports preload events and builds preload results from the
 * schema-keyed pre-decode cache.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.zenlafen.tasm.TemplateBundle
import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpIntegrateLynxAirModel
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.ConfigKeyProvider2

internal object PdpConfigHolder {
    /**
     * Set true when a prefetch pass starts and cleared by compare-and-set when it ends.
     */
    val prefetching = AtomicBoolean(false)
    /**
     * Becomes true only when no gecko channels remain and every pre-decode card has a cache entry;
     * once true, the prefetch pass no longer recomputes it.
     */
    val preDecodeComplete = AtomicBoolean(false)
    /**
     * A set, so a channel named by several models leads to only one update request per pass.
     */
    val geckoChannelSet = mutableSetOf<String>()
    val preDecodeCards = mutableListOf<LynxCardModel>()
    val lynxAirModels = mutableListOf<PdpIntegrateLynxAirModel>()
    val renderCardNames = mutableSetOf<String>()
    /**
     * Keyed by card schema: the prefetch pass skips cards already present, and getPreloadResult
     * reads entries from it.
     */
    val preDecodeCache by LazyFactory2.lazyValue(ConfigKeyProvider2.getArray(919))
    val coroutineScope = PrefetchExceptionHandler(CoroutineExceptionHandler.Key, 2)
    /**
     * Set by register as soon as any model with totalSwitch 1 is accepted.
     */
    var hasEnabledSwitch = false
    /**
     * Only changed by the prefetch pass, and only while the channel set is empty.
     */
    var retryCount = 0

    // A setting that is switched on is read again; otherwise the default model is used.
    init {
        // Registration order sets the order of lynxAirModels, which is the order the precreate
        // loop later walks.
        register(
            ReviewTitleChecker.defaultModel.let { fallback ->
                val configured = SettingsManager2.getPrimaryProvider().getSetting(
                    PdpIntegrateLynxAirModel::class.java,
                    fallback,
                    "ec_anchor_pdp_integrate_lynx_air_review",
                    true
                ) as PdpIntegrateLynxAirModel?
                if ((configured ?: fallback).totalSwitch == 1) {
                    // The setting is read once to test its switch, and only when that switch is 1
                    // is it read again and used; a null read falls back to the default model.
                    SettingsManager2.getPrimaryProvider().getSetting(
                        PdpIntegrateLynxAirModel::class.java,
                        fallback,
                        "ec_anchor_pdp_integrate_lynx_air_review",
                        true
                    ) as PdpIntegrateLynxAirModel? ?: fallback
                } else {
                    fallback
                }
            }
        )
        register(ReviewLynxAirLoader.load())
        register(LockupCardFinder.lynxAirModel())
        // The gs setting is only consulted when this gate is enabled; otherwise that source adds
        // nothing.
        if (IngressClientGate.isEnabled()) {
            register(
                SpotlightCardFinder.defaultModel.let { fallback ->
                    val configured = SettingsManager.getInstance().getValue(
                        "ec_anchor_pdp_integrate_lynx_air_gs",
                        PdpIntegrateLynxAirModel::class.java,
                        fallback
                    ) as PdpIntegrateLynxAirModel?
                    if ((configured ?: fallback).totalSwitch == 1) {
                        SettingsManager.getInstance().getValue(
                            "ec_anchor_pdp_integrate_lynx_air_gs",
                            PdpIntegrateLynxAirModel::class.java,
                            fallback
                        ) as PdpIntegrateLynxAirModel? ?: fallback
                    } else {
                        fallback
                    }
                }
            )
        }
        register(
            DefaultSpotlightLynxAirModel.defaultModel.let { fallback ->
                val configured = SettingsManager.getInstance().getValue(
                    "ec_anchor_pdp_integrate_lynx_air_spotlight_recommend",
                    PdpIntegrateLynxAirModel::class.java,
                    fallback
                ) as PdpIntegrateLynxAirModel?
                if ((configured ?: fallback).totalSwitch == 1) {
                    SettingsManager.getInstance().getValue(
                        "ec_anchor_pdp_integrate_lynx_air_spotlight_recommend",
                        PdpIntegrateLynxAirModel::class.java,
                        fallback
                    ) as PdpIntegrateLynxAirModel? ?: fallback
                } else {
                    fallback
                }
            }
        )
    }

    fun register(model: PdpIntegrateLynxAirModel) {
        // Any totalSwitch other than 1 leaves every collection and the flag untouched.
        if (model.totalSwitch != 1) return
        hasEnabledSwitch = true
        model.geckoChannels?.let(geckoChannelSet::addAll)
        model.renderCardList?.let { cards ->
            if (model.opt?.enablePreDecode == 1) {
                preDecodeCards.addAll(cards)
            }
            cards.forEach { card ->
                if (card.cardName.isNonEmpty()) {
                    // The non-null assertion relies on the preceding emptiness check; duplicate
                    // names collapse in the set.
                    renderCardNames.add(card.cardName!!)
                }
            }
        }
        // The model is kept even when it has no card list, so the precreate loop still visits it.
        lynxAirModels.add(model)
    }

    /**
     * Returns the cached directory only when it is both set and marked ready. Otherwise it reads
     * filesDir from the given context, and if that throws, it obtains the application from
     * ActivityThread's mInitialApplication field by reflection.
     */
    fun resolveFilesDir(context: Context): File? {
        val cached = FilesDirCache.dir
        if (cached != null && FilesDirCache.ready) return cached
        var result: Context? = null
        try {
            FilesDirCache.dir = context.filesDir
        } catch (error: Throwable) {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread")
                    .invoke(null)
                val initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication")
                initialApplicationField.isAccessible = true
                val application = initialApplicationField.get(activityThread)
                if (application is Application) {
                    result = application.applicationContext
                    println("Application context obtained through ActivityThread: $result")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (exception: Exception) {
                println("Error: ${exception.message}")
            }
            // Reflection failures above are only printed. This throw reports the original filesDir
            // error together with the process name.
            if (result == null) {
                throw Throwable(error.message + ":" + DebugContextInit.processName() + " applicationContext is null")
            }
            val ctx = result!!
            FilesDirCache.dir = ctx.filesDir
            // The recovered application context is also passed to DebugContextInit.
            DebugContextInit.init(ctx)
        }
        return FilesDirCache.dir
    }

    fun reportPreloadResource(
        result: Int,
        preloadScene: Int,
        channel: String? = null,
        errorCode: Int? = null,
        errorMsg: String? = null,
    ) {
        // The type, result and scene keys are always sent, and each optional key is added only
        // when non-null. For example, channel "a" with no error code gives four keys.
        EventLogger.log(
            "rd_tiktokec_pdp_preload_resource",
            mutableMapOf<String, Any>(
                "type" to "gecko_update",
                "result" to result,
                "preload_scene" to preloadScene,
            ).apply {
                if (channel != null) {
                    put("channel", channel)
                }
                if (errorCode != null) {
                    put("error_code", errorCode)
                }
                if (errorMsg != null) {
                    put("error_msg", errorMsg)
                }
            }
        )
    }

    fun getPreloadResult(schema: String): PdpPreloadResult? {
        // A schema with no cache entry yields null rather than an empty result.
        val context = preDecodeCache[schema] ?: return null
        // Pairs the ValueHolder24 service value with whether a TemplateBundle service is present
        // in the cached entry.
        return PdpPreloadResult(
            context.getService(ValueHolder24::class.java)?.value,
            context.getService(TemplateBundle::class.java) != null
        )
    }
}
