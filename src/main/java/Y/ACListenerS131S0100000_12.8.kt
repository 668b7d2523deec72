/*
 * Routes click events for many screens through one listener type whose single field, l0, holds the
 * object each click acts on. The instance onClick body is empty, so the work is done by the
 * numbered static handlers in the companion. Each handler takes the listener and the clicked view,
 * casts l0 to the one type it expects and calls into it. l0 must be set before a handler runs, and
 * a handler given an l0 of another type fails with ClassCastException at its first cast. Many
 * handlers first drop repeated clicks through ViewClickThrottle, then open a page and record an
 * analytics event, or show a toast instead.
 */
package Y

import X.BackgroundTaskRunner
import X.BetaEntranceHolder
import X.ConsentState
import X.CopyrightCallback
import X.EditTextHolder
import X.EnterFromHelper
import X.EnterSource
import X.EventDispatcher
import X.EventTracker
import X.ExposeItem
import X.FacebookAuthHolder
import X.FollowApproveCallback
import X.FollowApproveRequest
import X.FollowApprovedEvent
import X.FollowRepo
import X.FollowRepoProvider
import X.FragmentToastBuilder
import X.HostActivity
import X.InboxPageHelper
import X.InviteFriendsEntryView
import X.AppLogger
import X.NetworkMonitor
import X.NewVersionRecFriendsDetail
import X.NotificationSettingReporter
import X.PairMaps
import X.ParamsBuilder
import X.PolicyConstant
import X.PolicyRequest
import X.PrivacyCallback
import X.PrivacySettingsNavigator
import X.SheetHelper
import X.SocialAnalytics
import X.SparkLauncher
import X.SuccessSheetState
import X.ToastBuilder
import X.UrlBuilder
import X.ViewClickThrottle
import X.ViewUtils

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.CaptionExplainDialog
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.hox.Hox
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.cell.ExposeCell
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.policy.ICompliancePolicyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.locale.LocalServiceImpl
import com.ss.android.ugc.aweme.notification.followrequest.vh.FollowRequestViewHolderInFollower
import com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.auth.widget.fb.FacebookMaFWidgetVM
import com.ss.android.ugc.aweme.relation.consent.SocialConsentConfig
import com.ss.android.ugc.aweme.relation.consent.SocialConsentFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageFragment
import com.ss.android.ugc.aweme.relation.recommend.NewVersionRecFriendsListAssem
import com.ss.android.ugc.aweme.rss.feed.ui.RssEntryViewHolder
import com.ss.android.ugc.aweme.rss.link.ui.RssLinkAssem
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailReportMenuFragment
import com.ss.android.ugc.aweme.setting.page.AboutPage
import com.ss.android.ugc.aweme.setting.serverpush.model.JoinBetaEntrance
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0

open class ACListenerS131S0100000_12 : View.OnClickListener {
    /**
     * Target of every handler. It is typed Any? so one class can serve dialogs, fragments, view
     * holders, assemblies and plain Function0 lambdas. Handlers cast it without a null check,
     * except for the nullable HostActivity? cast in onClick$76.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Empty here, so registering an instance directly as a view's click listener does nothing; the
     * behaviour lives in the companion handlers below.
     */
    override fun onClick(view: View) {
    }

    companion object {
        /**
         * Applies live-notification setting 3 for the dialog's user and reports the change. If the
         * network check fails or throws, it shows the dialog's error toast instead.
         */
        @JvmStatic
        fun `onClick$69`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as NotificationLiveBottomDialog).activity
            // A failed availability check is treated as unavailable.
            val networkAvailable = try {
                NetworkMonitor.isAvailable()
            } catch (e: Exception) {
                false
            }
            if (networkAvailable) {
                val user: User? = (listener.l0 as NotificationLiveBottomDialog).user
                // Nothing is done, and no report is sent, when the user already has status 3, the
                // same value applied below. A null user goes on to the apply step.
                if (user != null && user.livePushNotificationStatus == 3) {
                    return
                }
                (listener.l0 as NotificationLiveBottomDialog).applyNotificationSetting(3)
                // The report reads followStatus and livePushNotificationStatus after
                // applyNotificationSetting(3) returns. Each defaults to 0, and uid defaults to an
                // empty string, when the dialog has no user.
                val dialog = listener.l0 as NotificationLiveBottomDialog
                val sourcePage = dialog.sourcePage
                val followUser: User? = dialog.user
                val followStatus = if (followUser != null) followUser.followStatus else 0
                val uidUser: User? = (listener.l0 as NotificationLiveBottomDialog).user
                val uid: String = uidUser?.uid ?: ""
                val dialogAgain = listener.l0 as NotificationLiveBottomDialog
                val sourceTag = dialogAgain.sourceTag
                val statusUser: User? = dialogAgain.user
                val liveNotificationStatus = if (statusUser != null) statusUser.livePushNotificationStatus else 0
                // Arguments in order are the fixed 4, follow status, live status, the fixed new
                // value 3, source page, uid and source tag. With a null user, for example, the
                // call becomes (4, 0, 0, 3, sourcePage, "", sourceTag).
                NotificationSettingReporter.reportNotificationSetting(4, followStatus, liveNotificationStatus, 3, sourcePage, uid, sourceTag)
                return
            }
            (listener.l0 as NotificationLiveBottomDialog).showErrorToast()
        }

        /**
         * Forwards the click to the bound item's own click listener. It passes the view found
         * under R.id.d_f in the cell, not the view that was clicked. Nothing happens if the cell
         * has no item or the item has no listener.
         */
        @JvmStatic
        fun `onClick$7`(listener: ACListenerS131S0100000_12, view: View) {
            val item = (listener.l0 as ExposeCell<*>).item as ExposeItem?
            if (item != null) {
                val clickListener: View.OnClickListener? = item.mClickListener
                if (clickListener != null) {
                    clickListener.onClick((listener.l0 as ExposeCell<*>).itemView.findViewById<View>(R.id.d_f))
                }
            }
        }

        /**
         * Closes the notification dialog without applying any setting.
         */
        @JvmStatic
        fun `onClick$70`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as NotificationLiveBottomDialog).dismiss()
        }

        /**
         * This handler and the next two all delegate to onItemClicked, so several views in the
         * follow-request row share one behaviour.
         */
        @JvmStatic
        fun `onClick$71`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as FollowRequestViewHolderInFollower).onItemClicked()
        }

        @JvmStatic
        fun `onClick$72`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as FollowRequestViewHolderInFollower).onItemClicked()
        }

        @JvmStatic
        fun `onClick$73`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as FollowRequestViewHolderInFollower).onItemClicked()
        }

        @JvmStatic
        fun `onClick$74`(listener: ACListenerS131S0100000_12, view: View) {
            val holder = listener.l0 as FollowRequestViewHolderInFollower
            if (holder.curUser != null && holder.absoluteAdapterPosition >= 0) {
                (listener.l0 as FollowRequestViewHolderInFollower).absoluteAdapterPosition
                throw NullPointerException()
            }
            // Reached only when the holder has no current user or a negative
            // absoluteAdapterPosition (not bound to an adapter position). It marks the holder's
            // follow request data as read.
            val holderAgain = listener.l0 as FollowRequestViewHolderInFollower
            holderAgain.markHasReadWhenFollowRequest(holderAgain.followRequestData)
        }

        /**
         * Approves a pending follow request when the holder has a current user and a non-negative
         * adapter position. It shows the follow button for that user, submits the approval in the
         * background, logs it and broadcasts FollowApprovedEvent.
         */
        @JvmStatic
        fun `onClick$75`(listener: ACListenerS131S0100000_12, view: View) {
            val holder = listener.l0 as FollowRequestViewHolderInFollower
            val curUser: User? = holder.curUser
            if (curUser != null && holder.absoluteAdapterPosition >= 0) {
                (listener.l0 as FollowRequestViewHolderInFollower).showFollowBtn(true, curUser)
                val handler = WeakHandler(FollowApproveCallback.handler)
                val uid = curUser.uid
                val followRepo: FollowRepo = FollowRepoProvider.repo
                // The request carries the user's uid and 1. Its result goes to
                // FollowApproveCallback.handler wrapped in a WeakHandler, so this click does not
                // wait for the server.
                BackgroundTaskRunner.getInstance().submit(handler, FollowApproveRequest(uid, 1), 1)
                (listener.l0 as FollowRequestViewHolderInFollower).mobFollowApprove()
                // Posted right after submission, before the background request has completed.
                EventDispatcher.post(FollowApprovedEvent())
            }
            // Runs on both branches, so the request is marked read even when no approval was sent.
            val holderAgain = listener.l0 as FollowRequestViewHolderInFollower
            holderAgain.markHasReadWhenFollowRequest(holderAgain.followRequestData)
        }

        /**
         * Handles the back icon on the inbox page. It records GOBACK_ICON as the entry source,
         * then switches the host to the page_feed tab with isSmoothScroll set.
         */
        @JvmStatic
        fun `onClick$76`(listener: ACListenerS131S0100000_12, view: View) {
            // A click that ViewClickThrottle places within 400L of the previous one on this view
            // is ignored.
            if (ViewClickThrottle.isWithinInterval(400L, view)) {
                return
            }
            val inboxState = InboxPageHelper.state
            AppLogger.info("InboxPageHelper", "back icon clicked")
            val bundle = Bundle()
            ViewUtils.putBundleString("fromStart", "RootNode", bundle)
            bundle.putBoolean("isSmoothScroll", true)
            val value = EnterSource.GOBACK_ICON.value
            // Set before the tab switch, so the entry source is already recorded when page_feed is
            // shown.
            EnterFromHelper.enterFrom = value
            // Nullable cast: with l0 null, the entry source and log line are still recorded but no
            // tab switch happens.
            val activity = listener.l0 as HostActivity?
            if (activity != null) {
                Hox.Companion.from(activity).switchTab(bundle, "page_feed", false)
            }
        }

        /**
         * Finishes the activity hosting the POI location detail page; does nothing if the fragment
         * has no activity.
         */
        @JvmStatic
        fun `onClick$77`(listener: ACListenerS131S0100000_12, view: View) {
            val activity: Activity? = (listener.l0 as PoiLocationDetailFragment).activity
            if (activity != null) {
                activity.finish()
            }
        }

        /**
         * Only hands the holder config's context to the widget view model; this click runs no
         * other action.
         */
        @JvmStatic
        fun `onClick$78`(listener: ACListenerS131S0100000_12, view: View) {
            val holder = listener.l0 as FacebookAuthHolder
            val widgetVm: FacebookMaFWidgetVM = holder.viewModel
            widgetVm.setContext(holder.config.context)
        }

        /**
         * Posts an empty result from the consent screen, then records a click with a platform tag
         * chosen from the config step. The tag is "facebook" when the step equals
         * NEW_VERSION_FACEBOOK's value and "contact" for any other step.
         */
        @JvmStatic
        fun `onClick$79`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as SocialConsentFragment).postEmptyResult()
            val config: SocialConsentConfig = (listener.l0 as SocialConsentFragment).consentConfig
            val platform = if (config.step == ConsentState.NEW_VERSION_FACEBOOK.value) "facebook" else "contact"
            SocialAnalytics.trackEvent(platform, "click")
        }

        /**
         * Replays the click on the whole cell's itemView so the cell's own click handling runs.
         */
        @JvmStatic
        fun `onClick$8`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as SearchFriendCell).itemView.performClick()
        }

        /**
         * Opens the invite-friends route from the view's context, with enter_from set to
         * friend_list.
         */
        @JvmStatic
        fun `onClick$80`(listener: ACListenerS131S0100000_12, view: View) {
            val route: SmartRoute = SmartRouter.buildRoute((listener.l0 as InviteFriendsEntryView).context, "//friends/invite")
            route.withParam("enter_from", "friend_list")
            route.open()
        }

        /**
         * Reloads the list page.
         */
        @JvmStatic
        fun `onClick$81`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as MufListPageFragment).refresh()
        }

        /**
         * Clears the text field in the list page's search bar.
         */
        @JvmStatic
        fun `onClick$82`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as MufListPageFragment).searchBar.editTextView.setText("")
        }

        /**
         * Shows the recommendation page in the host activity and logs a follow_rec click, with no
         * throttle check.
         */
        @JvmStatic
        fun `onClick$83`(listener: ACListenerS131S0100000_12, view: View) {
            val assem = listener.l0 as NewVersionRecFriendsListAssem
            assem.showPage(assem.hostActivity.value as HostActivity?)
            SocialAnalytics.trackEvent("follow_rec", "click")
        }

        /**
         * Confirm action on the recommended friends page. It logs confirm_rec_page with a platform
         * derived from the detail's recTypes and result done, then shows the page the same way
         * onClick$83 does.
         */
        @JvmStatic
        fun `onClick$84`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val recTypes = ((listener.l0 as NewVersionRecFriendsListAssem).detail.value as NewVersionRecFriendsDetail).recTypes
            val recParams = ParamsBuilder()
            recParams.putSanitized("enter_from", "version_update")
            // Only the exact strings "1", "2" and "1,2" map to a tag. For example, "2,1" falls to
            // the else branch, and that branch's value is still sent as platform.
            val newRecPlatform = when (recTypes) {
                "1" -> "contact"
                "2" -> "facebook"
                "1,2" -> "facebook&contact"
                else -> ""
            }
            recParams.putSanitized("platform", newRecPlatform)
            recParams.putSanitized("result", "done")
            EventTracker.trackEventAll("confirm_rec_page", recParams.params)
            val assem = listener.l0 as NewVersionRecFriendsListAssem
            assem.showPage(assem.hostActivity.value as HostActivity?)
        }

        /**
         * Both this handler and onClick$86 just run the stored lambda. l0 must be a Function0, and
         * its return value is discarded.
         */
        @JvmStatic
        fun `onClick$85`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$86`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as Function0<*>).invoke()
        }

        /**
         * Both this handler and onClick$88 run the RSS entry's performAction.
         */
        @JvmStatic
        fun `onClick$87`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as RssEntryViewHolder).performAction()
        }

        @JvmStatic
        fun `onClick$88`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as RssEntryViewHolder).performAction()
        }

        /**
         * This handler and onClick$90 clear the link input. Nothing happens when the assem returns
         * no edit text holder.
         */
        @JvmStatic
        fun `onClick$89`(listener: ACListenerS131S0100000_12, view: View) {
            val editTextHolder: EditTextHolder? = (listener.l0 as RssLinkAssem).getEditTextHolder()
            if (editTextHolder != null) {
                editTextHolder.setText("")
            }
        }

        /**
         * Closes the caption explanation dialog.
         */
        @JvmStatic
        fun `onClick$9`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as CaptionExplainDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$90`(listener: ACListenerS131S0100000_12, view: View) {
            val editTextHolder: EditTextHolder? = (listener.l0 as RssLinkAssem).getEditTextHolder()
            if (editTextHolder != null) {
                editTextHolder.setText("")
            }
        }

        /**
         * Registers SuccessSheetState as the series report menu fragment's dismiss callback
         * through SheetHelper.
         */
        @JvmStatic
        fun `onClick$91`(listener: ACListenerS131S0100000_12, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.l0 as SeriesDetailReportMenuFragment, SuccessSheetState)
        }

        @JvmStatic
        fun `onClick$92`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val activity: HostActivity? = (listener.l0 as AboutPage).activity
            if (activity != null) {
                if (PrivacySettingsNavigator.isGlobalPrivacyEnabled()) {
                    val compliancePolicyService: ICompliancePolicyService? = ComplianceServiceProvider.getCompliancePolicyService()
                    if (compliancePolicyService != null) {
                        compliancePolicyService.requestPolicy(PolicyRequest(PolicyConstant.SETTINGS_PRIVACY_PAGE.value, "copyright-policy", true, true, null,
                                false, 100), CopyrightCallback())
                    }
                    // Logged even when the compliance service is absent and no request was made.
                    EventTracker.trackEventAll("enter_copyright_policy", PairMaps.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toastBuilder = ToastBuilder(activity)
                toastBuilder.setText(R.string.lg1)
                toastBuilder.show()
            }
        }

        /**
         * Handles the open source notice entry. It builds the notice URL with the app language as
         * lang and wraps it as the url query parameter of a webview scheme with use_spark=1. It
         * then launches that scheme in a Spark container that uses the web page's title. The
         * gating and toast match onClick$92.
         */
        @JvmStatic
        fun `onClick$93`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val activity: HostActivity? = (listener.l0 as AboutPage).activity
            if (activity != null) {
                if (PrivacySettingsNavigator.isGlobalPrivacyEnabled()) {
                    val appLanguage = ServiceManager.get().getService(ISettingService::class.java).getAppLanguage()
                    val buildUpon: Uri.Builder = UriProtector.parse("https://www.app.example/legal/open-source").buildUpon()
                    buildUpon.appendQueryParameter("lang", appLanguage)
                    val url = buildUpon.build().toString()
                    val buildUpon2: Uri.Builder = UriProtector.parse("aweme://webview").buildUpon()
                    // Uri.Builder encodes the inner URL, so its own lang parameter stays inside
                    // the url value instead of becoming a parameter of the webview scheme.
                    buildUpon2.appendQueryParameter("url", url)
                    buildUpon2.appendQueryParameter("use_spark", "1")
                    val sparkContext = SparkContext()
                    sparkContext.setScheme(buildUpon2.build().toString())
                    sparkContext.setBooleanParam("use_webview_title", true)
                    sparkContext.setBooleanParam("hide_status_bar", false)
                    sparkContext.setBooleanParam("show_separate_line", true)
                    SparkLauncher(activity, sparkContext).launch()
                    EventTracker.trackEventAll("enter_open_source_software_notice",
                            PairMaps.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toastBuilder = ToastBuilder(activity)
                toastBuilder.setText(R.string.lg1)
                toastBuilder.show()
            }
        }

        /**
         * Handles the join-beta entry by opening the entrance URL in a webview route titled with
         * string k_c. It does nothing when no entrance is held or its url is null or empty, since
         * TextUtils.isEmpty covers both.
         */
        @JvmStatic
        fun `onClick$94`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val aboutPage: Fragment = listener.l0 as AboutPage
            val entrance: JoinBetaEntrance? = BetaEntranceHolder.entrance
            if (entrance != null && !TextUtils.isEmpty(entrance.url)) {
                val route: SmartRoute = SmartRouter.buildRoute(aboutPage, "aweme://webview")
                route.withParam(UriProtector.parse(entrance.url))
                route.withParam("title", aboutPage.getString(R.string.k_c))
                route.open()
            }
        }

        /**
         * Handles the imprint entry. When the network check passes, it logs enter_imprint and
         * opens the compliance service's imprint URL in a webview titled with string s4_.
         * Otherwise it shows lg1 as a toast through the fragment, so no activity null check comes
         * first.
         */
        @JvmStatic
        fun `onClick$95`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val aboutPage: Fragment = listener.l0 as AboutPage
            aboutPage.context
            val pageId = AboutPage._pnsPageId
            // A failed availability check is treated as unavailable.
            val networkAvailable = try {
                NetworkMonitor.isAvailable()
            } catch (e: Exception) {
                false
            }
            if (networkAvailable) {
                val imprintParams = ParamsBuilder()
                imprintParams.putSanitized("previous_page", "settings_page")
                imprintParams.putSanitized("enter_method", "click_button")
                EventTracker.trackEventAll("enter_imprint", imprintParams.params)
                val route: SmartRoute = SmartRouter.buildRoute(aboutPage, "aweme://webview")
                route.withParam("url", ComplianceServiceProvider.getComplianceBusinessService().getImprintUrl())
                route.withParam("title", aboutPage.getString(R.string.s4_))
                route.open()
                return
            }
            val toastBuilder = FragmentToastBuilder(aboutPage)
            toastBuilder.setText(R.string.lg1)
            toastBuilder.show()
        }

        /**
         * Follows the same network gating and toast fallback as onClick$95. It logs
         * tns_sociallaw_page_click before opening a fixed URL titled with string y5m.
         */
        @JvmStatic
        fun `onClick$96`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val aboutPage: Fragment = listener.l0 as AboutPage
            aboutPage.context
            val pageId = AboutPage._pnsPageId
            // A failed availability check is treated as unavailable.
            val networkAvailable = try {
                NetworkMonitor.isAvailable()
            } catch (e: Exception) {
                false
            }
            if (networkAvailable) {
                EventTracker.onEventV3("tns_sociallaw_page_click")
                val route: SmartRoute = SmartRouter.buildRoute(aboutPage, "aweme://webview")
                route.withParam("url", "https://www.app.example/legal/page/global/turkey-social-media-law-5651/tr-TR")
                route.withParam("title", aboutPage.getString(R.string.y5m))
                route.open()
                return
            }
            val toastBuilder = FragmentToastBuilder(aboutPage)
            toastBuilder.setText(R.string.lg1)
            toastBuilder.show()
        }

        /**
         * Handles the community guidelines entry, with the same shape as onClick$93. It builds the
         * page URL with UrlBuilder, using the activity's language and enter_from=settings. The
         * logged event uses settings_page instead.
         */
        @JvmStatic
        fun `onClick$97`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val activity: HostActivity? = (listener.l0 as AboutPage).activity
            if (activity != null) {
                if (PrivacySettingsNavigator.isGlobalPrivacyEnabled()) {
                    val urlBuilder = UrlBuilder("https://www.app.example/community-guidelines")
                    urlBuilder.addParam("lang", LocalServiceImpl.getInstance().getLanguage(activity))
                    urlBuilder.addParam("enter_from", "settings")
                    val buildUpon: Uri.Builder = UriProtector.parse("aweme://webview").buildUpon()
                    buildUpon.appendQueryParameter("url", urlBuilder.build())
                    buildUpon.appendQueryParameter("use_spark", "1")
                    val sparkContext = SparkContext()
                    sparkContext.setScheme(buildUpon.build().toString())
                    sparkContext.setBooleanParam("use_webview_title", true)
                    sparkContext.setBooleanParam("hide_status_bar", false)
                    sparkContext.setBooleanParam("show_separate_line", true)
                    SparkLauncher(activity, sparkContext).launch()
                    EventTracker.trackEventAll("enter_community_guidelines", PairMaps.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toastBuilder = ToastBuilder(activity)
                toastBuilder.setText(R.string.lg1)
                toastBuilder.show()
            }
        }

        /**
         * Opens privacy settings from the attached activity; this handler makes no privacy-flag or
         * network check.
         */
        @JvmStatic
        fun `onClick$98`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val activity: HostActivity? = (listener.l0 as AboutPage).activity
            if (activity != null) {
                PrivacySettingsNavigator.openPrivacySettings(activity)
            }
        }

        /**
         * Handles the privacy policy entry. It is gated on the network check, not on the global
         * privacy flag that onClick$92 uses. It requests privacy-policy with PrivacyCallback and
         * logs enter_privacy_policy, or shows lg1 through the fragment.
         */
        @JvmStatic
        fun `onClick$99`(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldIgnore(view)) {
                return
            }
            val aboutPage: Fragment = listener.l0 as AboutPage
            aboutPage.context
            val pageId = AboutPage._pnsPageId
            // A failed availability check is treated as unavailable.
            val networkAvailable = try {
                NetworkMonitor.isAvailable()
            } catch (e: Exception) {
                false
            }
            if (networkAvailable) {
                val compliancePolicyService: ICompliancePolicyService? = ComplianceServiceProvider.getCompliancePolicyService()
                if (compliancePolicyService != null) {
                    compliancePolicyService.requestPolicy(PolicyRequest(PolicyConstant.SETTINGS_PRIVACY_PAGE.value, "privacy-policy", true, true, null,
                            false, 96), PrivacyCallback())
                }
                val privacyParams = ParamsBuilder()
                privacyParams.putSanitized("enter_from", "settings_page")
                EventTracker.trackEventAll("enter_privacy_policy", privacyParams.params)
                return
            }
            val toastBuilder = FragmentToastBuilder(aboutPage)
            toastBuilder.setText(R.string.lg1)
            toastBuilder.show()
        }
    }
}
