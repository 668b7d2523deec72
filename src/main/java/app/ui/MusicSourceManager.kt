/*
 * Holds process-wide, lazily created singletons for the smart-movie editing stack and wires them
 * up at startup. initialize loads the tools plugin and picks one of two initialization paths from
 * a setting. It then hands the shared GlobalVar to that path's objects and publishes cache
 * directories and a database manager factory to the native resource layer. The template and media
 * cache directories sit under the app files dir and are created whenever their paths are read.
 * clearMixCache deletes one cached mix entry when mixing is enabled.
 */
package app.ui

import com.bytedance.ies.cutsame.effectfetcher.TemplateSourceConfig
import com.bytedance.ies.smartmovie.jni.VecStr
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.ugc.android.davinciresource.DavinciResource
import com.ss.ugc.android.davinciresource.database.DBManagerFactory
import com.ss.ugc.android.davinciresource.jni.DavinciResourceJniJNI
import java.io.File

object MusicSourceManager {

    /**
     * Starts as an empty mutable list on first access.
     */
    val listLazy: DeferredValue2 = LazyFactory2.createLazy {
        kotlin.collections.mutableListOf<OnCancelListener>()
    }

    /**
     * Builds key=value settings for the native editor. Reading it forces templateConfigLazy and so
     * creates the cache directories. With template dir T, for example, the model entry reads
     * ies_smart_editor_runtime_model_dir=T/model.
     */
    val configLazy: DeferredValue2 = LazyFactory2.createLazy {
        val p = VecStr()
        val templateConfig = MusicSourceManager.getTemplateConfig()

        p.add(
            "ies_smart_editor_cache_max_size=" + TTURLConstant.CONFIG_GECKO_CACHE_MAX_SIZE.toLong()
        )
        p.add("ies_smart_editor_runtime_cache_dir=" + templateConfig.templateCacheDir + "/runtime_cache")
        p.add("ies_smart_editor_runtime_model_dir=" + templateConfig.templateCacheDir + "/model")
        p.add("ies_smart_editor_runtime_font_dir=" + templateConfig.templateCacheDir + "/font_res")
        p.add("ies_smart_editor_runtime_lut_dir=" + templateConfig.templateCacheDir + "/lut_lres")
        p.add("ies_smart_editor_runtime_custom_sticker_dir=" + templateConfig.templateCacheDir + "/custom_sticker")
        p.add("ies_smart_editor_runtime_sticker_dir=" + templateConfig.templateCacheDir + "/sticker")
        p.add("ies_smart_editor_runtime_animate_text_dir=" + templateConfig.templateCacheDir + "/animate_text")

        p.add(
            "ies_smart_editor_cache_cut_temp_video_dir=" + templateConfig.mediaCacheDir + "/cut/CutTempVideos"
        )
        p.add("ies_smart_editor_cache_dir=" + templateConfig.mediaCacheDir + "/EffectsUtils")
        p.add("ies_smart_editor_cache_video_to_mp4=" + templateConfig.mediaCacheDir + "/VideoToMp4")

        p.add("ies_smart_editor_runtime_cache_alog_dir=")
        p.add("ies_smart_editor_performance_enable=" + TTURLConstant.CONFIG_GECKO_PERFORMANCE_ENABLE.toLong())

        p
    }

    val trackerLazy: DeferredValue2 = LazyFactory2.createLazy {
        FrameEventTracker(appContext)
    }

    val dispatcherLazy: DeferredValue2 = LazyFactory2.createLazy {
        CoroutineDispatcher25()
    }

    val uploadLazy: DeferredValue2 = LazyFactory2.createLazy {
        SecondaryRequestDelegate()
    }
    val serviceLazy: DeferredValue2 = LazyFactory2.createLazy {
        MusicNetworkDelegate()
    }
    val templateConfigLazy: DeferredValue2 = LazyFactory2.createLazy {
        // Each path getter creates its directory, so building this config also creates both
        // folders.
        TemplateSourceConfig().apply {
            templateCacheDir = templateCacheDirPath
            mediaCacheDir = mediaCacheDirPath
        }
    }
    @JvmStatic
    fun getTemplateConfig(): TemplateSourceConfig = templateConfigLazy.value as TemplateSourceConfig

    val delegateHolderLazy: DeferredValue2 = LazyFactory2.createLazy {
        DelegateHolder()
    }
    val cancelHandlerLazy: DeferredValue2 = LazyFactory2.createLazy {
        CancelHandler2()
    }
    val pluginLazy: DeferredValue2 = LazyFactory2.createLazy {
        pluggableSpi(CreativeToolsPluginService::class.java)
    }

    /**
     * While this is false, clearMixCache does nothing.
     */
    var mixEnabled = false
    val mixCacheLazy: DeferredValue2 = LazyFactory2.createLazy {
        MixCacheManager()
    }
    val musicServiceLazy: DeferredValue2 = LazyFactory2.createLazy {
        ServiceManager.get().getService(IMusicService::class.java)
    }
    val dbManagerFactoryLazy: DeferredValue2 = LazyFactory2.createLazy {
        DBManagerFactory(appContext)
    }

    /**
     * Synchronized on the object, so concurrent callers run one at a time. A second call repeats
     * every step.
     */
    @Synchronized
    @JvmStatic
    fun initialize(globalVar: GlobalVar?) {
        val pluginService = pluggableSpi(CreativeToolsPluginService::class.java)
        pluginService?.loadPlugin()

        // When the setting is enabled, only the delegate holder receives globalVar. Otherwise the
        // upload delegate, the music network delegate and the cancel handler share it.
        if (SettingHolderY3.isEnabled()) {
            SmartMovieApi.init {}
            globalVar?.let { (delegateHolderLazy.value as DelegateHolder).request = it }
        } else {
            PluginRegistry.register {}
            globalVar?.let {
                (uploadLazy.value as SecondaryRequestDelegate).secondary = it
                (serviceLazy.value as MusicNetworkDelegate).netRequest = it
                (cancelHandlerLazy.value as CancelHandler2).request = it
            }
        }

        // Forces the template config, so both directories exist before they are published.
        CacheConfig6.templateCacheDir = getTemplateConfig().templateCacheDir
        CacheConfig6.mediaCacheDir = getTemplateConfig().mediaCacheDir
        DavinciResourceJniJNI.DAVGcmCrypt_enable(true)
        // A new DBManagerFactory is built here, separate from dbManagerFactoryLazy.
        DavinciResource.setDbManagerFactory(DBManagerFactory(appContext))
    }

    @JvmStatic
    fun initNle() {
        // Initialization failures are swallowed.
        runCatching {
            NleInitializer2.initialize()
        }
    }

    @JvmStatic
    fun ensureDirectory(path: String) {
        // mkdirs also creates missing parent directories; its result is not checked.
        if (!SafeFile(path).exists()) {
            SafeFile(path).mkdirs()
        }
    }

    @JvmStatic
    fun clearMixCache(key: String?) {
        if (mixEnabled) {
            val manager = mixCacheLazy.value as MixCacheManager
            // Tries key_isMix=0 first and deletes it if it holds non-empty data. Only when that is
            // empty does it check and delete key_isMix=1. For key abc, that means abc_isMix=0 and
            // then abc_isMix=1.
            if (key != null && key.isNotEmpty()) {
                val cacheKey = key + "_isMix=0"
                val cached = manager.storage().load(cacheKey)
                if (StringUtils.isNotEmpty(cached)) {
                    manager.storage().delete(cacheKey)
                } else {
                    val fallbackKey = key + "_isMix=1"
                    val fallback = manager.storage().load(fallbackKey)
                    if (StringUtils.isNotEmpty(fallback)) {
                        manager.storage().delete(fallbackKey)
                        return
                    }
                }
            }
        }
    }

    /**
     * Resolves to filesDir/smartmovie/templates and ensures the directory exists on every read.
     */
    private val templateCacheDirPath: String
        get() {
            val dir = File(appContext.filesDir, "smartmovie")
            val dirPath = File(dir, "templates").absolutePath
            ensureDirectory(dirPath)
            return dirPath
        }
    /**
     * Same as the template path but under smartmovie/mediaCache.
     */
    private val mediaCacheDirPath: String
        get() {
            val dir = File(appContext.filesDir, "smartmovie")
            val dirPath = File(dir, "mediaCache").absolutePath
            ensureDirectory(dirPath)
            return dirPath
        }
}
