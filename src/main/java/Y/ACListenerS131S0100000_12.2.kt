/*
 * Routes profile-area view clicks to static handlers. Each handler casts the listener's shared
 * target field to the one type it expects, then acts on that object: opening relation and help
 * pages, showing action sheets and confirm dialogs, launching a save coroutine, switching pager
 * pages, or handing work to an executor. The target field is the only state. The code that calls a
 * handler must first set target to an object of that handler's type, or the cast throws. Several
 * handlers return early when a click throttle reports a repeat click. Several log an event map
 * through AppUtils.onEvent before or after acting.
 */
package Y

import X.AbilityFinder
import X.AbilityScope
import X.AccountUserServiceImpl
import X.ActionCallbackHolder
import X.ActionSheetBuilder2
import X.ActionSheetItem
import X.AppUtils
import X.AvatarShareHost
import X.CancelListener2
import X.ComponentUtils
import X.ConfirmDialogBuilder
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.DrawableBuilder
import X.EnterSocialAvatarFlowParam
import X.EventMapBuilder
import X.FeedItemEvent
import X.FormInputView
import X.IAccountUserService
import X.ReadyCallbackHolder
import X.RelationPageLauncher
import X.SaveUserSelectionCoroutine
import X.SceneTracker2
import X.ScopeChecker
import X.ShareServiceHolder
import X.SocialAvatarCreationStatus
import X.SocialAvatarEventLogger
import X.SocialAvatarStatus2
import X.SocialAvatarStatusChecker
import X.StringBuilderPool
import X.ThemeAttrResolver2
import X.UrlBuilder5
import X.ViewClickThrottle
import X.ViewClickThrottle2
import X.ViewUtils5
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS98S0110000_12
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.profile.business.cd.IMenuAbility
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerCell
import com.ss.android.ugc.profile.business.profile.menu.ability.IActivityMenuAbility
import com.ss.android.ugc.profile.business.profile.menu.ability.IContentCellAbility
import com.ss.android.ugc.profile.business.profile.navbar.ProfileScrollNavbarAnimation
import com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabActivity
import com.ss.android.ugc.profile.business.ur.following.ui.FollowerRelationFragment
import com.ss.android.ugc.profile.business.ur.following.ui.FollowingRelationFragment
import com.ss.android.ugc.profile.business.ur.following.ui.SuggestRelationFragment
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardUserComponent
import com.ss.android.ugc.profile.business.ur.platform.relationlabel.ProfileHeaderRelationLabelComponent
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditUsernameFragment
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderBaseSignatureComponent
import com.ss.android.ugc.tiktok.addyours.ui.table.InvitableCellAssem
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

/**
 * Click listener whose only state is target. The instance onClick has an empty body, so all
 * behavior lives in the companion handlers, which take the listener as an explicit parameter.
 */
open class ACListenerS131S0100000_12 : View.OnClickListener {
    /**
     * Nullable object the handlers act on. Every handler casts it to a non-null type, so a handler
     * run while it is null or of another type throws instead of doing nothing.
     */
    @JvmField
    var target: Any? = null

    override fun onClick(view: View) {
    }

    /**
     * Each handler is JvmStatic, so it can be called as a plain static method with the listener
     * passed in. Handlers share no state other than the listener's target, and none of them uses a
     * return value.
     */
    companion object {
        @JvmStatic
        fun onClick132(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ProfileScrollNavbarAnimation).onNavbarClick()
        }

        /**
         * Reports the action click to the fragment first, then opens the relation page with the
         * fragment's own enter-from value.
         */
        @JvmStatic
        fun onClick133(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as FollowerRelationFragment).onActionClick()
            val enterFrom = (listener.target as FollowerRelationFragment).enterFrom
            // The context is read from the fragment and passed on unchecked, so a detached
            // fragment hands a null context to the launcher.
            val context = (listener.target as FollowerRelationFragment).context
            RelationPageLauncher.launch(context, enterFrom)
        }

        /**
         * Same sequence as the follower handler above, applied to the following list: notify the
         * fragment, then launch the relation page with its entry source.
         */
        @JvmStatic
        fun onClick134(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as FollowingRelationFragment).onActionClick()
            val enterFrom = (listener.target as FollowingRelationFragment).enterFrom
            val context = (listener.target as FollowingRelationFragment).context
            RelationPageLauncher.launch(context, enterFrom)
        }

        @JvmStatic
        fun onClick135(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as SuggestRelationFragment).onActionClick()
        }

        @JvmStatic
        fun onClick136(listener: ACListenerS131S0100000_12, view: View) {
            // Uses the clicked view's context, not the component's, so navigation only needs the
            // view to be attached.
            val context = view.context
            // The view model state must be a FeedItemEvent, or this cast throws. Its current user
            // is the user whose relation tabs open on the suggest_user tab.
            val user = ((listener.target as HeaderRecommendUserCardUserComponent).getViewModel().state as FeedItemEvent).currentUser
            FollowRelationTabActivity.navigate(context, user, "suggest_user", null, null)
            // The click_see_all event always carries enter_from set to others_homepage, whatever
            // page actually hosted the card.
            val eventParams = EventMapBuilder()
            eventParams.appendParam("enter_from", "others_homepage")
            AppUtils.onEvent("click_see_all", eventParams.map)
        }

        @JvmStatic
        fun onClick137(listener: ACListenerS131S0100000_12, view: View) {
            // Only checks the target; the click has no further effect
            listener.target as ProfileHeaderRelationLabelComponent
        }

        /**
         * Reports the more_info_dots action, then builds a two-item action sheet and shows it only
         * when the fragment is attached.
         */
        @JvmStatic
        fun onClick138(listener: ACListenerS131S0100000_12, view: View) {
            val fragment = listener.target as SocialAvatarReviewFragment
            fragment.getReviewViewModel().onAction("more_info_dots", null)
            val sheetBuilder = ActionSheetBuilder2()
            val firstItem = ActionSheetItem()
            firstItem.setText(R.string.doi)
            // Looks up the creation status for the current account's user id. Both the service
            // value and the status value are cast, so either one being of another type throws
            // before the sheet is built.
            val status = ((fragment.creationStatusService.value as ISocialAvatarCreationStatusService)
                .queryCreationStatus((AccountUserServiceImpl.getUserService() as IAccountUserService).curUserId)
                .value as SocialAvatarCreationStatus).generationStatus
            // Any of the four in-progress states (uploading, queued, regenerating, generating)
            // disables the first item and attaches no click action to it. Every other state,
            // including a successful one, gives the item a click action bound to the fragment. For
            // example, with GENERATING, enabled becomes false and setOnClick is never called.
            if (status != SocialAvatarStatus2.UPLOADING && status != SocialAvatarStatus2.IN_QUEUE &&
                status != SocialAvatarStatus2.REGENERATING && status != SocialAvatarStatus2.GENERATING
            ) {
                firstItem.setOnClick(AwS574S0100000_12(fragment, 550))
            } else {
                firstItem.enabled = false
            }
            // The second item is always clickable, whatever the generation status.
            val secondItem = ActionSheetItem()
            secondItem.setText(R.string.dn5)
            secondItem.type = 1
            secondItem.setOnClick(AwS574S0100000_12(fragment, 554))
            sheetBuilder.setActions(arrayOf(firstItem, secondItem))
            sheetBuilder.config.onCancelListener = CancelListener2(fragment, 8)
            val dialog = sheetBuilder.build()
            // The show event is logged and the dialog shown only when the fragment still has an
            // activity and a fragment manager. Otherwise the built dialog is dropped with no
            // event.
            val activity = fragment.activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager != null) {
                    val eventParams = EventMapBuilder()
                    eventParams.appendParam("action_type", "show")
                    eventParams.appendParam("enter_from", fragment.enterFrom)
                    // page is edit_sa_page when the fragment was opened from the edit page, and
                    // edit_sa_detail_page otherwise.
                    eventParams.appendParam("page", if (fragment.isFromEditPage()) "edit_sa_page" else "edit_sa_detail_page")
                    AppUtils.onEvent("edit_social_avatar_pop_up", eventParams.map)
                    dialog.show(fragmentManager, null)
                }
            }
        }

        /**
         * Passes close to the view model together with a follow-up action bound to the fragment,
         * then closes the screen.
         */
        @JvmStatic
        fun onClick139(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as SocialAvatarReviewFragment).getReviewViewModel().onAction("close", AwS574S0100000_12(
                (listener.target as SocialAvatarReviewFragment),
                350
            ))
            // Outside the edit page, the fragment closes at once. From the edit page, closing goes
            // through confirmClose with the close_button source and a callback, so it can be
            // confirmed first.
            if (!(listener.target as SocialAvatarReviewFragment).isFromEditPage()) (listener.target as SocialAvatarReviewFragment).close(true) else (listener.target as SocialAvatarReviewFragment).confirmClose("close_button", AwS539S0100000_12(
                (listener.target as SocialAvatarReviewFragment),
                1101
            ))
        }

        @JvmStatic
        fun onClick14(listener: ACListenerS131S0100000_12, view: View) {
            // Only an exact true in loadingState blocks the click. Null or false lets it through.
            if ((listener.target as SubscriptionAdPageActivity).loadingState.value == true) {
                return
            }
            val activity = listener.target as SubscriptionAdPageActivity
            val title = activity.getString(R.string.t_l)
            val contentView = ViewUtils5.inflate(R.layout.bgc, ViewUtils5.getInflater(activity.context), null)
            val messageView = contentView.findViewById<TuxTextView>(R.id.otn)
            val pageType = activity.pageType
            // pageType 1 selects the first message string. Any other value, including null, uses
            // the second string, with every U+2028 line separator replaced by a blank line.
            messageView.setText(
                if (pageType != null && pageType == 1) activity.getString(R.string.t_i)
                else activity.getString(R.string.t_j).replace("\u2028", "\n\n", false)
            )
            // The message view is made visible and the second text view is set to another state,
            // so the custom view shows a single message under the title and icon.
            ViewUtils5.setVisible(messageView, 0)
            ViewUtils5.setVisible(contentView.findViewById<TuxTextView>(R.id.oto), 8)
            val dialogBuilder = ConfirmDialogBuilder()
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.resId = R.drawable.u2
            dialogBuilder.icon = drawableBuilder.build(activity.context)
            dialogBuilder.title = title
            dialogBuilder.customView = contentView
            // The dialog is built non-cancelable. Its confirm button runs an action bound to the
            // activity, and autoDismiss is set on the builder.
            dialogBuilder.cancelable = false
            dialogBuilder.autoDismiss = true
            dialogBuilder.setConfirmButton(activity.getString(R.string.t_h), AwS574S0100000_12(activity, 642))
            // Shown under the activity's dialogTag on its support fragment manager.
            dialogBuilder.build().dialogFragment.show(activity.supportFragmentManager, activity.dialogTag)
            // Two events follow the show: the confirm-cancellation display with an empty map, then
            // the benefit-page click with click_value set to 1.
            AppUtils.onEvent("show_tt_plus_confirm_cancellation", EventMapBuilder().map)
            val eventParams = EventMapBuilder()
            eventParams.appendIntParam(1, "click_value")
            AppUtils.onEvent("click_tt_plus_benefit_page", eventParams.map)
        }

        /**
         * Throttled save. The checkbox value is read once, so the view-model callback and the
         * coroutine see the same choice.
         */
        @JvmStatic
        fun onClick140(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) return
            // checkBox must already be set, because the !! throws otherwise.
            val isChecked = (listener.target as SocialAvatarReviewFragment).checkBox!!.isChecked
            (listener.target as SocialAvatarReviewFragment).getReviewViewModel().onAction("save", AwS98S0110000_12(
                (listener.target as SocialAvatarReviewFragment),
                isChecked,
                11
            ))
            (listener.target as SocialAvatarReviewFragment).setLoading(true, true)
            // The save runs on the background dispatcher inside the fragment's lifecycleScope, so
            // it is cancelled when that lifecycle is destroyed. The loading state is set on the
            // line above, before the save is launched.
            CoroutineLauncher6.launch((listener.target as SocialAvatarReviewFragment).lifecycleScope, CoroutineDispatchers.background, null, SaveUserSelectionCoroutine((listener.target as SocialAvatarReviewFragment), false, isChecked, null), 2)
        }

        @JvmStatic
        fun onClick141(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as HeaderDetailActivity).onBackPressed()
        }

        @JvmStatic
        fun onClick142(listener: ACListenerS131S0100000_12, view: View) {
            // requireActivity throws if the fragment is detached. The float_profile source is
            // passed to the compliance status page.
            ComplianceServiceProvider.getComplianceService().jumpToAgsStatusPage((listener.target as MusProfileEditFragment).requireActivity(), "float_profile")
        }

        @JvmStatic
        fun onClick143(listener: ACListenerS131S0100000_12, view: View) {
            // Skips repeat clicks on the help text that fall within the throttle interval, then
            // opens the username help article in the in-app webview route.
            if (ViewClickThrottle2.isWithinInterval((listener.target as ProfileEditUsernameFragment).helpTextView)) return
            // The article path embeds the current app language, read from the language service.
            // The pooled builder goes back to the pool through recycle, whose result supplies the
            // string given to the URL builder.
            val append = StringBuilderPool.obtain().append("https://support.app.example/")
                .append(
                    ServiceManager.get()
                        .getService(ILanguageService::class.java)
                        .appLanguage
                )
                .append("/getting-started/setting-up-your-profile/changing-your-username")
            val withParam = SmartRouter.buildRoute((listener.target as ProfileEditUsernameFragment).activity, "aweme://webview")
            withParam.withParam("url", UrlBuilder5(StringBuilderPool.recycle(append)).build())
            val context = (listener.target as ProfileEditUsernameFragment).context
            // The title is null when the fragment has no context, and the route is still opened
            // without it.
            withParam.withParam("title", if (context != null) context.getString(R.string.r58) else null)
            withParam.withParam("show_separate_line", true)
            withParam.open()
        }

        @JvmStatic
        fun onClick144(listener: ACListenerS131S0100000_12, view: View) {
            // enter returns whether this call opened a method-id scope. Exit is called only in
            // that case, so nested entries stay balanced.
            val isEntered = MethodIDManager.enter(72077)
            (listener.target as BaseUIComponent).onClickStart(null)
            val component = listener.target as BaseUIComponent
            // The click runs between onClickStart and onClickEnd. handleClick receives two
            // actions, one bound to the component and one bound to the clicked view and the
            // component.
            component.handleClick(AwS539S0100000_12(component, 1134), AwS371S0200000_12(view, (listener.target as BaseUIComponent), 89))
            (listener.target as BaseUIComponent).onClickEnd()
            if (isEntered) {
                MethodIDManager.exit()
            }
        }

        @JvmStatic
        fun onClick145(listener: ACListenerS131S0100000_12, view: View) {
            // Resolves the home pager ability, logs the more click, moves the pager to its last
            // page, then schedules work on the profile components.
            val component = listener.target as ProfileHeaderAdvancedFeatureBaseComponent
            var ability = component.homePageViewPagerAbility
            if (ability == null) {
                // Double-checked lazy lookup of the pager ability in the main activity scope
                synchronized(component) {
                    ability = component.homePageViewPagerAbility
                    if (ability == null) {
                        // The registry and host are cached on the component as well, so later
                        // clicks skip the scope search. A null host leaves the ability null.
                        var host = component.abilityHost
                        if (host == null) {
                            var registry = component.abilityRegistry
                            if (registry == null) {
                                registry = ScopeChecker.getRegistry(component)
                                component.abilityRegistry = registry
                            }
                            host = ScopeChecker.findHost(registry, arrayOf<Class<*>>(MainActivityScope::class.java))
                            component.abilityHost = host
                            ability = if (host == null) null else host.getAbility(HomePageViewPagerAbility::class.java) as HomePageViewPagerAbility?
                        } else {
                            ability = host.getAbility(HomePageViewPagerAbility::class.java) as HomePageViewPagerAbility?
                        }
                        // A null result is stored as well, so the next click fails the outer null
                        // check and repeats the whole lookup.
                        component.homePageViewPagerAbility = ability
                    }
                }
                // Without the pager ability, the click stops here: no hover key is set, no event
                // is logged and the page does not change.
                if (ability == null) return
            }
            val fragment = ComponentUtils.getFragment(component)
            if (fragment != null) {
                val activity = fragment.activity
                // Sets the click_more hover key on the activity's menu ability, but only when the
                // component's fragment is attached and the ability is found.
                if (activity != null) AbilityFinder.find(AbilityScope.from(activity, null), IActivityMenuAbility::class.java, null)?.setHoverKey("click_more")
            }
            // A missing menu ability yields a null aid and a null notification type in the click
            // log, rather than skipping the log.
            val menuAbility = component.menuAbility.value as IMenuAbility?
            val aid = menuAbility?.aid
            val menuAbility1 = component.menuAbility.value as IMenuAbility?
            val notificationType = menuAbility1?.notificationType
            SceneTracker2.logClick("click_more", aid, notificationType)
            val fragment1 = ComponentUtils.getFragment(component)
            if (fragment1 != null) {
                val activity = fragment1.activity
                if (activity != null) AbilityFinder.find(AbilityScope.from(activity, null), IContentCellAbility::class.java, null)?.setHoverKey("click_more")
            }
            ability!!.setPageScene("page_setting")
            // getPageCount() - 1 targets the last page. For example, with 3 pages this selects
            // index 2, with the second argument true. An empty pager would pass -1.
            ability!!.setCurrentItem(ability!!.getPageCount() - 1, true)
            val list = component.componentList
            // With no component list, the executor task is skipped, but by then the pager has
            // already moved.
            list ?: return
            val components = component.profileComponents
            // The profile components and the list are handed to the app executor, so this work
            // runs after the handler returns.
            AppUtils.getExecutor().execute(ARunnableS78S0200000_12(components, list, 52))
        }

        @JvmStatic
        fun onClick146(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as BioBaseUIComponent).onBioClick()
        }

        @JvmStatic
        fun onClick147(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ProfileHeaderBaseSignatureComponent).onBioClick()
        }

        @JvmStatic
        fun onClick148(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as InvitableCellAssem).onInviteClick()
        }

        @JvmStatic
        fun onClick149(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ReadyCallbackHolder).callback.invoke()
            (listener.target as ReadyCallbackHolder).dismiss()
        }

        @JvmStatic
        fun onClick15(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as FormInputView).editText.setText("")
        }

        @JvmStatic
        fun onClick150(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ProfileViewerCell).onCellClick()
        }

        @JvmStatic
        fun onClick151(listener: ACListenerS131S0100000_12, view: View) {
            // The theme attribute is resolved against the cell's own context. When it does not
            // resolve, the background stays unchanged and the click is still handled.
            ThemeAttrResolver2.resolve(R.attr.bw, (listener.target as ProfileViewerCell).itemView.context)?.let { (listener.target as ProfileViewerCell).itemView.setBackgroundColor(it) }
            (listener.target as ProfileViewerCell).onCellClick()
        }

        /**
         * A null callback makes the click do nothing.
         */
        @JvmStatic
        fun onClick152(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ActionCallbackHolder).callback?.invoke()
        }

        @JvmStatic
        fun onClick153(listener: ACListenerS131S0100000_12, view: View) {
            // Throttled. Switches the host to mode 1, logs the switch from personal_homepage, then
            // opens the profile detail for the host's user id.
            if (ViewClickThrottle.shouldThrottle(view)) return
            (listener.target as AvatarShareHost).switchMode(1)
            val eventParams = EventMapBuilder()
            eventParams.appendParam("enter_from", "personal_homepage")
            eventParams.appendParam("action_type", "click")
            AppUtils.onEvent("click_switch_to_avatar_profile_detail", eventParams.map)
            SocialAvatarStatusChecker.openProfileDetail((listener.target as AvatarShareHost).user.uid)
        }

        @JvmStatic
        fun onClick154(listener: ACListenerS131S0100000_12, view: View) {
            // Throttled. The event records whether the profile belongs to the current user, along
            // with the page source and name.
            if (ViewClickThrottle.shouldThrottle(view)) return
            val isSelf = (listener.target as AvatarShareHost).isSelf()
            val host = listener.target as AvatarShareHost
            val source = host.pageParams.source
            val pageName = host.getPageName()
            // After logging, asks the avatar service to download avatar assets. The flow
            // parameters come from the host's activity and its lazily held enter method and
            // enter-from strings, each cast to String, with the SUCCESSFUL status.
            SocialAvatarEventLogger.logAvatarProfileDetail("edit_avatar", source, pageName, null, isSelf)
            ((listener.target as AvatarShareHost).socialAvatarService.value as ISocialAvatarService).downloadAvatarAsset(
                EnterSocialAvatarFlowParam(
                    (listener.target as AvatarShareHost).activity,
                    (listener.target as AvatarShareHost).enterMethod.value as String,
                    (listener.target as AvatarShareHost).enterFrom.value as String
                ),
                SocialAvatarStatus2.SUCCESSFUL,
                null
            )
        }

        @JvmStatic
        fun onClick155(listener: ACListenerS131S0100000_12, view: View) {
            // enter_from comes from the host's lazy value and must be a String, or the cast throws
            // before anything is logged.
            val eventParams = EventMapBuilder()
            eventParams.appendParam("enter_from", (listener.target as AvatarShareHost).enterFrom.value as String)
            val profileBadge = (listener.target as AvatarShareHost).user.profileBadge
            // When the user has no badge, or the badge id is null, badge_id is logged as an empty
            // string, so the key is always present.
            val badgeId: Any = profileBadge?.id ?: ""
            eventParams.appendObjectParam(badgeId, "badge_id")
            AppUtils.onEvent("profile_badge_change", eventParams.map)
            val host = listener.target as AvatarShareHost
            // The badge panel is built for the host's user with a callback bound to the host, and
            // shown on the host activity's support fragment manager after the event is logged.
            ShareServiceHolder.shareService.createBadgePanel(host.user, AwS539S0100000_12(host, 1272)).show((listener.target as AvatarShareHost).activity.supportFragmentManager)
        }
    }
}
