/*
 * Preloads resource channels for one scene. It gets the hybrid dependency service and returns
 * early if there is no access key, no front update model for the scene, or no multi client. Each
 * channel in the model's comma-separated update list is then skipped if already handled, reported
 * through GeckoUpdateInvoker4 if ResLoadUtils finds it locally, or queued. After the model's
 * delay, each queued channel that is not disabled is passed to
 * EcomGeckoUpdateInterceptor.updateChannel.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService

internal suspend fun preloadGeckoForScene(scene: String) {
    // With the switch on, the service is created directly and its creation time, class names and
    // success are reported; otherwise it comes from the registry. ensureInit runs first in both
    // branches.
    val hybridDependencyService = if (EcomSaasSwitchGate.isEnabled()) {
        ServiceLocator9.ensureInit()
        val startTime = SystemClock.elapsedRealtime()
        val service = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
        EcomSaasReporter.reportTiming(startTime, 1, IHybridDependencyService::class.java.name, service?.javaClass?.name, service != null)
        service
    } else {
        ServiceLocator9.ensureInit()
        ServiceLocator9.registry.get(IHybridDependencyService::class.java)
    }
    // If either branch yields null, this cast throws instead of returning early.
    hybridDependencyService as IHybridDependencyService

    val accessKey = hybridDependencyService.getAccessKey()
    if (accessKey.isNullOrEmpty()) {
        return
    }

    val geckoXRootDir = hybridDependencyService.geckoXRootDir()
    val dirFile = LocalFile(AppContextHolder.getContext().filesDir, geckoXRootDir)

    val geckoHost = hybridDependencyService.getGeckoHost()

    val model = EcomGeckoUpdateInterceptor.frontUpdateModels[scene] ?: return

    val geckoXMultiClient = hybridDependencyService.initGeckoXMultiClient()
    if (geckoXMultiClient == null) {
        return
    }

    val geckoUpdateInvoker = GeckoUpdateInvoker4(scene, accessKey, geckoHost)
    // Marking the scene as handled first means the scene is skipped if its name also appears in
    // its own update list.
    EcomGeckoUpdateInterceptor.handledKeys.add(scene)
    // For "a,b,a" with neither channel local, both a entries reach needUpdateList and toSet keeps
    // one. If a exists locally, the first a marks it handled, so the second a is skipped.
    val geckoChannelList = model.update.split(",")
    val needUpdateList = mutableListOf<String>()
    geckoChannelList.forEach {
        if (EcomGeckoUpdateInterceptor.handledKeys.contains(it)) {
            return@forEach
        }
        if (ResLoadUtils.checkExist(accessKey, it)) {
            geckoUpdateInvoker.invoke(it, "LocalNewestVersion", true, null)
            EcomGeckoUpdateInterceptor.handledKeys.add(it)
        } else {
            needUpdateList.add(it)
        }
    }

    val channelSet = needUpdateList.toSet()
    if (channelSet.isEmpty()) {
        return
    }
    // The delay runs only when at least one channel needs fetching, and it finishes before any
    // channel is queued.
    DelayHelper2.delay(model.delay)
    channelSet.forEach { channel ->
        // 跳过被禁用的 channel，并清除其记录
        if (ExpireInfoManager.isChannelDisabled(accessKey, channel)) {
            ResLoadRecordUtils.removeExistRecord(accessKey, channel)
            return@forEach
        }
        EcomGeckoUpdateInterceptor.updateChannel(
            scene,
            channel,
            GeckoUpdateTask(
                channel = channel,
                scene = scene,
                accessKey = accessKey,
                rootDir = dirFile,
                geckoHost = geckoHost,
                geckoXMultiClient = geckoXMultiClient
            )
        )
    }
}
