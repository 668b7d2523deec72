package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import com.ss.android.ugc.aweme.minis.view.MinisGuidanceSheetFragment
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.text.a0

object GuidanceLottieCache {
    var darkLottieUrl: String? = null
    var lightLottieUrl: String? = null

    fun prepareGuidance(activity: Activity?, context: Context?) {
        val directory = LocalFile(activity?.cacheDir, "lottie_cache")

        val activeLightUrl = lightLottieUrl
        val activeDarkUrl = darkLottieUrl
        val safeLightUrl = if (activeLightUrl == null) "" else activeLightUrl
        val safeDarkUrl = if (activeDarkUrl == null) "" else activeDarkUrl
        // Cached files are named after the last path segment of their URL
        val safeLightUrlNoSlash = a0.LJLIIL(safeLightUrl, '/')
        val lightFileName = safeLightUrlNoSlash.substring(a0.LJJJI(safeLightUrlNoSlash, '/', 0, 6) + 1)
        val safeDarkUrlNoSlash = a0.LJLIIL(safeDarkUrl, '/')
        val darkFileName = safeDarkUrlNoSlash.substring(a0.LJJJI(safeDarkUrlNoSlash, '/', 0, 6) + 1)
        val lightCacheFile = LocalFile(directory, lightFileName)
        val darkCacheFile = LocalFile(directory, darkFileName)

        if (!lightCacheFile.exists() || !darkCacheFile.exists()) {
            return
        }

        if (lightCacheFile.exists() && GuidanceSheetCache.darkFile == null) {
            GuidanceSheetCache.darkFile = lightCacheFile
        }
        if (darkCacheFile.exists() && GuidanceSheetCache.file == null) {
            GuidanceSheetCache.file = darkCacheFile
        }
        val fragment = GuidanceSheetCache.fragment
        if (fragment != null && fragment.animationComposition == null && context != null) {
            if (ThemeUtils.isDarkMode(context)) {
                val cachedFile = GuidanceSheetCache.file
                if (cachedFile != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher),
                        null,
                        null,
                        PreloadLottieTask(cachedFile, null),
                        3,
                    )
                }
            } else {
                val cachedFile = GuidanceSheetCache.darkFile
                if (cachedFile != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher),
                        null,
                        null,
                        PreloadLottieTask(cachedFile, null),
                        3,
                    )
                }
            }
        }

        GuidanceSheetCache.fragment = MinisGuidanceSheetFragment()
        if (context != null) {
            if (ThemeUtils.isDarkMode(context)) {
                val cachedFile = GuidanceSheetCache.file
                if (cachedFile != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher),
                        null,
                        null,
                        PreloadLottieTask(cachedFile, null),
                        3,
                    )
                }
            } else {
                val cachedFile = GuidanceSheetCache.darkFile
                if (cachedFile != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher),
                        null,
                        null,
                        PreloadLottieTask(cachedFile, null),
                        3,
                    )
                }
            }
        }
    }

    fun downloadLottieFile(url: String, host: HostActivity, currentHost: HostActivity) {
        try {
            val lottieCacheDir = LocalFile(host.cacheDir, "lottie_cache")
            if (!lottieCacheDir.exists()) {
                lottieCacheDir.mkdirs()
            }

            val fileName = url.substring(a0.LJJJI(url, '/', 0, 6) + 1)
            val targetFile = LocalFile(lottieCacheDir, fileName)
            val tempPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(lottieCacheDir).append("temp"))
            val tempFilePath = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(tempPath).append('/').append(fileName)
            )

            if (targetFile.exists()) {
                FileUtils.deleteFile(tempFilePath)
                OptimizerHelper.level
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Lottie file already exists: ").append(url))
            }
            OptimizerHelper.level
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downloading Lottie file: ").append(url))

            val task = DownloadServiceManager.getDownloadService().with(url)
            task.fileName = fileName
            task.tempPath = tempPath
            task.retryCount = 3
            task.resumable = true
            task.listener = DownloadCoreListener(targetFile, host, currentHost, tempFilePath)
            task.start()
        } catch (e: Exception) {
            MainThreadUtils.reportError(AFwS210S0000000_29.`get$arr$`(350))
        }
    }

    fun loadLottieUrls(host: HostActivity, currentHost: HostActivity) {
        lightLottieUrl = MinisConfigSettings.getMinisConfig().urlSetting?.guidanceLottieLight
        darkLottieUrl = MinisConfigSettings.getMinisConfig().urlSetting?.guidanceLottieDark

        val activeLightUrl = lightLottieUrl
        if (activeLightUrl is String) {
            downloadLottieFile(activeLightUrl, host, currentHost)
        }

        val activeDarkUrl = darkLottieUrl
        if (activeDarkUrl is String) {
            downloadLottieFile(activeDarkUrl, host, currentHost)
        }
    }
}
