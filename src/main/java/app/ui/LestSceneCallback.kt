/*
 * Reacts to scene results: after a successful schedule, the action key with every "lest_"
 * occurrence removed is published as Epi data with no payload; call results are only logged.
 */
package app.ui

internal class LestSceneCallback : BaseEventHandler() {
    override fun onStateChanged(sceneResult: SceneResult, aqScene: PSPScene) {
        val featureKey = sceneResult.action.key
        // Only an explicit true counts as success; null or false publishes nothing.
        val scheduleResult = sceneResult.success == true
        if (scheduleResult) {
            // 去掉 lest_ 前缀得到决策 key
            val decisionKey = featureKey.replace("lest_", "")
            if (decisionKey.isNotEmpty()) {
                EpiDataPublisher.publishEpiData(decisionKey, null)
            }
        }
    }

    override fun onCallResult(aqScene: PSPScene, sceneCallResult: CallResult) {
        EpiLogger.logInfo("register scene result, stateCode = $sceneCallResult")
    }
}
