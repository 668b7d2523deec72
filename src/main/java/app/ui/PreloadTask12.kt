/*
 * Handles decision results for one scene's server-side strategies and runs the preload actions
 * they select. It shares a PreloadSceneState with PreloadEngine2. onMessage accepts only the first
 * message per key and reports either an invalid value or success. It then acts only if the session
 * is not released and the key names an enabled, non-skip strategy in the current config; in that
 * case it builds actions from the integer value, runs the ready ones and stores them for exitScene
 * to destroy. onFailure reports the registration failure against the config and scene given at
 * construction.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadSceneConfig

/**
 * sceneConfig and scene are used only by onFailure; onMessage reads session.config and
 * session.scene, which exitScene sets to null.
 */
class PreloadTask12(
    private val session: PreloadSceneState,
    private val startTime: Long,
    private val sceneConfig: PreloadSceneConfig,
    private val scene: PreloadScene4,
) : StrategyCenterListener {

    override fun onSceneResult(scene: PSPScene?, result: CallResult?) {
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onFailure(strategyKey: String?, failResult: FailResult) {
        PreloadLogUtil.logPreload("PreloadTask", "register strategy failed $strategyKey $failResult")
        PreloadReporter.reportActionResult(
            sceneConfig,
            scene,
            strategyKey,
            "-1",
            false,
            failResult.errorCode,
            failResult.message ?: "unknown error",
            System.currentTimeMillis() - startTime
        )
    }

    override fun onMessage(message: KeyValuePair) {
        PreloadLogUtil.logPreload("PreloadTask", "onDecisionResult key=${message.key} value=${message.payload?.data}")
        val key = message.key
        // A Long is narrowed with toInt and an Int is used as is; anything else, such as the
        // string "5", becomes 0 and is rejected below.
        val strategyValue = when (val value = message.payload?.value) {
            is Long -> value.toInt()
            is Int -> value
            else -> 0
        }
        // failedKeys holds every key already seen, whatever its outcome, so a repeated message for
        // the same key returns before any report.
        if (session.failedKeys.contains(key)) {
            return
        }
        session.failedKeys.add(key)
        // A value of 0 or less is reported as a failure with code -1000, and no action runs.
        if (strategyValue <= 0) {
            PreloadLogUtil.logPreload("PreloadTask", "onDecisionResult strategyValue is wrong $strategyValue")
            PreloadReporter.reportActionResult(
                session.config,
                session.scene,
                key,
                "",
                false,
                -1000,
                "strategy value type is wrong",
                System.currentTimeMillis() - startTime
            )
            return
        } else {
            PreloadReporter.reportActionResult(
                session.config,
                session.scene,
                key,
                "",
                true,
                null,
                null,
                System.currentTimeMillis() - startTime
            )
        }
        // The released check stops actions from running for a scene that has already exited.
        if (key.isNotEmpty() && !session.released) {
            session.config?.getStrategyList()
                ?.firstOrNull { it.strategyKey == key && it.disable != true && it.skipStrategy != true }
                ?.let { strategy ->
                    if (session.config != null) {
                        session.scene?.reportEvent(key, strategyValue.toLong())
                    }
                    session.scene?.let { scene ->
                        val actions = ItemListBuilder3.buildItems(strategyValue)
                        // prepare runs on every action inside the filter, and only ready actions
                        // whose strategy passes shouldRun are kept.
                        val ready = actions.filter { action ->
                            action.prepare(strategy, scene, strategyValue.toString())
                            action.isReady() && session.scene?.shouldRun(strategy) == true
                        }
                        ready.forEach { action ->
                            action.execute()
                        }
                        // Ready actions are recorded after they run, so exitScene can destroy
                        // them.
                        session.tasks.addAll(ready)
                    }
                }
        }
        (message.payload?.data as? SceneResult)?.strategy?.finish()
    }
}
