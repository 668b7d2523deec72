/*
 * Preloads inbox resources for a set of scenes, picking them either from a fixed list or by
 * filtering scene groups against the strategy platform and the user portrait. awaitReady runs only
 * while the started flag is false, starts the resource load manager, then branches on
 * PortraitFeatureGate. Both paths pass the scenes to preloadResources with the current user id and
 * "enter_inbox". Only when that returns true do they ask the UID-dimension loader to load each
 * scene by its key.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.network.INetwork

/**
 * 收件箱入口资源预加载组件
 * 负责在进入收件箱时，按策略平台与用户画像条件预加载对应场景的资源。
 */
class InboxEntryPreloader : InteractionController {

    /**
     * Set by awaitReady so later calls return early; clear, init and unbind set it back to false,
     * letting the next awaitReady preload again.
     */
    @JvmField
    var started: Boolean = false

    /**
     * bind, onPause, onResume and onUpdate do nothing; only the reset methods touch the started
     * flag.
     */
    override fun bind(vi: InboxEvent2) {}
    override fun clear() { started = false }
    override fun init() { started = false }
    override fun onPause() {}
    override fun onResume() {}
    override fun onUpdate(t: NoticeCountEvent) {}
    override fun unbind() { started = false }

    override suspend fun awaitReady() {
        if (started) return
        // The flag is set before any service call, so a start or preload that fails still blocks
        // later calls until a reset.
        started = true

        // 启动资源加载服务
        val resourceLoadService = strategyService().getResourceLoadManager()
        resourceLoadService.start()

        // 根据开关选择具体的预加载策略：按画像过滤模式或全量加载模式
        if (PortraitFeatureGate.isEnabled()) {
            preloadFilteredEntries()
        } else {
            preloadDefaultEntries()
        }
    }

    /**
     * 模式一：默认预加载策略，按固定的场景列表预加载。
     */
    suspend fun preloadDefaultEntries() {
        // Action-bar scenes depend on ActionBarSwitch: the two state scenes when on, the single
        // ACTION_BAR when off. COMMON_LIGHT_INTERACTION is added only when the platform has no
        // strategy for it, and five scenes are always added; with the switch on and no such
        // strategy the list holds eight scenes.
        val scenes = mutableListOf<SceneType12>()

        // 加入动作栏状态
        if (ActionBarSwitch.isEnabled()) {
            scenes.add(SceneType12.ACTION_BAR_BASE_STATE)
            scenes.add(SceneType12.ACTION_BAR_STATE_TRANSFER)
        } else {
            scenes.add(SceneType12.ACTION_BAR)
        }
        // 策略平台未接管时加入通用轻互动场景
        if (!strategyService().hasStrategy(SceneType12.COMMON_LIGHT_INTERACTION)) {
            scenes.add(SceneType12.COMMON_LIGHT_INTERACTION)
        }
        scenes.add(SceneType12.PRESHOWN_STICKER)
        scenes.add(SceneType12.PRESHOWN_STICKER_SCORE)
        scenes.add(SceneType12.CHAT_ROOM_TITLE_BAR_RIGHT_ICON)
        scenes.add(SceneType12.CHAT_ROOM_TITLE_BAR_LABEL)
        scenes.add(SceneType12.GREETING_CARD_COMMON_RESOURCE)

        val result = strategyService().preloadResources(
            scenes,
            ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty(),
            "enter_inbox"
        )

        // Nothing is loaded when preloadResources returns false; otherwise the loader is fetched
        // per scene and given the scene key as both arguments.
        if (result) {
            scenes.forEach {
                ServiceManager.get().getService(IDMResourceLoadService::class.java)
                    .getLoader(DimensionType.DIMENSION_UID, true)
                    .load(it.key, it.key)
            }
        }
    }

    /**
     * Each group starts with all its scenes, and a scene is removed only when the platform has a
     * strategy for it and canPreloadScene returns true. Scenes without a strategy, or failing the
     * check, stay and are preloaded along with two fixed scenes.
     */
    suspend fun preloadFilteredEntries() {
        // 1. 处理动作栏场景
        val actionBarGroup = listOf(
            SceneType12.ACTION_BAR_BASE_STATE,
            SceneType12.ACTION_BAR_STATE_TRANSFER,
            SceneType12.ACTION_BAR
        ).toMutableList()

        // 7L * 86400000L is seven days in milliseconds (604,800,000). The flag is true when
        // isBirthdayValid holds in that window or, failing that, when hasAnyInteraction is true;
        // it selects the frequency duration inside canPreloadScene.
        val isBirthdayValid = portraitService().isBirthdayValid(
            ServiceManager.get().getService(INetwork::class.java).getCurrentTimeMillis(),
            7L * 86400000L,
            ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty()
        ) || portraitService().hasAnyInteraction()

        // Example: with the switch on, ACTION_BAR is dropped first. If BASE_STATE has a strategy
        // and passes the check while STATE_TRANSFER has no strategy, the group ends as
        // [ACTION_BAR_STATE_TRANSFER].
        if (ActionBarSwitch.isEnabled()) {
            actionBarGroup.remove(SceneType12.ACTION_BAR)
            if (strategyService().hasStrategy(SceneType12.ACTION_BAR_BASE_STATE)) {
                if (canPreloadScene(SceneType12.ACTION_BAR_BASE_STATE, isFreshInb = isBirthdayValid)) {
                    actionBarGroup.remove(SceneType12.ACTION_BAR_BASE_STATE)
                }
            }
            if (strategyService().hasStrategy(SceneType12.ACTION_BAR_STATE_TRANSFER)) {
                if (canPreloadScene(SceneType12.ACTION_BAR_STATE_TRANSFER, isFreshInb = isBirthdayValid)) {
                    actionBarGroup.remove(SceneType12.ACTION_BAR_STATE_TRANSFER)
                }
            }
        } else {
            // With the switch off only ACTION_BAR can remain, and it does unless it has a strategy
            // and passes the check.
            actionBarGroup.remove(SceneType12.ACTION_BAR_BASE_STATE)
            actionBarGroup.remove(SceneType12.ACTION_BAR_STATE_TRANSFER)
            if (strategyService().hasStrategy(SceneType12.ACTION_BAR)) {
                if (canPreloadScene(SceneType12.ACTION_BAR, isFreshInb = isBirthdayValid)) {
                    actionBarGroup.remove(SceneType12.ACTION_BAR)
                }
            }
        }

        // 2. 处理预展示贴纸场景
        val interactiveStickerGroup = listOf(
            SceneType12.PRESHOWN_STICKER,
            SceneType12.PRESHOWN_STICKER_SCORE
        ).toMutableList()

        // Same seven-day window, here for sticker activity, with hasStickerInteraction as the
        // fallback.
        val isInteractionValid = portraitService().isStickerActiveWithin(
            ServiceManager.get().getService(INetwork::class.java).getCurrentTimeMillis(),
            7L * 86400000L,
            ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty()
        ) || portraitService().hasStickerInteraction()

        if (strategyService().hasStrategy(SceneType12.PRESHOWN_STICKER)) {
            if (canPreloadScene(SceneType12.PRESHOWN_STICKER, isFreshInb = isInteractionValid)) {
                interactiveStickerGroup.remove(SceneType12.PRESHOWN_STICKER)
            }
        }
        if (strategyService().hasStrategy(SceneType12.PRESHOWN_STICKER_SCORE)) {
            if (canPreloadScene(SceneType12.PRESHOWN_STICKER_SCORE, isFreshInb = isInteractionValid)) {
                interactiveStickerGroup.remove(SceneType12.PRESHOWN_STICKER_SCORE)
            }
        }

        // 3. 处理轻互动场景
        val blessingGroup = listOf(
            SceneType12.LIGHT_INTERACTION_ENTRY,
            SceneType12.COMMON_LIGHT_INTERACTION
        ).toMutableList()

        // Unlike the two flags above, this one has no fallback check and rests on the seven-day
        // window alone.
        val isUserActive = portraitService().isLightInteractionActiveWithin(
            ServiceManager.get().getService(INetwork::class.java).getCurrentTimeMillis(),
            7L * 86400000L,
            ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty()
        )

        if (strategyService().hasStrategy(SceneType12.LIGHT_INTERACTION_ENTRY)) {
            if (canPreloadScene(SceneType12.LIGHT_INTERACTION_ENTRY, isFreshInb = isUserActive)) {
                blessingGroup.remove(SceneType12.LIGHT_INTERACTION_ENTRY)
            }
        }
        if (strategyService().hasStrategy(SceneType12.COMMON_LIGHT_INTERACTION)) {
            if (canPreloadScene(SceneType12.COMMON_LIGHT_INTERACTION, isFreshInb = isUserActive)) {
                blessingGroup.remove(SceneType12.COMMON_LIGHT_INTERACTION)
            }
        }

        // 4. 合并所有待预加载场景并去重
        val stickerAndActionBarGroup = interactiveStickerGroup.plus(actionBarGroup)
        // The merged order is light-interaction, sticker, then action-bar scenes, followed by the
        // two fixed scenes. The groups hold different scenes, so distinct does not shrink the list
        // here.
        var finalSceneList = blessingGroup.plus(stickerAndActionBarGroup)

        // 始终加入聊天页标题栏图标与贺卡公共资源
        finalSceneList = finalSceneList.plus(SceneType12.CHAT_ROOM_TITLE_BAR_RIGHT_ICON)
        finalSceneList = finalSceneList.plus(SceneType12.GREETING_CARD_COMMON_RESOURCE)

        val distinctSceneList = finalSceneList.distinct()
        if (distinctSceneList.isEmpty()) return

        val result = strategyService().preloadResources(
            distinctSceneList,
            ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty(),
            "enter_inbox"
        )

        if (result) {
            finalSceneList.forEach {
                ServiceManager.get().getService(IDMResourceLoadService::class.java)
                    .getLoader(DimensionType.DIMENSION_UID, true)
                    .load(it.key, it.key)
            }
        }
    }

    companion object {

        /**
         * Neither service is cached; each call looks it up again through ServiceManager or
         * UserPortraitApiHolder.
         */
        @JvmStatic
        fun strategyService(): IStrategyPlatformService =
            ServiceManager.get().getService(IStrategyPlatformService::class.java)

        @JvmStatic
        fun portraitService(): LightInteractionRepository =
            UserPortraitApiHolder.getApi().lightInteractionRepository

        /**
         * 判断指定场景是否满足预加载条件（基于用户画像中的互动记录）。
         *
         * @param scene 目标场景
         * @param isFreshInb 为 true 时使用 getUserFrequencyMillis 给出的时长，否则使用 getNoUserFrequencyMillis 给出的时长
         * @return 满足条件且当前不是回归测试时返回 true，否则返回 false
         */
        @JvmStatic
        fun canPreloadScene(
            scene: SceneType12,
            isFreshInb: Boolean
        ): Boolean {
            // 开启校验时，先要求该场景已满足互动条件
            val isVerified = PortraitCheckConfig.lazyValue.value != 0
            // Any non-zero PortraitCheckConfig value requires hasInteracted to be true for the
            // scene key at the current time, otherwise false is returned before insertInteraction
            // runs.
            if (isVerified) {
                val hasInteracted = portraitService().hasInteracted(
                    ServiceManager.get().getService(INetwork::class.java).getCurrentTimeMillis(),
                    scene.key,
                    ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty()
                )
                // Past this point insertInteraction is always called, since && evaluates it before
                // the regression-test check, which can still turn the result false.
                if (!hasInteracted) return false
            }

            // 按频控时长判断该场景是否可预加载
            return portraitService().insertInteraction(
                ServiceManager.get().getService(INetwork::class.java).getCurrentTimeMillis(),
                if (isFreshInb) SceneConfigUtils2.getUserFrequencyMillis(scene.key) else SceneConfigUtils2.getNoUserFrequencyMillis(scene.key),
                scene.key,
                ServiceLocator15.instance.getAccountService2().getCurUserId().orEmpty()
            ) && !OfflineChecker.state.isRegressionTest()
        }
    }

}
