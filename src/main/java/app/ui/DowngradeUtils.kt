package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.hox.Hox
import com.ss.android.ugc.feed.platform.ab.ComponentStrategy
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS133S0400000_11
import kotlin.jvm.internal.AwS248S0300000_2

/**
 * Decides whether a feed component is assembled right away, handed to the downgrade
 * executor for a later scene, split to a later frame, or skipped.
 *
 * == API ==
 *   assemble(...)       — item-level component downgrade
 *   assemblePanel(...)  — panel-level component downgrade
 *   assembleCell(...)   — cell-level component downgrade
 *   reportDowngradeTime — records the end of a downgraded execution
 *   tryScrollDowngrade  — handle scroll-triggered downgrade
 *   conclusionFor       — pure resolver (no side-effects) for downgrade decisions
 *   applyConclusion     — side-effect applier (schedules execution / starts timers)
 *   logDowngrade        — downgrade logging
 *
 * == Scene codes ==
 *   Only scene codes 0 and 61 are eligible for a downgrade.
 */
object DowngradeUtils {

    /** Component-strategy map (tag → ComponentStrategy). */
    @JvmField
    val STRATEGY_MAP: LazyFactory2<Map<String, ComponentStrategy>> =
        LazyCreator.create(ComponentStrategyMapBuilder())

    /** Tags exempt from the missing-strategy report. */
    @JvmField
    val TAG_SET: LazyFactory2<Set<String>> =
        LazyCreator.create(ComponentTagSetBuilder())

    // ── Default conclusion factory ────────────────────────────────────────────────────────

    /**
     * Returns a no-op conclusion (NEVER_LAZY mode, not delayed, high priority, empty tag).
     * Used whenever the current scene/strategy provides no downgrade.
     */
    @JvmStatic
    fun defaultConclusion(): DowngradeConclusion {
        // Callers treat NEVER_LAZY as "assemble now", so this conclusion never reaches
        // applyConclusion from the assemble entry points.
        return DowngradeConclusion(LazyMode2.NEVER_LAZY, false, TaskPriority5.HIGH_PRIORITY.type, "")
    }

    // ── Logging ──────────────────────────────────────────────────────────────────────────

    @JvmStatic
    fun logDowngrade(message: String) {
        DowngradeFeedScene.logger.value.log(message)
    }

    // ── Scene mapper ──────────────────────────────────────────────────────────────────────

    /**
     * Maps a [LazyMode2] to its [DowngradeScene] counterpart for use with
     * [DowngradeManager.isSceneDowngraded].
     * Unknown modes fall back to [DowngradeScene.FIRST_VIDEO_SHOW].
     */
    @JvmStatic
    fun toScene(mode: LazyMode2): DowngradeScene = when (mode) {
        // Modes not listed, such as NEVER_LAZY and SPLIT_TO_FRAME, take the else branch.
        LazyMode2.NEVER_EXECUTE         -> DowngradeScene.NEVER_EXECUTE
        LazyMode2.FIRST_VIDEO_SHOW      -> DowngradeScene.FIRST_VIDEO_SHOW
        LazyMode2.FIRST_VIDEO_FORBID    -> DowngradeScene.FIRST_VIDEO_FORBID
        LazyMode2.FIRST_UI_FRAME        -> DowngradeScene.FIRST_UI_FRAME
        LazyMode2.FIRST_VIDEO_HAS_LEFT  -> DowngradeScene.FIRST_VIDEO_HAS_LEFT
        LazyMode2.SECOND_VIDEO_HAS_LEFT -> DowngradeScene.SECOND_VIDEO_HAS_LEFT
        LazyMode2.START_UP_END          -> DowngradeScene.START_UP_END
        else                            -> DowngradeScene.FIRST_VIDEO_SHOW
    }

    // ── Scroll downgrade ──────────────────────────────────────────────────────────────────

    /**
     * Handles a scroll-triggered downgrade for a cell that carries a tag and a panel component.
     *
     * Two code paths:
     *   1. SCROLL_ON_PAGE_SELECTED: if the tag is in [FeedPageSelectedListHolder], a task is
     *      submitted at HIGH_PRIORITY and [onComplete] runs right away.
     *   2. SCROLL_END: if the tag is in [FeedEndComponentListHolder], a task is submitted and
     *      [onComplete] is left to it.
     *
     * If neither path applies, [onComplete] is invoked immediately.
     */
    @JvmStatic
    fun tryScrollDowngrade(cell: FeedCellView, onComplete: () -> Unit) {
        // Try PAGE_SELECTED path first (takes priority over SCROLL_END)
        if (cell is TaskHandle) {
            val tag = cell.tag
            if (tag != null) {
                val panelContext = cell.itemState.panelContext()
                if (panelContext != null && panelContext.component != null) {
                    // This runs whenever a tag and a panel component exist, even if the tag is not
                    // in the page-selected list. Such a cell then falls through and also gets
                    // release() below.
                    cell.cancel()
                    if (FeedPageSelectedListHolder.pageSelectedList.value.contains(tag)) {
                        // Submit at HIGH priority, then complete right away
                        DowngradeExecutor.executeDowngradeUnit(
                            DowngradeTaskConfig(
                                TaskPriority5.HIGH_PRIORITY.type,
                                DowngradeScene.SCROLL_ON_PAGE_SELECTED,
                                tag,
                                onExecute = { },
                                usePostTask = true
                            )
                        )
                        // This returns without waiting for the submitted task.
                        onComplete()
                        return
                    }
                }
            }
        }

        // Try SCROLL_END path
        if (cell is TaskHandle) {
            val descriptorTag = cell.tag
            if (descriptorTag != null) {
                val panelCtx2 = cell.itemState.panelContext()
                if (panelCtx2 != null && panelCtx2.component != null) {
                    // This runs even if the tag is not in the end list. In that case onComplete is
                    // called at the bottom instead.
                    cell.release()
                    if (FeedEndComponentListHolder.featureList.value.contains(descriptorTag)) {
                        val priority = if (LazySetting5165.setting.value)
                            TaskPriority5.NORMAL_PRIORITY.type else TaskPriority5.HIGH_PRIORITY.type
                        DowngradeExecutor.executeDowngradeUnit(
                            DowngradeTaskConfig(
                                priority,
                                DowngradeScene.SCROLL_END,
                                descriptorTag,
                                onExecute = { onComplete() },
                                usePostTask = true
                            )
                        )
                        // onComplete is owned by the submitted task on this path, so the caller
                        // continues only when the executor runs it.
                        return
                    }
                }
            }
        }

        // Neither path applies — just complete
        onComplete()
    }

    // ── Report downgrade completion time ──────────────────────────────────────────────────

    @JvmStatic
    fun reportDowngradeTime(tag: String?, activity: WeakReference<HostActivity>, cell: AssemHost, timeLineFunc: () -> Long) {
        // The activity is checked only when DebugFlags7 is enabled. In that case, a collected or
        // dead activity skips both recovery and the end report.
        if (DebugFlags7.isEnabled()) {
            val liveActivity = activity.get()
            if (liveActivity == null || !ActivityAliveUtils.isAlive(liveActivity)) return
        }
        // In applyConclusion this lambda returns the value onExecute already produced, so nothing
        // runs again here.
        val timelineEnd = timeLineFunc()
        ExecutorProvider2.executor().execute(DowngradeRecoveryRunnable(cell))
        if (tag != null) {
            // Recovery above always runs, but the end report needs a tag.
            UploadExecutors.uploadExecutor().submit(MobDowngradeEndTask(tag, timelineEnd))
        }
    }

    // ── Core conclusion resolver ──────────────────────────────────────────────────────────

    /**
     * Pure function that resolves a [DowngradeConclusion] from component metadata.
     *
     * Resolution order:
     *   1. No tag → default conclusion
     *   2. Scene code neither 0 nor 61 → default conclusion
     *   3. Scene other than "homepage_hot": SPLIT_TO_FRAME if the tag is in experiment B and
     *      the startup index lies in 0..max; otherwise default
     *   4. "homepage_hot": for a startup index other than 0, SPLIT_TO_FRAME if the tag is in
     *      experiment A and the index lies in 1..max; else the strategy must be START_UP_END
     *   5. No strategy → FIRST_VIDEO_SHOW when [firstVideoShow], else report the miss and default
     *   6. If DowngradeManager says the scene is already downgraded → default
     *   7. Apply the strategy fields
     */
    @JvmStatic
    fun conclusionFor(
        scene: String,
        tag: String?,
        startupIndex: Int?,
        sceneCode: Int?,
        firstVideoShow: Boolean
    ): DowngradeConclusion {
        if (tag == null) return defaultConclusion()

        // && binds tighter than ||, so this reads null || (not 0 and not 61). A null code is
        // ineligible.
        if (sceneCode == null || sceneCode != 0 && sceneCode != 61) return defaultConclusion()

        // Scenes other than homepage_hot never read STRATEGY_MAP or report a missing strategy.
        if (scene != "homepage_hot") {
            // Other scenes: only the experiment frame split applies
            if (startupIndex != null && SplitFrameConfig.isEnabled() &&
                tag in ExperimentKeyHolderB.experimentKeysB.value &&
                startupIndex in 0..SplitFrameConfig.maxFrameIndex()
            ) {
                return DowngradeConclusion(LazyMode2.SPLIT_TO_FRAME, true, TaskPriority5.HIGH_PRIORITY.type, tag)
            }
            return defaultConclusion()
        }

        // homepage_hot scene
        val strategy = STRATEGY_MAP.value[tag]

        // A null index also enters this block, because null != 0. Index 0 skips it and goes
        // straight to the strategy. Example with max 3: index 2 with the tag in A gives
        // SPLIT_TO_FRAME; index 5 needs a START_UP_END strategy.
        if (startupIndex != 0) {
            if (startupIndex != null && SplitFrameConfig.isEnabled() &&
                tag in ExperimentKeyHolderA.experimentKeysA.value &&
                startupIndex in 1..SplitFrameConfig.maxFrameIndex()
            ) {
                return DowngradeConclusion(LazyMode2.SPLIT_TO_FRAME, true, TaskPriority5.HIGH_PRIORITY.type, tag)
            }
            val strategyLazyMode: LazyMode2? =
                if (strategy != null) LazyModeResolver.resolveLazyMode(strategy) else null
            // A missing strategy gives null here. So a non-zero index without a strategy never
            // reaches the FIRST_VIDEO_SHOW branch below.
            if (strategyLazyMode != LazyMode2.START_UP_END) return defaultConclusion()
        }

        // Getting here with a null strategy implies startup index 0, since the START_UP_END check
        // above needs a strategy.
        if (strategy == null) {
            if (firstVideoShow) {
                return DowngradeConclusion(LazyMode2.FIRST_VIDEO_SHOW, true, TaskPriority5.HIGH_PRIORITY.type, tag)
            }

            // No strategy → report the miss unless the tag is exempt
            if (FeedDowngradeMissDefaultStrategyHolder.value.value && tag !in TAG_SET.value) {
                ErrorReporter22.report("tag: $tag miss strategy")
            }
            return defaultConclusion()
        }

        // The isSceneDowngraded gate uses the mode mapped through toScene. A mode outside the
        // listed ones is therefore checked as FIRST_VIDEO_SHOW.
        if (DowngradeManager.isSceneDowngraded(toScene(LazyModeResolver.resolveLazyMode(strategy)))) return defaultConclusion()
        return DowngradeConclusion(
            LazyModeResolver.resolveLazyMode(strategy),
            true,
            strategy.priority,
            tag,
            strategy.timeoutDuration,
            strategy.idleTrigger,
            strategy.ignoreSurfaceView
        )
    }

    // ── Conclusion applier (side-effects: scheduling, timers, activity handles) ──────────

    /**
     * Applies a resolved [conclusion] to produce actual execution scheduling.
     *
     * Sequence:
     *   1. If [DowngradeConclusion.ignoreSurfaceView] is set, read the "For You" pager flag
     *      (looked up once, then cached in [HomepageHotSection.cachedHotFlag]).
     *   2. Evaluate the preload gate for "homepage_hot".
     *   3. If there is an activity and neither check trips:
     *      a. Report the start and log the downgrade.
     *      b. Start a timeout coroutine (if timeout > 0 && lazyMode != START_UP_END).
     *      c. For SPLIT_TO_FRAME: post a [SplitFrameTask].
     *      d. For all other modes: submit to [DowngradeExecutor.executeDowngradeUnit].
     *   4. Otherwise: execute [onExecute] immediately.
     */
    @JvmStatic
    fun applyConclusion(
        activity: HostActivity?,
        lazyMode: LazyMode2,
        conclusion: DowngradeConclusion,
        cell: AssemHost,
        onExecute: () -> Long
    ) {
        val activeCheck = if (conclusion.ignoreSurfaceView) {
            // A lookup that yields null leaves the cache null, so it is retried on the next call.
            // The first non-null pager flag is kept and never re-read here.
            if (HomepageHotSection.cachedHotFlag == null) {
                val fragment: Fragment? = activity?.let { Hox.Companion.get(it).findFragment("For You") }
                HomepageHotSection.cachedHotFlag =
                    fragment?.let { ViewPagerAbilities.of(it) }?.viewPager()?.currentItem()?.skipDowngrade()
            }
            HomepageHotSection.cachedHotFlag ?: false
        } else {
            false
        }

        val strategyApi = StrategyApiHolder.strategy
        val preloadGateOpen = strategyApi.preloadEnabled &&
            HomepageModeHelper.matchesMode("homepage_hot")

        // With no activity, an active pager flag, or an open preload gate, nothing is scheduled
        // and no timeout starts. onExecute runs below on the calling thread.
        if (activity != null && !activeCheck && !preloadGateOpen) {
            // This flag is shared by the watchdog, the split-frame task and the executor task.
            val timeoutFired = BooleanHolder()
            val activityRef = WeakReference(activity)

            conclusion.tag?.let {
                UploadExecutors.uploadExecutor().submit(MobDowngradeStartTask(it))
            }

            logDowngrade(
                StringBuilderUtils.toText(
                    StringBuilderUtils.obtain()
                        .append("downgrade: tag ")
                        .append(conclusion.tag)
                        .append(", priority ")
                        .append(conclusion.priority)
                        .append(", lazyMode ")
                        .append(conclusion.lazyMode)
                )
            )

            val isStartUpEndPath = lazyMode == LazyMode2.START_UP_END
            // An explicit timeout wins over the fallback. Example: a null duration with a fallback
            // of 3000 gives a 3000 ms watchdog; 0 gives none.
            val timeoutMs = conclusion.timeoutDuration
                ?: FeedDowngradeComponentFallbackTimeoutHolder.lazyValue.value

            // START_UP_END never gets a watchdog.
            val timeoutWatchdog: TimeoutJob? = if (timeoutMs > 0L && !isStartUpEndPath) {
                // The watchdog needs the live activity to be a KeyboardHostActivity. A null
                // reference or any other activity type yields no watchdog.
                val keyboardActivity = activityRef.get() as? KeyboardHostActivity
                if (keyboardActivity != null) {
                    LifecycleUtils2.launchInLifecycle(
                        keyboardActivity,
                        IoDispatcher.instance,
                        DowngradeTimeoutRecovery(timeoutMs, timeoutFired, conclusion, activityRef, cell, onExecute, null)
                    )
                } else {
                    null
                }
            } else {
                null
            }

            // Split-frame work is posted to the main-thread handler instead of going through
            // DowngradeExecutor.
            if (lazyMode == LazyMode2.SPLIT_TO_FRAME) {
                ViewUtils5.postRunnable(
                    MainThreadExecutor11.handler(),
                    SplitFrameTask(timeoutFired, timeoutWatchdog, conclusion, activityRef, cell, onExecute)
                )
            } else {
                val scene = toScene(lazyMode)
                val delay = conclusion.isDelay
                val priority = conclusion.priority
                val tag = conclusion.tag
                // The wrapper sets the flag and cancels the watchdog before running onExecute,
                // then reports the end time with its result.
                DowngradeExecutor.executeDowngradeUnit(
                    DowngradeTaskConfig(
                        priority,
                        scene,
                        tag,
                        onExecute = {
                            timeoutFired.value = true
                            timeoutWatchdog?.cancel()
                            val result = onExecute()
                            reportDowngradeTime(tag, activityRef, cell) { result }
                        },
                        usePostTask = delay
                    )
                )
            }
        } else {
            onExecute()
        }
    }

    // ── Main assembly entry point ─────────────────────────────────────────────────────────

    /**
     * Downgrade-assembly pipeline for an item component in the "homepage_hot" scene.
     *
     * Steps:
     *   1. Build an [AssemConfigBase] via [assemBlock] and resolve its host.
     *   2. Read the tag and the active flag from the host.
     *   3. Resolve a [DowngradeConclusion] via [conclusionFor].
     *   4. NEVER_EXECUTE: nothing; NEVER_LAZY: assemble right away;
     *      all other modes: [applyConclusion].
     *
     * @param owner      Lifecycle owner the component is assembled on
     * @param assembler  [Assembler] that drives the component lifecycle
     * @param assemBlock DSL lambda to configure the [AssemConfigBase]
     */
    @JvmStatic
    fun assemble(
        owner: LifecycleOwner,
        assembler: Assembler,
        assemBlock: (AssemConfigBase<AssemHost>) -> Unit
    ) {
        var tag: String? = null
        var firstVideoShow = false
        val configBase = ListHolderStrategy()
        // assemBlock must fill the config before build() reads it.
        assemBlock.invoke(configBase)
        val host = ListUtils17.requireHost(configBase.build(AssemParams.defaultParams()))

        // A host that is not a TaskHandle keeps a null tag. It resolves to NEVER_LAZY and is
        // attached at once.
        if (host is TaskHandle) {
            tag = host.tag
            firstVideoShow = host.isActive
        }

        // Startup index 0 and scene code 0 always take the homepage_hot strategy path, with no
        // frame split.
        val conclusion = conclusionFor("homepage_hot", tag, 0, 0, firstVideoShow)
        val lazyMode = conclusion.lazyMode

        when (lazyMode) {
            LazyMode2.NEVER_EXECUTE -> {
                // Silent drop: no execution, no logging
            }

            LazyMode2.NEVER_LAZY -> {
                // No downgrade applied: assemble right away
                assembler.addItemAssem(owner, ItemSetterA(host))
            }

            else -> {
                // A failed activity lookup becomes null, which makes applyConclusion run the
                // attach immediately. The panel and cell variants do not catch this.
                val runCatchingResult = runCatching { FragmentUtils2.toHostActivity(owner) }
                val hostActivity = runCatchingResult.getOrNull()
                applyConclusion(
                    hostActivity,
                    lazyMode,
                    conclusion,
                    host,
                    AssemblerTimedAttach(assembler, owner, host)
                )
            }
        }
    }

    /**
     * Panel-level downgrade assembly for the given [scene]; startup index and scene code are 0.
     */
    @JvmStatic
    fun assemblePanel(
        panelComponent: BasePanelUIComponent,
        assembler: Assembler,
        scene: String,
        assemBlock: (PanelAssemConfig) -> Unit
    ) {
        var tag: String? = null
        var firstVideoShow = false
        val panelConfig = PanelAssemConfig()
        assemBlock.invoke(panelConfig)
        val assem: UIContentAssem = ListUtils17.requireHost(panelConfig.build(panelConfig.panelPresetter.type))
        if (assem is TaskHandle) {
            tag = assem.tag
            firstVideoShow = assem.isActive
        }
        // Index 0 and code 0 rule out the frame split for every scene.
        val conclusion = conclusionFor(scene, tag, 0, 0, firstVideoShow)
        val lazyMode = conclusion.lazyMode
        when (lazyMode) {
            LazyMode2.NEVER_EXECUTE -> {}
            LazyMode2.NEVER_LAZY -> assembler.addPanelAssem(panelComponent, PanelAssemSetter(panelConfig, assem))
            else -> applyConclusion(
                FragmentUtils2.toHostActivity(panelComponent),
                lazyMode,
                conclusion,
                assem,
                AwS133S0400000_11(assembler, panelComponent, panelConfig, assem, 0)
            )
        }
    }

    /**
     * Panel-level downgrade assembly with an explicit [scene], startup index and scene code.
     * [scene] defaults to "homepage_hot".
     */
    @JvmStatic
    fun assemblePanel(
        panelComponent: BasePanelUIComponent,
        assembler: Assembler,
        scene: String = "homepage_hot",
        startupIndex: Int? = 0,
        sceneCode: Int? = 0,
        assemBlock: (AssemConfigBase<AssemHost>) -> Unit
    ) {
        var tag: String? = null
        var firstVideoShow = false
        val configBase = ListHolderStrategy()
        assemBlock.invoke(configBase)
        val host = ListUtils17.requireHost(configBase.build(AssemParams.defaultParams()))
        if (host is TaskHandle) {
            tag = host.tag
            firstVideoShow = host.isActive
        }
        // Unlike the other entry points, the startup index and scene code come from the caller.
        val conclusion = conclusionFor(scene, tag, startupIndex, sceneCode, firstVideoShow)
        val lazyMode = conclusion.lazyMode
        when (lazyMode) {
            LazyMode2.NEVER_EXECUTE -> {}
            // The NEVER_LAZY case here attaches through addItemAssem, while the other panel
            // variant uses addPanelAssem.
            LazyMode2.NEVER_LAZY -> assembler.addItemAssem(panelComponent, ItemSetterC(host))
            else -> applyConclusion(
                FragmentUtils2.toHostActivity(panelComponent),
                lazyMode,
                conclusion,
                host,
                AwS248S0300000_2(assembler, panelComponent, host, 0)
            )
        }
    }

    /**
     * Cell-level downgrade assembly using [ReusedContentAssemBinder].
     *
     * Uses the binder's reused assem; when it is null the assem is built from the binder.
     * Then follows the same resolution → apply pipeline as [assemble].
     *
     * Note: the NEVER_EXECUTE and FIRST_VIDEO_FORBID cases do nothing.
     *       The NEVER_LAZY case assembles with [StoryAssemReuseConfigurator] only.
     *       All other modes assemble with [StoryAssemConfigurator] and apply the conclusion.
     */
    @JvmStatic
    fun assembleCell(
        cell: BaseCellContentComponent,
        assembler: Assembler,
        scene: String,
        startupIndex: Int?,
        sceneCode: Int?,
        assemBlock: (ReusedContentAssemBinder) -> Unit
    ) {
        val binder = ReusedContentAssemBinder()
        assemBlock.invoke(binder)
        // The reused assem wins, and build() runs only when it is null.
        val reusedAssem: ReusedUIContentAssem = binder.reusedAssem ?: run {
            val listConfig = binder.presetter.type
            ListUtils17.requireHost(binder.build(listConfig))
        }

        // A failing tag or isActive read degrades to null and false, which yields the default
        // conclusion.
        val tag = runCatching { (reusedAssem as? TaskHandle)?.tag }.getOrNull()
        val firstVideoShow = runCatching { (reusedAssem as? TaskHandle)?.isActive }.getOrNull() ?: false

        val conclusion = conclusionFor(scene, tag, startupIndex, sceneCode, firstVideoShow)
        val lazyMode = conclusion.lazyMode

        when (lazyMode) {
            // FIRST_VIDEO_FORBID is dropped only at cell level; the other entry points pass it to
            // applyConclusion.
            LazyMode2.NEVER_EXECUTE,
            LazyMode2.FIRST_VIDEO_FORBID -> {
                // No-op: do not execute
            }

            LazyMode2.NEVER_LAZY -> {
                assembler.addCellAssem(cell, StoryAssemReuseConfigurator(binder, reusedAssem))
            }

            else -> {
                // Assemble, then apply the downgrade conclusion
                assembler.addCellAssem(cell, StoryAssemConfigurator(binder, reusedAssem))
                // The assem is already added above, so only TimedAssemBind is deferred by the
                // conclusion.
                val hostActivity = FragmentUtils2.toHostActivity(cell)
                applyConclusion(
                    hostActivity,
                    lazyMode,
                    conclusion,
                    reusedAssem,
                    TimedAssemBind(cell, reusedAssem)
                )
            }
        }
    }
}
