/*
 * Registers native library loaders with the TE engine, the NLE SDK and downloadable-model support,
 * and a flag makes repeat calls return early. One lazily built TE loader is shared: TE uses it
 * directly and NLE uses it through an adapter. A second lazy supplies the model loader.
 */
package app.ui

import android.app.Application
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ttve.nativePort.TENativeLibsLoader
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import com.ss.android.ugc.effectmanager.DownloadableModelSupportLibraryLoader
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * 为TE、NLE和可下载模型设置原生库加载器，只执行一次。
 *
 * - [TENativeLibsLoader.setLibraryLoad]:TE引擎的原生库加载器
 * - [NLE.setLibraryLoader]:NLE SDK的原生库加载器
 * - [DownloadableModelSupport.setLibraryLoader]:可下载模型的原生库加载器
 */
class NleLibraryInitializer(val application: Application) {

    private val tenLibraryLoaderLazy = lazy(AwS554S0100000_27(this, 1094))
    private val modelLibraryLoaderLazy = lazy(AwS554S0100000_27(this, 1093))

    var libraryLoaded = false

    fun loadLibraries() {
        if (libraryLoaded) return

        TENativeLibsLoader.setLibraryLoad(tenLibraryLoaderLazy.value as TeLibraryLoader)
        NLE.setLibraryLoader(NleLibraryLoaderAdapter(tenLibraryLoaderLazy.value as TeLibraryLoader))
        DownloadableModelSupport.setLibraryLoader(modelLibraryLoaderLazy.value as DownloadableModelSupportLibraryLoader)

        // The flag is set only after all three loaders are registered, so an exception before this
        // line leaves it false and a later call tries again.
        libraryLoaded = true
    }

    companion object {
        @Volatile
        var instance: NleLibraryInitializer? = null
    }
}
