/*
 * Measures how well DM resource preloads are predicted, separately for each PredictScene.
 * onPreload stamps the current time for a key and item id in two nested maps. onPrepared later
 * reports the elapsed time taken from startTimes, and onDiscard reports a miss count taken from
 * readyTimes. Each of them removes the entries it used. onRelease drives both steps for video
 * preloads, and any account result clears all stored state. Each scene has its own enable check,
 * metric name and sample threshold.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object DMResourcePredictor : DMResourceService, AccountActionListener {

    /**
     * Maps scene to key to item id to a timestamp in milliseconds. startTimes is used up by
     * onPrepared and readyTimes by onDiscard.
     */
    private val startTimes = lazy { ConcurrentHashMap<PredictScene, ConcurrentMap<String, ConcurrentHashMap<String, Long>>>() }
    private val readyTimes = lazy { ConcurrentHashMap<PredictScene, ConcurrentMap<String, ConcurrentHashMap<String, Long>>>() }
    private val preloadedAwemeIds = lazy { TagSet<String>() }

    override fun onPreload(scene: PredictScene, key: String, itemId: String) {
        if (!isPredictEnabled(scene)) {
            return
        }
        startTimes.value.getOrPut(scene) { ConcurrentHashMap<String, ConcurrentHashMap<String, Long>>() }
            .getOrPut(key) { ConcurrentHashMap() }
            .put(itemId, System.currentTimeMillis())
        readyTimes.value.getOrPut(scene) { ConcurrentHashMap<String, ConcurrentHashMap<String, Long>>() }
            .getOrPut(key) { ConcurrentHashMap() }
            .put(itemId, System.currentTimeMillis())
        pluggableSpi(IDMResourceLoadService::class.java)?.loadMonitor?.report(getPredictMetricName(scene), null, key, null, false, getPredictThreshold(scene))
    }

    override fun onDiscard(scene: PredictScene, key: String) {
        if (!isPredictEnabled(scene)) {
            return
        }
        pluggableSpi(IDMResourceLoadService::class.java)?.loadMonitor?.reportCount(getPredictMetricName(scene), "denominator", true, getPredictThreshold(scene))
        val map = readyTimes.value[scene]
        if (map != null) {
            // The argument is matched against the inner item ids, not the outer keys. For example,
            // after onPreload(scene, "k", "x"), calling onDiscard(scene, "x") reports a count
            // under "k" and removes "x" from it.
            for (id in map.filter { it.value.keys.contains(key) }.keys.toList()) {
                pluggableSpi(IDMResourceLoadService::class.java)?.loadMonitor?.reportCount(getPredictMetricName(scene), id, false, getPredictThreshold(scene))
                map[id]?.remove(key)
            }
        }
    }

    override fun onPrepared(scene: PredictScene, key: String) {
        if (!isPredictEnabled(scene)) {
            return
        }
        val map = startTimes.value[scene]
        if (map != null) {
            // Matching works the same way as in onDiscard. An item preloaded at 1000 ms and
            // prepared at 1250 ms is reported as 250 under its outer key and then removed, so a
            // repeat call reports nothing.
            for (id in map.filter { it.value.keys.contains(key) }.keys.toList()) {
                map[id]?.get(key)?.let {
                    System.currentTimeMillis() - it
                }?.let {
                    ServiceManager.get().getService(IDMResourceLoadService::class.java).loadMonitor.report(getPredictMetricName(scene), null, id, it, true, getPredictThreshold(scene))
                    map[id]?.remove(key)
                }
            }
        }
    }

    override fun reportResult(result: String, isPreload: Boolean) {
        if (!NetworkChecker.isNetworkOk()) {
            return
        }
        // Only a true sampling result continues. A missing load service gives null, which also
        // returns.
        if (pluggableSpi(IDMResourceLoadService::class.java)?.isSampled(VideoPreloadSampleRate.lazyValue.value.toDouble()) != true) {
            return
        }
        ServiceLocator.instance.ensureReady()
        trackEventAll("dm_aweme_video_preload_success_rate", mapOf(
            "is_preload" to isPreload.toString(),
            "result" to result
        ))
    }

    override fun onRelease(key: String) {
        if (!NetworkChecker.isNetworkOk()) {
            return
        }
        val predictScene = PredictScene.PREDICT_AWEME_VIDEO_PRELOAD
        // The prepared step always runs. The discard step runs only the first time a key is
        // released; after that, the key is found in preloadedAwemeIds and the method returns
        // early.
        onPrepared(predictScene, key)
        if (preloadedAwemeIds.value.contains(key)) {
            return
        }
        preloadedAwemeIds.value.add(key)
        onDiscard(predictScene, key)
    }

    override fun onAccountResult(i: Int, success: Boolean, i2: Int, user: User?) {
        // Clears on every account result, whether it succeeded or not.
        startTimes.value.clear()
        readyTimes.value.clear()
        preloadedAwemeIds.value.clear()
    }

    private fun getPredictThreshold(predictScene: PredictScene): Double {
        return when (predictScene) {
            PredictScene.PREDICT_ENTER_CHAT -> EnterChatSampleRate.lazyValue.value.toDouble()
            PredictScene.PREDICT_ENTER_INBOX -> EnterInboxSampleRate.lazyValue.value.toDouble()
            PredictScene.PREDICT_AWEME_VIDEO_PRELOAD -> VideoPreloadSampleRate.lazyValue.value.toDouble()
        }
    }

    private fun isPredictEnabled(predictScene: PredictScene): Boolean {
        return when (predictScene) {
            // Chat and inbox predictions depend on service availability, while video preload
            // depends only on the network.
            PredictScene.PREDICT_ENTER_CHAT, PredictScene.PREDICT_ENTER_INBOX -> DMResourceManagementService.isAvailable()
            PredictScene.PREDICT_AWEME_VIDEO_PRELOAD -> NetworkChecker.isNetworkOk()
        }
    }

    private fun getPredictMetricName(predictScene: PredictScene): String {
        return when (predictScene) {
            PredictScene.PREDICT_ENTER_CHAT -> "dm_enter_chat_predict_correctness"
            PredictScene.PREDICT_ENTER_INBOX -> "dm_enter_inbox_predict_correctness"
            PredictScene.PREDICT_AWEME_VIDEO_PRELOAD -> "dm_aweme_video_preload"
        }
    }
}
