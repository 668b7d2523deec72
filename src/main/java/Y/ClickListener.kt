/*
 * Handles clicks for sticker store panels, video selection cells, internal share input buttons,
 * group invitation cards and mix studio error pages. Before any handler runs, the field target
 * must be set to the object the click concerns. Each static handler takes the listener and the
 * clicked view, then casts target to the one type that handler expects. A null target, or one of
 * another type, makes the cast throw. Several handlers drop rapid repeat taps, check the network,
 * show a non-cancellable LoadingDialog, report analytics and then hand the work to services
 * fetched at call time.
 */
package Y

import X.AbilityRegistry
import X.ActionCallbackHolder
import X.ActionType
import X.AnalyticsContext
import X.AssemItems
import X.CameraButtonConfig
import X.ErrorPageAction
import X.FragmentUtils
import X.ListItemType
import X.LoadingDialog
import X.LoginRequest
import X.LoginRequestBuilder
import X.MessageItem
import X.MessageItems
import X.MixStudioDismissReason
import X.MixStudioPage
import X.NetworkErrorCode
import X.NetworkUtils
import X.PanelPolicyHolder
import X.PanelPolicySource
import X.SafeDialogs
import X.SheetHelper
import X.SocialAvatarEntryType
import X.SocialAvatarViewHolder
import X.StickerSetDismissReason
import X.StringBuilderUtils
import X.TextChecks
import X.ToastBuilder
import X.VideoCreationTailResultListener
import X.VideoSelectionCellCallback
import X.VideoSelectionReporter
import X.VideoSelectionTab
import X.ViewClickThrottle
import X.ViewTagHelper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListGroupInviteCardClickAbility
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.tab.filterlist.StickerStoreFilterCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.stickercreation.fragment.VideoCreationTailFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.videoselection.videolist.VideoSelectionContentCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.videoselection.viewmodel.VideoSelectionViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.IInternalShareDirectInputAbility
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.IInternalShareDirectInputEditTextAbility
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEmojiButtonAssem
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareSendButtonAssem
import com.ss.android.ugc.aweme.msg.GroupInvitationCardAssem
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingErrorPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomeErrorPageAssem
import com.ss.android.ugc.tiktok.lite.R

// Click handlers for the sticker store, video selection, internal share, group
// invitation and mix studio error views.
class ClickListener : View.OnClickListener {
    /**
     * Holds the object a handler acts on. Every handler reads it through a cast, so it must be
     * assigned before the click is dispatched, and it must match the type that handler casts to.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onStickerSetAuthorClick(listener: ClickListener, view: View) {
            val target = listener.target as StickerSetDetailAuthorAssem
            // Reads the current state of the lazily created author view model and opens the author
            // profile with that state.
            target.withState(target.authorViewModelLazy.value) { state ->
                (listener.target as StickerSetDetailAuthorAssem).openAuthorProfile(state)
            }
        }

        @JvmStatic
        fun onStickerSetFooterClick(listener: ClickListener, view: View) {
            // A second tap that comes too soon after the last one is dropped here, so the sheet is
            // not dismissed twice and the store is not opened twice.
            if (ViewClickThrottle.isFastClick(view)) return

            val owner = FragmentUtils.getHostFragment(listener.target as StickerSetDetailFooterAssem)
            // The arguments read below come from the host fragment, so any other host, or no host
            // at all, ends the click with no effect.
            if (owner !is StickerSetDetailFragment) {
                return
            }

            val conversationId: String? = owner.arguments?.getString("conversation_id")
            val vm: String? = owner.arguments?.getString("vm")
            // At least one of the two ids must be present. With both missing, the sheet stays open
            // and nothing is reported.
            if (conversationId == null && vm == null) {
                return
            }

            val pageId = TuxSheet._pnsPageId
            // The sheet is dismissed before either branch below navigates. This happens even when
            // the activity turns out to be gone.
            SheetHelper.dismiss(owner, StickerSetDismissReason.INSTANCE)

            // An empty or null vm takes the router path. The conversation id is appended to the
            // enter_sticker_store query, and the route is tagged as entered from the set details
            // page.
            if (!TextChecks.isNotEmpty(vm)) {
                val route = SmartRouter.buildRoute(
                    owner.context,
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("aweme://im/enter_sticker_store?conversation_id=")
                            .append(conversationId)
                    )
                )
                route.withParam("enter_from", "sticker_set_details_page")
                route.withParam("enter_method", "more_stickers_details_page")
                route.open()
                return
            }

            // With a vm present but the fragment detached from its activity, the sheet is already
            // closed and nothing further is opened or reported.
            val activity = owner.activity ?: return

            // Both ids go straight to the store service. The last two arguments are passed as
            // null.
            IMStickerApi.get().imStickerStoreService.openStickerStore(
                activity,
                conversationId,
                vm,
                null,
                null
            )

            // Starts the duration measurement under the store service's panel-open key, so the
            // timing begins at this tap.
            DurationPerfMon.start(
                IMStickerApi.get().imStickerStoreService.panelOpenPerfKey(),
                true
            )

            val imStickerAnalytics = IMStickerApi.get().imStickerAnalytics
            // The entry source and method are copied from the fragment's arguments and may be
            // null. The report receives them unchanged, along with the shared analytics params.
            val enterFrom = owner.arguments?.getString("enter_from")
            val enterMethod = owner.arguments?.getString("enter_method")
            imStickerAnalytics.reportMoreStickersClick(
                enterFrom,
                enterMethod,
                AnalyticsContext.shared.currentParams()
            )
        }

        @JvmStatic
        fun onStickerStoreFilterClick(listener: ClickListener, view: View) {
            val item = (listener.target as StickerStoreFilterCell).item
            val filterType: Int? = item?.filterType
            val all = ListItemType.ALL.getType()
            // Only the ALL and ADDED filter types send a tab report. Any other type, or a cell
            // with no item, reports nothing but still updates the selection below.
            if (filterType != null && filterType == all) {
                IMStickerApi.get().imStickerAnalytics.reportFilterTabClick("all", AnalyticsContext.shared.currentParams())
            } else {
                val added = ListItemType.ADDED.getType()
                if (filterType != null && filterType == added) {
                    IMStickerApi.get().imStickerAnalytics.reportFilterTabClick("added", AnalyticsContext.shared.currentParams())
                }
            }

            val viewModel = (listener.target as StickerStoreFilterCell).viewModelLazy.value
            val selectedType: Int? = (listener.target as StickerStoreFilterCell).item?.filterType
            // Copies the state with the new selected filter type. A cell whose item is null sets
            // the selection to null.
            viewModel.setState { copy(selectedFilterType = selectedType) }
        }

        @JvmStatic
        fun onVideoCreationTailClick(listener: ClickListener, view: View) {
            // Uses a 500 ms window. A second tap within half a second of the last one is ignored.
            if (ViewClickThrottle.isFastClickWithin(500L, view)) {
                return
            }

            val target = listener.target as VideoCreationTailFragment
            val context = view.context
            // With no network, only a toast is shown. No dialog appears, no timing fields change
            // and creation does not start.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                val toast = ToastBuilder(target)
                toast.setText(R.string.fdb)
                toast.show()
                return
            }

            // A fragment without an activity stops here, before the loading dialog is created.
            val activity = (listener.target as VideoCreationTailFragment).activity ?: return

            (listener.target as VideoCreationTailFragment).loadingDialog = LoadingDialog(activity)
            // The dialog is kept in the fragment's loadingDialog field and then read back from it.
            // It is shown through SafeDialogs and can be closed neither by back press nor by
            // cancel.
            val dialog: LoadingDialog? = (listener.target as VideoCreationTailFragment).loadingDialog
            if (dialog != null) {
                dialog.setMessage(R.string.kkq)
                dialog.setBackCancelable(false)
                dialog.setCancelable(false)
                SafeDialogs.show(dialog)
            }

            val viewModel = (listener.target as VideoCreationTailFragment).getViewModel()
            // All four timing fields are cleared so values from an earlier attempt do not carry
            // over. Only startTime is then set, from elapsedRealtime, which is measured from boot
            // and does not change when the wall clock is adjusted.
            viewModel.startTime = 0L
            viewModel.uploadTime = 0L
            viewModel.generateTime = 0L
            viewModel.endTime = 0L
            (listener.target as VideoCreationTailFragment).getViewModel().startTime = SystemClock.elapsedRealtime()

            val fragment = listener.target as VideoCreationTailFragment
            // The same action is either run at once or handed to the login result listener. Both
            // paths therefore start creation with the same activity.
            val onLoggedIn: () -> Unit = { fragment.startStickerCreation(activity) }

            // The creation starts right away for a logged-in user, else after login.
            val accountService = pluggableSpi(IAccountService::class.java)
            // When no account service is available, creation is not started, and the loading
            // dialog shown above is not dismissed here.
            if (accountService != null) {
                if (accountService.userService().isLogin()) {
                    onLoggedIn()
                    return
                }
                val loginService = accountService.loginService()
                val builder = LoginRequestBuilder()
                builder.activity = activity
                builder.listener = VideoCreationTailResultListener(fragment, onLoggedIn)
                loginService.showLoginAndRegisterView(LoginRequest(builder))
            }
        }

        @JvmStatic
        fun onJoinClick(listener: ClickListener, view: View) {
            // Sends JOIN only when the holder has a callback set. Otherwise the click does
            // nothing.
            val callback = (listener.target as ActionCallbackHolder).getOnActionCallback()
            callback?.invoke(ActionType.JOIN)
        }

        @JvmStatic
        fun onVideoSelectionContentClick(listener: ClickListener, view: View) {
            val viewModel = (listener.target as VideoSelectionContentCell).viewModelLazy.value as VideoSelectionViewModel
            val tabType = viewModel.state.value.tabType
            val liked = VideoSelectionTab.LIKED.getType()
            // Maps the view model's current tab to its report name. For example, the POSTED tab
            // gives "posted", the FAVORITES tab gives "favourites", and an unknown tab gives null.
            val tab: String? = if (tabType == liked) {
                "liked"
            } else if (tabType == VideoSelectionTab.POSTED.getType()) {
                "posted"
            } else if (tabType == VideoSelectionTab.FAVORITES.getType()) {
                "favourites"
            } else {
                null
            }

            val analytics = IMStickerApi.get().imStickerAnalytics
            val aid = (listener.target as VideoSelectionContentCell).aweme?.aid
            val authorUid = (listener.target as VideoSelectionContentCell).aweme?.getAuthorUid()
            val toast = (listener.target as VideoSelectionContentCell).aweme
                ?.interactPermission?.allowCreateSticker?.toast
            // The video click is reported with a fixed source and panel and a true flag. The
            // cell's aweme supplies the id, author uid and sticker-permission toast, each of which
            // may be null.
            analytics.reportVideoClick(
                "chat",
                "favourite_panel",
                aid,
                authorUid,
                true,
                toast,
                AnalyticsContext.shared.currentParams()
            )
            // A second report records the "select" action under the tab name, which may be null.
            VideoSelectionReporter.reportAction(
                tab,
                (listener.target as VideoSelectionContentCell).aweme?.aid,
                (listener.target as VideoSelectionContentCell).aweme?.getAuthorUid(),
                "select"
            )

            val cell = listener.target as VideoSelectionContentCell
            val currentLifecycleOwner = cell.currentLifecycleOwner
            // An activity is found only when the cell's lifecycle owner is a Fragment. Without an
            // activity or an aweme, the handler stops after the two reports above.
            val activity = (currentLifecycleOwner as? Fragment)?.activity

            val targetAweme = (listener.target as VideoSelectionContentCell).aweme
            if (activity == null || targetAweme == null) {
                return
            }

            // Offline, the handler shows a toast and reports a create result with the
            // not-connected status, a zero duration and two empty strings. Nothing else is
            // reported.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                val networkToast = ToastBuilder(activity)
                networkToast.setText(R.string.fdb)
                networkToast.show()
                cell.reportCreateResult(NetworkErrorCode.NETWORK_NOT_CONNECT.getStatus(), 0L, "", "")
                return
            }

            // This dialog cannot be closed by an outside touch or by cancel. It is handed to the
            // callback below together with the cell and the start time.
            val dialog = LoadingDialog(activity)
            dialog.setMessage(R.string.suq)
            dialog.setOutsideCancelable(false)
            dialog.setCancelable(false)
            SafeDialogs.show(dialog)

            // The start time is taken before the create-start report and passed into the callback.
            val startTime = SystemClock.elapsedRealtime()
            IMStickerApi.get().imStickerAnalytics.reportStickerCreateStart(
                "chat",
                "favourite_panel",
                targetAweme.aid,
                targetAweme.getAuthorUid(),
                AnalyticsContext.shared.currentParams()
            )

            val externalService = pluggableSpi(IExternalService::class.java)
            val ability = externalService?.abilityService()
            val videoSticker = ability?.video2StickerService()
            // The video-to-sticker editor is reached through three nullable lookups. If any of
            // them is missing, the dialog is dismissed at once, so the dialog is not left showing
            // with no work running.
            if (videoSticker != null) {
                videoSticker.video2StickerEdit(
                    activity,
                    targetAweme,
                    VideoStickerEntryMethod.CHATROOM,
                    VideoSelectionCellCallback(dialog, cell, startTime),
                    "chat",
                    "favourite_panel"
                )
            } else {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onCameraButtonClick(listener: ClickListener, view: View) {
            (listener.target as CameraButtonConfig).getClickCameraBtnCallback()?.invoke()
        }

        @JvmStatic
        fun onInternalShareSendClick(listener: ClickListener, view: View) {
            // Looks up the direct input ability in the send button's scope and clears its input
            // when the ability is found.
            val ability = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(listener.target as InternalShareSendButtonAssem),
                IInternalShareDirectInputAbility::class.java,
                null
            )
            ability?.clearInput()
        }

        @JvmStatic
        fun onInternalShareEmojiClick(listener: ClickListener, view: View) {
            val target = listener.target as InternalShareEmojiButtonAssem
            // The panel state is read once. Its type decides whether this tap switches to the
            // keyboard or to the emoji panel.
            val state = (target.panelStateVMLazy.value as PanelStateViewModel).stateFlow.value

            // When the state is a PanelPolicySource, the tap shows the soft keyboard and records
            // the input source as "keyboard".
            if (state is PanelPolicySource) {
                val softKeyboardAbility = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target),
                    IInternalShareDirectInputEditTextAbility::class.java,
                    null
                )
                softKeyboardAbility?.showSoftKeyboard()

                val directInputAbility = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target),
                    IInternalShareDirectInputAbility::class.java,
                    null
                )
                directInputAbility?.setInputContent("input_box", "keyboard")
            } else {
                // In the other branch, suppressAutoSwitch is first set to false and the keyboard
                // is hidden. Only then is the emoji panel bound and "emoji" recorded.
                val suppressAbility = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target),
                    SuppressPanelAutoSwitchAbility::class.java,
                    null
                )
                suppressAbility?.setSuppressAutoSwitch(false)

                val editTextAbility = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target),
                    IInternalShareDirectInputEditTextAbility::class.java,
                    null
                )
                editTextAbility?.hideSoftKeyboard()

                val viewModel = target.panelStateVMLazy.value as PanelStateViewModel
                // The current value of observeCount is passed along with EMOJI_PANEL when binding
                // the panel item.
                val count = viewModel.observeCount().value
                viewModel.bindItem(PanelPolicyHolder.EMOJI_PANEL, count)

                val stickerAbility = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target),
                    IInternalShareDirectInputAbility::class.java,
                    null
                )
                stickerAbility?.setInputContent("input_box", "emoji")
            }
        }

        @JvmStatic
        fun onGroupInviteCardClick(listener: ClickListener, view: View) {
            // Parses the card's message content. Null content ends the click, while non-null
            // content of another type makes the cast throw.
            val jsonContent = MessageItems.getMessage(
                AssemItems.getItem(listener.target as GroupInvitationCardAssem) as MessageItem
            ).getOrParseJsonContent() as GroupInviteCardContent?
            if (jsonContent == null) return

            val target = listener.target as GroupInvitationCardAssem
            val ability = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(target),
                MessageListGroupInviteCardClickAbility::class.java,
                null
            )
            // The message is fetched again from the assem's item and passed together with the
            // parsed content to the click ability, if one is registered in that scope.
            ability?.onInviteCardClick(
                MessageItems.getMessage(AssemItems.getItem(target) as MessageItem),
                jsonContent
            )
        }

        /**
         * Back and retry both return to the HOME page. They differ only in the action that is
         * reported.
         */
        @JvmStatic
        fun onGeneratingErrorBackClick(listener: ClickListener, view: View) {
            (listener.target as MixStudioGeneratingErrorPageAssem).reportClickFailurePanel(ErrorPageAction.BACK)
            (listener.target as MixStudioGeneratingErrorPageAssem).getBaseVM().navigateTo(MixStudioPage.HOME)
        }

        @JvmStatic
        fun onGeneratingErrorCloseClick(listener: ClickListener, view: View) {
            (listener.target as MixStudioGeneratingErrorPageAssem).reportClickFailurePanel(ErrorPageAction.CLOSE)
            // Reports CLOSE first, then dismisses the host sheet. With no host fragment, only the
            // report happens.
            val fragment = FragmentUtils.getHostFragment(listener.target as MixStudioGeneratingErrorPageAssem)
            if (fragment != null) {
                val pageId = TuxSheet._pnsPageId
                SheetHelper.dismiss(fragment, MixStudioDismissReason.INSTANCE)
            }
        }

        @JvmStatic
        fun onGeneratingErrorRetryClick(listener: ClickListener, view: View) {
            (listener.target as MixStudioGeneratingErrorPageAssem).reportClickFailurePanel(ErrorPageAction.RETRY)
            (listener.target as MixStudioGeneratingErrorPageAssem).getBaseVM().navigateTo(MixStudioPage.HOME)
        }

        @JvmStatic
        fun onHomeErrorCloseClick(listener: ClickListener, view: View) {
            // Unlike the generating error close, this one reports nothing and only dismisses the
            // sheet when a host fragment is found.
            val fragment = FragmentUtils.getHostFragment(listener.target as MixStudioHomeErrorPageAssem)
            if (fragment != null) {
                val pageId = TuxSheet._pnsPageId
                SheetHelper.dismiss(fragment, MixStudioDismissReason.INSTANCE)
            }
        }

        @JvmStatic
        fun onSocialAvatarBannerClick(listener: ClickListener, view: View) {
            // Repeat taps that come too fast are ignored before the entry type is read.
            if (ViewClickThrottle.isFastClick(view)) return

            // The entry type comes from the social avatar service and decides which flow opens.
            // NONE does nothing.
            when (IMStickerApi.get().imSocialAvatarService.getEntryType()) {
                SocialAvatarEntryType.CREATE_AVATAR -> {
                    (listener.target as SocialAvatarViewHolder).listener.startCreation("favourite_tab_creation_banner", false, false)
                }
                SocialAvatarEntryType.AI_SELF_STICKER -> {
                    // When no fragment is found for the item view, the AI self sticker page is not
                    // opened and the service is not released.
                    val fragment = ViewTagHelper.findFragment((listener.target as SocialAvatarViewHolder).itemView) ?: return
                    val service = IMStickerApi.get().imAiSelfStickerService
                    service.openFragment(fragment)
                    // release is called right after openFragment, on the same service instance.
                    service.release()
                }
                SocialAvatarEntryType.NONE -> Unit
            }
        }

        @JvmStatic
        fun onJoinButtonClick(listener: ClickListener, view: View) {
            // Behaves the same as onJoinClick and sends JOIN to the holder's callback when one is
            // set.
            val callback = (listener.target as ActionCallbackHolder).getOnActionCallback()
            callback?.invoke(ActionType.JOIN)
        }
    }
}
