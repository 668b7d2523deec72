/*
 * Turns view clicks on profile, creator-tools, sharing and ad-settings screens into navigation,
 * dialogs and analytics events. Each handler in the companion object takes a ProfileClickListener
 * and reads its two captured objects, host and payload, casting each to the type that handler
 * expects. A handler then opens a route, calls a chat or avatar service, runs a callback, or
 * dismisses one dialog and refreshes another. Most handlers also log one or more tracking events
 * after they act. The instance itself holds only the two fields the handlers read.
 */
package app.listener

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.AbilityRegistry
import app.ui.AccountService
import app.ui.ActivityResultHandler3
import app.ui.AdPersonalityHolder
import app.ui.AliasGenerator
import app.ui.AppContextHolder5
import app.ui.ChatShortcutListenerJob
import app.ui.CoinTaskDialog
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.CoroutineScopeFactory2
import app.ui.CreatorPlusPanel
import app.ui.CreatorPlusSettingsProvider
import app.ui.DialogHelper
import app.ui.EnterProfileWrapper
import app.ui.EnterSocialAvatarFlowParam
import app.ui.EventTracker43
import app.ui.FloatingNoticeBuilder
import app.ui.FloatingNoticePopup
import app.ui.FollowButtonState
import app.ui.GenerationScene
import app.ui.GiftSupporterAdapter
import app.ui.IMServiceProvider
import app.ui.MutualRelationState
import app.ui.OptimizerHelper
import app.ui.OrgProfilePopupTask
import app.ui.ParamsBuilder
import app.ui.PopupRequest
import app.ui.ProfileAvatarPopupHelper
import app.ui.ServiceLocator31
import app.ui.SettingButtonClickEvent
import app.ui.ShareCompleteEvent
import app.ui.ShareMessageData
import app.ui.SharedPrefsProvider2
import app.ui.SocialAvatarEventLogger
import app.ui.SocialAvatarStatus2
import app.ui.StringBuilderUtils
import app.ui.TakoServiceDelegate
import app.ui.TaskEvents
import app.ui.TextSheetBuilder
import app.ui.ToastBuilder5
import app.ui.UrlParamsBuilder
import app.ui.UrlParamsParser
import app.ui.ValueBox
import app.ui.ViewUtils5
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.comment.supporterpanel.GiftAndSenders
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.creatortools.TrendingH5SchemaModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.im.service.service.IIMChatService
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell
import com.ss.android.ugc.profile.business.pns.account.AccountAGSWarningProtocol
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTASettingsButtonComponent
import com.ss.android.ugc.profile.platform.business.header.business.cta.business.socialinteraction.ICTASocialInteractionAbility
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlin.jvm.internal.AwS574S0100000_12
import unnamed.ProfileOrgAccountTrialEntranceSettings

// Shared click listener; its static handlers act on the captured host and payload objects.
class ProfileClickListener : View.OnClickListener {
    /**
     * First captured object. Its type depends on which handler gets the listener: a box, activity,
     * event, popup, cell, context or view. A handler given the wrong type fails its cast with a
     * ClassCastException.
     */
    @JvmField
    var host: Any? = null

    /**
     * Second captured object, read the same way as host. Some handlers change it, for example by
     * setting quick-chat mode or a cache index.
     */
    @JvmField
    var payload: Any? = null

    // Clicks are handled by calling one of the static handlers below with this listener.
    override fun onClick(v: View) {
    }

    /**
     * Every handler has the same shape, taking the listener and the clicked view. Most ignore the
     * view and work only from host and payload.
     */
    companion object {
        @JvmStatic
        fun onGiftClick(listener: ProfileClickListener, view: View) {
            // The source is set to "gift" before the callback runs, so the callback sees the
            // tagged object. A null callback means the click does nothing beyond the tagging.
            val gift = listener.host as GiftAndSenders
            gift.source = "gift"
            val callback = (listener.payload as GiftSupporterAdapter).cutSameHelper
            callback?.invoke(gift)
        }

        @JvmStatic
        fun onDismissAndRefreshClick(listener: ProfileClickListener, view: View) {
            // The box may hold no dialog. In that case only the refresh runs, so the header is
            // refreshed either way.
            val dialogFragment = (listener.host as ValueBox<*>).element as DialogFragment?
            dialogFragment?.dismiss()
            (listener.payload as HeaderCTASettingsButtonComponent).refresh()
        }

        @JvmStatic
        fun onCloseAndRefreshClick(listener: ProfileClickListener, view: View) {
            // Same dismiss-then-refresh order as the handler above. The settings component is
            // refreshed after the dialog closes.
            val dialogFragment2 = (listener.host as ValueBox<*>).element as DialogFragment?
            dialogFragment2?.dismiss()
            (listener.payload as HeaderCTASettingsButtonComponent).refresh()
        }

        @JvmStatic
        fun onUnfollowClick(listener: ProfileClickListener, view: View) {
            // The dialog is dismissed first in every case. With no current user, nothing else
            // happens.
            val dialogFragment3 = (listener.host as ValueBox<*>).element as DialogFragment?
            dialogFragment3?.dismiss()
            val headerCTASettingsButtonComponent = listener.payload as HeaderCTASettingsButtonComponent
            val user = headerCTASettingsButtonComponent.getCurrentUser()
            if (user != null) {
                val followStatus = user.followStatus
                // True when the alias resolver finds an alias for this user.
                val hasAlias = AliasGenerator.resolveAlias(user) != null
                // Falls back to 0 when the settings data or its permission is missing.
                val aliasPermission = headerCTASettingsButtonComponent.settingsData?.aliasPermission ?: 0
                // Encoded as 1 or 0 for the event. It reads the current user again, not the local
                // user value.
                val aliasAllowed = if (AliasGenerator.isAliasAllowed(headerCTASettingsButtonComponent.settingsData?.aliasPermission, headerCTASettingsButtonComponent.getCurrentUser()?.followStatus)) 1 else 0
                // The click is reported before the follow state is checked, so it is logged even
                // when no follow action follows.
                TaskEvents.reportClickSettingButton(
                    SettingButtonClickEvent("others_homepage", "click_setting_button", "unfollow", followStatus, hasAlias, aliasPermission, aliasAllowed)
                )
                // The current follow-button state comes from the component's state holder. Any
                // value that is not a FollowButtonState is ignored.
                val followButtonState = headerCTASettingsButtonComponent.getStateHolder().dataChannel.value
                if (followButtonState is FollowButtonState) {
                    when (followButtonState) {
                        // The social-interaction ability is looked up separately for the message
                        // and for the count change of -1. If the scope has no such ability, that
                        // step is skipped.
                        FollowButtonState.UNFOLLOW -> {
                            val ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(headerCTASettingsButtonComponent), ICTASocialInteractionAbility::class.java, null)
                            ability?.showMessage("profile_follow_cancel")
                            val ability2 = AbilityRegistry.getAbility(AbilityRegistry.getScope(headerCTASettingsButtonComponent), ICTASocialInteractionAbility::class.java, null)
                            ability2?.onCountUpdated(-1)
                        }
                        // Needs a context to build the sheet. With no context, nothing is shown
                        // for this state.
                        FollowButtonState.DOUBLE_CANCEL -> {
                            headerCTASettingsButtonComponent.getContext2()?.let { context5 ->
                                val sheetBuilder = TextSheetBuilder(context5).apply {
                                    this.setMessageRes(R.string.y_w)
                                }
                                // The sheet is handed to the dialog helper together with a
                                // callback object built from the component. It is then also
                                // wrapped and shown as a CoinTaskDialog.
                                DialogHelper.show(sheetBuilder, AwS574S0100000_12(headerCTASettingsButtonComponent, 493))
                                CoinTaskDialog(sheetBuilder).show()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onTrendingSettingClick(listener: ProfileClickListener, view: View) {
            // The host activity is turned into a context, and the payload supplies the
            // trending-topic settings page URL.
            SmartRouter.buildRoute(
                ViewUtils5.toContext(listener.host as CreatorToolsActivity),
                (listener.payload as TrendingH5SchemaModel).videoTrendingTopicSettingPage
            ).open()
        }

        @JvmStatic
        fun onCreatorFundClick(listener: ProfileClickListener, view: View) {
            // The builder is changed in place: the process id is appended before the URL is built.
            // The opened page and the logged event therefore carry the same id.
            val urlBuilder = listener.host as UrlParamsBuilder
            val activity = listener.payload as CreatorToolsActivity
            urlBuilder.appendParam("process_id", activity.processId)
            SmartRouter.buildRoute(activity, urlBuilder.buildUrl().toString()).open()
            EventTracker43.trackEventAll("click_creator_fund", ParamsBuilder().apply {
                this.put("enter_from", activity.enterFrom)
                this.put("process_id", activity.processId)
            }.params)
        }

        @JvmStatic
        fun onCreatorMarketplaceClick(listener: ProfileClickListener, view: View) {
            // The host box holds a raw URL string, which is parsed into a builder so a parameter
            // can be appended.
            val urlBuilder = UrlParamsParser.parseUrlParams((listener.host as ValueBox<*>).element as String)
            val activity = listener.payload as CreatorToolsActivity
            val currentUser = (ServiceLocator31.resolveService() as AccountService).getCurUser()
            val commerceUserInfo = currentUser?.commerceUserInfo
            // Sends "1" only when a user exists, has commerce info, and getStarAtlas() returns
            // exactly 1. For example, a value of 2 or missing commerce info gives "0".
            urlBuilder.appendParam("isTCMCreator", if (currentUser != null && commerceUserInfo != null && commerceUserInfo.getStarAtlas() == 1) {
                "1"
            } else {
                "0"
            })
            // The route opens after the flag is appended, so the page always receives
            // isTCMCreator.
            SmartRouter.buildRoute(activity, urlBuilder.buildUrl().toString()).open()
            activity.logEvent("enter_marketplace")
            EventTracker43.trackEventAll("click_creator_marketplace", ParamsBuilder().apply {
                this.put("enter_from", "creator_account")
                this.put("process_id", activity.processId)
            }.params)
            // The user is looked up again to build a per-user key. For uid 42 the key is
            // "tcm_first_dot42", which is set to false in the "tcm_pro_account" preferences.
            val curUser = (ServiceLocator31.resolveService() as AccountService).getCurUser()
            val editor = SharedPrefsProvider2.getSharedPreferences(AppContextHolder5.context, 0, "tcm_pro_account").edit()
            editor.putBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("tcm_first_dot").append(curUser.uid)), false)
            // apply() commits the edit asynchronously, so the write does not block the click.
            editor.apply()
        }

        @JvmStatic
        fun onShareToastChatClick(listener: ProfileClickListener, view: View) {
            // Two paths. When the event reports isShared, the chat room opens with share-toast
            // tracking extras and the handler returns. Otherwise, a permission check runs for the
            // specific chat id.
            val isShared = (listener.host as ShareCompleteEvent).isShared
            if (isShared) {
                val imChatService = IMServiceProvider.getIMService(false).imChatService
                val context = listener.payload as Context
                val bundle = Bundle()
                ViewUtils5.putStringExtra("enter_from", (listener.host as ShareCompleteEvent).enterFrom, bundle)
                ViewUtils5.putStringExtra("enter_method", "share_toast", bundle)
                imChatService.openChatRoom(context, bundle, true, null)
                return
            }
            // The chat parameters use the clicked view's context, not the payload context used on
            // the other path.
            val enterChatParams = EnterChatParams(view.context, (listener.host as ShareCompleteEvent).chatId)
            val shareCompleteEvent = listener.host as ShareCompleteEvent
            enterChatParams.setEnterFromForMob(shareCompleteEvent.enterFrom)
            // The event's enter method is kept only when it is "dm_permissions_receiver_open". Any
            // other value is replaced by "share_toast".
            enterChatParams.setEnterMethodForMob(if (shareCompleteEvent.enterMethod == "dm_permissions_receiver_open") {
                shareCompleteEvent.enterMethod
            } else {
                "share_toast"
            })
            enterChatParams.setEnterFrom(6)
            // This path always enters in normal mode, unlike the quick-chat handler below.
            enterChatParams.setQuickChat(false)
            IMServiceProvider.getIMService(false).imChatService.checkChatPermission(enterChatParams, null)
        }

        @JvmStatic
        fun onQuickChatClick(listener: ProfileClickListener, view: View) {
            // The host is the IM service itself, and the payload holds chat parameters that were
            // already built.
            val imChatService = (listener.host as IIMService).imChatService
            val enterChatParams2 = listener.payload as EnterChatParams
            // Quick-chat mode is set on the payload object itself, so that object stays changed
            // after this click.
            enterChatParams2.setQuickChat(true)
            imChatService.checkChatPermission(enterChatParams2, null)
        }

        @JvmStatic
        fun onShareToastMessageClick(listener: ProfileClickListener, view: View) {
            // With more than one share target (for example 3), the chat room list opens. A count
            // of null, 0 or 1 falls through to the shortcut job and share handling below.
            val shareCount = (listener.host as ShareMessageData).shareUser
            if (shareCount != null && shareCount > 1) {
                val service = ServiceManager.get().getService(IIMChatService::class.java)
                val context = listener.payload as Context
                val bundle = Bundle()
                ViewUtils5.putStringExtra("enter_from", (listener.host as ShareMessageData).enterFrom, bundle)
                ViewUtils5.putStringExtra("enter_method", "share_toast", bundle)
                service.openChatRoom(context, bundle, true, null)
                return
            }
            // Starts ChatShortcutListenerJob on a new scope bound to the IO dispatcher. It is
            // launched without waiting, so the share call below runs right away.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                ChatShortcutListenerJob(null),
                3
            )
            val delegate = TakoServiceDelegate.INSTANCE
            val context = listener.payload as Context
            val shareMessageData = listener.host as ShareMessageData
            // The share delegate gets the payload context plus the event's entry source and panel
            // source.
            delegate.handleShare(context, shareMessageData.enterFrom, shareMessageData.panelSource)
        }

        @JvmStatic
        fun onOrgTrialEntranceClick(listener: ProfileClickListener, view: View) {
            // The trial page URL comes from the org-account settings, and the route opens in the
            // popup request's context. The payload's popup builder is shown after the route opens.
            SmartRouter.buildRoute((listener.host as PopupRequest).context, ProfileOrgAccountTrialEntranceSettings.get().trialEntranceUrl).open()
            (listener.payload as OrgProfilePopupTask).popupBuilder.show()
        }

        @JvmStatic
        fun onSupporterGiftClick(listener: ProfileClickListener, view: View) {
            // Same logic as onGiftClick: tag the gift, then pass it to the adapter callback if one
            // is set.
            val gift = listener.host as GiftAndSenders
            gift.source = "gift"
            val callback = (listener.payload as GiftSupporterAdapter).cutSameHelper
            callback?.invoke(gift)
        }

        @JvmStatic
        fun onAgsWarningLearnMoreClick(listener: ProfileClickListener, view: View) {
            // If the host view has no context, the handler returns before routing, logging or
            // calling back.
            val context = (listener.host as View).context ?: return
            val accountInfoData = (listener.payload as AccountAGSWarningProtocol).accountInfoData
            // The learn-more URL may be null when the account info is missing. It is passed to the
            // router as it is.
            val route = SmartRouter.buildRoute(context, accountInfoData?.learnMoreUrl)
            // Asks the opened page to hide its navigation bar.
            route.withParam("hide_nav_bar", true)
            route.open()
            val accountInfoData2 = (listener.payload as AccountAGSWarningProtocol).accountInfoData
            // The logged warning content is derived from the same learn-more URL that was opened.
            EventTracker43.trackEventAll("tns_profile_page_ags_warning_tag_click", ParamsBuilder().apply {
                this.put("warning_content", AccountAGSWarningProtocol.getWarningContent(accountInfoData2?.learnMoreUrl))
            }.params)
            // An optional callback runs last, after navigation and logging.
            val callback = (listener.payload as AccountAGSWarningProtocol).learnMoreCallback
            if (callback != null) {
                (callback as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onFloatingNoticeClick(listener: ProfileClickListener, view: View) {
            val regionValue = OptimizerHelper.blackDenseRegionValue
            // The banner source read from the popup config is logged with a "click" action before
            // the avatar flow starts.
            val bannerSource = (listener.host as FloatingNoticePopup).config.bannerSource
            SocialAvatarEventLogger.logSocialAvatarBottomBanner("click", bannerSource)
            // The clicked flag is stored only on the user's own profile. Clicks on another user's
            // profile leave it unset.
            if (!(listener.host as FloatingNoticePopup).config.isOthersProfile) {
                ProfileAvatarPopupHelper.getKeva().storeBoolean("profile_floating_notice_clicked", true)
            }
            val floatingNoticePopup = listener.host as FloatingNoticePopup
            // Launches the avatar page from the popup's activity with the idle status. The
            // generation scene depends on whether the profile belongs to someone else.
            ServiceManager.get().getService(ISocialAvatarService::class.java).launchAvatarPage(
                EnterSocialAvatarFlowParam(
                    floatingNoticePopup.activity,
                    "click_bottom_banner",
                    "personal_homepage",
                    "//profile_edit",
                    null,
                    4,
                    false,
                    false,
                    if (floatingNoticePopup.config.isOthersProfile) {
                        GenerationScene.STABLE_OTHERS_PROFILE_FLOATING_NOTICE
                    } else {
                        GenerationScene.PROMO_PROFILE_FLOATING_NOTICE
                    },
                    false,
                    null,
                    3488
                ),
                SocialAvatarStatus2.IDLE,
                null
            )
            (listener.payload as FloatingNoticeBuilder).show()
        }

        @JvmStatic
        fun onMutualConnectionClick(listener: ProfileClickListener, view: View) {
            // Navigates to the mutual connection's profile using its uid and secUid from the
            // payload state. The extra params record the target user and "others_homepage" as the
            // previous page.
            EnterProfileWrapper(
                (listener.host as MutualRelationCell).itemView.context,
                "mutual_connection_page",
                (listener.payload as MutualRelationState).user.uid,
                (listener.payload as MutualRelationState).user.secUid,
                null,
                36
            ).addParams(ParamsBuilder().apply {
                this.put("to_user_id", (listener.payload as MutualRelationState).user.uid)
                this.put("previous_page", "others_homepage")
            }.params).navigate(0, null)
        }

        @JvmStatic
        fun onCreatorPlusApplyClick(listener: ProfileClickListener, view: View) {
            // The URL is the opt-in URL from the settings followed by "?enter_from=creator_tools".
            val builder = StringBuilderUtils.obtain()
            val settings = CreatorPlusSettingsProvider.getSettings()
            val url = StringBuilderUtils.release(builder.append(settings?.creatorPlusOptInURL).append("?enter_from=creator_tools"))
            // Opens with request code 123 and a result handler bound to the panel, so the panel
            // receives the result when the page returns.
            SmartRouter.buildRoute((listener.host as CreatorPlusPanel).hostContext, url)
                .open(123, ActivityResultHandler3(listener.host as CreatorPlusPanel, 4))
            EventTracker43.trackEventAll("click_creator_plus_banner", ParamsBuilder().apply {
                this.put("enter_from", "creator_tools")
                this.put("enter_method", "click_apply")
            }.params)
            (listener.payload as FloatingNoticeBuilder).show()
        }

        @JvmStatic
        fun onDismissAndInvokeClick(listener: ProfileClickListener, view: View) {
            // The toast is dismissed if the box holds one. The payload function runs in both
            // cases.
            val element = (listener.host as ValueBox<*>).element as ToastBuilder5?
            element?.dismiss()
            (listener.payload as Function0<*>).invoke()
        }

        @JvmStatic
        fun onAdActivityClick(listener: ProfileClickListener, view: View) {
            // Default target, used whenever the settings lookup throws. A successful lookup
            // replaces it with the configured value prefixed by the webview scheme.
            var value2 = "https%3A%2F%2Fads.example%2Fad%2Ftetris%2Fexperience%2Ffeedback_list%3fhide_nav_bar%3d1%26report_from%3drate"
            try {
                SettingsManager.getInstance()
                value2 = "aweme://webview/?url=" + SettingsManager.getStringValue("ad_interaction_entry_setting", "https%3A%2F%2Fads.example%2Fad%2Ftetris%2Fexperience%2Ffeedback_list%3fhide_nav_bar%3d1%26report_from%3drate")
            } catch (th: Throwable) {
            }
            // Only personalized users get the URL rewritten to request the disconnect option. All
            // other users open the target unchanged.
            if (AdPersonalityHolder.isPersonalized()) {
                val context7 = listener.host as Context
                // Opens the web page with the disconnect option added; falls back to the plain route on failure.
                val result = runCatching {
                    val uri = UriProtector.parse(value2)
                    var newUrl: String?
                    when (uri.scheme) {
                        "aweme" -> {
                            // For a webview-scheme link, the inner "url" query parameter is
                            // extracted. If it is empty or missing, the original string is used.
                            val innerUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
                            if (innerUrl == null || innerUrl.length == 0) {
                                newUrl = value2
                            } else {
                                // For example, an inner url X becomes
                                // "X&is_show_disconnect_adv=1", and that is passed to the webview
                                // route.
                                newUrl = StringBuilderUtils.release(StringBuilderUtils.obtain().append(innerUrl).append("&is_show_disconnect_adv=1"))
                                if (newUrl == null || newUrl.length == 0) {
                                    newUrl = value2
                                }
                            }
                        }
                        else -> {
                            // For any other scheme, the flag is appended to the whole string.
                            newUrl = StringBuilderUtils.release(StringBuilderUtils.obtain().append(value2).append("&is_show_disconnect_adv=1"))
                            if (newUrl == null || newUrl.length == 0) {
                                newUrl = value2
                            }
                        }
                    }
                    // The rewritten URL is passed as the "url" parameter of the generic webview
                    // route, not opened directly.
                    val route = SmartRouter.buildRoute(context7, "//webview")
                    route.withParam("url", newUrl.toString())
                    route.open()
                }
                // If parsing or routing throws, the unmodified target is opened instead, so the
                // click still navigates.
                if (result.exceptionOrNull() != null) {
                    SmartRouter.buildRoute(listener.host as Context, value2).open()
                }
            } else {
                SmartRouter.buildRoute(listener.host as Context, value2).open()
            }
            // Three events follow the navigation. The last one records the final personalization
            // toggle status.
            val user = (listener.payload as AdPersonalizationActivity).user
            EventTracker43.trackEventAll("click_settings_ads_engage", ParamsBuilder().apply {
                this.put("user_id", user?.uid)
            }.params)
            EventTracker43.trackEventAll("click_pa_settings_hyper_links", ParamsBuilder().apply {
                this.put("hyper_link_value", "your_ad_activity")
            }.params)
            EventTracker43.trackEventAll("exit_personalize_data", ParamsBuilder().apply {
                this.put("enter_to", "your_ad_activity")
                this.putValue(AdPersonalizationActivity.getFinalStatus(), "pa_toggle_final_status")
            }.params)
            (listener.payload as AdPersonalizationActivity).cacheIndex = "your_ad_activity"
        }

        @JvmStatic
        fun onAdSpecialistClick(listener: ProfileClickListener, view: View) {
            val context8 = listener.host as Context
            // Default target, kept when the settings lookup throws. Otherwise it is replaced by
            // the configured value behind the webview scheme.
            var str3 = "https://ads.example/ad/tetris/experience/experience_analysis?hide_nav_bar=1"
            try {
                SettingsManager.getInstance()
                str3 = "aweme://webview/?url=" + SettingsManager.getStringValue("low_quality_entry_setting", "https://ads.example/ad/tetris/experience/experience_analysis?hide_nav_bar=1")
            } catch (th3: Throwable) {
            }
            // Unlike the ad-activity handler, this target always opens directly, with no
            // personalization rewrite.
            SmartRouter.buildRoute(context8, str3).open()
            val user = (listener.payload as AdPersonalizationActivity).user
            // The user id may be null. The event also records that the click came from ad
            // settings.
            EventTracker43.trackEventAll("click_settings_ads_specialist", ParamsBuilder().apply {
                this.put("user_id", user?.uid)
                this.put("refer", "settings_ads")
            }.params)
            EventTracker43.trackEventAll("click_pa_settings_hyper_links", ParamsBuilder().apply {
                this.put("hyper_link_value", "ad_experience_specialist")
            }.params)
            // Records the destination and the final toggle status, then stores the destination on
            // the payload activity.
            EventTracker43.trackEventAll("exit_personalize_data", ParamsBuilder().apply {
                this.put("enter_to", "ad_experience_specialist")
                this.putValue(AdPersonalizationActivity.getFinalStatus(), "pa_toggle_final_status")
            }.params)
            (listener.payload as AdPersonalizationActivity).cacheIndex = "ad_experience_specialist"
        }
    }
}
