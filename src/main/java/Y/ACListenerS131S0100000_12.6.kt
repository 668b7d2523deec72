package Y

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityFinder
import app.ui.AdInferenceFeedbackStore
import app.ui.AdInferenceKeyProvider
import app.ui.AwemeCoverViewHolder
import app.ui.BackEntrance
import app.ui.BasePowerListSheet
import app.ui.BuildFlags
import app.ui.CheckableItemView
import app.ui.CheckupPageEvent
import app.ui.ClearHistoryCallback
import app.ui.CommonExtensions
import app.ui.ContextProvider
import app.ui.Disposable
import app.ui.EventLogger13
import app.ui.FeedEnterTracker
import app.ui.HostActivity
import app.ui.IoSchedulers
import app.ui.KidsAwemeViewHolder
import app.ui.MainPageConfig
import app.ui.MainSchedulers
import app.ui.PanelContainerLayout
import app.ui.PanelToggleController
import app.ui.ParamsBuilder
import app.ui.PendingAction
import app.ui.PowerListSheet
import app.ui.PrivacyAccountChecker
import app.ui.PrivacySettingsProvider
import app.ui.PrivacyStateStore
import app.ui.ProfileEditEventLogger
import app.ui.ProfileEditKevaStore
import app.ui.RecSwipeState
import app.ui.RequestRestriction
import app.ui.ResultConsumer
import app.ui.SheetDismissReason
import app.ui.SheetHelper
import app.ui.SwipeActionType
import app.ui.SwipeFeedbackType
import app.ui.ToastBuilder
import app.ui.VibratorHelper
import app.ui.VideoGiftSettingState
import app.ui.ViewClickThrottle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.ComplianceVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ClearHistorySheet
import com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.AdTopicsActivity
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService
import com.ss.android.ugc.aweme.compliance.business.block.user.ui.RemoveInactiveUserFragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupRatingFragment
import com.ss.android.ugc.aweme.compliance.privacy.impl.FollowingAndFollowerVisibilityGuideFragment
import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftEligibilityActivity
import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftSettingActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeButtonsAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsFragment
import com.ss.android.ugc.aweme.ttsvoice.viewmodel.TTSVoiceDetailsViewModel
import com.ss.android.ugc.aweme.unlogin.UnloginSignUpFragment
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS25S0010000_12

class ACListenerS131S0100000_12 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$274`(listener: ACListenerS131S0100000_12, view: View) {
            val route: SmartRoute = SmartRouter.buildRoute(
                listener.target as VideoGiftEligibilityActivity,
                "aweme://account_settings_gifts_setting"
            )
            route.withParam("bundle_enter_from_gift_eligibility", true)
            route.withParam(
                "bundle_video_gift_enter_from_notification",
                (listener.target as VideoGiftEligibilityActivity).mIsEnterFromNotification
            )
            route.withParam(
                "bundle_video_gift_previous_page",
                (listener.target as VideoGiftEligibilityActivity).previousPage
            )
            route.open()
            (listener.target as VideoGiftEligibilityActivity).finish()
            val enterFrom = if ((listener.target as VideoGiftEligibilityActivity).mIsEnterFromNotification) {
                "notification"
            } else {
                "gift_setting"
            }
            val params = ParamsBuilder()
            params.putSanitized("enter_from", enterFrom)
            EventLogger13.trackEventAll("toggle_video_gift_on", params.params)
        }

        @JvmStatic
        fun `onClick$275`(listener: ACListenerS131S0100000_12, view: View) {
            val viewModel = (listener.target as VideoGiftSettingActivity).giftViewModel
            val giftEnabled = (viewModel.getState() as VideoGiftSettingState).isGiftEnabled
            if (giftEnabled) {
                (listener.target as VideoGiftSettingActivity).onGiftSwitchClick(giftEnabled)
                return
            }
            val route: SmartRoute = SmartRouter.buildRoute(
                listener.target as VideoGiftSettingActivity,
                "aweme://video_gift_opt_in"
            )
            route.withParam("bundle_video_gift_previous_page", "video_gift_opt_in")
            route.open()
        }

        @JvmStatic
        fun `onClick$276`(listener: ACListenerS131S0100000_12, view: View) {
            val holder = listener.target as KidsAwemeViewHolder
            val aweme: Aweme? = holder.aweme
            if (aweme != null) {
                val awemeClickListener = holder.awemeClickListener
                if (awemeClickListener != null) {
                    awemeClickListener.onAwemeClick(aweme, view, holder.clickExtra)
                }
            }
        }

        @JvmStatic
        fun `onClick$277`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.isFastClick(500L, view)) {
                val flag = BuildFlags.flag
                return
            }
            val assem = listener.target as RecSwipeButtonsAssem
            if (assem.isSwiping) {
                return
            }
            val context = assem.getHostContext()
            if (context != null) {
                VibratorHelper(context).vibrate(0)
            }
            (listener.target as RecSwipeButtonsAssem).getViewModel().onSwipeAction(SwipeActionType.CLICK_DISLIKE)
            val model: RecSwipeViewModel = (listener.target as RecSwipeButtonsAssem).getViewModel()
            model.removeCardAt((model.getState() as RecSwipeState).currentPosition)
            (listener.target as RecSwipeButtonsAssem).getViewModel().moveToNext()
            (listener.target as RecSwipeButtonsAssem).getViewModel().sendFeedback(SwipeFeedbackType.DISLIKE)
        }

        @JvmStatic
        fun `onClick$278`(listener: ACListenerS131S0100000_12, view: View) {
            val activity: HostActivity? =
                ActivityFinder.findActivity((listener.target as RecyclerView.ViewHolder).itemView.context)
            if (activity != null) {
                ServiceManager.get().getService(IRecommendUsersService::class.java)
                    .openRecommendUsersPage(activity, "daka_push", "")
            }
        }

        @JvmStatic
        fun `onClick$279`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.isFastClick(view)) {
                return
            }
            CommonExtensions.setVisibility(8, view)
            val service: IBanAppealService = ComplianceServiceProvider.getBanAppealService()
            val widget = listener.target as BaseMyProfileGuideWidget
            service.openBanAppeal(ContextProvider.getContext(widget))
        }

        @JvmStatic
        fun `onClick$28`(listener: ACListenerS131S0100000_12, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismiss(listener.target as RemoveInactiveUserFragment, SheetDismissReason.DEFAULT)
            SmartRouter.buildRoute((listener.target as RemoveInactiveUserFragment).context, "//setting/blocklist")
                .open()
        }

        @JvmStatic
        fun `onClick$280`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as RelationSearchAssem).setSearching(false)
        }

        @JvmStatic
        fun `onClick$281`(listener: ACListenerS131S0100000_12, view: View) {
            if (!view.isEnabled) {
                return
            }
            val controller = listener.target as PanelToggleController
            val showing = controller.isShowing
            var parent: ViewParent? = null
            if (showing) {
                controller.isShowing = false
                val anchor = controller.anchorView
                if (anchor != null) {
                    parent = anchor.parent
                }
                if (parent is PanelContainerLayout) {
                    val container = parent
                    container.animator.reverse()
                    container.isReversed = true
                }
                controller.contentView.startAnimation(controller.hideAnimation.value)
                val visibilityListener = controller.visibilityListener
                if (visibilityListener != null) {
                    visibilityListener.onDismiss()
                }
            } else {
                controller.isShowing = true
                val anchor = controller.anchorView
                if (anchor != null) {
                    parent = anchor.parent
                }
                if (parent is PanelContainerLayout) {
                    val container = parent
                    container.animator.start()
                    container.isReversed = false
                }
                controller.contentView.startAnimation(controller.showAnimation.value)
                val visibilityListener = controller.visibilityListener
                if (visibilityListener != null) {
                    visibilityListener.onShow()
                    return
                }
            }
        }

        @JvmStatic
        fun `onClick$282`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = listener.target as View.OnClickListener?
            if (clickListener != null) {
                clickListener.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$283`(listener: ACListenerS131S0100000_12, view: View) {
            val viewModel: ComplianceVM = (listener.target as ClearHistorySheet).viewModel
            if (!RequestRestriction.isRestricted(RequestRestriction.DEFAULT)) {
                try {
                    viewModel.historyApi.clearHistory().enqueue(ClearHistoryCallback(viewModel, 9))
                } catch (e: Exception) {
                    // Failures to start the request are ignored.
                }
            }
            val params = ParamsBuilder()
            params.putSanitized("click_choice", "confirm")
            EventLogger13.trackEventAll("exit_clear_activity_page", params.params)
        }

        @JvmStatic
        fun `onClick$284`(listener: ACListenerS131S0100000_12, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismiss(listener.target as ClearHistorySheet, SheetDismissReason.DEFAULT)
            val params = ParamsBuilder()
            params.putSanitized("click_choice", "cancel")
            EventLogger13.trackEventAll("exit_clear_activity_page", params.params)
        }

        @JvmStatic
        fun `onClick$285`(listener: ACListenerS131S0100000_12, view: View) {
            val activity: HostActivity? =
                ActivityFinder.findActivity((listener.target as RecyclerView.ViewHolder).itemView.context)
            if (activity != null) {
                val service = pluggableSpi(IRecommendUsersService::class.java)
                if (service != null) {
                    service.openRecommendUsersPage(activity, "daka_push", "")
                }
            }
        }

        @JvmStatic
        fun `onClick$286`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as CheckableItemView).setChecked(true)
        }

        @JvmStatic
        fun `onClick$287`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as CheckableItemView).setChecked(true)
        }

        @JvmStatic
        fun `onClick$288`(listener: ACListenerS131S0100000_12, view: View) {
            val toastBuilder = ToastBuilder(listener.target as ProfileEditNicknameFragment)
            toastBuilder.setMessage((listener.target as ProfileEditNicknameFragment).getString(R.string.e2k))
            toastBuilder.show()
        }

        @JvmStatic
        fun `onClick$289`(listener: ACListenerS131S0100000_12, view: View) {
            ProfileEditEventLogger.logInlineNoticeAction("close")
            val noticeView = (listener.target as MusProfileEditFragment).inlineNoticeView
            if (noticeView != null) {
                CommonExtensions.setVisibility(8, noticeView)
            }
            ProfileEditKevaStore.getKeva().storeBoolean("edit_profile_inline_notice_has_clicked", true)
        }

        @JvmStatic
        fun `onClick$29`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as CheckupRatingFragment).onCheckupEvent(CheckupPageEvent.EVENT_NEXT)
            val activity: Activity? = (listener.target as CheckupRatingFragment).activity
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun `onClick$290`(listener: ACListenerS131S0100000_12, view: View) {
            val thumbsUpIcon: TuxIconView? = (listener.target as AdTopicsActivity).thumbsUpView
            if (thumbsUpIcon != null) {
                thumbsUpIcon.setTintColorRes(R.attr.zd)
            }
            val thumbsUpIcon2: TuxIconView? = (listener.target as AdTopicsActivity).thumbsUpView
            if (thumbsUpIcon2 != null) {
                thumbsUpIcon2.setIconRes(R.raw.icon_thumbs_up_fill)
            }
            val thumbsUpView: View? = (listener.target as AdTopicsActivity).thumbsUpView
            if (thumbsUpView != null) {
                thumbsUpView.isClickable = false
            }
            val thumbsDownView: View? = (listener.target as AdTopicsActivity).thumbsDownView
            if (thumbsDownView != null) {
                thumbsDownView.isClickable = false
            }
            val activity = listener.target as AdTopicsActivity
            val layout = activity.feedbackLayout
            if (layout != null) {
                HandlerHook.viewPostDelay(layout, ARunnableS97S0100000_12(activity, 190), 2000L)
            }
            val params = ParamsBuilder()
            params.putInt(1, "feedback_value")
            EventLogger13.trackEventAll("click_ad_inference_feedback", params.params)
            val storageKey = AdInferenceKeyProvider.getStorageKey() ?: return
            val keva: Keva = AdInferenceFeedbackStore.keva
            AdInferenceFeedbackStore.saveFeedback(true, storageKey, System.currentTimeMillis())
        }

        @JvmStatic
        fun `onClick$291`(listener: ACListenerS131S0100000_12, view: View) {
            val thumbsDownIcon: TuxIconView? = (listener.target as AdTopicsActivity).thumbsDownView
            if (thumbsDownIcon != null) {
                thumbsDownIcon.setTintColorRes(R.attr.a0t)
            }
            val thumbsDownIcon2: TuxIconView? = (listener.target as AdTopicsActivity).thumbsDownView
            if (thumbsDownIcon2 != null) {
                thumbsDownIcon2.setIconRes(R.raw.icon_thumbs_up_fill)
            }
            val thumbsDownIcon3: TuxIconView? = (listener.target as AdTopicsActivity).thumbsDownView
            if (thumbsDownIcon3 != null) {
                // The thumbs-up icon turned upside down serves as thumbs-down.
                CommonExtensions.setRotation(thumbsDownIcon3, 180.0f)
            }
            val thumbsUpView: View? = (listener.target as AdTopicsActivity).thumbsUpView
            if (thumbsUpView != null) {
                thumbsUpView.isClickable = false
            }
            val thumbsDownView: View? = (listener.target as AdTopicsActivity).thumbsDownView
            if (thumbsDownView != null) {
                thumbsDownView.isClickable = false
            }
            val activity = listener.target as AdTopicsActivity
            val layout = activity.feedbackLayout
            if (layout != null) {
                HandlerHook.viewPostDelay(layout, ARunnableS97S0100000_12(activity, 192), 2000L)
            }
            val params = ParamsBuilder()
            params.putInt(0, "feedback_value")
            EventLogger13.trackEventAll("click_ad_inference_feedback", params.params)
            val storageKey = AdInferenceKeyProvider.getStorageKey() ?: return
            val keva: Keva = AdInferenceFeedbackStore.keva
            AdInferenceFeedbackStore.saveFeedback(true, storageKey, System.currentTimeMillis())
        }

        @JvmStatic
        fun `onClick$292`(listener: ACListenerS131S0100000_12, view: View) {
            val activity: HostActivity? = (listener.target as UnloginSignUpFragment).activity
            if (activity != null) {
                val bundle = Bundle()
                CommonExtensions.putString("fromStart", "RootNode", bundle)
                bundle.putBoolean("isSmoothScroll", true)
                val value = BackEntrance.GOBACK_ICON.value
                FeedEnterTracker.enterMethod = value
                if (MainPageConfig.usesFeedPage()) {
                    Hox.Companion.from(activity).switchToPage(bundle, "page_feed", false)
                } else if (MainPageConfig.usesHomePage()) {
                    Hox.Companion.from(activity).switchToPage(bundle, "HOME", false)
                    return
                }
            }
        }

        @JvmStatic
        fun `onClick$293`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as UnloginSignUpFragment).showLoginPanel(1)
        }

        @JvmStatic
        fun `onClick$294`(listener: ACListenerS131S0100000_12, view: View) {
            PrivacyStateStore.getGuideClosedState().setValue(true)
            CommonExtensions.setVisibility(8, listener.target as View)
        }

        @JvmStatic
        fun `onClick$295`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as PendingAction).perform()
        }

        @JvmStatic
        fun `onClick$296`(listener: ACListenerS131S0100000_12, view: View) {
            val consumer = listener.target as ResultConsumer<Boolean>?
            if (consumer != null) {
                consumer.accept(true)
            }
        }

        @JvmStatic
        fun `onClick$297`(listener: ACListenerS131S0100000_12, view: View) {
            val onActionClick = (listener.target as PowerListSheet).onActionClick
            if (onActionClick != null) {
                onActionClick.invoke()
            }
            val baseSheet: BasePowerListSheet = listener.target as PowerListSheet
            // Whether the list's first item is fully visible decides the next sheet state.
            val firstItemFullyVisible = baseSheet.getBinding().powerList.childCount > 0 &&
                baseSheet.getBinding().powerList.layoutManager?.isViewPartiallyVisible(
                    baseSheet.getBinding().powerList.getChildAt(0),
                    true,
                    false
                ) == true
            if (!firstItemFullyVisible) {
                val sheet = listener.target as PowerListSheet
                if (!sheet.stateLocked) {
                    val stateModel = sheet.getViewModel()
                    stateModel.setState(AwS25S0010000_12(36))
                    val nextModel = (listener.target as PowerListSheet).getViewModel()
                    nextModel.setState(AFwS236S0000000_12.`get$arr$`(630))
                    return
                }
            }
            val model = (listener.target as PowerListSheet).getViewModel()
            model.setState(AFwS236S0000000_12.`get$arr$`(634))
        }

        @JvmStatic
        fun `onClick$298`(listener: ACListenerS131S0100000_12, view: View) {
            val sheet = listener.target as PowerListSheet
            sheet.closedByUser = true
            sheet.dismiss()
        }

        @JvmStatic
        fun `onClick$299`(listener: ACListenerS131S0100000_12, view: View) {
            val holder = listener.target as AwemeCoverViewHolder
            val itemClickListener = holder.itemClickListener
            if (itemClickListener != null) {
                itemClickListener.onAwemeClick(holder.aweme, view, null)
            }
            (listener.target as AwemeCoverViewHolder).tracker.reportClick()
        }

        @JvmStatic
        fun `onClick$3`(listener: ACListenerS131S0100000_12, view: View) {
            val model: TTSVoiceDetailsViewModel = (listener.target as TTSVoiceDetailsFragment).getViewModel()
            val playing = model.getPlayer().isPlaying()
            val player = model.getPlayer()
            if (playing) {
                player.pause()
                return
            }
            player.play()
        }

        @JvmStatic
        fun `onClick$30`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as FollowingAndFollowerVisibilityGuideFragment).onOptionSelected("make_private")
            val fragment = listener.target as FollowingAndFollowerVisibilityGuideFragment
            val params = ParamsBuilder()
            params.putSanitized("enter_from", fragment.enterFrom)
            params.putSanitized("to_status", "me")
            val settings: PrivacyUserSettingsV2? = PrivacySettingsProvider.getService().getPrivacySettings()
            params.putInt(
                if (settings != null) (if (PrivacyAccountChecker.isPrivateAccount(settings)) 1 else 0) else 0,
                "is_private"
            )
            EventLogger13.trackEventAll("switch_following_list_setting", params.params)
            val disposable: Disposable = PrivacySettingsProvider.getService()
                .updateFollowListVisibility(2, 0, "following")
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(AfS154S0100000_1(fragment, 168), AfS154S0100000_1(fragment, 169))
            fragment.disposables.add(disposable)
            val flag = BuildFlags.flag
        }
    }
}
