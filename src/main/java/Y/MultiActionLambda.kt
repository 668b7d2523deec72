/*
 * Dispatches on the integer kind to one of fifteen actions (kinds 0 to 14), each of which casts
 * the single captured receiver to the type that branch needs. Branches call into that receiver,
 * register or notify optional services only when they are present, build a view model, or format a
 * log message. The return value is Unit for most side effects, null for kinds 6, 11 and 12 and for
 * any unknown kind, or the computed value or string. A receiver whose type does not match its kind
 * throws ClassCastException at the cast.
 */
package Y

import X.AccountProxy
import X.AdFeedPresenter
import X.FeedFetchExperiment
import X.FeedFetchModel
import X.FeedFetchPresenter
import X.FeedInsertExperiment
import X.GuideManager
import com.bytedance.applog.AppLog
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallThemeAssem
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.panel.RecommendFeedFragmentPanel
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.main.MainActivity
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.AwS137S0201000_10

/** Runs one of several actions on [receiver]; the action is chosen by [kind]. */
class MultiActionLambda(
    @JvmField var receiver: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * The caller must pair each kind with the matching receiver type; kinds 8 to 10 only
     * interpolate the receiver into text, so they accept any value, including null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as StellarFragment<*, *>).viewModel.refresh()
            Unit
        }
        1 -> MainActivity.getStatusFlag(receiver as MainActivity)
        2 -> MainActivity.getTabFlag(receiver as MainActivity)
        3 -> {
            val presenter = receiver as AdFeedPresenter
            // The commerce service and its feature center are both optional, and a null at either
            // step only skips the init call; the presenter's event observer is registered with
            // AppLog in every case.
            val service = pluggableSpi(ICommerceService::class.java)
            if (service != null) {
                val center = service.getFeatureCenter()
                if (center != null) {
                    center.init()
                }
            }
            AppLog.addEventObserver(presenter.eventObserver)
            Unit
        }
        4 -> ShopMallMixViewModel((receiver as MixMallThemeAssem).hostFragment.value as ShopMallMixFragment)
        5 -> {
            (receiver as RecommendFeedFragmentPanel).errorReporter.report()
            Unit
        }
        6 -> {
            val presenter = receiver as FeedFetchPresenter
            // When the experiment is off, nothing is fetched; the branch returns null either way.
            if (FeedFetchExperiment.isEnabled()) {
                val requestKey = presenter.requestKey
                presenter.fetchFeeds(presenter.pendingRequest, requestKey)
            }
            null
        }
        7 -> {
            val feedItemList = receiver as FeedItemList
            // If no live service is available, the feed items are not forwarded, and the branch
            // still returns Unit.
            val service = pluggableSpi(ILiveOuterService::class.java)
            if (service != null) {
                service.notifyLiveStream(feedItemList.items)
            }
            Unit
        }
        // These kinds return message text instead of acting; a null receiver prints as "null".
        8 -> "onAppLaunch(${receiver}), interval less 1 minute, not run"
        9 -> "first day, info: ${receiver}"
        10 -> "save new day, info${receiver}"
        11 -> {
            val fragment = receiver as FeedRecommendFragment
            val guide = GuideManager.INSTANCE
            // Login state is synced before the show check; the delayed runnable is posted for 1000
            // ms only when the guide has not been shown, should show, and the fragment currently
            // has a view, while lateInit runs in every path, including when the guide is disabled.
            if (guide.config().isEnabled()) {
                if (AccountProxy.userService().isLogin()) {
                    guide.config().syncLoginState()
                }
                if (!guide.config().hasShown() && guide.config().shouldShow()) {
                    val view = fragment.view
                    if (view != null) {
                        HandlerHook.viewPostDelay(view, FeedRunnableLambda(fragment, 167), 1000L)
                    }
                }
            }
            fragment.lateInit()
            null
        }
        12 -> {
            (receiver as FeedRecommendFragment).lateInit()
            null
        }
        13 -> {
            (receiver as FeedFollowFragment).listHelper.refresh()
            Unit
        }
        14 -> {
            val fragment = receiver as FeedRecommendFragment
            // Each link of the chain must be present; if the presenter, its model, the model's
            // data or the feed state is missing, the branch returns null without building the
            // action.
            if (fragment.feedPresenter?.model != null &&
                fragment.feedPresenter.model.data != null &&
                fragment.feedState != null) {
                val data = fragment.feedPresenter.model.data
                val lastFeedList = (fragment.feedPresenter.model as FeedFetchModel).lastFeedList
                // The position passed is one past the current feed index, so an index of 4 passes
                // 5; the action is built even when the experiment is off but is invoked only when
                // it is on, and the branch returns its result.
                val action = AwS137S0201000_10(fragment.feedState.index + 1, data, lastFeedList, 0)
                if (FeedInsertExperiment.isEnabled()) action.invoke() else null
            } else {
                null
            }
        }
        else -> null
    }
}
