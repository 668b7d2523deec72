/*
 * Click handling for many unrelated screens: the share sheet for an enlarged avatar, photo change,
 * recommended chats, a studio promotion banner, story "thought" creation and publishing, Facebook
 * connect, video covers, age-gate options and profile grid items. Each listener carries two
 * untyped references, host and payload, which must be set before a click arrives. Each static
 * onClickN in the companion takes the listener and the clicked view and casts those two fields to
 * the types it expects, so a listener paired with the wrong objects throws ClassCastException on
 * click. Apart from those two fields and Keva storage in onClick46, the handlers share no state.
 * Most handlers follow the same order: an optional throttle or keyboard guard, then calls into
 * services or routers, then event tracking.
 */
package Y

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityRegistry
import app.ui.AccountUserServiceImpl
import app.ui.ActionType13
import app.ui.ActivityProvider2
import app.ui.ApiCallHooks
import app.ui.AvatarChooserState
import app.ui.AvatarShareHost
import app.ui.AvatarThoughtViewHolder
import app.ui.AwemeCoverPresenter
import app.ui.AwemeFilter7
import app.ui.AwemeFlagChecker
import app.ui.AwemeItemActions
import app.ui.AwemeViewHolder
import app.ui.BackgroundModelConverter
import app.ui.CoroutineLauncher6
import app.ui.CoverClickEvent
import app.ui.CreationViewHolder
import app.ui.DispatcherRegistry
import app.ui.EmptySocialAvatarCallback
import app.ui.EventParams20
import app.ui.EventParamsBuilder
import app.ui.EventTracker43
import app.ui.ExecutorHolder11
import app.ui.FacebookAuthHolder
import app.ui.FacebookMafConfig
import app.ui.FbAuthItem
import app.ui.FeatureFlagHolder12
import app.ui.HostActivity
import app.ui.IMServiceProvider
import app.ui.IMUserConverter2
import app.ui.IndexedItem3
import app.ui.IoDispatcher
import app.ui.KeyboardUtils3
import app.ui.LazyConfigHolder2
import app.ui.MafChatListViewHolder
import app.ui.MainActivityScopes
import app.ui.ParamsBuilder
import app.ui.PopupRequest
import app.ui.PrivacyCert
import app.ui.PromotionBannerPresenter
import app.ui.PromptType4
import app.ui.RecUser
import app.ui.ServiceLocator31
import app.ui.ShareChannelBar
import app.ui.SharePanelConfig
import app.ui.ShareServiceHolder
import app.ui.SheetBuilder
import app.ui.SocialAvatarEventLogger
import app.ui.StoryNoteConfig
import app.ui.StoryThoughtPublishCoroutine
import app.ui.StringParser
import app.ui.StudioAppPromoteProxy
import app.ui.TagHolder5
import app.ui.TuxDialogHelper
import app.ui.ViewClickThrottle
import app.ui.ViewClickThrottle2
import app.ui.ViewUtils5
import app.ui.WebRouteFactory
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.agegate.activity.AccountDeletedActivity
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.service.service.IMatchedFriendsAnalytics
import com.ss.android.ugc.aweme.profile.model.AgeGateOption
import com.ss.android.ugc.aweme.relation.auth.widget.cell.FacebookMaFCell
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.story.IStoryNoteService
import com.ss.android.ugc.aweme.story.api.IStoryPublishLandingAbility
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.text.a0

/**
 * Click handlers for share, chat, profile, story, cover and age-gate views;
 * [host] and [payload] carry the objects each handler acts on.
 */
class ACListenerS112S0200000_12 : View.OnClickListener {

    /**
     * First object a handler acts on, cast per handler: AvatarShareHost in onClick43,
     * AwemeCoverPresenter in onClick53 to onClick56, a plain View in onClick57, and nullable
     * AwemeItemActions in onClick59.
     */
    @JvmField
    var host: Any? = null

    /**
     * Second object a handler acts on, cast per handler, for example SharePanelConfig, RecUser,
     * Aweme or AccountDeletedActivity; in onClick44 it holds the AvatarShareHost that host holds
     * in onClick43.
     */
    @JvmField
    var payload: Any? = null

    companion object {
        /**
         * Inflates the share layout, reorders the panel's channels, binds them into the
         * ShareChannelBar, logs a "share" avatar action and shows the layout in a bottom sheet.
         */
        @JvmStatic
        fun onClick43(listener: ACListenerS112S0200000_12, view: View) {
            // A click the throttle rejects returns before anything is inflated, so rapid repeat
            // taps do not build another sheet.
            if (ViewClickThrottle.shouldThrottle(view)) return
            val layout = ViewUtils5.inflate(
                R.layout.eh1,
                ViewUtils5.layoutInflaterOf((listener.host as AvatarShareHost).activity),
                null,
            )
            val host = listener.host as AvatarShareHost
            val config = listener.payload as SharePanelConfig
            val container = layout.findViewById<ShareChannelBar>(R.id.ud1)
            val itemCount = config.items.size
            var index = 0
            // Only the first "chat_merge" is moved, because of the break. Example: [a, b, c,
            // chat_merge] finds it at index 3, swaps with index 1 and gives [a, chat_merge, c, b].
            // If it sits at index 0 it swaps with index 1. A one-item list is left unchanged.
            while (index < itemCount) {
                val item = ListProtector.get(config.items, index)
                // Moves the "chat_merge" channel to the second slot
                if (item.key() == "chat_merge" && config.items.size > 1) {
                    val second = ListProtector.get(config.items, 1)
                    ListProtector.set(config.items, 1, item)
                    ListProtector.set(config.items, index, second)
                    break
                }
                index = index + 1
            }
            // Binding runs after the reorder, so the bar receives the items in the swapped order;
            // the list is changed in place inside config.
            ShareServiceHolder.instance.bindSharePanel(
                config, container, host.activity, EmptySocialAvatarCallback(),
            )
            val isSelf = host.isSelfProfile()
            val scene = host.eventInfo.scene
            val userId = host.getProfileUserId()
            val avatarUrl = host.getAvatarUrl()
            // Logs the share action before the sheet is shown, so the event is recorded even if
            // showing the sheet fails.
            SocialAvatarEventLogger.logAvatarAction("share", scene, userId, avatarUrl, isSelf)
            // The content view must be set before show; "EnlargeAvatarSocialHelper" is the
            // fragment tag used in the host activity's fragment manager.
            val sheet = SheetBuilder(false, 0).sheet
            sheet.contentView = layout
            sheet.show(host.activity.supportFragmentManager, "EnlargeAvatarSocialHelper")
        }

        /**
         * Opens the photo picker on the chooser state, then tracks click_change_photo with
         * enter_from taken from the payload's event info.
         */
        @JvmStatic
        fun onClick44(listener: ACListenerS112S0200000_12, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) return
            (listener.host as AvatarChooserState).openPhotoPicker()
            val params = EventParamsBuilder()
            params.put("enter_from", (listener.payload as AvatarShareHost).eventInfo.enterFrom)
            EventTracker43.trackEventAll("click_change_photo", params.params)
        }

        /**
         * Starts a recommended direct chat with the row's RecUser, then reports ENTER_CHAT to the
         * matched-friends analytics.
         */
        @JvmStatic
        fun onClick45(listener: ACListenerS112S0200000_12, view: View) {
            val item = (listener.host as MafChatListViewHolder).item
            // While the row's item is in multi-select mode the tap is ignored; a null item does
            // not block the click.
            if (item != null && item.isInMultiSelectMode()) return
            if (ViewClickThrottle2.isDoubleClick(view)) return
            val holder = listener.host as MafChatListViewHolder
            val user = listener.payload as RecUser
            val chatService = IMServiceProvider.getIMService(false).imChatService
            // Requires the view holder to have a fragment with an attached context; the IM user is
            // converted from the RecUser.
            val ctx = holder.fragment!!.requireContext()
            val params = EnterChatParams(ctx, IMUserConverter2.toIMUser(user))
            // The entry is marked as coming from the notification page by the guide_dm method and
            // flagged as a recommended chat.
            params.enterFrom = 3
            params.enterFromForMob = "notification_page"
            params.enterMethodForMob = "guide_dm"
            params.recommendedChat = true
            // The analytics call follows the permission request directly; no result of the check
            // is inspected here.
            chatService.checkChatPermission(params, null)
            ServiceManager.get()
                .getService(IMatchedFriendsAnalytics::class.java)
                .logMatchedFriendAction(user, ActionType13.ENTER_CHAT.type)
        }

        /**
         * Handles a tap on the studio promotion banner: records the action in Keva, dismisses the
         * banner if one is showing, opens the studio with the popup request's context and logs the
         * click.
         */
        @JvmStatic
        fun onClick46(listener: ACListenerS112S0200000_12, view: View) {
            val host = listener.host as PromotionBannerPresenter
            val context = (listener.payload as PopupRequest).context
            (LazyConfigHolder2.keva.value as Keva).storeBoolean("key_has_click_or_close_action", true)
            val banner = host.banner
            banner?.dismiss()
            StudioAppPromoteProxy.instance.openStudio(context)
            EventTracker43.onEventV3("tiktok_studio_promotion_profile_banner_click")
        }

        /**
         * Pushes new state into the avatar creation fragment's view model, built from the tapped
         * CreationViewHolder.
         */
        @JvmStatic
        fun onClick47(listener: ACListenerS112S0200000_12, view: View) {
            val fragment = listener.host as StoryThoughtAvatarCreationFragment
            val viewModel = fragment.getViewModel()
            val holder = listener.payload as CreationViewHolder
            viewModel.setState(AwS574S0100000_12(holder, 419))
        }

        /**
         * When the thought input is empty and shows a holiday prompt with text, copies that prompt
         * into the view model's noteText and posts a runnable that applies it to the input view.
         */
        @JvmStatic
        fun onClick48(listener: ACListenerS112S0200000_12, view: View) {
            val holder = listener.host as AvatarThoughtViewHolder
            // Returns early when KeyboardUtils3 decides this click on the input view should not be
            // handled.
            if (!KeyboardUtils3.shouldHandleClick(holder.inputView)) return
            val fragment = listener.payload as StoryThoughtCreationFragment
            val inputHolder = fragment.inputHolder
            if (inputHolder != null) {
                // Text is read through ApiCallHooks.getText with a PrivacyCert and may be null,
                // which is why the check below uses a safe call.
                val editable = ApiCallHooks.getText(
                    inputHolder.inputView,
                    PrivacyCert(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjynXmSYc+Nz333g7LZNR6OMRsO2veR2s1i4kfZp/3g83g==",
                        null,
                    ),
                )
                // An empty input is filled with the holiday prompt text
                if (!StringParser.isNotEmpty(editable?.toString())) {
                    val prompt = inputHolder.inputView.prompt
                    if (prompt.type == PromptType4.HOLIDAY) {
                        val content = prompt.text
                        // A null or zero-length prompt text leaves the input unchanged. The view
                        // model is updated before the runnable is posted to the input view.
                        if (content != null && content.length != 0) {
                            fragment.getViewModel().noteText.value = content
                            val target = listener.host as AvatarThoughtViewHolder
                            HandlerHook.viewPost(target.inputView, ARunnableS15S1100000_12(target, content, 4))
                            return
                        }
                    }
                }
            }
        }

        /**
         * Same prompt fill for the avatar creation screen: a non-null prompt from
         * getPromptText(false) goes into noteText, then a runnable is posted to the input view.
         */
        @JvmStatic
        fun onClick49(listener: ACListenerS112S0200000_12, view: View) {
            val holder = listener.host as CreationViewHolder
            if (!KeyboardUtils3.shouldHandleClick(holder.inputView)) return
            val fragment = listener.payload as StoryThoughtAvatarCreationFragment
            val pageId = StoryThoughtAvatarCreationFragment._pnsPageId
            val prompt = fragment.getPromptText(false)
            // Without a prompt, neither the view model nor the input view is touched.
            if (prompt == null) return
            fragment.getViewModel().noteText.value = prompt
            val hola = ARunnableS15S1100000_12(holder, prompt, 5)
            HandlerHook.viewPost(holder.inputView, hola)
        }

        /**
         * Forwards the tap to the Facebook cell's connect handler with the auth item and the
         * channel name "facebook".
         */
        @JvmStatic
        fun onClick5(listener: ACListenerS112S0200000_12, view: View) {
            val host = listener.host as FacebookMaFCell
            val item = listener.payload as FbAuthItem
            host.onConnectClick(item, "facebook")
        }

        /**
         * Publishes the text story. It builds a StoryNoteInfoModel and a StoryNoteConfig from the
         * view model, hands them to IStoryNoteService, finishes the activity, routes to "//main"
         * with the current uid, and then asks the top HostActivity's publish-landing ability to
         * show progress.
         */
        @JvmStatic
        fun onClick50(listener: ACListenerS112S0200000_12, view: View) {
            val fragment = listener.host as StoryThoughtCreationFragment
            val vm = fragment.getViewModel()
            val step = vm.currentStep()
            val title = vm.noteText.value
            val theme = BackgroundModelConverter.toNoteBackground(
                fragment.getViewModel().background.value,
            )
            val template = vm.selectedTemplate.value
            val stickers = fragment.getViewModel().stickers.value
            val extras = fragment.getViewModel().textExtras.value
            val inputView = (listener.payload as AvatarThoughtViewHolder).inputView
            val inputPrompt = inputView.prompt
            val promptType = inputPrompt.type
            // Only HOLIDAY and DYNAMIC prompts count as present; for any other type hasPrompt is
            // false, but the prompt text is still passed on.
            val hasPrompt =
                promptType == PromptType4.HOLIDAY || promptType == PromptType4.DYNAMIC
            val promptContent = inputPrompt.text
            val formatId = fragment.getViewModel().formatId
            val note = StoryNoteInfoModel(
                step, title, theme, null, null, template, null, null,
                stickers, hasPrompt, promptContent, null, "", false, false,
                null, false, false, false, formatId, extras,
            )
            val creative = fragment.getViewModel().creativeInfo
            val privacy = fragment.getViewModel().privacySetting.value
            val privacyValue = privacy.value
            val trackCode = fragment.getViewModel().trackCode
            // A null trackCode or spasContext becomes "" in the config, while showPublishLanding
            // below receives the raw, possibly null, values.
            val trackCodeValue = if (trackCode == null) "" else trackCode
            val spasContext = fragment.getViewModel().spasContext
            val spasContextValue = if (spasContext == null) "" else spasContext
            val configParams = StoryNoteConfig(
                creative, privacyValue, spasContextValue, trackCodeValue, "",
            )
            // The THOUGHT entrance type is set only for the thought entrance; otherwise the config
            // keeps whatever value it was built with.
            if (fragment.getViewModel().fromThoughtEntrance) {
                configParams.uploadPageEntranceType = StoryUploadPageEntranceType.THOUGHT
            }
            // If no IStoryNoteService is plugged in, nothing is published, yet the activity still
            // finishes and the route to main still opens.
            val service = pluggableSpi(IStoryNoteService::class.java)
            service?.publishStoryNote(view.context, note, configParams)
            // Publishing is requested with view.context before the activity is finished.
            val activity = fragment.activity
            activity?.finish()
            val router = SmartRouter.buildRoute(fragment.context, "//main")
            router.addFlags(603979776)
            val uid = (ServiceLocator31.accountUserService() as AccountUserServiceImpl).curUserId
            router.withParam("uid", uid)
            router.open()
            // The top activity is read after the main route opens. If it is not a HostActivity, or
            // it has no scope, owner or ability, the landing is skipped without error.
            val hostActivity = ActivityProvider2.topActivity()
            val mainActivity = hostActivity as? HostActivity
            val mainScope = mainActivity?.let { MainActivityScopes.getScope(it) }
            if (mainScope != null) {
                val owner = mainScope.abilityOwner
                if (owner != null) {
                    val publishAbility = AbilityRegistry.getAbility(
                        owner, IStoryPublishLandingAbility::class.java, null,
                    )
                    if (publishAbility != null) {
                        val vm2 = fragment.getViewModel()
                        val thoughtId = vm2.trackCode
                        publishAbility.showPublishLanding(thoughtId, vm2.spasContext)
                    }
                }
            }
            return
        }

        /**
         * Runs StoryThoughtPublishCoroutine on the IO dispatcher in the fragment's view lifecycle
         * scope, so the work is cancelled if that view lifecycle is destroyed.
         */
        @JvmStatic
        fun onClick51(listener: ACListenerS112S0200000_12, view: View) {
            val fragment = listener.host as StoryThoughtAvatarCreationFragment
            val scope = fragment.viewLifecycleOwner.lifecycleScope
            val dispatcher = DispatcherRegistry.defaultDispatcher
            CoroutineLauncher6.launch(
                scope,
                IoDispatcher.dispatcher,
                null,
                StoryThoughtPublishCoroutine(listener.payload as CreationViewHolder, fragment, view, null),
                2,
            )
        }

        /**
         * Ignores double clicks, then starts the Facebook connect flow with the config's context.
         * widgetVM must be non-null.
         */
        @JvmStatic
        fun onClick52(listener: ACListenerS112S0200000_12, view: View) {
            if (ViewClickThrottle2.isDoubleClick(view)) return
            val host = listener.host as FacebookAuthHolder
            val widget = host.widgetVM
            val payload = listener.payload as FacebookMafConfig
            val ctx = payload.context
            widget!!.connectFacebook(ctx)
        }

        /**
         * Reports "click_cover" if the presenter has a reporter, then dispatches a CoverClickEvent
         * for the payload Aweme; the dispatch happens even without a reporter.
         */
        @JvmStatic
        fun onClick53(listener: ACListenerS112S0200000_12, view: View) {
            val holder = listener.host as AwemeCoverPresenter
            val handler = holder.reporter()
            handler?.report("click_cover")
            val presenter = listener.host as AwemeCoverPresenter
            val aweme = listener.payload as Aweme
            presenter.dispatch(CoverClickEvent(aweme))
        }

        /**
         * Same steps as onClick53: optional "click_cover" report, then CoverClickEvent dispatch.
         */
        @JvmStatic
        fun onClick54(listener: ACListenerS112S0200000_12, view: View) {
            val holder = listener.host as AwemeCoverPresenter
            val handler = holder.reporter()
            handler?.report("click_cover")
            val presenter = listener.host as AwemeCoverPresenter
            val aweme = listener.payload as Aweme
            presenter.dispatch(CoverClickEvent(aweme))
        }

        /**
         * Same steps as onClick53: optional "click_cover" report, then CoverClickEvent dispatch.
         */
        @JvmStatic
        fun onClick55(listener: ACListenerS112S0200000_12, view: View) {
            val holder = listener.host as AwemeCoverPresenter
            val handler = holder.reporter()
            handler?.report("click_cover")
            val presenter = listener.host as AwemeCoverPresenter
            val aweme = listener.payload as Aweme
            presenter.dispatch(CoverClickEvent(aweme))
        }

        /**
         * Opens the Aweme's detail with the "watch_only" mode and the flag false, with no
         * reporting.
         */
        @JvmStatic
        fun onClick56(listener: ACListenerS112S0200000_12, view: View) {
            val host = listener.host as AwemeCoverPresenter
            val payload = listener.payload as Aweme
            host.openDetail(payload, "watch_only", false)
        }

        /**
         * Host is a View whose tag under R.id.eb2 supplies the click handler; a missing tag or one
         * of another type makes the click do nothing.
         */
        @JvmStatic
        fun onClick57(listener: ACListenerS112S0200000_12, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) return
            val tag = (listener.host as View).getTag(R.id.eb2)
            if (tag is TagHolder5) {
                val preview = listener.payload as IndexedItem3
                tag.clickHandler().handleClick(view, preview)
                return
            }
        }

        /**
         * Acts on the chosen age-gate option and logs each step. For "appeal" with a url, it opens
         * the web route and logs click_age_appeal. For "appeal_internal" with a url, it opens the
         * compliance appeal and logs click_age_appeal. Any other type, including null, opens
         * "//webview".
         */
        @JvmStatic
        fun onClick58(listener: ACListenerS112S0200000_12, view: View) {
            val event = listener.host as AgeGateOption
            // The age_gate_logout event is sent only for a non-null type, before any branching.
            val option = event.type
            if (option != null) {
                val params = EventParams20()
                params.put("action", option)
                EventTracker43.trackEventAll("age_gate_logout", params.params)
            }
            val optionType = event.type
            // An "appeal" option without a url only produces the logout event.
            if (optionType == "appeal") {
                val url = event.url
                if (url != null) {
                    val activity = listener.payload as AccountDeletedActivity
                    // The route is opened from the activity TuxDialogHelper resolves, using a web
                    // route url built from the option url.
                    val realActivity = TuxDialogHelper.findActivity(activity)
                    val routeUri = WebRouteFactory.buildUrl(0, url, "", "")
                    SmartRouter.buildRoute(realActivity, routeUri).open()
                    val builder = ParamsBuilder()
                    builder.putSanitized("enter_from", "age_gate_ban")
                    EventTracker43.trackEventAll("click_age_appeal", builder.params)
                }
            } else {
                if (optionType != "appeal_internal") {
                    val url = event.url
                    // enter_data_download is logged only when the url is non-null and the a0 check
                    // with "download-your-data" passes; the webview opens either way.
                    if (url != null && a0.LJJIIJZLJL(url, "download-your-data", false)) {
                        val builder = ParamsBuilder()
                        builder.putSanitized("enter_from", "age_gate_ban")
                        EventTracker43.trackEventAll("enter_data_download", builder.params)
                    }
                    // The webview opens full screen without a nav bar, even when url is null.
                    val router = SmartRouter.buildRoute(listener.payload as AccountDeletedActivity, "//webview")
                    router.withParam("url", event.url)
                    router.withParam("hide_nav_bar", true)
                    router.withParam("should_full_screen", true)
                    router.open()
                    return
                }
                // Reached only for "appeal_internal"; without a url nothing more happens.
                val url = event.url
                if (url != null) {
                    val activity = listener.payload as AccountDeletedActivity
                    val ageService = ComplianceServiceProvider.ageAppealService()
                    // A missing appeal service skips opening the appeal, but click_age_appeal is
                    // still logged.
                    if (ageService != null) {
                        ageService.openAppeal(url, AwS574S0100000_12(activity, 479))
                    }
                    val builder = ParamsBuilder()
                    builder.putSanitized("enter_from", "age_gate_ban")
                    EventTracker43.trackEventAll("click_age_appeal", builder.params)
                    return
                }
            }
        }

        /**
         * Handles a tap on a profile grid item. It returns early when the holder has no Aweme.
         * Otherwise it runs the long-press action, possibly on a background executor, then logs
         * the replace-music and not-recommended events.
         */
        @JvmStatic
        fun onClick59(listener: ACListenerS112S0200000_12, view: View) {
            val vh = listener.payload as AwemeViewHolder
            val aweme = vh.aweme
            if (aweme == null) return
            // The cast allows null; a null host skips the action but the logging below still runs.
            val actions = listener.host as AwemeItemActions?
            if (actions != null) {
                val feature = FeatureFlagHolder12.instance
                // Every condition must hold for the dynamic-cover path. Example: a 720x1280 cover
                // with coverLoadState 1 runs the runnable on the background executor, while state
                // 2 calls onAwemeLongPress directly. A width or height of 0 also takes the direct
                // call.
                if (feature.isAiDynamicCoverEnabled(aweme) && vh.dynamicCoverConfig.isEnabled() &&
                        vh.aweme.video != null && vh.aweme.video.aiDynamicCover != null &&
                        vh.aweme.video.aiDynamicCover.width > 0 && vh.aweme.video.aiDynamicCover.height > 0) {
                    val mode = vh.coverLoadState
                    if (mode == 0 || mode == 1 || mode == 4) {
                        val lambda = ARunnableS52S0300000_12(actions, view, vh, 11)
                        ExecutorHolder11.backgroundExecutor().execute(lambda)
                    } else {
                        actions.onAwemeLongPress(vh.aweme, view, vh.clickSource)
                    }
                } else {
                    actions.onAwemeLongPress(vh.aweme, view, vh.clickSource)
                }
            }
            // Music logging needs canReplaceMusic and a musicEditStatus other than 2.
            if (AwemeFilter7.canReplaceMusic(vh.aweme) && 2 !=
                getStatusSafety(vh.aweme).musicEditStatus) {
                val photo = if (isPhotoMode(vh.aweme)) "photo_mode" else "video"
                val service = ServiceManager.get().getService(IReplaceMusicService::class.java)
                val clientPage = if (vh.isPinned) "personal_homepage" else "others_homepage"
                val hasMusic = if (AwemeFilter7.isCopyrightMusic(vh.aweme)) 1 else 0
                val canEdit = if (vh.isAudioViolationVisible()) 1 else 0
                val aid = vh.aweme.aid
                val musicId = if (vh.aweme.music == null) "" else vh.aweme.music.idStr
                val copyrightType = if (AwemeFilter7.isCopyrightMusic(vh.aweme)) "copyright" else "other"
                service.mobProfileTabClientClick(clientPage, hasMusic, canEdit, aid, musicId, photo, copyrightType)
            }
            // The not-recommended event is independent of the branches above and fires whenever
            // the Aweme is flagged.
            if (AwemeFlagChecker.isNotRecommended(vh.aweme)) {
                EventTracker43.onEventV3("tns_profile_page_nrnff_click")
            }
            return
        }

    }
}
