/*
 * Logs positive strategy decisions for one scene key and records each registered scene in
 * GameLiveAiStrategy.
 */
package app.ui

class GameAiStrategyListener(private val sceneKey: String) : BaseEventHandler() {
    override fun onDecisionResult(param: SceneResult, strategy: PSPScene) {
        // The result code is not checked; any Boolean true value is logged.
        if (param.value as? Boolean == true) {
            Logger.info(
                "GameLiveClientAiStrategy",
                "registerDecision sceneKey:$sceneKey, result Strategy is ${param.scene.strategy}"
            )
        }
    }

    override fun onRegisterResult(resultScene: PSPScene?, info: CallResult?) {
        Logger.info(
            "GameLiveClientAiStrategy",
            "registerDecision sceneKey:$sceneKey, registerSceneResult scene : $resultScene, stateCode: $info"
        )
        // The map key is the returned scene's own key, which shadows the constructor's sceneKey
        // here.
        resultScene?.sceneKey?.let { sceneKey ->
            GameLiveAiStrategy.registeredScenes[sceneKey] = resultScene
        }
    }
}
