/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class that carries
 * two untyped slots, first and second. Each static onClick handler in the companion receives the
 * listener and the clicked view, casts the two slots to the types that screen needs, and then
 * opens a route, logs an event, shows a sheet or toast, or calls back into an adapter. The slots
 * must hold exactly the types a handler casts to before it runs; a mismatch throws
 * ClassCastException, and a non-null cast of a null slot throws as well. Several profile-notice
 * handlers end the same way, clearing the notice's close action and then hiding the notice.
 */
package Y

import X.ActionItem2
import X.ActionSheetBuilder2
import X.ActivityResultHandler4
import X.ActivityStatusController
import X.AdCardStateHolder
import X.AddYoursGuide
import X.BigCardUtils
import X.BindPhoneSource
import X.CaptionKevaServiceHolder
import X.CardState2
import X.CloseTracker
import X.ContactItem
import X.ContextProvider
import X.DismissAction
import X.EnterProfileWrapper
import X.FloatingNoticeBuilder
import X.FriendCardAdapter
import X.GiftSupporterAdapter
import X.IntroSheetBuilder
import X.LinkTextBuilder
import X.ListItemActionHandler
import X.ListUtils17
import X.LiveBroadcastBanner
import X.MapUtils
import X.MobClickHelper
import X.ParamsBuilder
import X.PersonalizationExperimentManager
import X.PrivacySettingsUtils
import X.ProfileAdCardHolder
import X.ProfileAwemeAdapter
import X.ProfileGuideTracker
import X.RecSwipeCardAdapter
import X.RecSwipeCardBaseAdapter
import X.RecUser
import X.ServiceLocator31
import X.SettingsNavigator
import X.SheetActionItem
import X.SheetHelper
import X.StoryViewerListPopup
import X.StringBuilderUtils
import X.SuccessSheetState
import X.TaskExecutor9
import X.ToastBuilder6
import X.TuxDialogHelper
import X.UrlBuilder
import X.UserItem
import X.UserSelectCallbackHolder
import X.ViewClickThrottle2
import X.ViewUtils5
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.BenefitInfo
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.Description
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IBindService
import com.ss.android.ugc.aweme.comment.supporterpanel.GiftAndSenders
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower.CheckupRelationFollowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3HorizontalRecUserCardCell
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.mutual.IProfileShowRelationTabService
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufSearchCell
import com.ss.android.ugc.aweme.relation.muflist.MufPageTrackInfo
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS223S0300000_12
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Carries no behaviour of its own beyond the two slots; the companion handlers read them and
 * decide what each one is by casting.
 */
class ACListenerS112S0200000_12 : View.OnClickListener {

    /**
     * Holds the owner object for the handler in use, such as a context, activity, adapter, cell or
     * guide widget; each handler casts it to one fixed type.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the companion object for the handler in use, such as the notice being hidden, the
     * clicked user, the data row or the view to act on.
     */
    @JvmField
    var second: Any? = null

    companion object {

        /**
         * Opens the advertiser settings page from the ad personalization screen, logs the link
         * click and the exit, and records where the user went.
         */
        @JvmStatic
        fun `onClick$77`(listener: ACListenerS112S0200000_12, view: View?) {
            val route: SmartRoute = SmartRouter.buildRoute(listener.first as Context, "//commercialize/compliance/advertiser")
            // Passes whether the disconnect feature experiment is on, so the advertiser page
            // receives that flag together with the route.
            route.withParam("keyHitDisconnectFeatureExperiment", PersonalizationExperimentManager.isDisconnectFeatureEnabled())
            route.open()
            val linkParams = ParamsBuilder()
            linkParams.put("hyper_link_value", "advertiser_settings")
            MobClickHelper.onEventV3("click_pa_settings_hyper_links", linkParams.params)
            // The exit event carries the toggle's final status at the moment of leaving; enterTo
            // is set on the activity only after both events are sent.
            val exitParams = ParamsBuilder()
            exitParams.put("enter_to", "advertiser_settings")
            exitParams.putValue(AdPersonalizationActivity.getFinalStatus(), "pa_toggle_final_status")
            MobClickHelper.onEventV3("exit_personalize_data", exitParams.params)
            (listener.second as AdPersonalizationActivity).enterTo = "advertiser_settings"
        }

        /**
         * Handles "learn more" on the add-yours profile notice: marks the notice clicked, opens
         * the guide web page and hides the notice.
         */
        @JvmStatic
        fun `onClick$78`(listener: ACListenerS112S0200000_12, view: View?) {
            val addYoursGuide = listener.first as AddYoursGuide
            // Stores has_click_notice in the add_yours_profile_guide repo before any navigation,
            // so the flag is kept even if opening the page fails.
            Keva.getRepo("add_yours_profile_guide").storeBoolean("has_click_notice", true)
            val clickParams = ParamsBuilder()
            clickParams.put("enter_from", "personal_homepage")
            clickParams.put("enter_method", "click_learn_more")
            MobClickHelper.onEventV3("add_yours_personal_notice_click", clickParams.params)
            // Starts from the built-in guide URL, which is also the default the settings lookup
            // below falls back to.
            var url = "https://inapp.videoapp.example/ttep/inapp/camera/add-yours?use_spark=1&should_full_screen=1&hide_status_bar=1&hide_nav_bar=1&utm_campaign=client_share&utm_source=copy"
            try {
                SettingsManager.getInstance()
                val configuredUrl: String? = SettingsManager.getStringValue("educate_addyours_h5_url",
                        "https://inapp.videoapp.example/ttep/inapp/camera/add-yours?use_spark=1&should_full_screen=1&hide_status_bar=1&hide_nav_bar=1&utm_campaign=client_share&utm_source=copy")
                // A null setting keeps the built-in URL, just as a throwing lookup does.
                if (configuredUrl != null) {
                    url = configuredUrl
                }
            } catch (th: Throwable) {
                // the default URL is used when the setting cannot be read
            }
            // enter_from is added to the URL itself and is also passed as a separate route
            // parameter.
            val urlBuilder = UrlBuilder(url)
            urlBuilder.addParam("enter_from", "personal_homepage")
            val route: SmartRoute = SmartRouter.buildRoute(addYoursGuide.context, "//webview")
            route.withParam("url", urlBuilder.build())
            route.withParam("hide_nav_bar", true)
            route.withParam("enter_from", "personal_homepage")
            route.open()
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            // Clears the notice's close action and then hides it; the same two steps end the other
            // notice handlers here that do both.
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Handles the confirm button on a caption guide notice: resets the caption store, logs the
         * click, shows a tick toast and hides the notice.
         */
        @JvmStatic
        fun `onClick$79`(listener: ACListenerS112S0200000_12, view: View?) {
            val profileGuideTracker = listener.first as ProfileGuideTracker
            view?.context
            // The cache is cleared before update(null, true) runs, so the update does not start
            // from stale cached values.
            CaptionKevaServiceHolder.getCaptionKevaService().clearCache()
            CaptionKevaServiceHolder.getCaptionKevaService().update(null, true)
            ProfileGuideTracker.trackClick("click")
            // The toast takes its context and text from the tracker in first, not from the clicked
            // view.
            val toastBuilder = ToastBuilder6(profileGuideTracker.context)
            toastBuilder.setText(profileGuideTracker.context.getString(R.string.qzh))
            toastBuilder.setIcon(R.raw.icon_tick_cirlce_fill)
            toastBuilder.setIconTint(R.attr.a0r)
            toastBuilder.show()
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Forwards an avatar tap in the gift supporter list to the adapter's gift callback.
         */
        @JvmStatic
        fun `onClick$8`(listener: ACListenerS112S0200000_12, view: View?) {
            val giftAndSenders = listener.first as GiftAndSenders
            // clickFrom is set before the callback runs, so the callback sees "avatar" as the
            // source; a null callback means nothing else happens.
            giftAndSenders.clickFrom = "avatar"
            val onGiftClick: AwS574S0100000_12? = (listener.second as GiftSupporterAdapter).onGiftClick
            onGiftClick?.invoke(giftAndSenders)
        }

        /**
         * Shows the benefit description sheet on the subscription page, then logs the benefit-page
         * click.
         */
        @JvmStatic
        fun `onClick$80`(listener: ACListenerS112S0200000_12, view: View?) {
            // Three guards run in order: a rapid repeat click, a dialog already marked shown, and
            // a benefit with no dialog description. Any one of them ends the click with no sheet
            // and no event.
            if ((listener.first as SubscriptionAdPageActivity).isRapidClick()) {
                return
            }
            val dialogShown: Any? = (listener.first as SubscriptionAdPageActivity).dialogShown.value
            val trueValue = true
            // Only a value equal to true stops the click; null or false lets it go on.
            if (dialogShown == trueValue) {
                return
            }
            if ((listener.second as BenefitInfo).dialogDescription == null) {
                return
            }
            val subscriptionAdPageActivity = listener.first as SubscriptionAdPageActivity
            val dialogDescription: Description? = (listener.second as BenefitInfo).dialogDescription
            if (dialogDescription != null) {
                // The header view is inflated against the activity's root view, and the
                // description text inside it receives linked text.
                val inflateView: View = ViewUtils5.inflateView(R.layout.bga, ViewUtils5.rootViewOf(subscriptionAdPageActivity), null)
                val textView: TextView = inflateView.findViewById<TextView>(R.id.vwu)
                textView.text = LinkTextBuilder.buildText(textView.context, dialogDescription.description,
                        dialogDescription.hyperText, dialogDescription.hyperLink, R.attr.a0r, trueValue)
                // LinkMovementMethod makes the hyperlink span in the text respond to taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                ViewUtils5.setVisibility(0, textView)
                val introSheetBuilder = IntroSheetBuilder()
                introSheetBuilder.headerView = inflateView
                // The sheet cannot be dismissed but can be dragged, and it is shown under the
                // activity's logTag.
                introSheetBuilder.dismissible = false
                introSheetBuilder.draggable = true
                introSheetBuilder.build().sheet.show(subscriptionAdPageActivity.supportFragmentManager, subscriptionAdPageActivity.logTag)
                MobClickHelper.onEventV3("show_finishing_canceling_page", ParamsBuilder().params)
                val typeParams = ParamsBuilder()
                typeParams.put("type", "1")
                MobClickHelper.onEventV3("show_tt_plus_benefit_dscpt", typeParams.params)
            }
            // The click event is sent only after all three guards have passed.
            val clickParams = ParamsBuilder()
            clickParams.putInt(3, "click_value")
            MobClickHelper.onEventV3("click_tt_plus_benefit_page", clickParams.params)
        }

        /**
         * Logs a "click_more" tap on a follower row in the privacy checkup, then offers a one-item
         * sheet for removing that follower.
         */
        @JvmStatic
        fun `onClick$81`(listener: ACListenerS112S0200000_12, view: View?) {
            val enterFrom = (listener.first as CheckupRelationFollowerCell).getViewModel().enterFrom
            val uid = (listener.second as UserItem).user.uid
            PrivacySettingsUtils.trackConnectionsPageClick(enterFrom, "click_more", "followers", uid)
            val checkupRelationFollowerCell = listener.first as CheckupRelationFollowerCell
            val user: User = (listener.second as UserItem).user
            // view must be non-null here, or the !! throws; when no activity can be found, only
            // the tracking call above has run.
            val activity = TuxDialogHelper.activityOf(view!!.context)
            if (activity != null) {
                val actionSheetBuilder = ActionSheetBuilder2()
                val actions = ArrayList<ActionItem2>()
                val removeAction: ActionItem2 = SheetActionItem()
                removeAction.text = view.resources.getString(R.string.qb7)
                // The remove action is built from the cell, the user and the view, so it can act
                // on this row once the item is chosen.
                removeAction.setAction(AwS223S0300000_12(checkupRelationFollowerCell, user, view, 40))
                actions.add(removeAction)
                actionSheetBuilder.setActions(ListUtils17.toImmutableList(actions))
                val title = view.resources.getString(R.string.ek3)
                actionSheetBuilder.config.title = title
                actionSheetBuilder.build().show(activity.supportFragmentManager, "")
                // The dialog-shown event uses the view model's previousPage, while the click event
                // above uses its enterFrom.
                PrivacySettingsUtils.trackRemoveFollowerDialog("show", checkupRelationFollowerCell.getViewModel().previousPage, user.uid)
            }
        }

        /**
         * Forwards a tap on a recommended-user swipe card to the adapter model together with the
         * card's position in the adapter data.
         */
        @JvmStatic
        fun `onClick$82`(listener: ACListenerS112S0200000_12, view: View?) {
            // Taps that come within 500 ms of the last one on this view are dropped.
            if (ViewClickThrottle2.isWithinInterval(500L, view)) {
                return
            }
            val recUser = listener.first as RecUser?
            if (recUser != null) {
                val data: List<RecUser>? = (listener.second as RecSwipeCardAdapter).data
                if (data != null) {
                    // indexOf returns -1 when recUser is not in data, and that value is passed on
                    // as the position.
                    val indexOf: Int? = data.indexOf(recUser)
                    if (indexOf != null) {
                        val adapter: RecSwipeCardBaseAdapter = listener.second as RecSwipeCardAdapter
                        val clickedUser = listener.first as RecUser
                        val position: Int = indexOf
                        adapter.model.onItemClick(view!!.context, clickedUser, position)
                    }
                }
            }
        }

        /**
         * Opens the relation tab for the card's user when the plugin service is available; without
         * the service nothing happens.
         */
        @JvmStatic
        fun `onClick$83`(listener: ACListenerS112S0200000_12, view: View?) {
            val service: IProfileShowRelationTabService? = pluggableSpi(IProfileShowRelationTabService::class.java)
            service?.showRelationTab((listener.first as FriendsV3HorizontalRecUserCardCell).itemView.context, listener.second as User)
        }

        /**
         * Starts the go-live flow from the live banner notice and then hides the notice.
         */
        @JvmStatic
        fun `onClick$84`(listener: ACListenerS112S0200000_12, view: View?) {
            LiveBroadcastBanner.reportAndGoLive(view?.context)
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Does the same as the handler above: starts the go-live flow and hides the notice.
         */
        @JvmStatic
        fun `onClick$85`(listener: ACListenerS112S0200000_12, view: View?) {
            LiveBroadcastBanner.reportAndGoLive(view?.context)
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Opens settings from the notice and then hides the notice.
         */
        @JvmStatic
        fun `onClick$86`(listener: ACListenerS112S0200000_12, view: View?) {
            SettingsNavigator.jumpSettings(view?.context)
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Does the same as the handler above: opens settings and hides the notice.
         */
        @JvmStatic
        fun `onClick$87`(listener: ACListenerS112S0200000_12, view: View?) {
            SettingsNavigator.jumpSettings(view?.context)
            val floatingNoticeBuilder = listener.second as FloatingNoticeBuilder
            floatingNoticeBuilder.notice.closeAction = null
            floatingNoticeBuilder.hide()
        }

        /**
         * Opens the creator incentive web page on the domain read from settings, logs the click
         * and hides the notice.
         */
        @JvmStatic
        fun `onClick$88`(listener: ACListenerS112S0200000_12, view: View?) {
            // this first lookup's result is not used
            SettingsManager.getInstance()
            SettingsManager.getStringValue("creator_m10n_android_tiger_domain", "www.videoapp.example")
            val baseMyProfileGuideWidget = listener.first as BaseMyProfileGuideWidget
            SettingsManager.getInstance()
            val domain = SettingsManager.getStringValue("creator_m10n_android_tiger_domain", "www.videoapp.example")
            val route: SmartRoute = SmartRouter.buildRoute(ContextProvider.resolveActivity(baseMyProfileGuideWidget), "//webview")
            route.withParam("url",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("https://").append(domain)
                            .append("/web-inapp/creator-incentive/main?hide_nav_bar=1&enter_from=banner")))
            route.withParam("hide_nav_bar", true)
            route.open()
            // This handler hides the notice without clearing its close action first, unlike the
            // notice handlers above.
            val clickParams = ParamsBuilder()
            clickParams.put("enter_from", "profile_page")
            clickParams.put("position", "bottom_bar")
            MobClickHelper.onEventV3("creator_fund_upgraded_viewmore_click", clickParams.params)
            (listener.second as FloatingNoticeBuilder).hide()
        }

        /**
         * Starts phone binding from the bottom-bar notice; the notice itself is handed to the
         * result handler instead of being hidden here.
         */
        @JvmStatic
        fun `onClick$89`(listener: ACListenerS112S0200000_12, view: View?) {
            // The dismissal is tracked as a click before the bind flow starts.
            CloseTracker.track(DismissAction.CLICK.type)
            val bindService: IBindService = ServiceLocator31.getBindService()
            val baseMyProfileGuideWidget = listener.first as BaseMyProfileGuideWidget
            val activity = ContextProvider.resolveActivity(baseMyProfileGuideWidget)
            val bundle = Bundle()
            ViewUtils5.putBundleString("profile_bind_from", "click_btm_bar", bundle)
            // The bundle marks the source as the profile floating notice and turns off the success
            // toast for this flow.
            bundle.putInt("phone_number_source", BindPhoneSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_PROFILE_FLOATING_NOTICE.value)
            bundle.putBoolean("show_success_toast", false)
            // The result handler receives both the notice and the widget, so the bind result
            // decides what happens to the notice afterwards.
            bindService.bindMobile(activity, "personal_homepage", bundle,
                    ActivityResultHandler4(listener.second as FloatingNoticeBuilder, listener.first as BaseMyProfileGuideWidget, 1))
        }

        /**
         * Passes the view stored in second, not the clicked view, to the item action handler.
         */
        @JvmStatic
        fun `onClick$9`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.first as ListItemActionHandler).handleClick(listener.second as View)
        }

        /**
         * Forwards a tap on a friend card to the adapter model, but in big card mode only when the
         * tapped card is the focused one.
         */
        @JvmStatic
        fun `onClick$90`(listener: ACListenerS112S0200000_12, view: View?) {
            if (ViewClickThrottle2.isWithinInterval(500L, view)) {
                return
            }
            // The focus gate applies only while the UI fix is off and big card mode is on; in
            // every other case the click goes straight on.
            val uiFixEnabled = (listener.first as FriendCardAdapter).isUiFixEnabled()
            val noUid: String? = null
            if (!uiFixEnabled && BigCardUtils.isBigCardMode()) {
                // in big card mode only the focused card handles the click
                val clickedUser: User? = listener.second as RecUser?
                val clickedUid = clickedUser?.uid
                val focusedUser: User? = ((listener.first as FriendCardAdapter).model.state as CardState2).focusedUser
                // For example, a clicked uid "a" with a focused uid "b" returns here; if both are
                // null the gate passes, but a null recUser below then stops the click.
                if (clickedUid != (if (focusedUser != null) focusedUser.uid else noUid)) {
                    return
                }
            }
            val recUser = listener.second as RecUser?
            if (recUser != null) {
                val data: List<RecUser>? = (listener.first as FriendCardAdapter).data
                if (data != null) {
                    // As in the swipe card handler, a user not found in data gives position -1.
                    val indexOf: Int? = data.indexOf(recUser)
                    if (indexOf != null) {
                        val adapter: RecSwipeCardBaseAdapter = listener.first as FriendCardAdapter
                        val clickedUser = listener.second as RecUser
                        val position: Int = indexOf
                        adapter.model.onItemClick(view!!.context, clickedUser, position)
                    }
                }
            }
        }

        /**
         * Opens the profile of a contact tapped in mutual-friend search, with tracking parameters
         * attached.
         */
        @JvmStatic
        fun `onClick$91`(listener: ACListenerS112S0200000_12, view: View?) {
            var previousPage = ""
            // enterFrom falls back to an empty string when the contact has no track info.
            val enterProfileWrapper = EnterProfileWrapper((listener.first as MufSearchCell).itemView.context,
                    (listener.second as ContactItem).trackInfo?.enterFrom ?: "",
                    (listener.second as ContactItem).user.uid, (listener.second as ContactItem).user.secUid, null, 36)
            // Exactly five tracking pairs are filled, at indices 0 to 4, before the array is
            // turned into a map.
            val pairs = arrayOfNulls<Pair<String, Any>>(5)
            pairs[0] = Pair("enter_method", "click_head")
            pairs[1] = Pair("is_search_scene", 1)
            val uid: String? = (listener.second as ContactItem).user.uid
            pairs[2] = Pair("to_user_id", uid ?: "")
            val trackInfo: MufPageTrackInfo? = (listener.second as ContactItem).trackInfo
            // previousPage stays an empty string when the track info or its previousPage is null.
            if (trackInfo != null) {
                val page = trackInfo.previousPage
                if (page != null) {
                    previousPage = page
                }
            }
            pairs[3] = Pair("previous_page", previousPage)
            pairs[4] = Pair("tab_name", "friends_list")
            enterProfileWrapper.addParams(MapUtils.mapOfPairs(pairs)).open(0, null)
        }

        /**
         * Passes the tapped user to the holder's click callback unless the tap is debounced; a
         * null callback means nothing happens.
         */
        @JvmStatic
        fun `onClick$92`(listener: ACListenerS112S0200000_12, view: View?) {
            if (ViewClickThrottle2.isDebouncedClick(view)) {
                return
            }
            val onUserClick: ((User) -> Unit)? = (listener.first as UserSelectCallbackHolder).onUserClick
            onUserClick?.invoke(listener.second as User)
        }

        /**
         * Does the same as the handler above: passes the user to the holder's callback unless the
         * tap is debounced.
         */
        @JvmStatic
        fun `onClick$93`(listener: ACListenerS112S0200000_12, view: View?) {
            if (ViewClickThrottle2.isDebouncedClick(view)) {
                return
            }
            val onUserClick: ((User) -> Unit)? = (listener.first as UserSelectCallbackHolder).onUserClick
            onUserClick?.invoke(listener.second as User)
        }

        /**
         * Marks the ad card as closed in the shared state store, then tells the adapter to remove
         * the row at the holder's current position.
         */
        @JvmStatic
        fun `onClick$94`(listener: ACListenerS112S0200000_12, view: View?) {
            AdCardStateHolder.getStateStore().setValue(true)
            (listener.first as ProfileAwemeAdapter).notifyItemRemoved((listener.second as ProfileAdCardHolder).absoluteAdapterPosition)
        }

        /**
         * Closes the story viewer list popup from its "close" action by clearing the dismissing
         * flag, setting the view's dismiss callback and submitting a close task.
         */
        @JvmStatic
        fun `onClick$95`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.first as StoryViewerListPopup).dismissing = false
            // read of TuxSheet's page id; the value is not used
            val pageId = TuxSheet._pnsPageId
            // The dismiss callback is set on the view stored in second, with SuccessSheetState as
            // its state.
            SheetHelper.setViewDismissCallback(listener.second as View, SuccessSheetState)
            val storyViewerListPopup = listener.first as StoryViewerListPopup
            // The task is built from the popup and the "close" label, and it runs through the task
            // executor rather than in this click.
            TaskExecutor9.submit(ACallableS61S1100000_12(storyViewerListPopup, "close", 2))
        }

        /**
         * Does the same as the handler above, except that the submitted task carries "click_ok"
         * instead of "close".
         */
        @JvmStatic
        fun `onClick$96`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.first as StoryViewerListPopup).dismissing = false
            // read of TuxSheet's page id; the value is not used
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(listener.second as View, SuccessSheetState)
            val storyViewerListPopup = listener.first as StoryViewerListPopup
            TaskExecutor9.submit(ACallableS61S1100000_12(storyViewerListPopup, "click_ok", 2))
        }

        /**
         * Opens the activity status entry from the inbox unless the tap is debounced.
         */
        @JvmStatic
        fun `onClick$97`(listener: ACListenerS112S0200000_12, view: View?) {
            if (!ViewClickThrottle2.isDebouncedClick(view)) {
                val activityStatusController = listener.first as ActivityStatusController
                val activity = (listener.second as InboxFragmentV2).requireActivity()
                val inboxFragment = listener.second as InboxFragmentV2
                // The inbox fragment supplies the activity, itself and its page listener, so the
                // controller can open the entry inside this fragment.
                activityStatusController.openStatusEntry(activity, inboxFragment, inboxFragment.pageListener)
            }
        }
    }
}
