package anim

import android.animation.Animator
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2NoText
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardMineComponent
import com.ss.android.ugc.profile.business.ur.user.HomepageRecommendVM
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel
import app.ui.AccountUserServiceImpl
import app.ui.AppConfigHolder5
import app.ui.CurrentUserKeyBuilder
import app.ui.EventTracker43
import app.ui.FeatureGate28
import app.ui.FlagHolder70
import app.ui.ParamsBuilder
import app.ui.RecommendCardPrefs
import app.ui.ServiceLocator31
import app.ui.ViewUtils5
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS25S0010000_12

/**
 * Animator listener shared by several components; [caseIndex] selects the behaviour,
 * [target] is the owning component and [show] tells whether it is being shown or hidden.
 */
open class ToggleAnimatorListener(
    @JvmField var target: Any?,
    @JvmField var show: Boolean,
    @JvmField val caseIndex: Int,
) : Animator.AnimatorListener {

    final override fun onAnimationCancel(animator: Animator) {
        when (caseIndex) {
            4 -> {
                (target as AutoScrollButtonAssem).applyScrollState(!show)
            }
            7 -> {
                (target as AutoScrollButtonAssemV2).applyScrollState(!show)
                (target as AutoScrollButtonAssemV2).runningAnimator = null
            }
            10 -> {
                (target as AutoScrollButtonAssemV2NoText).applyScrollState(!show)
                (target as AutoScrollButtonAssemV2NoText).runningAnimator = null
            }
            else -> return
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (caseIndex) {
            0 -> {
                if ((target as BaseAutoScrollUIComponent).getContainerView() == null) {
                    return
                }
                if (show) {
                    ViewUtils5.setVisibility(0, (target as BaseAutoScrollUIComponent).getContainerView())
                    ViewUtils5.setAlpha((target as BaseAutoScrollUIComponent).getContainerView(), 1.0f)
                } else {
                    ViewUtils5.setVisibility(8, (target as BaseAutoScrollUIComponent).getContainerView())
                    ViewUtils5.setAlpha((target as BaseAutoScrollUIComponent).getContainerView(), 0.0f)
                    if ((target as BaseAutoScrollUIComponent) is AutoScrollComponent) {
                        AppConfigHolder5.instance.getServices().getFeedService().getAutoScrollState().setAutoScrollEnabled(false)
                        return
                    }
                }
            }
            2 -> {
                if (!show) {
                    ViewUtils5.setVisibility(8, (target as HeaderRecommendUserCardMineComponent).getCardView())
                    if (!FlagHolder70.isFlagA()) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
                        (target as HeaderRecommendUserCardMineComponent).updateCardWidth(-2)
                        (target as HeaderRecommendUserCardMineComponent).updateCardHeight(-2)
                        (target as HeaderRecommendUserCardMineComponent).updateCardAlpha(1.0f)
                    }
                    (target as HeaderRecommendUserCardMineComponent).getRecommendViewModel().setState(AFwS236S0000000_12.`get$arr$`(625))
                } else {
                    val viewModel: HomepageRecommendVM = (target as HeaderRecommendUserCardMineComponent).getRecommendViewModel()
                    viewModel.withState(AFwS236S0000000_12.`get$arr$`(623))
                    viewModel.shouldShowCard = false
                    val keva: Keva = RecommendCardPrefs.getKeva()
                    keva.storeBoolean(CurrentUserKeyBuilder.buildUserKey("has_show_recommend_card_today"), true)
                    viewModel.setState(AFwS236S0000000_12.`get$arr$`(624))
                    if (FeatureGate28.isEnabled() && (ServiceLocator31.getAccountService() as AccountUserServiceImpl).isLogin()) {
                        val f = ParamsBuilder()
                        f.putSanitized("source", "personal_homepage")
                        f.putInt(if ((ServiceLocator31.getAccountService() as AccountUserServiceImpl).isLogin()) 1 else 0, "login_type")
                        EventTracker43.trackEventAll("show_suggested_accounts_info", f.params)
                        return
                    }
                }
            }
            3 -> {
                if (!show) {
                    ViewUtils5.setVisibility(4, (target as TakoMediaChooseAlbumAssem).getContainerView())
                    return
                }
                ViewUtils5.setVisibility(0, (target as TakoMediaChooseAlbumAssem).getContainerView())
            }
            5 -> {
                (target as AutoScrollButtonAssem).applyScrollState(!show)
            }
            8 -> {
                (target as AutoScrollButtonAssemV2).applyScrollState(!show)
                (target as AutoScrollButtonAssemV2).runningAnimator = null
            }
            11 -> {
                (target as AutoScrollButtonAssemV2NoText).applyScrollState(!show)
                (target as AutoScrollButtonAssemV2NoText).runningAnimator = null
            }
            else -> return
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
        when (caseIndex) {
            1 -> {
                if (show) {
                    ViewUtils5.setVisibility(0, (target as HeaderRecommendUserCardMineComponent).getCardView())
                    val viewModelSafely: ProfilePlatformViewModel? = (target as HeaderRecommendUserCardMineComponent).getViewModelSafely()
                    if (viewModelSafely != null) {
                        viewModelSafely.updateHeaderState(AwS25S0010000_12(true, 30), false)
                    }
                }
            }
            3 -> {
                if (show) {
                    ViewUtils5.setVisibility(0, (target as TakoMediaChooseAlbumAssem).getContainerView())
                }
            }
            6 -> {
                (target as AutoScrollButtonAssem).applyScrollState(show)
            }
            9 -> {
                (target as AutoScrollButtonAssemV2).applyScrollState(show)
            }
            12 -> {
                (target as AutoScrollButtonAssemV2NoText).applyScrollState(show)
            }
            else -> return
        }
    }
}
