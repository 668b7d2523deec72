/*
 * Turns positive strategy decisions into a background replay-list preload, throttled to once per
 * ten seconds and skipped while the cached copy is fresh and the fetch interval has not passed,
 * and records registered scenes. The throttle time and cache live in LiveCreatorAiStrategy and
 * PreloadCache, not on the instance.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatorAiStrategyListener : BaseEventHandler() {
    override fun onDecisionResult(param: SceneResult, strategy: PSPScene) {
        // Only CelResult codes whose value is a Boolean true go on; anything else is ignored.
        if (param.resultCode == ResultCode.CelResult) {
            (param.value as? Boolean)?.let { value ->
                if (value) {
                    Logger.info(
                        "LiveCreatorAiStrategyManager",
                        "result Strategy is ${param.scene.strategy}"
                    )
                    val currentTime = System.currentTimeMillis()
                    val lastCallTime = LiveCreatorAiStrategy.preloadCounter
                    // Example: last trigger at 5,000 ms and now 12,000 gives 7,000, so nothing
                    // happens; at 16,000 the gap is 11,000 and a preload runs.
                    if (currentTime - lastCallTime.value > 10_000) { // 10秒内不重复触发
                        lastCallTime.value = currentTime
                        Logger.info(
                            "LiveCreatorAiStrategyManager",
                            "Trigger preload at $currentTime"
                        )
                        // Reading instance initializes the companion, which registers the config
                        // read on the next line.
                        val preloader = LiveReplayPreloader.instance
                        val config = PreloadCache.configs["live_replay_list"] as? PreloadConfig
                        if (config != null) {
                            val now = System.currentTimeMillis()
                            val interval = config.interval
                            val lastFetchTimes = PreloadCache.lastFetchTimes
                            val lastFetchTime = lastFetchTimes["live_replay_list"] ?: 0L
                            // Example: ttl 60,000, interval 30,000, entry 20,000 ms old and last
                            // fetch 20,000 ms ago skips; a last fetch 40,000 ms ago refetches.
                            val entry = PreloadCache.cache.get("live_replay_list") as? CacheEntry<*>
                            // skip while the cached entry is still fresh and the fetch interval has not passed
                            if (entry != null && now - entry.timestamp <= entry.ttl && now - lastFetchTime < interval) {
                                return
                            }
                            // Stamped before the fetch starts, so a failed fetch still counts
                            // toward the interval.
                            lastFetchTimes["live_replay_list"] = now
                            CoroutineScope(Dispatchers.IO).launch {
                                TraceLogger.begin("BasePreloader@b2e4.preload\$1")
                                val data = try {
                                    preloader.fetchData()
                                } catch (e: Exception) {
                                    TraceLogger.end("BasePreloader@b2e4.preload\$1")
                                    return@launch
                                }
                                // The entry carries the trigger time, so its ttl runs from when
                                // the preload began, not when it finished.
                                try {
                                    PreloadCache.cache.put("live_replay_list", CacheEntry(data, now, config.ttl))
                                } catch (e: Exception) {
                                    // a failed cache write only skips caching this result
                                }
                                TraceLogger.end("BasePreloader@b2e4.preload\$1")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRegisterResult(resultScene: PSPScene?, info: CallResult?) {
        Logger.info(
            "LiveCreatorAiStrategyManager",
            "registerSceneResult scene : $resultScene, stateCode: $info"
        )
        // Scenes without a key are not recorded; a repeated key replaces the earlier scene.
        resultScene?.sceneKey?.let { sceneKey ->
            LiveCreatorAiStrategy.registeredScenes[sceneKey] = resultScene
        }
    }
}
