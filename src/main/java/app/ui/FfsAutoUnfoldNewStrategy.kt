/*
 * Decides, on each host event, whether the feed skylight auto-opens, stays folded or is hidden,
 * using counts from the list view model and experiment values. Both view models are resolved from
 * the host on every call, and only the container view model is updated: its visibility, list open
 * state and showing flags. There are three paths: an experiment path with a time-since-click rule,
 * a live-only path when that experiment's config is off, and a default path when the strategy
 * value is not positive. Each path hides the skylight when the host feed is empty.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAutoExpandStrategyV2Exp

class FfsAutoUnfoldNewStrategy : EventHandler {
    override fun handleEvent(host: HostComponent) {
        val listModel = HostViewModelLazy(
            FeedSkylightListViewModel::class,
            { javaClass.name },
            DefaultViewModelHooks(),
            ViewModelDelegates.storeOwner(host),
            ProviderFactories.from(host as? HasDefaultViewModelProviderFactory),
            { it },
            { host },
            ViewModelScopeConfig(host, true, true),
            HostViewModelStore(host),
        ).value as FeedSkylightListViewModel
        val coreModel = ViewModelDelegates.lazyViewModel(
            host,
            ViewModelDelegates.keyOf(host, FeedSkylightContainerViewModel::class),
            ActivityStoreScope,
            ViewModelStoreScopes.DEFAULT,
            { javaClass.name },
            { it },
            null,
            true,
        ).value as FeedSkylightContainerViewModel
        // If the list data is not SkylightCountData, the call ends with no update.
        val counts = listModel.getSkylightData() as? SkylightCountData ?: return
        // A positive strategy value selects the experiment branches; zero or a negative value
        // falls through to the default rules.
        if ((FfsAutoUnfoldExperiment.strategy.value as Number).toInt() > 0) {
            val expConfig = FollowingSkylightAutoExpandStrategyV2Exp.config
            if ((expConfig.value as FollowingSkylightAutoExpandStrategyV2Exp.Config).enable) {
                if (coreModel.getState().hostFeedIsEmpty.value) {
                    LogUtils.i("FFSAutoUnfoldNewStrategy", "updateSkylightDisplayStatus, host feed is empty, hide bubble")
                    coreModel.updateSkylightVisibility(false)
                    return
                }
                val hasNewLive = counts.liveCount() > 0
                val unreadCount = counts.unreadCount()
                val clickTime = SkylightClickStore.instance.lastClickTime()
                val countThreshold = (FollowingSkylightAbilityOptConfig.countThreshold.value as Number).toInt()
                // The skylight stays folded only when there is no new live and either the unread
                // count is below the threshold or the last click is older than clickThreshold
                // seconds. Example: with clickThreshold 30, a last click 45000 ms ago and no live,
                // 45000 > 30000, so it folds even with many unread.
                if (!hasNewLive && (unreadCount < countThreshold || System.currentTimeMillis() - clickTime > (expConfig.value as FollowingSkylightAutoExpandStrategyV2Exp.Config).clickThreshold * 1000)) {
                    // These two branches differ only in the first argument to
                    // updateSkylightShowing, which is true when items exist.
                    if (counts.items().isNotEmpty()) {
                        coreModel.updateSkylightVisibility(false)
                        coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
                        coreModel.updateSkylightShowing(true, true)
                    } else {
                        coreModel.updateSkylightVisibility(false)
                        coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
                        coreModel.updateSkylightShowing(false, true)
                    }
                } else {
                    coreModel.updateSkylightVisibility(true)
                    coreModel.toggleSkylightListShowStatus(open = true, clickSource = "auto", autoShow = true)
                    coreModel.updateSkylightShowing(false, true)
                }
            } else {
                if (coreModel.getState().hostFeedIsEmpty.value) {
                    LogUtils.i("FFSAutoUnfoldNewStrategy", "updateSkylightDisplayStatus, host feed is empty, hide bubble")
                    coreModel.updateSkylightVisibility(false)
                } else if (counts.liveCount() > 0) {
                    coreModel.updateSkylightVisibility(true)
                    coreModel.toggleSkylightListShowStatus(open = true, clickSource = "auto", autoShow = true)
                    coreModel.updateSkylightShowing(false, true)
                } else if (!counts.items().isEmpty()) {
                    coreModel.updateSkylightVisibility(false)
                    coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
                    coreModel.updateSkylightShowing(true, true)
                } else {
                    coreModel.updateSkylightVisibility(false)
                    coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
                    coreModel.updateSkylightShowing(false, true)
                }
            }
            return
        }
        // The counts are logged before the empty-feed check, so they are recorded even when the
        // skylight ends up hidden.
        LogUtils.i(
            "FFSAutoUnfoldNewStrategy",
            "updateSkylightDisplayStatus\uff0c liveCount: ${counts.liveCount()}, unreadCount: ${counts.unreadCount()}, userCount: ${counts.userCount()}",
        )
        if (coreModel.getState().hostFeedIsEmpty.value) {
            LogUtils.i("FFSAutoUnfoldNewStrategy", "updateSkylightDisplayStatus, host feed is empty, hide bubble")
            coreModel.updateSkylightVisibility(false)
            return
        }
        // The default rules apply in order: any live or unread opens the list, and a userCount at
        // or above the threshold opens it. With no users and no secondary items it folds with
        // showing false; otherwise it folds with showing true. Example: threshold 5, userCount 3
        // and secondary 0 reach the last branch.
        val hasLiveOrUnread = counts.liveCount() > 0 || counts.unreadCount() > 0
        val userCount = counts.userCount()
        val secondaryCount = counts.secondaryCount()
        val countThreshold = (FollowingSkylightAbilityOptConfig.countThreshold.value as Number).toInt()
        if (hasLiveOrUnread) {
            coreModel.updateSkylightVisibility(true)
            coreModel.toggleSkylightListShowStatus(open = true, clickSource = "auto", autoShow = true)
            coreModel.updateSkylightShowing(false, true)
        } else if (userCount >= countThreshold) {
            coreModel.updateSkylightVisibility(true)
            coreModel.toggleSkylightListShowStatus(open = true, clickSource = "auto", autoShow = true)
            coreModel.updateSkylightShowing(false, true)
        } else if (userCount <= 0 && secondaryCount <= 0) {
            coreModel.updateSkylightVisibility(false)
            coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
            coreModel.updateSkylightShowing(false, true)
        } else {
            coreModel.updateSkylightVisibility(false)
            coreModel.toggleSkylightListShowStatus(open = false, clickSource = "auto")
            coreModel.updateSkylightShowing(true, true)
        }
    }
}
