/*
 * Holds process-wide deferred services for the smart movie feature and loads the native libraries
 * they use when the object is first touched. prefetch hands the template config to CacheConfig6
 * and then calls initialize, which wires the logging sinks from two of the deferred instances.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.cutsame.effectfetcher.TemplateSourceConfig
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.librarian.Librarian
import com.ss.android.ugc.aweme.lancet.LoadSoLancet
import kotlin.jvm.internal.AwS534S0100000_7

object PrefetchCache {

    /**
     * Runs once on first access to the object, so both native libraries are loaded before any
     * member below runs.
     */
    init {
        NLE.loadNLELibrary(true, FeatureGateIota.isEnabled(), true)
        // Native resources library is loaded through the load hooks that time the load
        LoadSoLancet.beforeLoad("NLEResourcesDAVJni")
        val uptimeMillis = SystemClock.uptimeMillis()
        Librarian.loadLibrary("NLEResourcesDAVJni")
        LoadSoLancet.recordLoadCost(uptimeMillis, "NLEResourcesDAVJni")
        LoadSoLancet.afterLoad("NLEResourcesDAVJni")
    }

    val configLazy = LazyFactory2.createDeferred { SmartMovieConfig() }

    val providerLazy = LazyFactory2.createDeferred { SmartMovieProvider() }

    val nleLazy = LazyFactory2.createDeferred { NleService() }

    val algorithmLazy = LazyFactory2.createDeferred { AlgorithmService() }

    val serviceLazy = LazyFactory2.createDeferred { EffectCache2() }

    val resourceLazy = LazyFactory2.createDeferred { ResourceService() }

    fun getService(): EffectCache2 = serviceLazy.value

    fun prefetch(config: TemplateSourceConfig) {
        // The config is passed wrapped, and initialize runs only after the prefetch call returns.
        CacheConfig6.prefetch(AwS534S0100000_7(config, 638))
        initialize()
    }

    fun initialize() {
        // The sink is assigned before startLogging so that logging starts with this config
        // instance; the cut logger provider is set afterwards.
        val provider = NLELogger.sink
        NLELogger.sink = configLazy.value
        NLELogger.startLogging()
        CutLogger.provider = providerLazy.value
    }
}
