/*
 * Routes clicks from many unrelated screens through one View.OnClickListener type whose single
 * target field holds the object the click acts on. Each static handler casts target to the type it
 * expects, so storing a different object for a handler ends in a ClassCastException. Most handlers
 * serve the manage-account settings activity and follow a similar path: record an analytics event,
 * then open a route with an enter_from value. Background work takes two forms. Follow clicks
 * launch suspend lambdas on a scope built over the IO dispatcher. Network calls are Rx chains
 * subscribed on an IO scheduler, observed on the main thread and added to the activity's
 * disposables.
 */
package Y

import X.AccountUserServiceImpl
import X.AgeGateService
import X.AnalyticsEventBuilder3
import X.ApiConfig2
import X.AppContextHolder20
import X.BottomSheetDialogHost
import X.ClickSeeAllMutualTracker
import X.CoinTaskDialog
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.DeleteAccountNavigator
import X.DialogHelper
import X.DialogTracker
import X.DialogUtils4
import X.DualCreatorBannerInfo
import X.EventLogBuilder
import X.EventTracker43
import X.ExperimentManager2
import X.FollowClickSuspendLambda
import X.FollowStatusUtils
import X.HdrSettingItem
import X.IoDispatcher
import X.IoScheduler2
import X.Logger3
import X.MagnifierSettingItem
import X.MainScheduler
import X.ManageMyAccountDialog
import X.MapUtilsKt
import X.MutualRelationCellFragment
import X.NetworkMonitor
import X.OptimizerHelper
import X.ParamsBuilder
import X.PlayConstants
import X.PopupRequest
import X.PrivacySettingsNavigator
import X.ProcessFollowClickContinuation
import X.ProfileBannerStore
import X.QuitCheckApi
import X.RelationButtonDelegate
import X.RelationTextDelegate
import X.RetrofitFactory2
import X.SchemeRouter5
import X.SearchResult2
import X.SearchServiceDelegate
import X.SearchState2
import X.ServiceLocator31
import X.SettingsException
import X.SettingsProvider
import X.SettingsRouteHelper
import X.SheetHelper
import X.StringBuilderUtils
import X.SuccessSheetState
import X.TextSheetBuilder
import X.ToastBuilder2
import X.ToastBuilder6
import X.UserUtils
import X.ValueFormatter
import X.ViewClickThrottle2
import X.ViewUtils5
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.captionsheet.LandscapeCaptionDialogFragment
import com.ss.android.ugc.aweme.comment.supporterpanel.VGGifterPanelFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.profile.model.GeneralPermission
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.HashMap
import kotlin.Pair
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * target is mutable and untyped, and no handler checks it for null, so a null target throws at the
 * first cast.
 */
class ACListenerS131S0100000_12(@JvmField var target: Any?) : View.OnClickListener {

    companion object {

        @JvmStatic
        fun onSearchCancelClick(listener: ACListenerS131S0100000_12, view: View) {
            val blackDenseRegion = OptimizerHelper.blackDenseRegionValue
            Logger3.info("SearchActionComponent", "searchView lose focus, and collapse the pane")
            // Hides the keyboard of the inner edit text view, requests focus on searchInput
            // itself, and only then reports CANCEL. With a null searchInput, hideKeyboard receives
            // null and requestFocus is skipped.
            val ss: SearchActionComponent = listener.target as SearchActionComponent
            KeyboardUtils.hideKeyboard(ss.searchInput?.editTextView)
            ss.searchInput?.requestFocus()
            ss.onSearchStateChanged(SearchResult2(SearchState2.CANCEL))
        }

        @JvmStatic
        fun onHdrSettingClick(listener: ACListenerS131S0100000_12, view: View) {
            val item = listener.target as HdrSettingItem
            // The default action runs before enabled is read, so whatever it changes in params is
            // the value stored and tracked below.
            item.dispatchDefaultAction()
            var b = item.params.enabled
            // The same boolean is persisted under keva_is_hdr_off and mirrored into
            // PlayConstants.hdrOff, so the stored value and the in-memory value agree after each
            // click.
            item.storage.storeBoolean("keva_is_hdr_off", b)
            PlayConstants.hdrOff = b
            // to_status follows b: when enabled reads true, the event carries to_status "on", and
            // when it reads false it carries "off".
            val ss = MapUtilsKt.mapOfPairs(
                Pair("enter_method", "click_setting"),
                Pair("enter_from", "setting"),
                Pair("to_status", if (b) "on" else "off")
            )
            EventTracker43.trackEventAll("change_hdr_playback_settings", ss)
        }

        @JvmStatic
        fun onMagnifierSettingClick(listener: ACListenerS131S0100000_12, view: View) {
            val item = listener.target as MagnifierSettingItem
            item.dispatchDefaultAction()
            var b = item.params.enabled
            // As with HDR, the magnifier state is read only after dispatchDefaultAction, then
            // handed to the search tracker instead of being stored here.
            SearchServiceDelegate.tracker.updateMagnifierState(b)
        }

        @JvmStatic
        fun onRelationButtonClick(listener: ACListenerS131S0100000_12, view: View) {
            val delegate = listener.target as RelationButtonDelegate
            val dm = CoroutineDispatchers.dispatcher
            // Launches FollowClickSuspendLambda on a new scope over the IO dispatcher and returns
            // at once, so the follow work finishes after this click handler has returned.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(IoDispatcher.INSTANCE),
                null,
                null,
                FollowClickSuspendLambda(delegate, null),
                3
            )
        }

        @JvmStatic
        fun onRelationTextClick(listener: ACListenerS131S0100000_12, view: View) {
            val dm = CoroutineDispatchers.dispatcher
            // Same launch shape as onRelationButtonClick, but the work is a
            // ProcessFollowClickContinuation built from a RelationTextDelegate target.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(IoDispatcher.INSTANCE),
                null,
                null,
                ProcessFollowClickContinuation(listener.target as RelationTextDelegate, null),
                3
            )
        }

        @JvmStatic
        fun onSheetCloseClick(listener: ACListenerS131S0100000_12, view: View) {
            // The result is logged with false before the dismiss callback is attached, so the log
            // does not wait for the sheet to close.
            ExperimentManager2.instance.getLogger().logResult("533", "popup_close", false)
            val pageId = TuxSheet._pnsPageId
            // Here target must be a View, not a sheet object; the success state is attached as its
            // dismiss callback.
            SheetHelper.setViewDismissCallback(listener.target as View, SuccessSheetState.INSTANCE)
        }

        @JvmStatic
        fun onCaptionDismissClick(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as LandscapeCaptionDialogFragment).dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onTuxSheetDismissClick(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as TuxSheet).dismiss()
            // A fresh builder is configured with 2 after the sheet is dismissed; the builder is
            // not kept.
            AnalyticsEventBuilder3().configure(2)
        }

        @JvmStatic
        fun onDualCreatorBannerClick(listener: ACListenerS131S0100000_12, view: View) {
            var ctx: Context = (listener.target as PopupRequest).context
            // The flag key is "has_click" followed by the current delivery ID. For example, an ID
            // of 42 gives the key has_click42, stored as true.
            ProfileBannerStore.keva.storeBoolean(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("has_click").append(DualCreatorBannerInfo.current().deliveryID)
                ),
                true
            )
            var b = ParamsBuilder().apply {
                this.putSanitized("current_page","profile_page")
                // putObject takes the value first and the key second, so the delivery ID is sent
                // under activity_id.
                this.putObject(DualCreatorBannerInfo.current().deliveryID, "activity_id")
            }
            EventTracker43.trackEventAll("dual_creator_post_activity_banner_click",b.params)
            // Navigation happens last, after the click flag is stored and the event is sent, using
            // the banner's scheme as the route.
            SmartRouter.buildRoute(ctx, DualCreatorBannerInfo.current().scheme).open()
        }

        @JvmStatic
        fun onOrgAccountsClick(listener: ACListenerS131S0100000_12, view: View) {
            var ctx: I18nSettingManageMyAccountActivity = (listener.target as I18nSettingManageMyAccountActivity)
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            val bundle = Bundle()
            // ViewUtils5.putString takes key, value, then the bundle it writes into.
            ViewUtils5.putString("enter_from", "settings_page", bundle)
            SmartRouter.buildRoute(ctx, "aweme://account/org_accounts").withParam(bundle).open()
        }

        @JvmStatic
        fun onDobStatusClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // The dialog is shown, registered with DialogUtils4, reported to the popup monitor and
            // tracked, all before the request starts, so it stays visible while the status loads.
            val dialog = ManageMyAccountDialog(ctx)
            dialog.show()
            DialogUtils4.register(dialog)
            PopupMonitorServiceImpl.onPopupShow(dialog)
            DialogTracker.track(dialog)
            val callTimeInMillis = System.currentTimeMillis()
            // Both the subscribe hook and the error hook receive the same start time, with 4 and 5
            // as their second argument. The result and failure consumers both receive the dialog
            // and the activity, so either path can act on the open dialog.
            val disposable = AgeGateService.api
                .getDoBStatus()
                .subscribeOn(IoScheduler2.scheduler())
                .doOnSubscribe(AfS5S0000100_12(callTimeInMillis, 4))
                .doOnError(AfS5S0000100_12(callTimeInMillis, 5))
                .observeOn(MainScheduler.mainThread())
                .subscribe(AfS159S0200000_27(dialog, ctx, 13), AfS145S0200000_12(dialog, ctx, 31))
            // Keeping the subscription in the activity's disposables ties the request to that
            // activity's disposables collection.
            ctx.disposables.add(disposable)
        }

        @JvmStatic
        fun onAutofillSwitchBClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            // f is the new state, the opposite of the current one. It is computed before the model
            // is replaced on the next line.
            val f = !ctx.autofillSwitchModelB.enabled
            val it = ctx.switchUnitB
            // The switch model is rebuilt from switchUnitB with flags true, false and the new
            // state f.
            ctx.autofillSwitchModelB = PrivacySettingsNavigator.withPolicyFlags(it, ctx.autofillSwitchModelB, true, false, f)
            val service = ServiceManager.get().getService(IAdAutofillService::class.java)

            // Switch B uses 0 both as the callback's last argument and as the first argument of
            // requestAutofillList; switch A uses 1 in both places.
            val callback = AObjectS50S0210000_12(ctx, f, view, 0)

            service.requestAutofillList(0, "user_information_page", callback, f)
        }

        @JvmStatic
        fun onDeleteAccountClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            val eventBuilder = EventLogBuilder("enter_delete_account")
            // All three values go through the identity formatter, so they are logged exactly as
            // written.
            eventBuilder.putFormattedValue("enter_from","manage_account", ValueFormatter.IDENTITY_FORMATTER)
            eventBuilder.putFormattedValue("previous_page","account_security_settings", ValueFormatter.IDENTITY_FORMATTER)
            eventBuilder.putFormattedValue("enter_method","click_button", ValueFormatter.IDENTITY_FORMATTER)
            eventBuilder.buildAsync()
            // Navigation starts right after buildAsync is called, so it does not wait on the
            // event.
            DeleteAccountNavigator.navigate(ctx)
        }

        @JvmStatic
        fun onDataDownloadClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            EventTracker43.trackEventAll(
                "enter_data_download",
                ParamsBuilder().apply {
                    putSanitized("enter_from", "manage_account")
                }.params
            )
            // The route gets enter_from "settings" and hide_nav_bar true, while the event above
            // uses enter_from "manage_account".
            SmartRouter.buildRoute(ctx, "aweme://hyd_action/dyd_main").apply {
                withParam("enter_from", "settings")
                withParam("hide_nav_bar", true)
            }.open()
        }

        @JvmStatic
        fun onAccountInfoClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            SmartRouter.buildRoute(ctx, "//account/setting/self").apply {
                withParam("IS_ACCOUNT_INFO", true)
                // The activity's dobStatus is read at click time and passed to the account info
                // page.
                withParam("dob_status", ctx.dobStatus)
            }.open()
            EventTracker43.trackEventAll(
                "enter_account_info",
                ParamsBuilder().apply {
                    putSanitized("enter_from","settings_page")
                }.params
            )
        }

        @JvmStatic
        fun onPinClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            EventTracker43.trackEventAll(
                "account_page_pin_show",
                ParamsBuilder().apply {
                    putSanitized("enter_from","settings_page")
                }.params
            )
            // The step and enter_from values are embedded in the route string itself rather than
            // added with withParam.
            SmartRouter.buildRoute(ctx,
                "//account/org/pin?step=manage&enter_from=settings_page"
            ).open()
        }

        @JvmStatic
        fun onAutofillSwitchAClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val f = !ctx.autofillSwitchModelA.enabled
            val it = ctx.switchUnitA
            // The model is rebuilt from switchUnitA with flags true, true, false. Unlike switch B,
            // the new state f is not passed here; it is passed only to the callback and the
            // request.
            ctx.autofillSwitchModelA = PrivacySettingsNavigator.withPolicyFlags(it, ctx.autofillSwitchModelA, true, true, false)
            val service = ServiceManager.get().getService(IAdAutofillService::class.java)

            val callback = AObjectS50S0210000_12(ctx, f, view, 1)

            service.requestAutofillList(1, "user_information_page", callback, f)
        }

        @JvmStatic
        fun onGifterPanelRetryClick(listener: ACListenerS131S0100000_12, view: View) {
            // 8 is View.GONE, so the header is removed from layout. The panel is then redrawn from
            // its current gifterPanelState.
            ViewUtils5.setVisibility(8, (listener.target as VGGifterPanelFragment).headerLayout)
            (listener.target as VGGifterPanelFragment).loadingView.hide()
            val fragment = listener.target as VGGifterPanelFragment
            fragment.loadingView.hide()
            fragment.applyState(fragment.gifterPanelState)
        }

        @JvmStatic
        fun onAgeConfirmClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // Unlike the other handlers, this event is sent through onEventV3 with no parameters.
            EventTracker43.onEventV3("enter_age_confirm_setting")
            SmartRouter.buildRoute(ctx, "aweme://hyd_action/age_confirmation")
                .open()
        }

        @JvmStatic
        fun onRequestVerificationClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            EventTracker43.trackEventAll(
                "enter_request_verification",
                HashMap()
            )
            // The certificate URL scheme comes from settings. Only SettingsException is caught: in
            // that case a fixed webview route is opened with the application context instead of
            // the activity. Any other exception propagates.
            try {
                SchemeRouter5.getInstance().openScheme(
                    SettingsProvider.instance.settings.mtcertSettings.certUrlSchema
                )
            } catch (e: SettingsException) {
                SmartRouter.buildRoute(
                    AppContextHolder20.getContext(),
                    "aweme://webview/?url=https%3a%2f%2fwww.tiktok.com%2ffalcon%2fmain%2fverification%2f%3fhide_nav_bar%3d1&hide_nav_bar=1"
                ).open()
            }
        }

        @JvmStatic
        fun onBackToPersonalAccountClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // The whole handler body runs only when isAllowed reports false for this view.
            if (!ViewClickThrottle2.isAllowed(view)) {
                // The current user is refreshed and the mix feed is reloaded before the account
                // type is checked below.
                ctx.refreshCurrentUser()
                EventTracker43.trackEventAll("ttelite_click_backto_PA_button",
                    ParamsBuilder().apply {
                        // putInt takes the value first, so status is sent as 0.
                        putInt(0,"status")
                    }.params)
                ServiceManager.get().getService(IMixFeedService::class.java).refreshFeed(true)
                // Accounts of type 3 get a server check instead of a dialog. Otherwise the message
                // is chosen by type and model. Type 2 with both isE2EModel and isLegacy true uses
                // eh2. Type 1 with either of them false uses g8v.
                if (ctx!!.currentUser.accountType != 3) {
                    ctx.showConfirmDialog(
                        if (ctx.currentUser.accountType == 2) {
                            if (UserUtils.isE2EModel() && UserUtils.isLegacy()) {
                                R.string.eh2
                            } else {
                                R.string.qnu
                            }
                        } else {
                            if (UserUtils.isE2EModel() && UserUtils.isLegacy()) {
                                R.string.tpn
                            } else {
                                R.string.g8v
                            }
                        }, R.string.tbt, false
                    )
                } else {
                    val disposables = ctx.disposables
                    val baseUrl = ApiConfig2.baseUrl
                    // A Retrofit instance is created for ApiConfig2.baseUrl on each click, and the
                    // QuitCheckApi service is built from it.
                    val retrofit = RetrofitFactory2.getInstance().createRetrofit(baseUrl)
                    disposables.add(
                        (retrofit?.create(QuitCheckApi::class.java) as QuitCheckApi).check()
                            .subscribeOn(IoScheduler2.scheduler())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(
                                AfS165S0100000_12(ctx, 66),
                                AfS165S0100000_12(ctx, 67)
                            )
                    )
                }
            }
        }

        @JvmStatic
        fun onExternalAccountBenefitsClick(listener: ACListenerS131S0100000_12, view: View) {
            val ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // The event is logged before the external benefits route is opened.
            val eventBuilder = EventLogBuilder("external_account_benefits_click").apply {
                putFormattedValue("enter_from", "settings_page", ValueFormatter.IDENTITY_FORMATTER)
            }
            eventBuilder.buildAsync()
            var mabunche = Bundle()
            ViewUtils5.putString("enter_from", "settings_page", mabunche)
            // The route target is read from the external_account_benefits_link setting at click
            // time.
            SmartRouter.buildRoute(ctx, SettingsManager.getStringValue("external_account_benefits_link", "")).
                withParam(mabunche).
                open()
        }

        @JvmStatic
        fun onSwitchToBusinessAccountClick(listener: ACListenerS131S0100000_12, view: View) {
            var ctx = listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // Same inverted throttle check as onBackToPersonalAccountClick: nothing happens when
            // isAllowed returns true.
            if (!ViewClickThrottle2.isAllowed(view)) {
                AnalyticsEventBuilder3()
                    .logEvent("ttelite_click_switch_to_BA")
                // Users with a forced private account get a toast instead of the business account
                // route.
                if (!(ServiceLocator31.current() as AccountUserServiceImpl).getCurUser().isForcePrivateAccount) {
                    // The route comes from SettingsRouteHelper with 0 and "settings".
                    SmartRouter.buildRoute(ctx, SettingsRouteHelper.buildUrl(0,"settings"))
                        .open()
                } else {
                    val toast = ToastBuilder6(ctx)
                    toast.setText(R.string.iw0)
                    toast.show()
                }
            }
        }

        @JvmStatic
        fun onManagePermissionsClick(listener: ACListenerS131S0100000_12, view: View) {
            var ctx= listener.target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            val bundle = Bundle()
            ViewUtils5.putString("enter_from","settings_page", bundle)
            // Like onOrgAccountsClick, the enter_from value travels in a Bundle rather than
            // through withParam.
            SmartRouter.buildRoute(ctx,"//account/org/manage/permissions")
                .withParam(bundle)
                .open()
        }

        @JvmStatic
        fun onNotificationLiveClick(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as NotificationLiveBottomDialog).activity
            // A failing network check is treated like being offline
            val online = try {
                NetworkMonitor.instance.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            // When offline, the dialog handles the missing network itself and nothing else is
            // checked.
            if (!online) {
                (listener.target as NotificationLiveBottomDialog).handleNoNetwork()
                return
            }
            val tar = listener.target as NotificationLiveBottomDialog
            val user: User? = tar.user
            // A blocked user who is not being followed gets a toast and the click stops. A missing
            // followStatus counts as 0 in that follow check.
            if (user != null && user.isBlocked) {
                if (!FollowStatusUtils.isFollowing(tar.user?.followStatus ?: 0)) {
                    val toast = ToastBuilder2(tar.context)
                    toast.setText(R.string.j2n)
                    toast.show()
                    return
                }
            }
            // When followToastType is 2, a text sheet is shown instead of the message button.
            // showMessageButton runs only when none of the checks above returned.
            val owner = listener.target as NotificationLiveBottomDialog
            val generalPermission: GeneralPermission? = owner.user?.generalPermission
            if (generalPermission != null && generalPermission.followToastType == 2) {
                // With a null context no sheet is shown, but the handler still returns before
                // showMessageButton.
                owner.context?.let { ctx ->
                    val builder = TextSheetBuilder(ctx).apply {
                        setTitle(R.string.j2p)
                        setMessage(R.string.j3y)
                        // The sheet's action is bound to an AwS574S0100000_12 built from the
                        // dialog and 530.
                        DialogHelper.bind(this, AwS574S0100000_12(owner, 530))
                    }
                    CoinTaskDialog(builder).show()
                }
                return
            }
            (listener.target as NotificationLiveBottomDialog).showMessageButton()
        }

        @JvmStatic
        fun onSeeAllMutualClick(listener: ACListenerS131S0100000_12, view: View) {
            val fragment = listener.target as MutualRelationCellFragment
            // Headers are replaced with the single header view only when it exists. Otherwise the
            // adapter keeps its current headers.
            fragment.headerView?.let { header ->
                fragment.adapter.setHeaders(Collections.singletonList(header))
            }

            // Items are replaced only when otherItems is non-null, and the tracker reads the list
            // delegate's source after that.
            fragment.otherItems?.let { list ->
                fragment.listDelegate.setItems(list, null)
            }

            ClickSeeAllMutualTracker(fragment.listDelegate.getSource()).track(null)
        }

        @JvmStatic
        fun onSheetDismissClick(listener: ACListenerS131S0100000_12, view: View) {
            var tar = listener.target as BottomSheetDialogHost
            // After dismissing, the host is unregistered from DialogUtils4, the counterpart of the
            // register call in onDobStatusClick.
            tar.dismiss()
            DialogUtils4.unregister(tar)
        }
    }
}
