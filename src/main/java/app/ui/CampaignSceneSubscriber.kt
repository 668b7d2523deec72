/*
 * Reacts to a scene lookup result and to scene results for one campaign. onCallResult takes a
 * lookup result and status code. On success it caches the scene and registers the campaign;
 * otherwise it reports failure. handleEvent takes successful scene results and matches the
 * result's scene key against pending tasks and gameplays in CampaignRegistry. Under the registry
 * lock it drops entries whose campaign is gone or expired and picks the ones not yet shown.
 * Listener calls and delivery happen after the lock is released, each delivery in its own
 * coroutine on the registry's IO scope.
 */
package app.ui

internal class CampaignSceneSubscriber(
    private val sceneKey: String,
    private val campaign: Campaign,
    private val onSceneFound: ((String?) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : BaseEventHandler() {
    override fun onCallResult(data: PSPScene?, code: CallResult?) {
        if (code == CallResult.TTMStateCodeSuccess && data != null) {
            synchronized(CampaignRegistry.lock) {
                // The first cached scene for a key wins; later results leave it unchanged.
                if (!CampaignRegistry.sceneResults.containsKey(sceneKey)) {
                    CampaignRegistry.sceneResults[sceneKey] = data
                }
            }
            // Runs outside the block above because it takes the lock itself. It ignores a campaign
            // id that is already registered.
            CampaignRegistry.registerCampaign(campaign)
            onSceneFound?.invoke(null)
            for (event in data.events) {
            }
        } else {
            onFailure?.invoke()
        }
    }

    override fun handleEvent(event: SceneResult, scene: PSPScene) {
        when (event.resultCode) {
            ResultCode.CepResult,
            ResultCode.CelResult -> {
                if (event.success == true) {
                    // The result's scene key is used as a strategy key in the task and gameplay
                    // indexes.
                    val sceneKey = event.scene.sceneKeyValue
                    // Without the host API nothing can be delivered, so the event is dropped
                    // before the registry is touched.
                    val api = CampaignHostBridge.api ?: return
                    val completions = mutableListOf<CampaignTask>()
                    val gameplayCompletions = mutableListOf<CampaignGameplay>()
                    val unmatchedScenes = mutableListOf<PSPScene>()
                    synchronized(CampaignRegistry.lock) {
                        val now = ClockUtils.now()
                        // The loops iterate copies because the removal calls below edit the
                        // registry's own lists.
                        val tasks = CampaignRegistry.tasksByStrategy[sceneKey]?.toList() ?: emptyList()
                        val gameplays = CampaignRegistry.gameplaysByStrategy[sceneKey]?.toList() ?: emptyList()
                        // Returning here leaves both the synchronized block and the whole handler.
                        if (tasks.isEmpty() && gameplays.isEmpty()) return
                        // Ensures an expired campaign is torn down only once, even when several of
                        // its entries match.
                        val truncatedCampaignIds = HashSet<String>()
                        tasks.forEach { task ->
                            val entryCampaign = CampaignRegistry.campaigns[task.campaignId]
                            if (entryCampaign == null) {
                                CampaignRegistry.removeTask(task)?.let { unmatchedScenes.add(it) }
                                return@forEach
                            }
                            // Example: with endTime 100 and now 150 the campaign has expired, so
                            // it is removed and none of its entries complete.
                            if (entryCampaign.campaignInfo.endTime < now) {
                                if (truncatedCampaignIds.add(task.campaignId)) {
                                    CampaignRegistry.removeSceneCampaignLocked(task.campaignId)?.let { unmatchedScenes.add(it) }
                                }
                                return@forEach
                            }
                            // add returns false for a key already present, so each task completes
                            // at most once until its campaign is removed.
                            if (CampaignRegistry.shownTaskKeys.add("${task.campaignId}:${task.taskId}")) {
                                completions.add(task)
                            }
                        }
                        gameplays.forEach { gameplay ->
                            val entryCampaign = CampaignRegistry.campaigns[gameplay.campaignId]
                            if (entryCampaign == null) {
                                CampaignRegistry.removeGameplay(gameplay)?.let { unmatchedScenes.add(it) }
                                return@forEach
                            }
                            if (entryCampaign.campaignInfo.endTime < now) {
                                if (truncatedCampaignIds.add(gameplay.campaignId)) {
                                    CampaignRegistry.removeSceneCampaignLocked(gameplay.campaignId)?.let { unmatchedScenes.add(it) }
                                }
                                return@forEach
                            }
                            if (CampaignRegistry.shownGameplayKeys.add("${gameplay.campaignId}:${gameplay.gameplayId}")) {
                                gameplayCompletions.add(gameplay)
                            }
                        }
                    }
                    // Listener calls run only after the lock is released.
                    unmatchedScenes.forEach { CampaignRegistry.listener?.onPSPScene(it) }
                    if (completions.isEmpty() && gameplayCompletions.isEmpty()) return
                    completions.forEach { task ->
                        val taskCompleteKey = "${task.campaignId}:${task.taskId}"
                        // Each delivery runs in its own coroutine. The listener hears of the task
                        // only if the API deems it eligible, and completion follows the listener
                        // call.
                        CoroutineLauncher.launch(CampaignRegistry.scope) {
                            val eligible = api.shouldDeliverTask(task)
                            if (!eligible) return@launch
                            CampaignRegistry.listener?.onTaskFinished(task)
                            api.completeTask(task, taskCompleteKey)
                        }
                    }
                    gameplayCompletions.forEach { gameplay ->
                        val gameplayCompleteKey = "${gameplay.campaignId}:${gameplay.gameplayId}"
                        CoroutineLauncher.launch(CampaignRegistry.scope) {
                            val eligible = api.shouldDeliverGameplay(gameplay)
                            if (!eligible) return@launch
                            CampaignRegistry.listener?.onGameplayFinished(gameplay)
                            api.completeGameplay(gameplay, gameplayCompleteKey)
                        }
                    }
                }
            }
        }
    }
}
