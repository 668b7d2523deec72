/*
 * Connects one room's DataChannel to a rule-driven strategy system and answers the
 * StrategyService2 calls made on it. The constructor builds one repository, engine and hub, then
 * registers triggers on a StrategyRegistry4, decision sources through strategyHub.bindSource and
 * strategies through addStrategy. execute and createTask resolve strategies found in
 * repositoryBuilder through decisionEngine and log each hit on strategyEngine.tracker. schedule
 * instead subscribes to ILiveDecisionService and keeps the returned listeners in
 * pendingServerDecisions until cancelTrigger or release hands them back. prepare and release set
 * up and tear down the repository, engine and service binding, while bindScene and unbindScene
 * pair around one scene's timer and option listener.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationSwitchSetting
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveAdaptEpiToFeatureCenterExp
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livestrategy.config.FinalStrategyConfig
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

@Annotation2
class DecisionHost(val channel: DataChannel) : StrategyService2 {
    /**
     * Evaluated only once, in init, where its 10_000L is passed as the timeout of
     * ServerDecisionListener.
     */
    val expirationSecondsLazy = LazyKt2.lazy { 10_000L }
    /**
     * repeatSkip is read from the setting once, at construction, so later setting changes do not
     * reach this instance.
     */
    val strategyParams = StrategyParams(LiveStrategyParamsSwitchSetting.getValue().repeatSkip)
    val strategyEngine = StrategyEngine(strategyParams)
    val repositoryBuilder = StrategyRepositoryBuilder()
    /**
     * The same repositoryBuilder instance goes to both the engine and strategyHub. The anchor flag
     * is taken from the channel once, at construction.
     */
    val decisionEngine = StrategyManager3(repositoryBuilder, LiveUtilsKt.isAnchor(channel))
    val strategyHub = ValueListenerAdapter(decisionEngine, repositoryBuilder)
    /**
     * Maps a strategy name to the (group name, feature name, listener) triples that
     * resolveDecision returned in schedule. cancelTrigger and release pass each triple back to
     * updateDecision.
     */
    val pendingServerDecisions = LinkedHashMap<String, MutableList<Triplet<String, String, ValueChangeListener>>>()
    /**
     * Resolved and cast on first use only. Other methods call ServiceLocator26.get afresh on each
     * call.
     */
    val decisionServiceHolder = LazyProvider.lazy { ServiceLocator26.get(ILiveDecisionService::class.java) as ILiveDecisionService }
    val epiContext = StrategyOptions(channel)
    /**
     * Built lazily on the first bindScene or unbindScene call, with this host passed for both
     * arguments.
     */
    val triggerStateHolder = LazyKt2.lazy { StrategyScene3(this,this) }
    val featureAdapter: EpiDecisionChannel
    var audienceRole: UserRole = UserRole.VIEWER

    init {
        val triggerContext = TriggerContext()
        // Read once here and used to gate every registerConditionally call below.
        val audienceRuleEnabled = LiveAdaptStrategyAddParamsSetting.value
        // The room id string is built but not used.
        channel.get(RoomChannel::class.java)?.let { (it as Room).id.toString() }
        // With the migration setting on, these four keys are unregistered from the hub before any
        // trigger or source below is added.
        if (LiveEpiFeatureMigrateToFeatureCenterSetting.value) {
            strategyHub.unregister(
                LazyKt2.lazy { listOf("toolbar_tips_filter", "network_quality", "local_playback_allowed", "toolbar_tips_filter_1") }.value
            )
        }
        // Every trigger except StrategyTriggerV shares triggerContext. All of them feed
        // strategyHub. PublicScreenBgAnimationTrigger is added, between N and G, only when its
        // setting is on.
        val updateLambda = StrategyRegistry4(channel, triggerContext)
        updateLambda.addTrigger(StrategyTriggerP(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerV(strategyHub))
        updateLambda.addTrigger(StrategyTriggerS(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerQ(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerR(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerJ(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerL(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerI(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerM(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerK(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerN(triggerContext, strategyHub))
        if (LivePublicScreenBgAnimationSwitchSetting.value) {
            updateLambda.addTrigger(PublicScreenBgAnimationTrigger(triggerContext, strategyHub))
        }
        updateLambda.addTrigger(StrategyTriggerG(triggerContext, strategyHub))
        updateLambda.addTrigger(StrategyTriggerU(triggerContext, strategyHub))

        // An EpiDecisionChannel is created and registered in both branches. Only when either flag
        // is true is it paired with an EpiDecisionListener bound to this host. Otherwise the
        // paired item is null.
        this.featureAdapter = if (LiveEpiFeatureMigrateToFeatureCenterSetting.value || LiveAdaptEpiToFeatureCenterExp.enable) {
            EpiDecisionChannel(channel).apply { registerDecision(this, EpiDecisionListener(this@DecisionHost)) }
        } else {
            EpiDecisionChannel(channel).apply { registerDecision(this, null) }
        }

        // The sources from here down are registered with a null item. The registerConditionally
        // ones are added only when audienceRuleEnabled is true.
        registerDecision(FloatValueStrategyJ(channel), null)
        registerDecision(FloatValueStrategyG(channel), null)
        registerDecision(FloatValueStrategyH(channel), null)
        registerDecision(AgeStrategy(channel), null)
        registerDecision(RoomContentStrategy(channel), null)
        registerDecision(HotLevelStrategy(channel), null)
        registerDecision(IntegerValueStrategy(channel), null)
        registerDecision(ViewerCountChannel(channel), null)
        registerDecision(ChatAdaptChannel(channel), null)
        registerDecision(ChatSceneChannel(channel), null)
        registerDecision(RoomStateChannel(channel), null)
        registerDecision(GiftSceneChannel(channel), null)
        registerConditionally(RoomFeatureSource(), audienceRuleEnabled)
        // Passing enabled = true makes this call always register, the same as registerDecision.
        registerConditionally(OwnerFeatureChannel(channel), enabled = true)
        registerDecision(SystemInfoSource(), null)
        registerDecision(RoomIdChannel(channel), null)
        registerDecision(UserIdChannel(channel), null)
        registerDecision(TimestampChannel(channel), null)
        registerDecision(IsSameOwnerChannel(channel), null)
        registerDecision(BooleanFlagChannel(channel), null)
        registerDecision(IntFieldChannel(channel), null)
        registerDecision(BaseInfoChannel(channel), null)
        registerDecision(RoomTypeChannel(channel), null)
        registerDecision(CurrentTimeSource(), null)
        registerConditionally(LocalVolumeSource(), audienceRuleEnabled)
        registerConditionally(BatteryLevelSource(), audienceRuleEnabled)
        registerConditionally(PowerRateSource(), audienceRuleEnabled)
        registerConditionally(ChargingSource(), audienceRuleEnabled)
        registerConditionally(LivePlaySessionSource(), audienceRuleEnabled)
        registerConditionally(LiveSessionSource(), audienceRuleEnabled)
        registerDecision(ClientFeatureSource(), null)
        registerDecision(UserProfileSource(), null)
        registerDecision(LikeFactorStrategy(channel), null)
        registerDecision(ShareBehaviorChannel(channel), null)
        registerDecision(AudienceChannel(channel), null)
        // These bindings share epiContext, which is the same object getOptions returns.
        registerDecision(OptionBindingB(epiContext), null)
        registerDecision(OptionBindingI(epiContext), null)
        registerDecision(OptionBindingK(epiContext), null)
        registerDecision(OptionBindingA(epiContext), null)
        registerDecision(OptionBindingF(epiContext), null)
        registerDecision(OptionBindingD(epiContext), null)
        registerDecision(OptionBindingV(epiContext), null)
        registerDecision(OptionBindingG(epiContext), null)
        registerDecision(OptionBinding9(epiContext), null)
        registerConditionally(NetworkQualitySource(), audienceRuleEnabled)
        registerDecision(SlideTimesMonitor(channel), null)
        registerDecision(ContentStateChannel(channel), null)
        registerDecision(ContentChannel(channel), null)
        registerDecision(FloatValueStrategyI(channel), null)
        registerDecision(ReplayChannel(channel), null)
        registerDecision(ToolbarTipsFilterSource(channel), null)

        val timeout = expirationSecondsLazy.value
        // ServerDecisionListener gets the registry and trigger context. The strategies below
        // instead share decisionEngine, triggerContext, strategyEngine and channel.
        registerStrategy(ServerDecisionListener(timeout, updateLambda, triggerContext))
        registerStrategy(PublicScreenFrequencyStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(SmallScreenOptRuleStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(TopMaskVisibilityStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(ChatLineMarginStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(LikeEffectLevelStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(PublicScreenAnimationStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(StreamCommentAdaptionStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(PortraitScrollAngleStrategy(decisionEngine, triggerContext, strategyEngine, channel))
        registerStrategy(PortraitScrollSpeedStrategy(decisionEngine, triggerContext, strategyEngine, channel))
    }

    // Unregisters and forgets the server decision listeners kept for the strategy.
    override fun cancelTrigger(config: TriggerStrategyConfig) {
        // With no entry for the name, nothing is passed back and the remove below does nothing.
        val list = pendingServerDecisions[config.strategyName]
        if (list != null) {
            for (item in list) {
                decisionServiceHolder.value.updateDecision(item.first, item.second, item.third)
            }
        }
        pendingServerDecisions.remove(config.strategyName)
    }

    /**
     * Stores a DecisionBinding in the global DecisionBindingRegistry under the scene timer's key,
     * replacing any earlier binding under that key. If the scene is enabled, it starts the timer,
     * but only when autoStart is set: a delay of 0 calls start(true) and a delay of 500 calls
     * startDelayed(500, true). It then attaches the scene's option listener.
     */
    override fun bindScene() {
        val scene = triggerStateHolder.value
        val adapter = featureAdapter
        val timer = scene.timerLazy.value
        val key = timer.key
        val binding = DecisionBinding(adapter, timer)
        DecisionBindingRegistry.bindings[key] = binding
        if (scene.enabledLazy.value) {
            val activeTimer = scene.timerLazy.value
            val delay = scene.delayLazy.value
            if (activeTimer.autoStart) {
                if (delay <= 0L) {
                    activeTimer.start(true)
                } else {
                    activeTimer.startDelayed(delay, true)
                }
            }
            if (scene.listenOptions) {
                val listener = scene.optionListener
                if (listener != null) {
                    val options = scene.options
                    // The contains check stops a repeated bindScene call from adding the listener
                    // twice and replaying the last value again.
                    if (!options.listeners.contains(listener)) {
                        options.listeners.add(listener)
                        // Replays the latest option value to the newly added listener.
                        val last = options.lastValue
                        if (last != null) {
                            listener.onChanged(last)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the given DecisionItem, which may be null, together with this host in a
     * CacheInvalidationListener, then binds the source to the hub.
     */
    fun registerDecision(d: DecisionSource<*>, d1: DecisionItem<*>?) {
        strategyHub.bindSource(d, CacheInvalidationListener(d1, this))
    }

    fun registerConditionally(cu: UploadFeatureSource, enabled: Boolean) {
        if (enabled) registerDecision(cu, null)
    }

    @Annotation2
    fun registerStrategy(gv: ValueHolder5) {
        // When getStrategy() returns null, the holder is dropped and nothing is added to the hub.
        gv.getStrategy()?.let { strategyHub.addStrategy(it, gv) }
    }

    /**
     * A null key returns null. A registered source that is a DecisionMeta answers directly. Any
     * other case, including a key with no source, is queried from decisionEngine in the EPI group
     * with "default" as the fallback argument.
     */
    override fun getValue(s: String?): Any? {
        s ?: return null
        val item = repositoryBuilder.findSource(s)
        return if (item is DecisionMeta<*>) item.get()
        else decisionEngine.queryValue(s, DecisionGroup.EPI.groupName, "default")
    }

    override fun getOptions(): StrategyOptions = epiContext

    /**
     * Removes the binding stored by bindScene. When the scene is enabled, it disposes the timer
     * and delay tasks only if they exist and are not yet disposed, then detaches the option
     * listener.
     */
    override fun unbindScene() {
        val scene = triggerStateHolder.value
        val timer = scene.timerLazy.value
        val key = timer.key
        DecisionBindingRegistry.bindings.remove(key)
        if (scene.enabledLazy.value) {
            val activeTimer = scene.timerLazy.value
            val timerTask = activeTimer.timerDisposable
            if (timerTask != null && !timerTask.isDisposed) {
                LiveUtilsKt.dispose(timerTask)
            }
            val delayTask = activeTimer.delayDisposable
            if (delayTask != null && !delayTask.isDisposed) {
                LiveUtilsKt.dispose(delayTask)
            }
            if (scene.listenOptions) {
                val listener = scene.optionListener
                if (listener != null) {
                    val options = scene.options
                    if (options.listeners.contains(listener)) {
                        options.listeners.remove(listener)
                    }
                }
            }
        }
    }

    /**
     * A strategy found locally is resolved against the map and reported through the callback; a
     * null resolve result fails with "emp", and the method returns without trying the server. Only
     * when no local strategy is found does it query the server decision group by strategy name. It
     * wraps value.toString() with a false flag and fails with "no server result" when the query
     * returns null.
     */
    override fun execute(config: FinalStrategyConfig, map: Map<String, Any?>, hq: StrategyCallbackListener) {
        val item = repositoryBuilder.find(config.strategyName)
        if (item != null) {
            val strategyPair = item.first
            if (strategyPair != null) {
                // For example, customParams {"trigger_feature": 3} gives "3". A missing map or key
                // gives "".
                val extras = config.customParams?.get("trigger_feature")?.toString() ?: ""
                val result = decisionEngine.resolve(strategyPair, map, true, extras)
                if (result != null) {
                    val key = result.third
                    // The record is keyed by the strategy's decisionKey when the result sets
                    // useDecisionKey, otherwise by its name.
                    strategyEngine.tracker.records.add(StrategyRecord(strategyPair.name, key.value, if (key.useDecisionKey) strategyPair.decisionKey else strategyPair.name, key.extras))
                    hq.onSuccess(StrategyEventFactory.createTriggerEvent(config.strategyName, result.third, extras))
                } else {
                    hq.onFailure(FailResult(StrategyErrorCode.EPI_FAIL.code, "emp"))
                }
                return
            }
        }
        val fallback = ServiceLocator26.get(ILiveDecisionService::class.java).queryDecision(DecisionType.DEFAULT, DecisionGroup.SERVER_DECISION_GROUP.groupName, config.strategyName)
        if (fallback == null) {
            hq.onFailure(FailResult(StrategyErrorCode.EPI_FAIL.code, "no server result"))
        } else {
            hq.onSuccess(StrategyEventFactory.createTriggerEvent(config.strategyName, DecisionResult2(fallback.value.toString(), false), ""))
        }
    }

    /**
     * Follows the local path of execute, but with empty extras and no server fallback. It returns
     * null when no local strategy exists or the resolve result is null.
     */
    override fun createTask(config: FinalStrategyConfig, map: Map<String, Any?>): BusinessResult? {
        val item = repositoryBuilder.find(config.strategyName)
        if (item != null) {
            val strategyPair = item.first
            if (strategyPair != null) {
                val result = decisionEngine.resolve(strategyPair, map, true, "")
                if (result != null) {
                    val key = result.third
                    strategyEngine.tracker.records.add(StrategyRecord(strategyPair.name, key.value, if (key.useDecisionKey) strategyPair.decisionKey else strategyPair.name, key.extras))
                    return StrategyEventFactory.createTriggerEvent(config.strategyName, result.third, "")
                }
                return null
            }
        }
        return null
    }

    /**
     * For a local strategy, onStart is called first, then one service listener is requested per
     * decision feature. If decisionFeatures() returns null, nothing is subscribed after onStart.
     * Otherwise the method subscribes to the server decision group under the strategy name without
     * calling onStart. Each non-null listener is kept for later release.
     */
    override fun schedule(hq: StrategyCallbackListener, config: TriggerStrategyConfig) {
        val item = repositoryBuilder.find(config.strategyName)
        if (item != null) {
            val strategyPair = item.first
            if (strategyPair != null) {
                hq.onStart()
                strategyPair.decisionFeatures()?.forEach { group ->
                    val listener = ServiceLocator26.get(ILiveDecisionService::class.java).resolveDecision(group.groupName, group.name, StrategyChangeNotifier(hq, config))
                    if (listener != null) {
                        val list = pendingServerDecisions[config.strategyName]
                        // The first listener creates the list and later ones are appended, so
                        // repeated schedule calls for one name accumulate listeners until
                        // cancelTrigger or release.
                        if (list == null) pendingServerDecisions[config.strategyName] = mutableListOf(Triplet(group.groupName, group.name, listener))
                        else list.add(Triplet(group.groupName, group.name, listener))
                    }
                }
                return
            }
        }
        val fallbackListener = ServiceLocator26.get(ILiveDecisionService::class.java).resolveDecision(DecisionGroup.SERVER_DECISION_GROUP.groupName, config.strategyName, ServerDecisionResultWithKeyHandler(hq, config))
        if (fallbackListener != null) {
            pendingServerDecisions[config.strategyName]?.add(Triplet(DecisionGroup.SERVER_DECISION_GROUP.groupName, config.strategyName, fallbackListener)) ?: run {
                pendingServerDecisions[config.strategyName] = mutableListOf(Triplet(DecisionGroup.SERVER_DECISION_GROUP.groupName, config.strategyName, fallbackListener))
            }
        }
    }

    /**
     * The hub is set as the engine's listener before the engine is prepared. The service binding
     * comes last.
     */
    override fun prepare() {
        val hub = strategyHub
        hub.repository.prepare()
        hub.decisionEngine.setListener(hub)
        hub.decisionEngine.prepare()
        ServiceLocator26.get(ILiveDecisionService::class.java).bindDecisionListener(DefaultDecisionProvider(this))
    }

    /**
     * The repository and engine are released first. Every pending listener is then handed back to
     * updateDecision before the service is reset and the map is cleared. Finally this host is
     * removed as an owner from DataChannelGlobal.
     */
    override fun release() {
        val hub = strategyHub
        hub.repository.release()
        hub.decisionEngine.release()
        pendingServerDecisions.values.forEach { listeners ->
            listeners.forEach { item ->
                (decisionServiceHolder.value as ILiveDecisionService).updateDecision(item.first, item.second, item.third)
            }
        }
        ServiceLocator26.get(ILiveDecisionService::class.java).resetDecision()
        pendingServerDecisions.clear()
        DataChannelGlobal.INSTANCE.removeOwner(this)
    }
}
