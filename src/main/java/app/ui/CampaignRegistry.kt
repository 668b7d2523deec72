/*
 * Keeps the in-memory index of bound campaigns, shared by all callers through one lock.
 * registerCampaign stores a campaign by id and indexes its scene key, tasks and gameplays. The
 * remove methods undo those indexes. When the last campaign of a scene goes, they hand back that
 * scene's cached PSPScene so a caller can report it. Only registerCampaign and containsScene take
 * the lock themselves. The other methods change plain HashMaps and expect the caller to hold lock
 * already, as the scene subscriber does.
 */
package app.ui

internal object CampaignRegistry {
    /**
     * Receives the scene and completion callbacks that the scene subscriber fires.
     */
    var listener: CampaignListener? = null

    /**
     * Guards every map and set below. synchronized is reentrant, so registerCampaign can call
     * containsScene while holding it.
     */
    val lock = Any()
    val campaigns = HashMap<String, Campaign>()
    /**
     * Maps a scene key to the ids of campaigns bound to it. The scene's cached result is dropped
     * when this list empties.
     */
    val sceneCampaigns = HashMap<String, MutableList<String>>()
    /**
     * Maps a strategy key to pending tasks from any campaign. A key is removed as soon as its list
     * empties, so lookups never see an empty list.
     */
    val tasksByStrategy = HashMap<String, MutableList<CampaignTask>>()
    val gameplaysByStrategy = HashMap<String, MutableList<CampaignGameplay>>()
    val sceneResults = HashMap<String, PSPScene>()
    /**
     * Holds "campaignId:taskId" keys already picked for completion, so a task is handed out at
     * most once until its campaign is torn down.
     */
    val shownTaskKeys = HashSet<String>()
    val shownGameplayKeys = HashSet<String>()
    val scope = CoroutineScopeFactory.create(CoroutineContextOps.plus(JobFactory.create(), CoroutineContexts.ioDispatcher))

    /**
     * Looks up by campaign id, the same key registerCampaign stores under.
     */
    fun containsScene(sceneKey: String) = synchronized(lock) {
        campaigns.containsKey(sceneKey)
    }

    fun registerCampaign(campaign: Campaign) {
        synchronized(lock) {
            // A campaign id seen before is ignored, so binding it again does not duplicate its
            // tasks in the strategy indexes.
            if (containsScene(campaign.campaignInfo.campaignId)) return
            campaigns[campaign.campaignInfo.campaignId] = campaign
            registerSceneCampaign(campaign)
            registerTasks(campaign.tasks)
            registerGameplays(campaign.gameplays)
        }
    }

    /**
     * Appends each gameplay to the list for its strategy key, creating the list on first use. The
     * caller must hold lock.
     */
    fun registerGameplays(gameplays: List<CampaignGameplay>) {
        gameplays.forEach { gameplay ->
            if (gameplaysByStrategy[gameplay.strategyKey] == null) {
                gameplaysByStrategy[gameplay.strategyKey] = ArrayList()
            }
            gameplaysByStrategy[gameplay.strategyKey]?.add(gameplay)
        }
        gameplaysByStrategy.keys.forEach { strategyKey ->
            val message = "registerGameplay strategyKey $strategyKey, gameplays: ${gameplaysByStrategy[strategyKey]?.size}"
        }
    }

    fun registerSceneCampaign(campaign: Campaign) {
        if (sceneCampaigns[campaign.pspSceneKey] == null) {
            sceneCampaigns[campaign.pspSceneKey] = ArrayList()
        }

        sceneCampaigns[campaign.pspSceneKey]?.add(campaign.campaignInfo.campaignId)
    }

    fun registerTasks(tasks: List<CampaignTask>) {
        tasks.forEach { task ->
            if (tasksByStrategy[task.strategyKey] == null) {
                tasksByStrategy[task.strategyKey] = ArrayList()
            }
            tasksByStrategy[task.strategyKey]?.add(task)
        }
        tasksByStrategy.keys.forEach { strategyKey ->
            val message = "registerTask strategyKey $strategyKey, tasks: ${tasksByStrategy[strategyKey]?.size}"
        }
    }

    /**
     * Drops one gameplay from its strategy list and from its campaign. If the campaign is then
     * left with no tasks and no gameplays, the whole campaign is torn down, and the scene it
     * frees, if any, is returned.
     */
    fun removeGameplay(gameplay: CampaignGameplay): PSPScene? {
        gameplaysByStrategy[gameplay.strategyKey]?.let { scenes ->
            scenes.removeAll { it.gameplayId == gameplay.gameplayId }
            if (scenes.isEmpty()) {
                gameplaysByStrategy.remove(gameplay.strategyKey)
            }
        }

        campaigns[gameplay.campaignId]?.let { campaign ->
            campaign.gameplays.removeAll { it.gameplayId == gameplay.gameplayId }
            if (campaign.gameplays.isEmpty() && campaign.tasks.isEmpty()) {
                return removeSceneCampaignLocked(gameplay.campaignId)
            }
        }
        return null
    }

    fun removeTask(task: CampaignTask): PSPScene? {
        tasksByStrategy[task.strategyKey]?.let { scenes ->
            scenes.removeAll { it.taskId == task.taskId }
            if (scenes.isEmpty()) {
                tasksByStrategy.remove(task.strategyKey)
            }
        }

        campaigns[task.campaignId]?.let { campaign ->
            campaign.tasks.removeAll { it.taskId == task.taskId }
            if (campaign.tasks.isEmpty() && campaign.gameplays.isEmpty()) {
                return removeSceneCampaignLocked(task.campaignId)
            }
        }
        return null
    }

    /**
     * Tears down a campaign in full and expects lock to be held. Returns the cached PSPScene only
     * when this was the last campaign on its scene. Otherwise it returns null, including for an
     * unknown id.
     */
    fun removeSceneCampaignLocked(campaignId: String): PSPScene? {
        val campaign = campaigns.remove(campaignId) ?: return null

        campaign.tasks.forEach { task ->
            tasksByStrategy[task.strategyKey]?.let { scenes ->
                scenes.removeAll { it.taskId == task.taskId }
                if (scenes.isEmpty()) {
                    tasksByStrategy.remove(task.strategyKey)
                }
            }
        }

        campaign.gameplays.forEach { gameplay ->
            gameplaysByStrategy[gameplay.strategyKey]?.let { scenes ->
                scenes.removeAll { it.gameplayId == gameplay.gameplayId }
                if (scenes.isEmpty()) {
                    gameplaysByStrategy.remove(gameplay.strategyKey)
                }
            }
        }

        // The colon keeps campaign c1 from clearing the keys of c10: "c10:t1" does not start with
        // "c1:".
        val campaignKeyPrefix = "$campaignId:"
        shownTaskKeys.removeAll { it.startsWith(campaignKeyPrefix) }
        shownGameplayKeys.removeAll { it.startsWith(campaignKeyPrefix) }

        val scenes = sceneCampaigns[campaign.pspSceneKey]
        val message = "removeSceneCampaignLocked sceneCampaigns : ${scenes?.size}"

        var removeScene: PSPScene? = null
        scenes?.let {
            it.remove(campaign.campaignInfo.campaignId)
            if (it.isEmpty()) {
                val sceneKey = campaign.pspSceneKey
                sceneCampaigns.remove(sceneKey)
                // This can still be null if no scene result was ever cached for this key.
                removeScene = sceneResults.remove(sceneKey)
            }
        }
        return removeScene
    }
}
