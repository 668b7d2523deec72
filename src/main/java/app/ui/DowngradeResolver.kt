package app.ui

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy

/**
 * Downgrade-conclusion resolver for the cell-level downgrade path.
 *
 * Extends [ReusedContentAssemBinder]; [resolveConclusion] produces a [DowngradeConclusion]
 * without any side-effects other than the missing-strategy report.
 *
 * == Decision tree (in order) ==
 *  1. No tag and no inline [strategy] → [createDefaultConclusion].
 *  2. Scene code must be 0 or 61; else [createDefaultConclusion].
 *  3. If [tag] is not "homepage_hot": frame split via [ExperimentKeyHolderB] if the tag is in
 *     the experiment set and the startup index lies in 0..max; else [createDefaultConclusion].
 *  4. "homepage_hot": the inline strategy or the global map's entry is used; for a startup
 *     index other than 0, frame split via [ExperimentKeyHolderA] for indices in 1..max,
 *     otherwise the strategy must be START_UP_END.
 *  5. No strategy: FIRST_VIDEO_SHOW when the caller says so; else report the miss (if the flag
 *     is on and the tag is not exempt) → [createDefaultConclusion].
 *  6. If [DowngradeManager] reports the scene is already downgraded → [createDefaultConclusion].
 *  7. Apply strategy fields and return the resolved conclusion.
 */
class DowngradeResolver : ReusedContentAssemBinder() {

    /** Optional strategy supplied by the caller; takes precedence over the global map when non-null. */
    var strategy: ComponentStrategy? = null

    /** Scene of this cell; only "homepage_hot" uses strategies. */
    var tag: String? = null

    /** Startup index of this cell, checked against the split-frame range. */
    var startupIndex: Int? = 0

    /** Scene code; only 0 and 61 are eligible. */
    var sceneCode: Int? = 0

    companion object {
        @JvmStatic
        fun createDefaultConclusion(): DowngradeConclusion {
            // This uses the same values as DowngradeUtils.defaultConclusion, so callers assemble
            // at once.
            return DowngradeConclusion(LazyMode2.NEVER_LAZY, false, TaskPriority5.HIGH_PRIORITY.type, "")
        }
    }

    /**
     * Resolves a [DowngradeConclusion] for this cell.
     *
     * @param defaultTag  Tag of the cell's component.
     * @param currentCellIsAlive  When true and no strategy exists, FIRST_VIDEO_SHOW is chosen.
     */
    fun resolveConclusion(defaultTag: String?, currentCellIsAlive: Boolean): DowngradeConclusion {
        // A caller-supplied strategy takes precedence over the global map.
        var resolvedStrategy = strategy

        // Gate: no strategy and no tag at all → default
        if (defaultTag == null && resolvedStrategy == null) return createDefaultConclusion()

        // Gate: only scene codes 0 and 61 are eligible
        val scene = sceneCode
        // A null scene code is ineligible. && binds tighter than ||.
        if (scene == null || scene != 0 && scene != 61) return createDefaultConclusion()

        // Other scenes: only B-experiment frame split
        if (tag != "homepage_hot") {
            // Here tag holds the scene name, and the component tag is defaultTag.
            val idx = startupIndex
            if (idx == null || !SplitFrameConfig.isEnabled() ||
                defaultTag == null || defaultTag !in ExperimentKeyHolderB.experimentKeysB.value
            ) return createDefaultConclusion()
            if (idx !in 0..SplitFrameConfig.maxFrameIndex()) return createDefaultConclusion()
            // This range includes index 0, while the homepage_hot split below starts at 1.
            return DowngradeConclusion(LazyMode2.SPLIT_TO_FRAME, true, TaskPriority5.HIGH_PRIORITY.type, defaultTag)
        }

        // Hot path: inline strategy, else the global map's entry
        val globalStrategy = resolvedStrategy ?: run {
            // Without a tag, there is no map lookup.
            if (defaultTag == null) null
            else DowngradeUtils.STRATEGY_MAP.value[defaultTag]
        }

        val startIdx = startupIndex
        // A null index also enters this block, and then only a START_UP_END strategy passes.
        if (startIdx != 0) {
            // A-experiment early-index split
            if (startIdx != null && SplitFrameConfig.isEnabled() &&
                defaultTag != null && defaultTag in ExperimentKeyHolderA.experimentKeysA.value &&
                startIdx in 1..SplitFrameConfig.maxFrameIndex()
            ) {
                return DowngradeConclusion(LazyMode2.SPLIT_TO_FRAME, true, TaskPriority5.HIGH_PRIORITY.type, defaultTag)
            }

            val effectiveMode: LazyMode2? =
                if (globalStrategy != null) LazyModeResolver.resolveLazyMode(globalStrategy) else null
            if (effectiveMode != LazyMode2.START_UP_END) return createDefaultConclusion()
        }

        // No strategy at all — decide based on currentCellIsAlive + report
        if (resolvedStrategy == null) {
            // defaultTag is non-null here, because the first gate returned when both it and the
            // inline strategy were null.
            if (globalStrategy == null) {
                if (currentCellIsAlive && defaultTag != null) {
                    return DowngradeConclusion(LazyMode2.FIRST_VIDEO_SHOW, true, TaskPriority5.HIGH_PRIORITY.type, defaultTag)
                }
                if (FeedDowngradeMissDefaultStrategyHolder.value.value && !ListUtils17.containsItem(DowngradeUtils.TAG_SET.value, defaultTag)) {
                    ErrorReporter22.report("tag: $defaultTag miss strategy")
                }
                return createDefaultConclusion()
            }
            // From here the map entry is treated like an inline strategy.
            resolvedStrategy = globalStrategy
        }

        // Strategy present — check downgrade-manager gate
        return if (DowngradeManager.isSceneDowngraded(DowngradeUtils.toScene(LazyModeResolver.resolveLazyMode(resolvedStrategy)))) {
            createDefaultConclusion()
        } else {
            // The tag comes from the strategy, not from defaultTag as in
            // DowngradeUtils.conclusionFor.
            DowngradeConclusion(
                LazyModeResolver.resolveLazyMode(resolvedStrategy),
                true,
                resolvedStrategy.priority,
                resolvedStrategy.tag,
                resolvedStrategy.timeoutDuration,
                resolvedStrategy.idleTrigger,
                resolvedStrategy.ignoreSurfaceView
            )
        }
    }
}
