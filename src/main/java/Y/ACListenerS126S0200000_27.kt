/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class. Each instance
 * stores an integer tag that picks one of 46 static handlers, plus two untyped captured objects.
 * onClick switches on the tag and passes the instance and the clicked view to the matching
 * companion function, which casts l0 and l1 to the types that handler needs. The handlers share no
 * state with each other beyond those two captured values. A caller must pair each tag with objects
 * of the right types in the right order, or the casts throw ClassCastException on the first click
 * rather than at construction.
 */
package Y

import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.basics.findCert
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.TTKRegistrationBaseFragment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import com.ss.android.ugc.aweme.account.login.passkey.RecoveryPasskeyUpsellFragment
import com.ss.android.ugc.aweme.account.login.passkey.passkeyets.RespondSetPasskeyInfoEvent
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.login.twostep.AddCurrentAuthDeviceFragment
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneSignUpFragment
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment
import com.ss.android.ugc.aweme.ad.comment.reviewtab.IKeyboardAbility
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.KeyboardAttachedDialogFragment
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.powerlist.ReviewCell
import com.ss.android.ugc.aweme.commercialize.model.OrientationInfo
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.business.agegate.view.AgeGateCelebrationSettingFragment
import com.ss.android.ugc.aweme.compliance.business.agegate.view.AgeGateFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.iab.TtopIABActivity
import com.ss.android.ugc.aweme.journey.step.contentlanguage.ContentLanguageFragment
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import com.ss.android.ugc.aweme.journey.step.swipeup.SwipeUpVideoComponent
import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo
import com.ss.android.ugc.aweme.notification.aggnotice.cell.AggregateTopAreaCell
import com.ss.android.ugc.aweme.paidcontent.ui.SeriesListItemCell
import com.ss.android.ugc.aweme.paidcontent.viewmodel.SeriesItem
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton
import com.ss.android.ugc.aweme.series.manage.assem.ManageSeriesNavBarAssem
import com.ss.android.ugc.aweme.services.GSMAService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.profile.business.profile.edit.IProfileEditLinkAbility
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi
import com.tiktok.kmp.nuj.IKMPNewUserJourneyService

import common.AccountApiHelper
import common.AccountEventParams
import common.AccountItemClickListener
import common.AccountItemHolder
import app.ui.AccountPageRegistry
import common.AccountProxy
import app.ui.AccountUserServiceImpl
import common.AggregateTopArea
import common.AlertDialogBuilder
import common.AlertDialogWrapper
import common.AppContextProvider
import common.ButtonLabels
import common.ClassNames
import app.ui.ClickThrottle
import common.ClickableItem
import common.ClipboardAccessException
import common.ClipboardCompat
import common.ClipboardHolder
import common.CollectionUtils
import common.ContentLanguageAdapter
import common.ContentLanguageTracker
import common.ContentPreferenceCell
import common.ContextToast
import common.CreativePermissionDialog
import common.CreativePermissionHelper
import common.DialogButtons
import common.DonationOrganization
import common.DonationStickerEventFiller
import common.DonationViewHolder
import app.ui.EncodedText
import common.EventBuilder6
import common.EventLogger
import common.EventParams
import common.HostActivity
import app.ui.I18nItem
import app.ui.I18nManagerHolder
import app.ui.I18nResultCallback
import app.ui.IabTracker
import common.InterestAdapter
import common.InterestApi
import common.InterestGridAdapter
import app.ui.InterestSaver
import common.InterestState
import common.InterestViewHolder
import app.ui.JourneyEventType
import common.JourneyExperiment
import common.JourneyServices
import common.KeyboardInputBar
import common.LanguageChangeSource
import common.LanguagePopup
import common.LanguageViewHolder
import common.LinkEventValue
import common.LinkType
import common.ListUtils
import common.LoadingButton
import app.ui.LoginScene
import common.LoginTimeCache
import common.MainScheduler
import common.NetworkMonitor
import common.NetworkUtils
import app.ui.NextPageType
import common.NgoDetailEventFiller
import common.OrientationInfoCell
import common.PageStatus
import common.PaidVideoHolder
import common.PhoneInputView
import common.PopupActionDispatcher
import common.PopupActionHandler
import common.PopupBlockView
import common.PopupButtonBinder
import common.PopupButtonRowBinder
import common.ProfileEditTracker
import app.ui.RadioBlockView
import common.RequestHandle
import common.ReviewCellItem
import common.ReviewClickEvent
import common.RouteParams
import common.SeriesPageArgs
import app.ui.ManageSeriesState
import common.SheetBuilder
import common.SheetDismissAction
import common.SheetDismissHelper
import common.SocialLinkItem
import common.StickerEventLogger
import common.SwipeUpConfigProvider
import app.ui.TaskCallback10
import common.TaskManager
import common.TextChecks
import common.ThemeUtils
import common.ToastBuilder3
import common.TooltipBuilder
import common.TooltipPosition
import common.TopicManageNavigator
import common.TopicManageRoute
import app.ui.UploadingVideo
import app.ui.VerifyPasswordParams
import common.ViewExtensions
import common.ViewTextUtils

import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS72S1000000_27

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared click listener; `$t` selects the handler, `l0` and `l1` hold its two captured values.
 */
@Suppress("UNCHECKED_CAST")
open class ACListenerS126S0200000_27 : View.OnClickListener {
    /**
     * Set once in a constructor and read only by onClick; any value outside 0..45 makes every
     * click a silent no-op.
     */
    @JvmField
    val `$t`: Int
    /**
     * l0 and l1 are untyped on purpose: the same field holds a LanguageViewHolder for tag 0, a
     * PhoneInputView for tag 8 and a boxed Int for tag 16, so each handler's casts define what
     * must be stored here.
     */
    @JvmField
    var l0: Any?
    @JvmField
    var l1: Any?

    constructor(fragment: PhoneSignUpFragment?, s: PhoneInputView?, i: Int) {
        // For this constructor the slot order depends on the tag, because onClick$8 and onClick$9
        // cast the fragment and the input from opposite slots.
        `$t` = i
        // Handler 8 expects the phone input first, the others the fragment first.
        if (8 - i != 0) {
            // For tag 9, 8 - 9 = -1, so the fragment lands in l0 and the input in l1, which is
            // what onClick$9 casts.
            l0 = fragment
            l1 = s
        } else {
            // Only tag 8 reaches here; onClick$8 casts l0 to PhoneInputView? and l1 to
            // PhoneSignUpFragment.
            l0 = s
            l1 = fragment
        }
    }

    /**
     * General constructor that stores both values exactly as given. Nothing checks their types
     * here, so a mismatch with the tag's handler only shows up as a cast failure when the view is
     * clicked.
     */
    constructor(o: Any?, o1: Any?, i: Int) {
        `$t` = i
        l0 = o
        l1 = o1
    }

    companion object {
        /**
         * Toggles one language row. It calls the holder's onItemClick first, then adds or removes
         * the row's code in the adapter's selectedCodes based on the check mark's state before the
         * flip, flips the mark, and reports the new count. Example: selectedCodes holds "en" and
         * the user taps an unselected "fr" row, so "fr" is added and onSelectionChanged gets 2.
         */
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as LanguageViewHolder).onItemClick()
            if ((listener.l0 as LanguageViewHolder).checkView.isSelected) {
                val language = (listener.l0 as LanguageViewHolder).language
                if (language != null) {
                    val code = language.code
                    if (code != null) {
                        (listener.l1 as ContentLanguageAdapter).selectedCodes.remove(code)
                    }
                }
            } else {
                val language = (listener.l0 as LanguageViewHolder).language
                if (language != null) {
                    val code = language.code
                    if (code != null) {
                        (listener.l1 as ContentLanguageAdapter).selectedCodes.add(code)
                    }
                }
            }
            val checkView: ImageView = (listener.l0 as LanguageViewHolder).checkView
            checkView.isSelected = !checkView.isSelected
            val adapter = listener.l1 as ContentLanguageAdapter
            // Passes the size of the set after this click's add or remove, so listeners can enable
            // or disable a Done button from the count alone.
            adapter.onSelectionChanged.invoke(adapter.selectedCodes.size)
        }

        /**
         * Handles Done on the content-language step. When offline it only shows toast lg1. When
         * online it marks doneClicked, saves a non-empty selection to both the fragment and the
         * content-language service, reports the step as complete and logs it, then finishes the
         * step whether or not anything was selected.
         */
        @JvmStatic
        fun `onClick$1`(listener: ACListenerS126S0200000_27, view: View) {
            view.context
            // Any exception from the connectivity check counts as offline, so a failing check
            // shows the toast instead of crashing the click.
            val connected = try {
                NetworkMonitor.isConnected()
            } catch (e: Exception) {
                false
            }
            if (connected) {
                (listener.l0 as ContentLanguageFragment).doneClicked = true
                // An empty selection skips saving and logging but still reaches finishStep(false)
                // below, so the user can move on without picking a language.
                if (!(listener.l1 as ContentLanguageAdapter).selectedCodes.isEmpty()) {
                    // The codes are joined once, and that same string goes to the fragment and to
                    // the service, so both always see an identical list.
                    val languages = CollectionUtils.joinToString((listener.l1 as ContentLanguageAdapter).selectedCodes, null, null, null, null, 63)
                    (listener.l0 as ContentLanguageFragment).saveContentLanguage(languages, false)
                    JourneyServices.contentLanguageService.setContentLanguage(languages)
                    // Completion and the "done" log only happen when the new-user-journey service
                    // resolves; without it the languages are still saved.
                    val service = pluggableSpi(IKMPNewUserJourneyService::class.java) as IKMPNewUserJourneyService?
                    if (service != null) {
                        service.onStepCompleted()
                        ContentLanguageTracker.logLanguageAction("done", CollectionUtils.toList((listener.l1 as ContentLanguageAdapter).selectedCodes))
                    }
                }
                (listener.l0 as ContentLanguageFragment).finishStep(false)
                // Returning here keeps the offline toast below from showing after a successful
                // Done.
                return
            }
            val toast = ToastBuilder3(listener.l0 as ContentLanguageFragment)
            toast.setMessage(R.string.lg1)
            toast.show()
        }

        /**
         * Handles Next on the verify-password screen in one of two ways. With the shared view
         * model's action flow enabled, it wraps the typed password in VerifyPasswordParams and
         * dispatches ClickNextAction. Otherwise it calls the verify-password API directly,
         * attaches a finally callback that holds the next view (l1) and the fragment, attaches a
         * success callback, and starts the call.
         */
        @JvmStatic
        fun `onClick$10`(listener: ACListenerS126S0200000_27, view: View) {
            if ((listener.l0 as VerifyPasswordFragment).getSharedViewModel().isActionFlowEnabled()) {
                val model = (listener.l0 as VerifyPasswordFragment).getSharedViewModel()
                val input = (listener.l0 as VerifyPasswordFragment).passwordInput
                // Both paths read the password field the same way, through ViewTextUtils with the
                // same EncodedText tag.
                val password = ViewTextUtils.getText(input,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibEFvtmuhJujJVilJYwCJezeKMxLp6UyLKDWlTWS64=",
                                null)).toString()
                val params = VerifyPasswordParams(password)
                val fragment = listener.l0 as VerifyPasswordFragment
                model.dispatchAction(VerifyPasswordFragment.VerifyPasswordActions.ClickNextAction(params, fragment))
                // The return keeps the direct API path below from also running, so the password is
                // sent only once.
                return
            }
            val fragment = listener.l0 as VerifyPasswordFragment
            val input = fragment.passwordInput
            val password = ViewTextUtils.getText(input,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibEFvtmuhJujJVilJYwCJezeKMxLp6UyLKDWlTWS64=", null))
                    .toString()
            val eventParams = AccountEventParams.fromFragment(listener.l0 as VerifyPasswordFragment)
            // The fragment is passed twice; the helper gets it for both of those parameters.
            val call = AccountApiHelper.verifyPassword(fragment, fragment, password, eventParams)
            val callbackFragment = listener.l0 as VerifyPasswordFragment
            val nextView = listener.l1 as View
            // The next view from l1 is captured here, so the tag-8 constructor's caller must have
            // stored that view in l1, not some other object.
            val finishingCall = call.doFinally(AfS159S0200000_27(nextView, callbackFragment, 8))
            val successFragment = listener.l0 as VerifyPasswordFragment
            // Both callbacks are attached before start(), which is the last call in the chain.
            finishingCall.doOnSuccess(AfS180S0100000_27(successFragment, 76)).start()
        }

        /**
         * Forwards a click on a review to its cell, building the event from the item's review with
         * the flag set to true in both places.
         */
        @JvmStatic
        fun `onClick$11`(listener: ACListenerS126S0200000_27, view: View) {
            val cell = listener.l0 as ReviewCell
            val event = ReviewClickEvent((listener.l1 as ReviewCellItem).review, true)
            cell.onReviewClick(event, true)
        }

        /**
         * Opens the action URL of the nav button stored in l1, using the age-gate celebration
         * fragment.
         */
        @JvmStatic
        fun `onClick$12`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as AgeGateCelebrationSettingFragment).openActionUrl((listener.l1 as PNSNavButton).actionUrl)
        }

        /**
         * Same as onClick$12, but l0 must be an AgeGateFragment.
         */
        @JvmStatic
        fun `onClick$13`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as AgeGateFragment).openActionUrl((listener.l1 as PNSNavButton).actionUrl)
        }

        /**
         * Opens topic management with enter_from set to content_preference, using the preference
         * cell's context; the click event is logged after the navigation call.
         */
        @JvmStatic
        fun `onClick$14`(listener: ACListenerS126S0200000_27, view: View) {
            val navigator = listener.l0 as TopicManageNavigator
            val context: Context = (listener.l1 as ContentPreferenceCell).context
            val bundle = Bundle()
            ViewExtensions.putString("enter_from", "content_preference", bundle)
            navigator.open(TopicManageRoute(context, bundle))
            EventLogger.onEventV3("manage_key_content_topic_click")
        }

        /**
         * Triggers the swipe-up only when a config exists and allows clicks; with no config, or
         * with clicks disabled, the tap does nothing.
         */
        @JvmStatic
        fun `onClick$15`(listener: ACListenerS126S0200000_27, view: View) {
            val config = SwipeUpConfigProvider.getConfig()
            if (config != null && config.isClickEnabled()) {
                (listener.l0 as SwipeUpVideoComponent).onSwipeUp(listener.l1 as LoadingButton, "click")
                return
            }
        }

        /**
         * Handles Yes in the creative-permission dialog, where l0 is a boxed Int mode and l1 is
         * the dialog. The yes event is logged for every mode. Mode 0 marks the dialog as
         * requesting and commits a callable to the task manager on the dialog's WeakHandler. Mode
         * 1 opens settings with the dialog's context, item id and callback. Any other mode only
         * logs.
         */
        @JvmStatic
        fun `onClick$16`(listener: ACListenerS126S0200000_27, view: View) {
            EventLogger.logEvent("creative_permission_yes", EventParams().params)
            if ((listener.l0 as Int) == 0) {
                (listener.l1 as CreativePermissionDialog).setRequesting(true)
                // The handler comes from the dialog, so the committed task reports back to that
                // dialog's handler.
                val handler: WeakHandler = (listener.l1 as CreativePermissionDialog).handler
                TaskManager.getInstance().commit(handler, ACallableS150S0000000_27(0), 1)
            } else if ((listener.l0 as Int) == 1) {
                val dialog = listener.l1 as CreativePermissionDialog
                CreativePermissionHelper.openSettings(dialog.permissionContext, dialog.itemId, dialog.callback)
                return
            }
        }

        /**
         * Handles a language choice in the popup. It sets the change source, logs the choice, and
         * closes the popup. If the picked type differs from the current one, it asks the i18n
         * service to switch, then pushes the settings' app language to the account service.
         */
        @JvmStatic
        fun `onClick$17`(listener: ACListenerS126S0200000_27, view: View) {
            val popup = listener.l0 as LanguagePopup
            val item = listener.l1 as I18nItem
            LanguageChangeSource.set(3)
            val params = EventParams()
            params.put("enter_from", "homepage_hot")
            params.put("language_type", item.getLanguageType())
            EventLogger.logEvent("choose_language_popup", params.params)
            // TextUtils.equals treats two nulls as equal, so a null picked type with a null
            // current type counts as "same language" and only closes the popup.
            if (TextUtils.equals(item.getLanguageType(),
                    ServiceManager.get().getService(ISettingService::class.java).getCurrentI18nItem(popup.hostContext).getLanguageType())) {
                ViewExtensions.dismissSafely(popup.popupDialog)
                return
            }
            // The popup is dismissed before switching, so it is gone even if the switch fails or
            // the service API is missing.
            ViewExtensions.dismissSafely(popup.popupDialog)
            val manager = I18nManagerHolder.manager
            val locale = item.getLocale()
            val languageType = item.getLanguageType()
            val context = popup.hostContext
            val api: I18nManagerServiceApi? = manager.serviceApi
            // With no service API the switch is skipped, but the account update below still runs
            // with whatever app language settings hold.
            if (api != null) {
                api.switchLanguage(context, I18nResultCallback(manager, context, locale, null), locale, languageType)
            }
            val service: IAccountUserService = AccountProxy.userService()
            val appLanguage = ServiceManager.get().getService(ISettingService::class.java).appLanguage
            (service as AccountUserServiceImpl).updateAppLanguage(appLanguage)
        }

        /**
         * Toggles one interest tile. It looks up the tile's interest and decides select or
         * deselect from its current state. Selecting adds the interest to selectedInterests and
         * logs "click". Deselecting removes matching entries, logs "cancel" and records the text
         * in cancelledInterests. It then updates the tile's check icon and reports the count.
         */
        @JvmStatic
        fun `onClick$18`(listener: ACListenerS126S0200000_27, view: View) {
            // The current state is read through l0's adapter while the change goes through
            // holder.adapter, so both must be the same adapter or the check and the change refer
            // to different lists.
            val struct: NewUserInterestStruct = ListProtector.get((listener.l0 as InterestGridAdapter).interests, (listener.l1 as InterestViewHolder).getItemIndex())
            val wasSelected = (listener.l0 as InterestGridAdapter).isSelected(struct)
            val holder = listener.l1 as InterestViewHolder
            val select = !wasSelected
            val clicked: NewUserInterestStruct = ListProtector.get(holder.adapter.interests, holder.getItemIndex())
            val text = clicked.text.toString()
            if (select) {
                val adapter = holder.adapter
                adapter.selectedInterests.add(ListProtector.get(adapter.interests, holder.getItemIndex()))
                InterestAdapter.logInterestAction("click", text)
            } else {
                // The removal uses a predicate built around the clicked struct, so it can drop
                // several matching entries, not just one.
                ListUtils.removeIf(holder.adapter.selectedInterests, AwS589S0100000_27(clicked, 260), true)
                InterestAdapter.logInterestAction("cancel", text)
                (holder.adapter.cancelledInterests as ArrayList<String>).add(text)
            }
            // Sets the icon from the new state, so the icon stays in step with the list even when
            // the removal matched nothing.
            holder.itemView.findViewById<ImageView>(R.id.khk).isSelected = select
            val adapter: InterestAdapter = listener.l0 as InterestGridAdapter
            // Reports the count after the change; for example, deselecting one of three selected
            // interests reports 2.
            adapter.onSelectionChanged.invoke(adapter.selectedInterests.size)
        }

        /**
         * Passes the uploading video in l1 to the holder's callback.
         */
        @JvmStatic
        fun `onClick$19`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as PaidVideoHolder).callback.onUploadingVideoClick(listener.l1 as UploadingVideo)
        }

        /**
         * Sets the bottom sheet behavior to state 5 and sets the sign-up activity window's dim
         * amount to 0, which stops dimming behind it.
         */
        @JvmStatic
        fun `onClick$2`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as ViewPagerBottomSheetBehavior<*>).setState(5)
            (listener.l1 as I18nSignUpActivity).window.setDimAmount(0.0f)
        }

        /**
         * Passes only the paid video's id to the holder's callback, not the video object.
         */
        @JvmStatic
        fun `onClick$20`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as PaidVideoHolder).callback.onPaidVideoClick((listener.l1 as ManagementPagePaidVideo).id)
        }

        /**
         * Handles Edit details on the manage-series nav bar. It logs the click with enter_from,
         * collection_id and entry_point, using an empty string for any null value, dismisses the
         * sheet in l1, and opens the series draft route with the collection id and enter_from set
         * to manage_page.
         */
        @JvmStatic
        fun `onClick$21`(listener: ACListenerS126S0200000_27, view: View) {
            val enterFrom = ((listener.l0 as ManageSeriesNavBarAssem).pageArgs.value as SeriesPageArgs).enterFrom
            val collectionId = ((listener.l0 as ManageSeriesNavBarAssem).getViewModel().state as ManageSeriesState).collectionId
            val entryPoint = ((listener.l0 as ManageSeriesNavBarAssem).pageArgs.value as SeriesPageArgs).entryPoint
            val params = EventParams()
            // The logged enter_from comes from the page args, while the route below always sends
            // manage_page, so the two values differ by design of these lines.
            params.put("enter_from", enterFrom ?: "")
            params.put("page_name", "series_video_upload")
            params.put("collection_id", collectionId ?: "")
            params.put("entry_point", entryPoint ?: "")
            EventLogger.logEvent("click_series_edit_details", params.params)
            (listener.l1 as TuxSheet).dismiss()
            val assem = listener.l0 as ManageSeriesNavBarAssem
            // The route is built from the assem's container view context, so the container must
            // still be attached when the sheet is tapped.
            val route: SmartRoute = SmartRouter.buildRoute(assem.getContainerView().context, "aweme://paidcontent/seriesdraft")
            route.withParam("collection_id", (assem.getViewModel().state as ManageSeriesState).collectionId)
            route.withParam("enter_from", "manage_page")
            route.open()
        }

        /**
         * Submits the stored bundle with the flag false.
         */
        @JvmStatic
        fun `onClick$22`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as TTKRegistrationBaseFragment).submit(listener.l1 as Bundle, false)
        }

        /**
         * Submits the stored bundle with the flag true.
         */
        @JvmStatic
        fun `onClick$23`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as TTKRegistrationBaseFragment).submit(listener.l1 as Bundle, true)
        }

        /**
         * Same as onClick$23: the bundle is submitted with the flag true.
         */
        @JvmStatic
        fun `onClick$24`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as TTKRegistrationBaseFragment).submit(listener.l1 as Bundle, true)
        }

        /**
         * Handles Send in the keyboard-attached dialog. Null or empty text does nothing. When
         * offline it shows toast lg1 and keeps the typed text. Otherwise it clears the field,
         * passes the Editable to the keyboard ability if one is set, and dismisses the dialog.
         */
        @JvmStatic
        fun `onClick$25`(listener: ACListenerS126S0200000_27, view: View) {
            val editable: Editable? = ViewTextUtils.getEditableText((listener.l0 as KeyboardInputBar).editText,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusLZzB0T/gsVH8tkjK4TuMx1wqBEwgX7lw5tpctHw/1gmqfnsmRFZ4VHtD7H+ZZG1fyNbFpg==",
                            null))
            if (editable != null && editable.length != 0) {
                val context = (listener.l1 as KeyboardAttachedDialogFragment).requireContext()
                // The network check comes before clearing the field, so an offline tap never loses
                // the user's draft.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    val toast = ToastBuilder3(listener.l1 as KeyboardAttachedDialogFragment)
                    toast.setMessage(R.string.lg1)
                    toast.show()
                    return
                }
                (listener.l0 as KeyboardInputBar).editText.setText(null)
                // With no ability set, the text is still cleared and the dialog still closes, but
                // nothing is sent.
                val ability = (listener.l1 as KeyboardAttachedDialogFragment).keyboardAbility.value as IKeyboardAbility?
                if (ability != null) {
                    ability.onSend(editable)
                }
                (listener.l1 as KeyboardAttachedDialogFragment).dismiss()
                return
            }
        }

        /**
         * Advances the swipe-up step with the source "click" and two fixed label keys.
         */
        @JvmStatic
        fun `onClick$26`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as SwipeUpVideoComponent).onNextClick(listener.l1 as LoadingButton, "click", "c3690", "d9848")
        }

        /**
         * Runs the wrapped account item listener first, then logs "account_list_click". For a
         * non-empty user id it also clears the login switch-times cache; a null or empty id leaves
         * the cache as it is.
         */
        @JvmStatic
        fun `onClick$27`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as AccountItemClickListener).onClick(view)
            (listener.l1 as AccountItemHolder).logClick("account_list_click")
            val userId = (listener.l1 as AccountItemHolder).userId
            if (userId != null && userId.length != 0) {
                val times = LoginTimeCache.switchTimes
                if (times != null) {
                    times[userId]
                }
                AccountProxy.userService().curUserId
                val timesAfter = LoginTimeCache.switchTimes
                if (timesAfter != null) {
                    timesAfter.clear()
                }
            }
        }

        /**
         * Dispatches the popup button's action, then fills the thumbs-up icon if the clicked view
         * is that icon or contains it, since findViewById also checks the view itself.
         */
        @JvmStatic
        fun `onClick$28`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as PopupActionDispatcher).handleAction((listener.l1 as UniversalPopupButton).action)
            val icon = view.findViewById<TuxIconView?>(R.id.wtv_thumb_feedback_like)
            if (icon != null) {
                icon.setIconRes(R.raw.icon_thumbs_up_fill)
            }
        }

        /**
         * Mirrors onClick$28 for the thumbs-down icon.
         */
        @JvmStatic
        fun `onClick$29`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as PopupActionDispatcher).handleAction((listener.l1 as UniversalPopupButton).action)
            val icon = view.findViewById<TuxIconView?>(R.id.wtv_thumb_feedback_dislike)
            if (icon != null) {
                icon.setIconRes(R.raw.icon_thumbs_down_fill)
            }
        }

        /**
         * Handles Done on interest selection. It disables the done button against repeated taps
         * and hides any error. When offline it shows a toast, logs the ignore event, re-enables
         * the button and stops. When online it collects the selection, stores it locally, starts
         * the upload, logs, notifies the reselection service, moves to the next step and relabels
         * the button.
         */
        @JvmStatic
        fun `onClick$3`(listener: ACListenerS126S0200000_27, view: View) {
            val component = listener.l0 as BaseInterestSelectionComponent
            // l1 holds a Boolean?; null and false both pick the first label pair at the end.
            val useAlternateLabel = (listener.l1 as Boolean?) == true
            val button = component.doneButton
            if (button != null) {
                button.isEnabled = false
            }
            component.hideError()
            val needsConsent = ComplianceServiceProvider.get().needsConsentConfirmation()
            var emptySelection = true
            // The consent check only logs an event; it does not stop the submission below.
            if (needsConsent) {
                val type = JourneyEventType.INTEREST_SELECTION_SKIP_CLICK_IGNORE
                val pairs = arrayOf(Pair("not_confirm_consent", "reason"))
                EventLogger.logEventPairs(type.toString(), *pairs)
            }
            view.context
            val connected = try {
                NetworkMonitor.isConnected()
            } catch (e: Exception) {
                false
            }
            if (!connected) {
                val toast = ContextToast(view.context)
                toast.setMessage(R.string.lg1)
                toast.show()
                val type = JourneyEventType.INTEREST_SELECTION_DONE_CLICK_IGNORE
                val pairs = arrayOf(Pair("network", "reason"))
                EventLogger.logEventPairs(type.toString(), *pairs)
                // Re-enabling lets the user retry after reconnecting.
                if (button != null) {
                    button.isEnabled = true
                }
                return
            }
            component.submitted = true
            val selection = component.collectSelection()
            val categoryData = selection.categoryData
            val topics = selection.topics
            // Category data, topics and data_recorded=true are stored before the upload's result
            // is known, so the local record exists even if the upload fails.
            InterestSaver.getStorage().storeString("category_data", categoryData)
            InterestSaver.getStorage().storeString("topics", topics)
            InterestSaver.getStorage().storeBoolean("data_recorded", true)
            InterestState.dataRecorded = true
            // The upload's results arrive on the main scheduler through callbacks tagged 5 and 6
            // on the component, and the returned handle is kept in saveRequest.
            component.saveRequest = InterestApi.service.upload(selection.categoryData, null, selection.topics).observeOn(MainScheduler.get())
                    .subscribe(AfS180S0100000_27(component, 5), AfS180S0100000_27(component, 6)) as RequestHandle
            val interestNames = selection.interestNames
            component.logSelection(selection.selectedCount, "done", interestNames, selection.source)
            // Loading is set to false right after the upload starts, without waiting for its
            // result.
            component.setLoading(false)
            // Example: with zero interests selected, emptySelection stays true,
            // onInterestsSelected is not called, and onSelectionFinished(true) runs.
            if (selection.selectedCount != 0) {
                emptySelection = false
                val reselection = component.reselectionService
                if (reselection != null) {
                    reselection.onInterestsSelected()
                }
            }
            val service = component.reselectionService
            if (service != null) {
                service.onSelectionFinished(emptySelection)
            }
            val experimentEnabled = JourneyExperiment.isEnabled()
            component.showNext(null, false)
            component.finishSelection(experimentEnabled)
            val doneButton = component.doneButton
            if (doneButton != null) {
                // On this path the button only gets new labels; the enabled state set at the start
                // is left as is.
                if (!useAlternateLabel) {
                    ButtonLabels.apply(doneButton, "c0639", "d0584", null, null)
                    return
                }
                ButtonLabels.apply(doneButton, "c7753", "d8838", null, null)
            }
        }

        /**
         * Handles Paste on the code-entry screen, inside a MethodIDManager trace. It logs
         * paste_click with the code input type's ordinal and sets pasteClicked. It then reads the
         * clipboard under a certificate lookup and puts any text into the pin field. A
         * ClipboardAccessException is ignored, and the paste popup is dismissed either way.
         */
        @JvmStatic
        fun `onClick$30`(listener: ACListenerS126S0200000_27, view: View) {
            val traced = MethodIDManager.begin(197595)
            val inputType = (listener.l0 as InputCodeFragment).getCodeInputType()
            val builder = EventBuilder6()
            // The enum ordinal is logged, so reordering the input-type enum changes the logged
            // values.
            builder.putInt(inputType.ordinal, "input_type")
            EventLogger.logEvent("paste_click", builder.params)
            (listener.l0 as InputCodeFragment).pasteClicked = true
            try {
                val text = ClipboardCompat.getText((listener.l1 as ClipboardHolder).clipboardManager,
                        findCert("bpea-code_get_text_v1_fragment", 1476399127))
                // A null clipboard result leaves the pin field untouched but still dismisses the
                // popup.
                if (text != null) {
                    (listener.l0 as InputCodeFragment).getCodeInputView().pinField.setCode(text, true)
                }
            } catch (e: ClipboardAccessException) {
            }
            val popup = (listener.l0 as InputCodeFragment).pastePopup
            if (popup != null) {
                popup.dismiss()
            }
            // end() is called only when begin() returned true, which keeps begin and end paired.
            if (traced) {
                MethodIDManager.end()
            }
        }

        /**
         * Same flow as onClick$30 for InputCodeFragmentV2, with a different certificate name and
         * no trace bracket.
         */
        @JvmStatic
        fun `onClick$31`(listener: ACListenerS126S0200000_27, view: View) {
            val inputType = (listener.l0 as InputCodeFragmentV2).getCodeInputType()
            val builder = EventBuilder6()
            builder.putInt(inputType.ordinal, "input_type")
            EventLogger.logEvent("paste_click", builder.params)
            (listener.l0 as InputCodeFragmentV2).pasteClicked = true
            try {
                val text = ClipboardCompat.getText((listener.l1 as ClipboardHolder).clipboardManager,
                        findCert("bpea-code_get_text", 1476399127))
                if (text != null) {
                    (listener.l0 as InputCodeFragmentV2).getCodeInputView().pinField.setCode(text, true)
                }
            } catch (e: ClipboardAccessException) {
            }
            val popup = (listener.l0 as InputCodeFragmentV2).pastePopup
            if (popup != null) {
                popup.dismiss()
            }
        }

        /**
         * Calls the one-argument function in l0 with the block's id; the cast is unchecked, so
         * only the call itself can fail.
         */
        @JvmStatic
        fun `onClick$32`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as (Any?) -> Any?).invoke((listener.l1 as PopupBlockView).blockId)
        }

        /**
         * Checks the radio button before calling the two-argument callback with the block id and
         * true, so the callback sees the button already checked.
         */
        @JvmStatic
        fun `onClick$33`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as RadioBlockView).binding.radioButton.isChecked = true
            (listener.l1 as (Any?, Any?) -> Any?).invoke((listener.l0 as RadioBlockView).blockId, true)
        }

        /**
         * Forwards the action in l1 to the binder's handler with a null second argument and the
         * popup's id.
         */
        @JvmStatic
        fun `onClick$34`(listener: ACListenerS126S0200000_27, view: View) {
            val binder: PopupButtonBinder = listener.l0 as PopupButtonRowBinder
            binder.actionHandler.onAction(listener.l1 as UniversalPopupAction, null, binder.popup.id)
        }

        /**
         * Same as onClick$34.
         */
        @JvmStatic
        fun `onClick$35`(listener: ACListenerS126S0200000_27, view: View) {
            val binder: PopupButtonBinder = listener.l0 as PopupButtonRowBinder
            binder.actionHandler.onAction(listener.l1 as UniversalPopupAction, null, binder.popup.id)
        }

        /**
         * Reports sheet action 0 to the passkey fragment, then dismisses the sheet holding the
         * view in l1; onClick$6 creates this listener with that sheet's content view.
         */
        @JvmStatic
        fun `onClick$36`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as RecoveryPasskeyUpsellFragment).onSheetAction(0)
            SheetDismissHelper.dismiss(listener.l1 as View, SheetDismissAction.DEFAULT)
        }

        /**
         * Handles a tap on a social link row. It maps the link type to its event value, with an
         * empty string for unknown types such as an unlisted platform, and logs it. It then asks
         * the link ability, if present, to edit the link, passing a callback that holds the item
         * and the cell.
         */
        @JvmStatic
        fun `onClick$37`(listener: ACListenerS126S0200000_27, view: View) {
            val type = (listener.l0 as SocialLinkItem).linkType
            // The when compares against each enum's type field, so a new LinkType needs its own
            // branch here or it logs an empty value.
            val value = when (type) {
                LinkType.WEBSITE.type -> LinkEventValue.WEBSITE.value
                LinkType.LEMON8.type -> LinkEventValue.LINKS_LEMON8.value
                LinkType.TWITTER.type -> LinkEventValue.LINKS_TWITTER.value
                LinkType.YOUTUBE.type -> LinkEventValue.LINKS_YOUTUBE.value
                LinkType.INSTAGRAM.type -> LinkEventValue.LINKS_INSTAGRAM.value
                else -> ""
            }
            ProfileEditTracker.logLinkClick(value)
            val item = listener.l0 as SocialLinkItem
            val ability: IProfileEditLinkAbility? = item.linkAbility
            if (ability != null) {
                val cell = listener.l1 as ProfileEditSocialLinkCell
                val itemView = cell.itemView
                ability.editLink(item.linkType, itemView, AwS386S0200000_27(item, cell, 110))
            }
        }

        /**
         * Has the popup action handler handle action 0 with the activity in l1.
         */
        @JvmStatic
        fun `onClick$38`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as PopupActionHandler).handle(0, listener.l1 as Activity)
        }

        /**
         * Calls the one-argument function in l0 with the clickable item's data.
         */
        @JvmStatic
        fun `onClick$39`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as (Any?) -> Any?).invoke((listener.l1 as ClickableItem).data)
        }

        /**
         * Handles a tap on an orientation info cell. infoType 10001 shows a non-cancelable alert
         * with a title and a confirm button. infoType 10004 with a non-empty description shows
         * that description in a tooltip above the tapped view. A single info matches at most one
         * of the two branches.
         */
        @JvmStatic
        fun `onClick$4`(listener: ACListenerS126S0200000_27, view: View) {
            val cell = listener.l0 as OrientationInfoCell
            val info = listener.l1 as OrientationInfo
            val infoType = info.infoType
            if (infoType != null && infoType == 10001) {
                val activity = cell.activity
                val title = AppContextProvider.getContext().getString(R.string.auz)
                val confirmText = AppContextProvider.getContext().getString(R.string.av5)
                // The dialog is built on the cell's activity, while its strings come from the
                // application context.
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(title)
                builder.cancelable = false
                DialogButtons.addConfirmButton(builder, AwS72S1000000_27(confirmText, 9))
                AlertDialogWrapper(builder).show()
            }
            val descriptionType = info.infoType
            if (descriptionType != null && descriptionType == 10004 && !TextUtils.isEmpty(info.itemDescription)) {
                val description = info.itemDescription
                if (description != null) {
                    val tooltip = TooltipBuilder(cell.activity)
                    val params = tooltip.params
                    params.anchor = view
                    params.position = TooltipPosition.TOP
                    tooltip.setBackgroundColor(ThemeUtils.getColor(R.attr.tt, cell.activity))
                    tooltip.text = description
                    tooltip.build().show()
                }
            }
        }

        /**
         * Handles Refresh on the in-app browser's error page. It resets the status view if one is
         * present, reloads the web view model, and logs a "refresh" action with the status type
         * from l1 and the page's type, URL and ad flag.
         */
        @JvmStatic
        fun `onClick$40`(listener: ACListenerS126S0200000_27, view: View) {
            val statusView = (listener.l0 as TtopIABActivity).statusView
            if (statusView != null) {
                statusView.reset()
            }
            (listener.l0 as TtopIABActivity).getWebViewModel().reload()
            val type = (listener.l1 as PageStatus).type
            val pageType = (listener.l0 as TtopIABActivity).getPageType()
            val pageUrl = (listener.l0 as TtopIABActivity).getPageUrl()
            val isAd = (listener.l0 as TtopIABActivity).isAdPage()
            IabTracker.logStatusAction(type, pageType, pageUrl, "refresh", isAd)
        }

        /**
         * Opens the first login method in the list, passing the view in l1 and a position of -1.
         */
        @JvmStatic
        fun `onClick$41`(listener: ACListenerS126S0200000_27, view: View) {
            val fragment = listener.l0 as LoginMethodListFragment
            fragment.onMethodClick(listener.l1 as View, ListProtector.get(fragment.getLoginMethods(), 0), -1)
        }

        /**
         * Opens the NGO detail page, then logs enter_ngo_detail with the shoot way, creation id
         * and organization name. A second tap on the same view within the throttle window is
         * ignored. If the holder has no params, both ids are logged as null.
         */
        @JvmStatic
        fun `onClick$42`(listener: ACListenerS126S0200000_27, view: View) {
            if (ClickThrottle.isDoubleClick(view)) {
                return
            }
            (listener.l0 as DonationViewHolder).actions.openNgoDetail(listener.l1 as DonationOrganization)
            val params = (listener.l0 as DonationViewHolder).params
            val shootWay = params?.shootWay
            val params1 = (listener.l0 as DonationViewHolder).params
            val creationId = params1?.creationId
            val name = (listener.l1 as DonationOrganization).name
            val json = JSONObject()
            val filler = NgoDetailEventFiller(shootWay, creationId, name)
            // A JSONException while filling the event is logged, and the event is still sent with
            // whatever fields were already set.
            try {
                filler.invoke(json)
            } catch (e: JSONException) {
                ViewExtensions.logException(e)
            }
            StickerEventLogger.log("enter_ngo_detail", json)
        }

        /**
         * Adds the donation sticker for the organization in l1, then logs add_donation_sticker
         * with the position, ids, name, type and content fields. A double tap is ignored in the
         * same way as onClick$42.
         */
        @JvmStatic
        fun `onClick$43`(listener: ACListenerS126S0200000_27, view: View) {
            if (ClickThrottle.isDoubleClick(view)) {
                return
            }
            (listener.l0 as DonationViewHolder).actions.addDonationSticker(listener.l1 as DonationOrganization)
            val params = (listener.l0 as DonationViewHolder).params
            val shootWay = params?.shootWay
            val params1 = (listener.l0 as DonationViewHolder).params
            val creationId = params1?.creationId
            val name = (listener.l1 as DonationOrganization).name
            val orgType = (listener.l1 as DonationOrganization).orgType
            // The logged position is 1-based: the first row logs 1, and a holder without a
            // position (RecyclerView's -1) logs 0.
            val position = (listener.l0 as DonationViewHolder).adapterPosition + 1
            val params2 = (listener.l0 as DonationViewHolder).params
            val contentSource = params2?.contentSource
            val params3 = (listener.l0 as DonationViewHolder).params
            val contentType = params3?.contentType
            val json = JSONObject()
            val filler = DonationStickerEventFiller(position, shootWay, creationId, name, orgType, contentSource, contentType)
            try {
                filler.invoke(json)
            } catch (e: JSONException) {
                ViewExtensions.logException(e)
            }
            StickerEventLogger.log("add_donation_sticker", json)
        }

        /**
         * Handles a tap on a series row. Row 0 with an empty name is the create entry and opens
         * series creation. Any other row, or row 0 with a name, becomes checked if it was
         * unchecked. Example: row 0 named "" creates a series, row 0 named "A" gets checked, and
         * tapping an already checked row leaves it checked.
         */
        @JvmStatic
        fun `onClick$44`(listener: ACListenerS126S0200000_27, view: View) {
            if ((listener.l0 as SeriesListItemCell).absoluteAdapterPosition == 0) {
                val collectionName = (listener.l1 as SeriesItem).collectionName
                if (collectionName == null || collectionName.length == 0) {
                    (listener.l0 as SeriesListItemCell).onCreateSeriesClick()
                    return
                }
            }
            val button: CompoundButton = (listener.l0 as SeriesListItemCell).checkBox
            // There is no uncheck branch, so a row can only be checked through this click.
            if (!button.isChecked && ((listener.l0 as SeriesListItemCell)
                    .absoluteAdapterPosition > 0 || TextChecks.isNotEmpty((listener.l1 as SeriesItem).collectionName))) {
                (listener.l0 as SeriesListItemCell).checkBox.isChecked = true
                return
            }
        }

        /**
         * Builds a route from the notice's top schema URL, appends the area's log params, and
         * opens it with the cell's context.
         */
        @JvmStatic
        fun `onClick$45`(listener: ACListenerS126S0200000_27, view: View) {
            val route: SmartRoute = SmartRouter.buildRoute((listener.l0 as AggregateTopAreaCell).context,
                    (listener.l1 as AggregateTopArea).notice.topSchemaUrl)
            RouteParams.appendLogParams(route, (listener.l1 as AggregateTopArea).logParams)
            route.open()
        }

        /**
         * Opens the action URL of the nav button in l1 from the registration fragment.
         */
        @JvmStatic
        fun `onClick$5`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as TTKRegistrationBaseFragment).openActionUrl((listener.l1 as PNSNavButton).actionUrl)
        }

        /**
         * Handles the passkey upsell action. It posts a set-passkey event with status 3, then
         * inflates a bottom sheet with two options and a close button. Both options share one
         * bundle carrying page=acctrecover_add_login_method, and the sheet is shown on the host
         * activity.
         */
        @JvmStatic
        fun `onClick$6`(listener: ACListenerS126S0200000_27, view: View) {
            val event = RespondSetPasskeyInfoEvent()
            event.put((listener.l0 as RecoveryPasskeyUpsellFragment).enterFrom, "enter_from")
            event.put("click", "enter_method")
            event.setStatus(3)
            event.post()
            val fragment = listener.l0 as RecoveryPasskeyUpsellFragment
            val activity = listener.l1 as HostActivity
            val sheetView = ViewExtensions.inflate(ViewExtensions.getLayoutInflater(activity), R.layout.uk, null, false)
            val primaryOption = sheetView.findViewById<TuxTextView>(R.id.a7w)
            val secondaryOption = sheetView.findViewById<TuxTextView>(R.id.a6_)
            val closeButton = sheetView.findViewById<TuxTextView>(R.id.d0_)
            // Uses the flow arguments when the host is a CommonFlowActivity, and a new empty
            // Bundle otherwise.
            val bundle: Bundle = (activity as? CommonFlowActivity)?.getFlowArguments() ?: Bundle()
            ViewExtensions.putString("page", "acctrecover_add_login_method", bundle)
            // Tags 11 and 12 select handlers in ACListenerS99S0300000_27, which receive the same
            // fragment, activity and bundle.
            ViewExtensions.setSafeClickListener(primaryOption, ACListenerS99S0300000_27(fragment, activity, bundle, 11))
            ViewExtensions.setSafeClickListener(secondaryOption, ACListenerS99S0300000_27(fragment, activity, bundle, 12))
            // Tag 36 pairs with onClick$36, which reads the fragment from l0 and this sheet view
            // from l1 to dismiss the sheet.
            ViewExtensions.setSafeClickListener(closeButton, ACListenerS126S0200000_27(fragment, sheetView, 36))
            val builder = SheetBuilder(false, 0)
            builder.setMode(2)
            val sheet: TuxSheet = builder.sheet
            sheet.contentView = sheetView
            // The fragment's simple class name is the tag for the sheet's fragment transaction.
            sheet.show(activity.supportFragmentManager, ClassNames.of(RecoveryPasskeyUpsellFragment::class.java).getSimpleName())
        }

        /**
         * Starts adding the current device as a trusted device. It puts the button in l0 into its
         * loading state and sets the fragment's action to "add". It then calls addAuthDevice with
         * the fragment's ticket argument and 2, and handles the result in the fragment's tag-5
         * continuation.
         */
        @JvmStatic
        fun `onClick$7`(listener: ACListenerS126S0200000_27, view: View) {
            (listener.l0 as LoadingButton).setLoading(true)
            val fragment = listener.l1 as AddCurrentAuthDeviceFragment
            fragment.action = "add"
            val arguments: BaseBundle? = fragment.arguments
            // A missing arguments bundle or ticket falls back to an empty string, and the request
            // is still sent.
            val ticket = arguments?.getString("ticket") ?: ""
            TwoStepAuthApi.addAuthDevice(null, ticket, 2).continueWith(TaskCallback10(listener.l1 as AddCurrentAuthDeviceFragment, 5))
        }

        /**
         * Handles Next on phone sign-up. An invalid number is logged and shown as error fb5. A
         * valid one logs phone_email_click_next. It then tries GSMA phase 2, then plain GSMA, then
         * a normal SMS code, stopping at the first that applies.
         */
        @JvmStatic
        fun `onClick$8`(listener: ACListenerS126S0200000_27, view: View) {
            val input = listener.l0 as PhoneInputView?
            val countryCode = input?.countryCodeString
            val numberInput = listener.l0 as PhoneInputView?
            if (!PhoneNumberUtil.isValid(countryCode, numberInput?.phoneNumberString)) {
                AccountPageRegistry.logInvalidPhone(null, (listener.l1 as PhoneSignUpFragment).enterMethod,
                        (listener.l1 as PhoneSignUpFragment).enterFrom, (listener.l1 as PhoneSignUpFragment).getLoginPanelType(),
                        null, 48)
                val fragment = listener.l1 as PhoneSignUpFragment
                fragment.showError(0, fragment.getString(R.string.fb5))
                return
            }
            val extraParams = HashMap<String, Any?>()
            val builder = EventBuilder6()
            builder.putString("platform", "sms_verification")
            builder.putString("enter_method", (listener.l1 as PhoneSignUpFragment).enterMethod)
            builder.putString("enter_from", (listener.l1 as PhoneSignUpFragment).enterFrom)
            builder.putString("login_panel_type", (listener.l1 as PhoneSignUpFragment).getLoginPanelType())
            // stay_time is the milliseconds since the page opened; a page opened at 1000 ms and
            // tapped at 6500 ms logs 5500.
            builder.putLong(System.currentTimeMillis() - (listener.l1 as PhoneSignUpFragment).pageStartTime, "stay_time")
            (builder.params as HashMap<String, Any?>).putAll(extraParams)
            EventLogger.logEvent("phone_email_click_next", builder.params)
            // Phase 2 is checked first, so with both experiments on, only phase 2 runs; the
            // account-recovery scene always skips both and falls through to sendCode.
            if (AccountGSMAPhase2Experiment.isEnabled() && (listener.l1 as PhoneSignUpFragment).getScene() != LoginScene.RECOVER_ACCOUNT) {
                val lifecycleScope = (listener.l1 as PhoneSignUpFragment).lifecycleScope
                val phoneInput = listener.l0 as PhoneInputView?
                GSMAService.getGSMACodePhase2(lifecycleScope,
                        PhoneNumberUtil.normalize(phoneInput?.phoneNumberObject), NextPageType.PHONE_SMS_LOGIN,
                        (listener.l1 as PhoneSignUpFragment).enterFrom,
                        (listener.l1 as PhoneSignUpFragment).enterMethod, (listener.l1 as PhoneSignUpFragment).getLoginPanelType(),
                        listener.l1 as PhoneSignUpFragment)
                return
            }
            if (AccountGSMAExperiment.isEnabled() && (listener.l1 as PhoneSignUpFragment).getScene() != LoginScene.RECOVER_ACCOUNT) {
                val phoneInput = listener.l0 as PhoneInputView?
                GSMAService.getGSMACode("account_gsma_signup_trigger",
                        PhoneNumberUtil.normalize(phoneInput?.phoneNumberObject), NextPageType.PHONE_SMS_SIGN_UP,
                        (listener.l1 as PhoneSignUpFragment).enterFrom,
                        (listener.l1 as PhoneSignUpFragment).enterMethod, "signup", listener.l1 as PhoneSignUpFragment)
                return
            }
            (listener.l1 as PhoneSignUpFragment).sendCode()
        }

        /**
         * Handles "send code instead". It logs the tap, validates the number as onClick$8 does,
         * marks the fragment's arguments with gsma_fail_reason=opt_out when they exist, and sends
         * the code directly without trying GSMA.
         */
        @JvmStatic
        fun `onClick$9`(listener: ACListenerS126S0200000_27, view: View) {
            GSMAService.mobSendCodeInsteadClick((listener.l0 as PhoneSignUpFragment).enterFrom,
                    (listener.l0 as PhoneSignUpFragment).enterMethod, (listener.l0 as PhoneSignUpFragment).getLoginPanelType())
            val input = listener.l1 as PhoneInputView?
            val countryCode = input?.countryCodeString
            val numberInput = listener.l1 as PhoneInputView?
            if (!PhoneNumberUtil.isValid(countryCode, numberInput?.phoneNumberString)) {
                val fragment = listener.l0 as PhoneSignUpFragment
                fragment.showError(0, fragment.getString(R.string.fb5))
                return
            }
            val arguments = (listener.l0 as PhoneSignUpFragment).arguments
            if (arguments != null) {
                // When the fragment has no arguments, the reason is not recorded, but the code is
                // still sent.
                ViewExtensions.putString("gsma_fail_reason", "opt_out", arguments)
            }
            (listener.l0 as PhoneSignUpFragment).sendCode()
        }
    }

    /**
     * Calls the handler chosen by the tag; the method is final, so subclasses cannot change which
     * handler a tag reaches.
     */
    final override fun onClick(view: View) {
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            2 -> `onClick$2`(this, view)
            3 -> `onClick$3`(this, view)
            4 -> `onClick$4`(this, view)
            5 -> `onClick$5`(this, view)
            6 -> `onClick$6`(this, view)
            7 -> `onClick$7`(this, view)
            8 -> `onClick$8`(this, view)
            9 -> `onClick$9`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            12 -> `onClick$12`(this, view)
            13 -> `onClick$13`(this, view)
            14 -> `onClick$14`(this, view)
            15 -> `onClick$15`(this, view)
            16 -> `onClick$16`(this, view)
            17 -> `onClick$17`(this, view)
            18 -> `onClick$18`(this, view)
            19 -> `onClick$19`(this, view)
            20 -> `onClick$20`(this, view)
            21 -> `onClick$21`(this, view)
            22 -> `onClick$22`(this, view)
            23 -> `onClick$23`(this, view)
            24 -> `onClick$24`(this, view)
            25 -> `onClick$25`(this, view)
            26 -> `onClick$26`(this, view)
            27 -> `onClick$27`(this, view)
            28 -> `onClick$28`(this, view)
            29 -> `onClick$29`(this, view)
            30 -> `onClick$30`(this, view)
            31 -> `onClick$31`(this, view)
            32 -> `onClick$32`(this, view)
            33 -> `onClick$33`(this, view)
            34 -> `onClick$34`(this, view)
            35 -> `onClick$35`(this, view)
            36 -> `onClick$36`(this, view)
            37 -> `onClick$37`(this, view)
            38 -> `onClick$38`(this, view)
            39 -> `onClick$39`(this, view)
            40 -> `onClick$40`(this, view)
            41 -> `onClick$41`(this, view)
            42 -> `onClick$42`(this, view)
            43 -> `onClick$43`(this, view)
            44 -> `onClick$44`(this, view)
            45 -> `onClick$45`(this, view)
            else -> return
        }
    }
}
