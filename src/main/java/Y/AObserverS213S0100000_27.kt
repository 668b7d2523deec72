package Y

import X.AbSettings
import X.AccountBindFlowHelper
import X.AccountFlowActivity
import X.ActivityFinder
import X.ActivityIntentPreparer
import X.ActivityStarter
import X.AgeGateHost
import X.AgeGateRecord
import X.AgeGateResult
import X.AnimationEndSignal
import X.ApiToken
import X.AppealDialog
import X.AppealDialogBuilder
import X.AppealDialogData
import X.AuthResultHandler
import X.AutoLoginState
import X.BannerDisplayState
import X.BannerHidden
import X.BannerLayoutCallback
import X.BannerShown
import X.BindResultCallback
import X.BindType
import X.BrightnessHelper
import X.CallbackAction
import X.CameraTypeNames
import X.CloseAction
import X.CommonUtils
import X.ComponentDataHolder
import X.CreationIdGenerator
import X.CreativeContentTracker
import X.CreativeInfoIntents
import X.CreativeToast
import X.DialogButtonHelper
import X.DialogContentHelper
import X.DialogMonitor
import X.DimenUtils
import X.DonateEvent
import X.DonationCompleted
import X.DonationLinkEvent
import X.DonationLinkState
import X.DonationListItem
import X.DonationSearchPanel
import X.DonationStickerState
import X.DonorListMapper
import X.DraftLogLevel
import X.DraftLogTag
import X.DraftLogger
import X.DraftMobHelper
import X.DraftOpenEvent
import X.EmailSource
import X.EventLogger
import X.EventParamsBuilder
import X.ExtraMobConfig
import X.ExtraMobParams
import X.FilterComponent
import X.FirstFrameAdjustConfig
import X.FirstFrameInfo
import X.FirstFrameTracker
import X.FlowEvent
import X.FlowEventDispatcher
import X.FlowIntentUtils
import X.FourKSupport
import X.FundraiserPage
import X.FundraiserState
import X.FundraiserUiState
import X.HeightAnimator
import X.LazyHolder
import X.LinkMovement
import X.LinkTextBuilder
import X.ListResult
import X.LoadMoreFooterView
import X.LoadMoreScrollHelper
import X.LoadState
import X.LoginErrorEvent
import X.LoginMethodItem
import X.LoginMethodListAdapter
import X.LoginMethodStore
import X.LoginMobHelper
import X.LoginSuccessHandler
import X.LoginViewController
import X.MagicLinkConfig
import X.MemoryMonitor
import X.MobParamsBuilder
import X.MusicIdLogConfig
import X.MusicPanelScene
import X.MusicSelectedFromHelper
import X.MusicTabHost
import X.NujFlowAbility
import X.NujFlowRegistry
import X.NujLogger
import X.ObservableValue
import X.OnboardingPluginTask
import X.OpenStoreAction
import X.OpenUrlAction
import X.OrganizationSearchState
import X.OriginParamsBuilder
import X.PanelOffsetEvent
import X.PhoneNumberSource
import X.PluginEntry
import X.PluginRequestState
import X.PluginType
import X.PopupAction
import X.PopupStyle
import X.PrevLoginPluginTask
import X.PrivacyApi
import X.PropGroupMobHelper
import X.QrCodeState
import X.RadioAccessory
import X.RecordColdStart
import X.RecordEventReporter
import X.RecordMobParams
import X.RecordPermissionSwitch
import X.RecordPreloader
import X.RecordSession
import X.SearchEditText
import X.SearchListActivity
import X.SecurityTipsConfig
import X.SecurityTipsItem
import X.ShootPageMobHelper
import X.ShootPageTracker
import X.SoLoadLogger
import X.StateListEditor
import X.StickerIdParser
import X.TabletServices
import X.ToastBuilder
import X.ToolsTaskHost
import X.ToolsTaskMessage
import X.TrackingConfig
import X.UbTrackingInitializer
import X.UiThreadRunner
import X.UniversalPopupConfig
import X.UpdateStream
import X.VerificationEvent
import X.VerificationMethodHelper
import X.ViewLayoutUtils
import X.VisibilityTracker

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.DynamicAdExplainDialog
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.FeedbackPage
import com.bytedance.keva.Keva
import com.bytedance.lobby.auth.AuthResult
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.AgeGateYearOnlyRegistrationFragment
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginDialogFragment
import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.login.v2.base.AccountFlowFragmentViewModel
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.ui.BindOrModifyPhoneActivity
import com.ss.android.ugc.aweme.account.unbind.UnbindConfirmFragment
import com.ss.android.ugc.aweme.account.unbind.UnbindInputCodeFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseChooseMusicFragment
import com.ss.android.ugc.aweme.compliance.business.banappeal.popup.ui.AppealDialogActivity
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donate.DonatePageFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donorlist.DonorListPageFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.fundraiser.FundraiserPageFragment
import com.ss.android.ugc.aweme.compliance.api.model.Donor
import com.ss.android.ugc.aweme.configcenter.AwemeConfigCenter
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.performance.OpenMusicPanelPerformanceMonitor
import com.ss.android.ugc.aweme.plugin.IPluginService
import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupUI
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupViewModel
import com.ss.android.ugc.aweme.services.performance.IAVPerformance
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.setting.page.security.SecurityCheckUpCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityPage
import com.ss.android.ugc.aweme.setting.page.security.SecurityViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.EditPageCreationModelInitializeKotlin
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShootSceneComponent
import com.ss.android.ugc.aweme.social.creation.record.monitor.RecordMonitor
import com.ss.android.ugc.aweme.tablet.impl.business.login.QRCodeLoginFragment
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.feed.platform.tablet.TabletPlaylistNewUserFlagLegoTask
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Vector

import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.text.a0

import fourk.FourKImportConfig

/**
 * LiveData observer whose reaction is chosen by [dispatchIndex]; [target] is the object the reaction works on.
 */
class AObserverS213S0100000_27(
    @JvmField var target: Any?,
    @JvmField val dispatchIndex: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (dispatchIndex) {
            0 -> (target as Observer<Any?>).onChanged(value)
            1 -> {
                val data = (value as ComponentDataHolder).componentData
                if (data != null) {
                    (target as Observer<Any?>).onChanged(data)
                }
            }
            2 -> {
                val helper = target as AccountBindFlowHelper
                val toast = ToastBuilder(helper.activity)
                toast.text(R.string.squ)
                toast.withIcon(true)
                toast.show()
            }
            3 -> {
                val helper = target as AccountBindFlowHelper
                val toast = ToastBuilder(helper.activity)
                toast.text(R.string.squ)
                toast.withIcon(true)
                toast.show()
            }
            4 -> {
                val rootView = (target as AccountBindFlowHelper).rootView
                if (rootView != null) {
                    ViewLayoutUtils.doOnLayout(rootView, BannerLayoutCallback())
                }
            }
            5 -> {
                val state = value as AutoLoginState
                val activity = target as I18nSignUpActivity
                activity.autoLoginHelper.handleLoadingDialogForAutoLogin(state, AwS589S0100000_27(activity, 22))
            }
            6 -> {
                val bundle = value as Bundle
                val helper = target as AccountBindFlowHelper
                CommonUtils.putBundleString("deprecation_banner_text", helper.loginViewModel.deprecationBannerText, bundle)
                CommonUtils.putBundleString("deprecation_banner_title", helper.loginViewModel.deprecationBannerTitle, bundle)
                CommonUtils.putBundleString("deprecation_banner_description", helper.loginViewModel.deprecationBannerDescription, bundle)
                CommonUtils.putBundleString("login_panel_type", helper.panelInfo.loginPanelType, bundle)
                CommonUtils.putBundleString("oauth_platform", helper.oauthPlatform, bundle)
                if (helper.emailBindType == BindType.BIND_EMAIL) {
                    bundle.putInt("email_source", EmailSource.PRE_LOGIN_NON_1P_EMAIL.value)
                }
                if (!helper.skipBannerDismiss) {
                    helper.loginViewModel.dismissDeprecationBanner()
                }
                val callback = BindResultCallback(helper, 1)
                if (MagicLinkConfig.isMagicLinkOnly(helper.emailVerifyType)) {
                    helper.bindService.verifyEmailMagicLinkOnly(helper.activity, helper.panelInfo.enterFrom, helper.panelInfo.enterMethod, helper.emailBindType.value, bundle, callback)
                    return
                }
                helper.bindService.bindOrVerifyEmailWithCodeAndLogin(helper.activity, helper.panelInfo.enterFrom, helper.panelInfo.enterMethod, helper.emailBindType.value, bundle, callback)
            }
            7 -> {
                val bundle = value as Bundle
                val helper = target as AccountBindFlowHelper
                CommonUtils.putBundleString("deprecation_banner_text", helper.loginViewModel.deprecationBannerText, bundle)
                CommonUtils.putBundleString("deprecation_banner_title", helper.loginViewModel.deprecationBannerTitle, bundle)
                CommonUtils.putBundleString("deprecation_banner_description", helper.loginViewModel.deprecationBannerDescription, bundle)
                CommonUtils.putBundleString("login_panel_type", helper.panelInfo.loginPanelType, bundle)
                CommonUtils.putBundleString("oauth_platform", helper.oauthPlatform, bundle)
                if (helper.phoneBindType == BindType.BIND_PHONE) {
                    bundle.putInt("phone_number_source", PhoneNumberSource.PRE_LOGIN_1P_PHONE.value)
                }
                if (!helper.skipBannerDismiss) {
                    helper.loginViewModel.dismissDeprecationBanner()
                }
                val callback = BindResultCallback(helper, 1)
                helper.bindService.bindOrVerifyPhoneWithCodeAndLogin(helper.activity, helper.panelInfo.enterFrom, helper.panelInfo.enterMethod, helper.phoneBindType.value, bundle, callback)
            }
            8 -> {
                val dialog = target as DynamicAdExplainDialog
                if (dialog.selectedOrientationIndex >= 0) {
                    val advertiserItem = dialog.aboutAdInfo?.advertiserItem
                    if (advertiserItem != null) {
                        val orientationInfo = ListProtector.get(advertiserItem, 0)?.orientationInfo
                        if (orientationInfo != null) {
                            ListProtector.get(orientationInfo, (target as DynamicAdExplainDialog).selectedOrientationIndex)
                                ?.setSwitch((target as DynamicAdExplainDialog).orientationSwitch)
                        }
                    }
                }
            }
            9 -> (target as AgeGateYearOnlyRegistrationFragment).selectedDate = value as Date?
            10 -> if (value === LoadState.READY) (target as SignupViewModel).onResourcesReady()
            11 -> {
                val list = value as List<LoginMethodItem>?
                (target as LoginDialogFragment).loginViewController?.getMethodAdapter()?.setLoginMethods(list)
            }
            12 -> {
                val adapter = (target as LoginMethodListFragment).getMethodListView().adapter
                if (adapter is LoginMethodListAdapter) {
                    adapter.methods = LoginMethodStore.getSavedMethods()
                    adapter.notifyDataSetChanged()
                }
            }
            13 -> {
                val methods = LoginMethodStore.getSavedMethods()
                if (methods.isNotEmpty()) {
                    (target as LoginMethodListFragment).onMethodClicked(ListProtector.get(methods, 0) as BaseLoginMethod)
                }
            }
            14 -> {
                val code = value as String
                (target as InputCodeFragment).getCodeInputView().pinField.fillCode(code, true)
                val fragment: BaseAccountFlowFragment = target as InputCodeFragment
                val params = EventParamsBuilder()
                params.appendParam("enter_method", fragment.enterMethod)
                EventLogger.onEvent("auto_fill_sms_verification", params.params)
            }
            15 -> {
                val event = value as FlowEvent?
                if (event is VerificationEvent) {
                    val fragment: InputCodeFragmentV2 = target as UnbindInputCodeFragment
                    val view = fragment.getSwitchMethodView()
                    val type = event.getVerificationMethod()
                    CommonUtils.setVisible(view, if (VerificationMethodHelper.getAlternativeMethods(fragment, type).isNotEmpty()) 0 else 8)
                }
            }
            16 -> {
                if (value is DonationCompleted) {
                    val fundraiserId = (target as FundraiserContainerFragment).viewModel?.state?.value?.fundraiserId ?: ""
                    val organizationId = (target as FundraiserContainerFragment).viewModel?.state?.value?.organizationId ?: ""
                    val amount = (target as FundraiserContainerFragment).viewModel?.state?.value?.donationAmount ?: 0
                    val currency = (target as FundraiserContainerFragment).viewModel?.state?.value?.donationCurrency ?: ""
                    (target as FundraiserContainerFragment).resetScroll()
                    FundraiserContainerFragment.submitDonation(target as FundraiserContainerFragment, fundraiserId, organizationId, amount, currency)
                }
            }
            17 -> {
                val state = value as FundraiserState
                val fragment = target as FundraiserContainerFragment
                val wasFullScreen = fragment.fullScreen
                fragment.fullScreen = state.fullScreen
                val isFullScreen = fragment.fullScreen
                if (state.forceFundraiserPage) {
                    if (fragment.currentPage != FundraiserPage.FUNDRAISER) {
                        fragment.showPage(FundraiserPage.FUNDRAISER)
                        (target as FundraiserContainerFragment).currentPage = FundraiserPage.FUNDRAISER
                    }
                } else {
                    if (wasFullScreen && !isFullScreen && state.page == FundraiserPage.FUNDRAISER) {
                        fragment.restoreHeader()
                    }
                    val container = target as FundraiserContainerFragment
                    if (container.currentPage != state.page) {
                        if (container.currentPage == FundraiserPage.EDIT && state.page == FundraiserPage.FUNDRAISER) {
                            container.resetScroll()
                        }
                        val current = target as FundraiserContainerFragment
                        // In portrait, keep the content height when moving from the fundraiser page to the donor list
                        if (current.currentPage == FundraiserPage.FUNDRAISER && state.page == FundraiserPage.DONOR_LIST
                            && ScreenUtils.getScreenWidth(current.context) <= ScreenUtils.getScreenHeight(current.context)
                        ) {
                            val contentView = current.view?.findViewById<View>(current.contentViewId)
                            if (contentView != null) {
                                current.collapseHeader()
                                val height = contentView.height
                                if (height > 0) {
                                    current.viewModel?.setContentHeight(height)
                                    current.applyContentHeight(height)
                                }
                            }
                        }
                        (target as FundraiserContainerFragment).showPage(state.page)
                        (target as FundraiserContainerFragment).currentPage = state.page
                    }
                }
            }
            18 -> {
                val state = value as FundraiserState?
                if (state != null) {
                    val viewModel = (target as DonorListPageFragment).getViewModel()
                    val donors: List<Donor> = state.donors
                    viewModel.donors.value = ListResult(donors)
                }
            }
            19 -> (target as ObservableValue<Any?>).setValue(DonorListMapper.map((value as ListResult<*>).items))
            20 -> {
                val state = value as FundraiserState?
                if (state != null) {
                    val viewModel = (target as FundraiserPageFragment).getViewModel()
                    viewModel.fundraiserId = state.fundraiserId
                    viewModel.organizationId = state.organizationId
                    val forcePage = state.forceFundraiserPage
                    val uiState = (target as FundraiserPageFragment).getViewModel().uiState
                    val current = uiState.value as FundraiserUiState?
                    uiState.value = FundraiserUiState.copyWithMask(current ?: FundraiserUiState(0), null, null, null, 0, null, null, null, null,
                        false, null, false, 0L, null, 0L, null, 0, false, false, false, false, false, false, false, false,
                        forcePage, false, 0, 1040187391)
                    val fullScreen = state.fullScreen
                    val uiState1 = (target as FundraiserPageFragment).getViewModel().uiState
                    val current1 = uiState1.value as FundraiserUiState?
                    uiState1.value = FundraiserUiState.copyWithMask(current1 ?: FundraiserUiState(0), null, null, null, 0, null, null, null, null,
                        false, null, false, 0L, null, 0L, null, 0, false, false, false, fullScreen, false, false, false, false,
                        false, false, 0, 1073217535)
                }
            }
            21 -> (target as UpdateStream<Any?>).onNext(value)
            22 -> {
                val popups = value as Vector<*>
                val activity = target as UniversalPopupActivity
                // Remove shown popups from the first one that no longer matches the requested list
                for ((index, pair) in activity.popupStack.withIndex()) {
                    if (index < popups.size && popups[index] == pair.first) {
                        continue
                    }
                    while (activity.popupStack.size > index) {
                        try {
                            val transaction = activity.supportFragmentManager.startTransaction()
                            transaction.removeFragment(activity.popupStack.pop().second)
                            transaction.commitTransaction()
                        } catch (e: Exception) {
                        }
                    }
                    break
                }
                val popupActivity = target as UniversalPopupActivity
                for (index in popupActivity.popupStack.size until popups.size) {
                    val popup = popups[index] as UniversalPopup
                    val style = if (popup.isDispatchBlocks()) PopupStyle.BLOCK.value else popup.style
                    val registry = UniversalPopupConfig.uiRegistry
                    val viewModel = popupActivity.getViewModel()
                    val handlers = UniversalPopupConfig.actionHandlers
                    val uiClass = registry.styles[style] as Class<*>?
                    val ui = uiClass?.newInstance() as UniversalPopupUI?
                    if (ui != null) {
                        ui.viewModel = viewModel
                        ui.actionHandlers = handlers
                        val bundle = Bundle()
                        CommonUtils.putBundleString("experiments", UniversalPopupConfig.experiments.toString(), bundle)
                        CommonUtils.putBundleSerializable(bundle, "universal_popup", popup)
                        ui.arguments = bundle
                        val transaction = popupActivity.supportFragmentManager.startTransaction()
                        transaction.addFragment(R.id.efv, ui)
                        if (popup.isSubPopUp() == true && popup.style == PopupStyle.FULLSCREEN.value) {
                            transaction.setAnimations(android.R.anim.slide_in_left, 0)
                        } else {
                            transaction.applyTransition(ui.getTransition())
                        }
                        transaction.commitTransaction()
                        val popupViewModel = popupActivity.getViewModel()
                        val shown = popupViewModel.popups.value
                        if (shown != null) {
                            val top = UniversalPopupViewModel.peek(shown) as UniversalPopup?
                            if (top != null) {
                                val reporter = popupViewModel.reporter
                                val business = top.business
                                val topStyle = top.style
                                val popupId = top.popupId
                                val params: HashMap<String, String?> = LinkedHashMap()
                                params["business"] = business
                                params["style"] = topStyle
                                params["popup_id"] = popupId
                                reporter.report("pns_popup_shown", params)
                                popupViewModel.lastShownTime = System.currentTimeMillis()
                            }
                        }
                        popupActivity.popupStack.add(Pair(popup, ui))
                        continue
                    }
                    if (popupActivity.popupStack.size == 0) {
                        popupActivity.getViewModel().onAllPopupsClosed()
                    }
                    break
                }
            }
            23 -> {
                when (val action = value as PopupAction?) {
                    is OpenUrlAction -> {
                        val activity = target as UniversalPopupActivity
                        val url = action.url
                        val intent = Intent("android.intent.action.VIEW", UriProtector.parse(url))
                        intent.addFlags(268435456)
                        intent.addCategory("android.intent.category.BROWSABLE")
                        try {
                            UniversalPopupActivity.startActivitySafely(activity, intent)
                            return
                        } catch (e: Exception) {
                            activity.getResultCallback()?.onResult(false, url)
                        }
                    }
                    is CallbackAction -> {
                        val activity = target as UniversalPopupActivity
                        val key = action.key
                        val result = action.result
                        activity.getResultCallback()?.onResult(result, key)
                    }
                    is CloseAction -> (target as UniversalPopupActivity).finish()
                    is OpenStoreAction -> {
                        val activity = target as UniversalPopupActivity
                        val intent = Intent("android.intent.action.VIEW")
                        try {
                            intent.data = UriProtector.parse("market://details?id=${activity.packageName}")
                            intent.setPackage("com.android.vending")
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                UniversalPopupActivity.startActivitySafely(activity, intent)
                                return
                            }
                            val webIntent = Intent("android.intent.action.VIEW")
                            webIntent.data = UriProtector.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                            if (webIntent.resolveActivity(activity.packageManager) != null) {
                                UniversalPopupActivity.startActivitySafely(activity, webIntent)
                                return
                            }
                        } catch (e: Exception) {
                            val webIntent = Intent("android.intent.action.VIEW")
                            webIntent.data = UriProtector.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                            if (webIntent.resolveActivity(activity.packageManager) != null) {
                                UniversalPopupActivity.startActivitySafely(activity, webIntent)
                                return
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            24 -> {
                if (value as Boolean) {
                    (target as UniversalPopupActivity).getViewModel().dismissTopPopup()
                }
            }
            25 -> {
                if ((value as Boolean) && !SecurityTipsConfig.isDisabled()) {
                    val page = target as SecurityPage
                    val viewModel = page.securityViewModel.value as SecurityViewModel?
                    var index = if (viewModel != null) {
                        viewModel.getCellClasses().indexOf(SecurityCheckUpCell::class.java)
                    } else {
                        -1
                    }
                    // The tips item is already shown
                    if (page.getCellAdapter().state.getItems().any { it is SecurityTipsItem }) {
                        return
                    }
                    if (index > -1) {
                        index++
                        if (index <= page.getCellAdapter().state.getLastIndex()) {
                            page.getCellAdapter().registerCell(SecurityCheckUpCell::class.java)
                            StateListEditor.insert(page.getCellAdapter().state, index, SecurityTipsItem())
                        }
                    }
                }
            }
            26 -> {
                EditPageCreationModelInitializeKotlin.initialize(value as CreativeModel, target as VideoPublishEditModel)
            }
            27 -> {
                EditPageCreationModelInitializeKotlin.initialize(value as CreativeModel, target as VideoPublishEditModel)
            }
            28 -> {
                val scene = target as ExteriorVideoRecordScene
                val show = value as Boolean
                if (show) {
                    scene.showProgressDialog()
                } else {
                    val dialog = scene.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                        DialogMonitor.onDismissed(dialog)
                        scene.progressDialog = null
                    }
                }
            }
            29 -> {
                val scene = target as ExteriorVideoRecordScene
                val info = value as FirstFrameInfo
                scene.firstFrameRendered = true
                FirstFrameTracker.markFirstFrame(scene)
                scene.onFirstFrameRendered(info)
            }
            30 -> {
                (target as CreativeContentTracker).monitorSpan.setCustomTag("creative_content_user_action", "")
            }
            31 -> {
                var info = value as FirstFrameInfo
                val component = target as ShootSceneComponent
                component.firstFrameRendered = true
                FirstFrameTracker.markFirstFrame(component.rootScene)
                if (FirstFrameAdjustConfig.isEnabled()) {
                    val adjuster = (target as ShootSceneComponent).firstFrameAdjuster
                    if (adjuster != null) {
                        info = adjuster.adjust(info)
                    }
                }
                (target as ShootSceneComponent).onFirstFrameRendered(info)
                if ((target as ShootSceneComponent).shortVideoContext.duetVideoDuration > 0
                    && AbSettings.getInstance().getBoolean(31744, "enable_set_client_photo_video_mode", true, false)
                ) {
                    (target as ShootSceneComponent).cameraApiComponent.getCameraController().getRecorder().setCaptureMode(7)
                }
            }
            32 -> {
                val scene = target as VideoRecordNewScene
                val info = value as FirstFrameInfo
                scene.firstFrameRendered = true
                FirstFrameTracker.markFirstFrame(scene)
                scene.onFirstFrameRendered(if (FirstFrameAdjustConfig.isEnabled()) scene.firstFrameAdjuster.adjust(info) else info)
                if (scene.shortVideoContext.duetVideoDuration > 0
                    && AbSettings.getInstance().getBoolean(31744, "enable_set_client_photo_video_mode", true, false)
                ) {
                    scene.cameraApiComponent.getCameraController().getRecorder().setCaptureMode(7)
                }
            }
            33 -> {
                val info = value as FirstFrameInfo
                val monitor = target as RecordMonitor
                monitor.firstFrameRendered = true
                monitor.onFirstFrameRendered(info)
            }
            34 -> {
                val state = value as QrCodeState?
                if (state != null) {
                    when (state) {
                        QrCodeState.CONFIRMED -> {
                            UiThreadRunner.runDelayed(0L, AwS554S0100000_27(target as QRCodeLoginFragment, 896))
                            val fragment = target as QRCodeLoginFragment
                            val result = fragment.loginViewModel?.loginResult
                            if (result != null) {
                                val context = fragment.context
                                if (context != null) {
                                    val activity = ActivityFinder.find(context)
                                    if (activity != null) {
                                        LoginMobHelper.logLoginSuccess(false, "qr_code", fragment, result, null)
                                        LoginSuccessHandler.handleLoginSuccess(LoginSuccessHandler.INSTANCE, activity, null, result, false, null, false, 112)
                                        fragment.loginViewModel?.qrState?.postValue(QrCodeState.EMPTY)
                                    }
                                }
                            }
                        }
                        QrCodeState.EXPIRED -> {
                            UiThreadRunner.runDelayed(0L, AwS554S0100000_27(target as QRCodeLoginFragment, 897))
                        }
                        QrCodeState.SCANNED -> {
                            LoginMobHelper.logScanned(false, "qr_code", target as QRCodeLoginFragment, false, null)
                            UiThreadRunner.runDelayed(0L, AwS554S0100000_27(target as QRCodeLoginFragment, 898))
                        }
                        QrCodeState.LOADING -> {
                            (target as QRCodeLoginFragment).setQrCodeVisible(false)
                            (target as QRCodeLoginFragment).hideLoading()
                            (target as QRCodeLoginFragment).hideExpiredView()
                            val fragment = target as QRCodeLoginFragment
                            if (fragment.getScannedView().visibility != 8) {
                                CommonUtils.applyVisibility(8, fragment.getScannedView())
                            }
                        }
                        QrCodeState.NEW -> {
                            (target as QRCodeLoginFragment).resetViews()
                            (target as QRCodeLoginFragment).hideExpiredView()
                            val url = (target as QRCodeLoginFragment).loginViewModel?.qrCodeUrl
                            if (url != null && url.length > 0) {
                                (target as QRCodeLoginFragment).getQrCodeView().setContent(url)
                                val fragment = target as QRCodeLoginFragment
                                val qrCodeView = fragment.getQrCodeView()
                                val oldVisibility = qrCodeView.visibility
                                qrCodeView.visibility = 0
                                VisibilityTracker.onVisibilityChanged(oldVisibility, 0, qrCodeView)
                                var container = fragment.qrCodeContainer
                                if (container == null) {
                                    container = fragment.view?.findViewById<FrameLayout>(R.id.rw3)
                                    fragment.qrCodeContainer = container
                                }
                                CommonUtils.updateVisibility(0, container)
                                return
                            }
                            (target as QRCodeLoginFragment).showRefreshButton()
                            (target as QRCodeLoginFragment).hideLoading()
                        }
                        QrCodeState.ERROR -> {
                            (target as QRCodeLoginFragment).showRefreshButton()
                            (target as QRCodeLoginFragment).hideLoading()
                            val msg = state.msg
                            if (msg != null) {
                                val fragment = target as QRCodeLoginFragment
                                if (msg.length > 0) {
                                    fragment.showToast(0, msg)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            35 -> {
                TabletServices.instance.getFeedComponent().getPlaylistService().clearNewUserFlag()
                (target as TabletPlaylistNewUserFlagLegoTask).callback?.onComplete()
            }
            36 -> {
                val state = value as OrganizationSearchState?
                if (state != null) {
                    val panel = target as DonationSearchPanel
                    if (state.isLoading) {
                        if (state.isLoadMore) {
                            val adapter = panel.getOrganizationAdapter()
                            val holder = adapter.footerHolder
                            if (holder != null) {
                                (holder.itemView as LoadMoreFooterView).showLoading()
                            }
                            adapter.loadMoreStatus = 0
                            if (adapter.loadStartTime == -1L) {
                                adapter.loadStartTime = System.currentTimeMillis()
                            }
                        } else {
                            panel.loadingView!!.start()
                            CommonUtils.changeVisibility(panel.loadingView, 0)
                        }
                    } else {
                        CommonUtils.changeVisibility(panel.loadingView, 8)
                    }
                    var stickerText = ""
                    if (state.isSuccess) {
                        if (state.isLoadMore) {
                            if (state.isSearch) {
                                panel.getOrganizationAdapter().setDataAfterLoadMore(state.searchResults as List<DonationListItem>)
                            } else {
                                panel.getOrganizationAdapter().setDataAfterLoadMore(state.recommendResults as List<DonationListItem>)
                            }
                        } else {
                            val adapter = panel.getOrganizationAdapter()
                            val items: List<*>?
                            if (state.isSearch) {
                                val resultsEmpty = requireNotNull(state.searchResults?.isEmpty())
                                if (resultsEmpty) {
                                    val keywordEmpty = requireNotNull(state.keyword?.isEmpty())
                                    if (!keywordEmpty) {
                                        CommonUtils.applyVisibility(0, panel.emptyView)
                                    }
                                }
                                items = state.searchResults
                            } else {
                                items = state.recommendResults
                            }
                            UiThreadRunner.runDelayed(0L, AObjectS299S0200000_27(adapter, items, 3))
                        }
                        if (!state.hasMore) {
                            val adapter = panel.getOrganizationAdapter()
                            if (adapter.showFooter) {
                                adapter.showFooter = false
                                adapter.onShowFooterChanged(false)
                            }
                        } else {
                            val adapter = panel.getOrganizationAdapter()
                            if (!adapter.showFooter) {
                                adapter.showFooter = true
                                adapter.onShowFooterChanged(true)
                            }
                            val loadMoreAdapter = panel.getOrganizationAdapter()
                            val holder = loadMoreAdapter.footerHolder
                            if (holder != null) {
                                (holder.itemView as LoadMoreFooterView).reset()
                            }
                            loadMoreAdapter.loadMoreStatus = -1
                            loadMoreAdapter.loadStartTime = -1L
                        }
                        CommonUtils.setVisible(panel.errorView, 8)
                        val text = state.matchDonationText
                        val matchDonateText = text?.matchDonateText ?: ""
                        val highlightText = text?.matchDonationHighlightText ?: ""
                        val fullText = "$matchDonateText$highlightText"
                        if (!TextUtils.isEmpty(fullText)) {
                            val spannable = SpannableString(fullText)
                            if (!TextUtils.isEmpty(highlightText)) {
                                val span = StyleSpan(1)
                                val start = a0.LJJIL(fullText, highlightText, 0, false, 6)
                                val end = fullText.length
                                try {
                                    spannable.setSpan(span, start, end, 17)
                                } catch (e: Throwable) {
                                }
                            }
                            CommonUtils.applyVisibility(0, panel.matchDonationLayout)
                            panel.matchDonationTextView!!.text = spannable
                            panel.matchDonationIcon!!.setImageResource(R.drawable.a_n)
                        } else {
                            CommonUtils.applyVisibility(8, panel.matchDonationLayout)
                        }
                    }
                    // A failed load-more shows the "no more" footer and a toast
                    if (state.isLoadMore && !state.isLoading && !state.isSuccess) {
                        val adapter = panel.getOrganizationAdapter()
                        val recyclerView = adapter.recyclerView
                        if (recyclerView != null) {
                            val holder = adapter.footerHolder
                            if (holder != null) {
                                val footerView = holder.itemView as LoadMoreFooterView
                                if (!TextUtils.equals(holder.statusText.text, holder.statusText.resources.getString(R.string.qpy))) {
                                    holder.statusText.setText(R.string.qpy)
                                }
                                CommonUtils.setVisibilityCompat(footerView, 0)
                                footerView.setStatus(2)
                                if (holder.loadMoreHelper == null) {
                                    val listener = holder.ownerAdapter.loadMoreListener
                                    holder.loadMoreHelper = LoadMoreScrollHelper(recyclerView, listener)
                                }
                                holder.loadMoreHelper!!.noMore = true
                            }
                            adapter.loadMoreStatus = 2
                            val builder = CreativeToastBuilder()
                            builder.messageRes(R.string.kke)
                            CreativeToast.show(recyclerView, 6005, builder)
                        }
                    }
                    val stickerState = panel.stickerState.value as DonationStickerState?
                    if (stickerState != null) {
                        stickerState.requestId = state.requestId
                    }
                    val repo = Keva.getRepo("donation_sticker")
                    val stickerMatchText = state.matchDonationText?.matchDonationTextForSticker
                    if (stickerMatchText != null) {
                        stickerText = stickerMatchText
                    }
                    repo.storeString("donation_match_text", stickerText)
                }
            }
            37 -> {
                val manager = (target as ToolsTaskHost).getTaskManager()
                if (!manager.started) {
                    manager.started = true
                    manager.getHandler().removeCallbacksAndMessages(null)
                    val handler = manager.getHandler()
                    val message = Message.obtain()
                    message.what = ToolsTaskMessage.TASK_EXEC.ordinal
                    handler.sendMessageDelayed(message, 200L)
                }
            }
            38 -> (target as LoginViewController).refresh()
            39 -> {
                val name = value as String
                val adapter = (target as ViewPagerLoginView).getMethodAdapter()
                if (!adapter.selectionLocked && name.length > 0) {
                    // Account names typed as username, email or mobile all match the email method
                    val match = adapter.items.firstOrNull {
                        if (listOf("username", "email", "mobile").contains(name)) {
                            a0.LJJIIJZLJL(it.platform, "email", false)
                        } else {
                            a0.LJJIIJZLJL(it.platform, name, false)
                        }
                    }
                    if (match != null) {
                        match.highlighted = true
                    }
                }
                adapter.notifyDataSetChanged()
            }
            40 -> {
                if (value === PluginRequestState.REQUEST_SUCCESS) {
                    val service = ServiceManager.get().getService(IPluginService::class.java)
                    if (service != null) {
                        val plugins = service.currentPluginList
                        if (plugins != null) {
                            val trackingPlugin = plugins.firstOrNull { it.type === PluginType.UB_TRACKING_CONFIG }
                            val simplePluginData = trackingPlugin?.value?.simplePluginData
                            if (simplePluginData != null && simplePluginData.abGroup == 1) {
                                val localTest = AwemeConfigCenter.isLocalTest()
                                val pathPrefixes = arrayListOf("/passport/")
                                val events = arrayListOf(
                                    "video_play_cla_related",
                                    "click_see_translation",
                                    "click_see_original",
                                    "ec_search_pdp_params_verify_error",
                                    "rd_ec_request_result",
                                    "rd_ec_request_send",
                                    "rd_tiktokec_track_error",
                                    "trending_words_click",
                                    "search_history",
                                    "enter_search_blankpage",
                                )
                                val config = TrackingConfig(true, localTest, pathPrefixes, events, 40)
                                UbTrackingInitializer.init(config, target as Context)
                            }
                        }
                    }
                }
                UbTrackingInitializer.completionCallback?.onComplete()
            }
            41 -> (target as AuthorizeActivity).onAuthResult(value as AuthResult)
            42 -> (target as AuthResultHandler).onAuthResult(value as AuthResult)
            43 -> {
                val index = (value as Number).toInt()
                ((target as FeedbackPage).getAgreeCell().accessory as RadioAccessory).updateChecked(index == 0)
                ((target as FeedbackPage).getDisagreeCell().accessory as RadioAccessory).updateChecked(index == 1)
                if (index != 0 && index != 1) {
                    return
                }
                (target as FeedbackPage).getSubmitButton().isEnabled = true
            }
            44 -> {
                val event = value as FlowEvent?
                val flowActivity = target as AccountFlowActivity
                val bundle = flowActivity.getFlowViewModel().resultBundle
                val reference = WeakReference(flowActivity)
                if (event != null) {
                    for (handler in FlowEventDispatcher.handlers) {
                        if (handler.canHandle(event)) {
                            handler.handle(event, reference)
                            return
                        }
                    }
                    return
                }
                val activity: Activity? = reference.get()
                if (activity != null) {
                    val isCommonFlow = activity is CommonFlowActivity
                    val commonFlowActivity = if (isCommonFlow) activity as CommonFlowActivity else null
                    if (commonFlowActivity != null) {
                        commonFlowActivity.flowFinished = true
                        if (bundle != null) {
                            commonFlowActivity.resultBundle = bundle
                        }
                    }
                    if (!FlowIntentUtils.shouldKeepOpen(activity.intent)) {
                        activity.finish()
                        return
                    }
                    if (isCommonFlow || activity is BindOrModifyPhoneActivity || activity is SignUpOrLoginActivity) {
                        if (activity is AccountFlowActivity) {
                            activity.flowHandled = true
                        }
                        if (isCommonFlow) {
                            (activity as CommonFlowActivity).finishFlow()
                        }
                    }
                }
            }
            45 -> {
                val list = value as List<Any?>?
                if (list != null) {
                    val activity = target as SearchListActivity
                    activity.showingSearchResult = false
                    activity.getListAdapter().setData(list)
                    (target as SearchListActivity).getListAdapter().resetLoadMoreState()
                }
            }
            46 -> {
                val list = value as List<Any?>?
                if (list != null) {
                    val keyword = (target as SearchListActivity).getSearchViewModel().currentKeyword
                    val editable = PrivacyApi.getText(
                        (target as SearchListActivity).findViewById<View>(R.id.tew) as SearchEditText,
                        ApiToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj8rEm4kZCOi2wqHiGE8ITKMogStQmPVIWMtfcVdz", null)
                    )
                    if (keyword == editable?.toString()) {
                        val activity = target as SearchListActivity
                        activity.showingSearchResult = true
                        activity.getListAdapter().setData(list)
                        (target as SearchListActivity).getListAdapter().resetLoadMoreState()
                    }
                }
            }
            47 -> {
                val show = value as Boolean
                val panel = target as MusicPanelScene
                if (show) {
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = 300L
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(AUListenerS260S0100000_27(panel, 16))
                    animator.addListener(ALAdapterS22S0100000_27(panel, 5))
                    animator.start()
                }
            }
            48 -> {
                if ((value as PanelOffsetEvent).offset != Int.MAX_VALUE) {
                    (target as MusicPanelScene).onPanelOffsetChanged()
                }
            }
            49 -> {
                if (value == AnimationEndSignal.INSTANCE) {
                    ((target as MusicPanelScene).performance.value as IAVPerformance)
                        .end(OpenMusicPanelPerformanceMonitor, "animation_finished")
                }
            }
            50 -> {
                if (value == AnimationEndSignal.INSTANCE) {
                    (target as Function0<*>).invoke()
                }
            }
            51 -> (target as Function1<Any?, *>).invoke(value)
            52 -> {
                if (value != null) {
                    val viewModel = ((target as BaseI18nLoginFragment).flowViewModel as LazyHolder<*>).value as AccountFlowFragmentViewModel
                    if (viewModel.flowEvent.value == null) {
                        (viewModel.flowEvent as MutableLiveData<Any?>).postValue(value)
                    }
                }
            }
            53 -> {
                val event = value as FlowEvent?
                if (event is LoginErrorEvent) {
                    val errorInfo = event.getErrorInfo()
                    if (errorInfo != null) {
                        (target as BaseI18nLoginFragment).showLoginError(errorInfo)
                        return
                    }
                }
                (target as BaseI18nLoginFragment).showLoginError(null)
            }
            54 -> {
                val code = value as String
                (target as InputCodeFragmentV2).getCodeInputView().pinField.fillCode(code, true)
                (target as InputCodeFragmentV2).submitCode()
            }
            55 -> {
                val data = (value as PluginEntry).value
                if (data != null && data.onboardingFlowData != null) {
                    (target as OnboardingPluginTask).callback?.onComplete()
                }
            }
            56 -> {
                val event = value as DraftOpenEvent
                val fragment = target as DraftFragment
                val activity = fragment.requireActivity()
                val enterFrom = event.enterFrom
                val path = event.path
                val musicStart = event.musicStart
                val reuseStickers = event.reuseStickerIds
                val contentSource = event.contentSource
                val draftMusicLegal = event.draftMusicLegal
                val music = event.music
                val musicOrigin = event.musicOrigin
                val contentType = event.contentType
                val creativeInfo = CreativeInfo(CreationIdGenerator.generate(), 0, null)
                val stickerIds = StickerIdParser.parse(reuseStickers)
                DraftMobHelper.recordDraftInfo(creativeInfo.creationId, enterFrom, contentType, contentSource, null, null, stickerIds)
                val tag = DraftLogTag.DEFAULT
                val message = "toVideoActivity() called with: context = [ ], path = [$path], musicStart = [$musicStart]"
                DraftLogger.log(DraftLogLevel.DEFAULT, tag, message)
                val intent = Intent()
                intent.putExtra("path", path)
                intent.putExtra("music_start", musicStart)
                intent.putExtra("draft_music_legal", draftMusicLegal)
                intent.putExtra("record_from", 1)
                intent.putExtra("translation_type", 3)
                if (fragment.fromSubOnlyVideoPage) {
                    intent.putExtra("shoot_way", "sub_only_video_page")
                } else {
                    intent.putExtra("shoot_way", "draft_again")
                    intent.putExtra("enter_from", "draft_page")
                }
                CreativeInfoIntents.putCreativeInfo(intent, creativeInfo)
                intent.putExtra("extra_sticker_from", "draft")
                intent.putStringArrayListExtra("reuse_sticker_ids", StickerIdParser.parse(reuseStickers))
                if (music != null) {
                    intent.putExtra("aweme_music", music)
                }
                if (musicOrigin != null) {
                    intent.putExtra("music_origin", musicOrigin)
                }
                RecordPreloader.getInstance().preload()
                if (RecordPermissionSwitch.isEnabled()) {
                    intent.setClass(activity, VideoRecordPermissionActivity::class.java)
                    RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                    ActivityIntentPreparer.prepare(intent, activity)
                    PrivacyApi.startActivity(activity, intent,
                        ApiToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkjb1xjMDJZX5xzzpFvAlbGe/1Lw=", null))
                    return
                }
                ActivityStarter.start(activity, intent)
            }
            57 -> {
                val count = value as Int?
                if (count != null && count == 0) {
                    (target as DraftFragment).hideSelectionBar(null)
                    return
                }
                if ((target as DraftFragment).selectionBar!!.visibility != 0) {
                    val draftFragment = target as DraftFragment
                    val bar = draftFragment.selectionBar
                    val animator = ObjectAnimator.ofFloat(bar, "translationY", bar!!.measuredHeight.toFloat(), 0.0f).setDuration(200L)
                    animator.addListener(ALAdapterS22S0200000_27(draftFragment, 6))
                    CommonUtils.startAnimator(animator)
                    draftFragment.selectionBarAnimator = animator
                }
                val fragment = target as DraftFragment
                fragment.selectedCountView!!.text = CommonUtils.formatString(fragment.getString(R.string.dlk), *arrayOf<Any?>(count))
            }
            58 -> {
                val data = value as AppealDialogData
                val activity = target as AppealDialogActivity
                val builder = AppealDialogBuilder(activity)
                builder.setTitle(data.title)
                builder.setMessage(data.content)
                DialogButtonHelper.setPositiveAction(builder, AwS386S0200000_27(data, activity, 108))
                val link = data.link
                if (link != null) {
                    val view: TextView = TuxTextView(activity, null, 6, 0)
                    view.movementMethod = LinkMovement.instance
                    view.gravity = 17
                    val linkText = LinkTextBuilder()
                    linkText.text = link.text
                    linkText.bold = true
                    linkText.setTextColorAttr(42)
                    linkText.setFontWeight(1)
                    linkText.clickListener = AwS554S0100000_27(link, 1137)
                    view.text = linkText.build(activity)
                    DialogContentHelper.setContentView(builder, view)
                }
                builder.setOnDismiss(AwS589S0100000_27(data, 394))
                builder.setOnCancel(AFwS261S0000000_26.`get$arr$`(186))
                val dialog = AppealDialog(builder)
                dialog.cancelable = false
                dialog.setCancelOnOutsideTouch(false)
                dialog.showDialog()
                activity.appealDialog = dialog
            }
            59 -> {
                val activity = target as FTCVideoRecordNewActivity
                val info = value as FirstFrameInfo
                if (!activity.firstFrameLogged) {
                    val renderTime = info.renderTime
                    val effectRenderTime = info.effectRenderTime
                    activity.firstFrameLogged = true
                    val filterBean = activity.diContainer.getComponent(FilterComponent::class.java, null).getFilterApi().getCurrentFilter() as FilterBean?
                    val effect = activity.shortVideoContext.enterMvThemeEffect
                    val emptyName = ""
                    val mvId: String
                    val mvName: String
                    if (effect != null) {
                        mvId = effect.effectId
                        mvName = effect.name
                    } else {
                        mvName = ""
                        mvId = ""
                    }
                    val startRecordTime = activity.intent.getLongExtra("extra_start_record_time", 0L)
                    val firstFrameDuration = renderTime - startRecordTime
                    val loadVeSoStatus = activity.intent.getIntExtra("sdk_load_ve_so_status", -1)
                    val preloadCostTime = activity.intent.getLongExtra("preload_ve_so_cost_time", -1L)
                    val preloadTaskStatus = activity.intent.getIntExtra("preload_ve_so_task_status", -1)
                    val decompressTime = activity.intent.getLongExtra("extra_decompress_time", -10086L)
                    SoLoadLogger.log("So decompress: VideoRecordNewActivity, decompress time:$decompressTime")
                    // The cold start flag is only reported once
                    var coldStart = false
                    if (RecordColdStart.pending) {
                        RecordColdStart.pending = false
                        coldStart = true
                    }
                    val effectDownloadTime = activity.intent.getLongExtra("effect_download_duration", -1L)
                    val musicDownloadTime = activity.intent.getLongExtra("music_download_duration", -1L)
                    val videoDownloadTime = activity.intent.getLongExtra("video_download_duration", -1L)
                    val params = MobParamsBuilder()
                    params.appendInt(loadVeSoStatus, "sdk_load_ve_so_status")
                    params.appendInt(preloadTaskStatus, "preload_ve_so_task_status")
                    params.appendLong(preloadCostTime, "preload_ve_so_cost_time")
                    params.appendLong(decompressTime, "extra_decompress_time")
                    params.appendLong(firstFrameDuration, "first_frame_duration")
                    params.appendLong(effectRenderTime - renderTime, "effect_first_frame_duration")
                    params.appendLong(effectRenderTime - startRecordTime, "total_first_frame_duration")
                    params.appendString("shoot_way", activity.shortVideoContext.shootWay)
                    params.appendString("enter_from", activity.shortVideoContext.enterFrom)
                    params.appendString("creation_id", activity.shortVideoContext.resolveCreationId())
                    params.appendBoolean("cold_start", coldStart)
                    params.appendLong(effectDownloadTime, "effect_download_duration")
                    params.appendLong(musicDownloadTime, "music_download_duration")
                    params.appendLong(videoDownloadTime, "video_download_duration")
                    params.appendString("camera_type", CameraTypeNames.of(activity.cameraComponent.getCameraApi().currentCameraType))
                    if (ExtraMobConfig.isEnabled()) {
                        ExtraMobParams.append(params)
                    }
                    RecordEventReporter(null, null, activity.diContainer, null, activity.cameraComponent, null)
                        .report(params, AObjectS388S0100000_27(params, 29))
                    val enterParams = MobParamsBuilder()
                    enterParams.appendInt(activity.shortVideoContext.draftId, "draft_id")
                    enterParams.appendString("filter_list", if (filterBean != null) filterBean.enName else emptyName)
                    enterParams.appendString("filter_id_list", if (filterBean != null) filterBean.id else "-1")
                    enterParams.appendString("enter_from", activity.shortVideoContext.enterFrom)
                    enterParams.appendString("prop_id", activity.getStickerComponent().getStickerApi().getCurrentPropId())
                    enterParams.appendString("mv_id", mvId)
                    enterParams.appendString("mv_name", mvName)
                    enterParams.appendBoolean("cold_start", coldStart)
                    enterParams.appendLong(activity.intent.getLongExtra("extra_start_record_download_res_time", 0L), "download_res_time")
                    enterParams.appendString("camera_type", CameraTypeNames.of(activity.cameraComponent.getCameraApi().currentCameraType))
                    enterParams.appendString("music_selected_from", MusicSelectedFromHelper.get(activity.shortVideoContext))
                    if (MusicIdLogConfig.isEnabled()) {
                        enterParams.appendString("music_id", activity.shortVideoContext.musicId)
                    }
                    enterParams.appendInt(BrightnessHelper.getBrightness(activity), "brightness")
                    if (startRecordTime > 0L && firstFrameDuration > 0L) {
                        enterParams.appendLong(firstFrameDuration, "duration")
                    }
                    enterParams.appendString("action_originated_from",
                        activity.shortVideoContext.creativeModel.commerceModel.musicContext.actionOriginatedFrom.toString())
                    PropGroupMobHelper.append(enterParams, activity.shortVideoContext.creativeModel.propFromGroupModel)
                    ServiceManager.get().getService(IRecordMobService::class.java)
                        .reportEnterShootPage(RecordMobParams(activity.shortVideoContext.resolveCreationId(), activity.shortVideoContext.shootWay, RecordSession.getSessionId(), null), enterParams)
                    if (FourKImportConfig.isImportEnabled() || FourKImportConfig.isUploadEnabled()) {
                        val fourKParams = MobParamsBuilder()
                        fourKParams.appendBoolean("is_4k_enable", FourKSupport.isEnabled())
                        EventLogger.onEvent("tool_performance_4k_video_import", fourKParams.params)
                    }
                }
            }
            60 -> {
                val finish = value as Boolean?
                if ((target as PNSAgeGateContainerFragment).shouldFinishOnComplete() && finish != null && finish) {
                    (target as PNSAgeGateContainerFragment).requireActivity().finish()
                }
            }
            61 -> {
                (target as PNSAgeGateContainerFragment).getAgeGateViewModel().selectedYear = value as Int?
            }
            62 -> {
                val submit = value as Boolean?
                if (submit != null && submit) {
                    (target as PNSAgeGateContainerFragment).getAgeGateViewModel().submit()
                }
            }
            63 -> {
                if ((target as PNSAgeGateContainerFragment).getAgeGateViewModel().onBackPressed()
                    && (target as PNSAgeGateContainerFragment).shouldFinishOnComplete()
                ) {
                    (target as PNSAgeGateContainerFragment).activity?.finish()
                }
            }
            64 -> {
                val record = value as AgeGateRecord?
                val viewModel = (target as PNSAgeGateContainerFragment).getAgeGateViewModel()
                viewModel.record = record
                viewModel.recordError = null
            }
            65 -> {
                val pair = value as Pair<*, *>
                val feedback = pair.first as PNSFeedbackModel?
                val callback = pair.second as Function1<Any?, Unit>?
                (target as PNSAgeGateContainerFragment).getAgeGateHost()?.showFeedback(feedback, callback)
            }
            66 -> {
                if (value as Boolean) {
                    (target as AgeGateHost).onAgeGatePassed()
                }
            }
            67 -> (target as AgeGateHost).onResult(value as AgeGateResult)
            68 -> (target as AgeGateHost).setLoading(value as Boolean)
            69 -> (target as AgeGateHost).setConfirmEnabled(value as Boolean)
            70 -> (target as AgeGateHost).showMessage(value as String)
            71 -> {
                val isSwitch = value as Boolean
                NujLogger.log("NUJFlowAbility", "observeSwitchFramework isSwitch:$isSwitch")
                if (isSwitch) {
                    NujFlowRegistry.currentFlow?.switchTo(target as NujFlowAbility)
                }
            }
            72 -> {
                val fragment = target as BaseChooseMusicFragment
                val state = value as BannerDisplayState?
                val container = fragment.bannerContainer
                if (container != null) {
                    if (state is BannerHidden) {
                        val height = DimenUtils.dp2px(40.0)
                        HeightAnimator.animate(container, height, state.duration, false)
                        val handler = BPEAHandler(Looper.getMainLooper())
                        val runnable = ARunnableS112S0100000_27(fragment, 200)
                        CommonUtils.postDelayed(state.duration, handler, runnable)
                    } else if (state is BannerShown) {
                        CommonUtils.updateVisibility(0, container)
                        HeightAnimator.animate(fragment.bannerContainer, DimenUtils.dp2px(40.0), state.duration, true)
                    }
                }
            }
            73 -> (target as MusicTabHost).onMusicSelected(value as MusicModel)
            74 -> {
                val activity = target as TTEPEffectPreviewActivity
                val info = value as FirstFrameInfo
                if (!activity.firstFrameLogged) {
                    val renderTime = info.renderTime
                    val effectRenderTime = info.effectRenderTime
                    activity.firstFrameLogged = true
                    val filterBean = activity.diContainer.getComponent(FilterComponent::class.java, null).getFilterApi().getCurrentFilter() as FilterBean?
                    val shortVideoContext = activity.shortVideoContext
                    val emptyName = ""
                    val effect = shortVideoContext?.enterMvThemeEffect
                    val mvId: String
                    val mvName: String
                    if (effect != null) {
                        mvId = effect.effectId
                        mvName = effect.name
                    } else {
                        mvName = ""
                        mvId = ""
                    }
                    val startRecordTime = activity.intent.getLongExtra("extra_start_record_time", 0L)
                    val firstFrameDuration = renderTime - startRecordTime
                    val loadVeSoStatus = activity.intent.getIntExtra("sdk_load_ve_so_status", -1)
                    val preloadCostTime = activity.intent.getLongExtra("preload_ve_so_cost_time", -1L)
                    val preloadTaskStatus = activity.intent.getIntExtra("preload_ve_so_task_status", -1)
                    val decompressTime = activity.intent.getLongExtra("extra_decompress_time", -10086L)
                    SoLoadLogger.log("So decompress: TTEPEffectPreviewActivity, decompress time:$decompressTime")
                    val isColdStart = activity.shortVideoContext.creativeModel.recordMobModel.isColdStart
                    val effectDownloadTime = activity.intent.getLongExtra("effect_download_duration", -1L)
                    val musicDownloadTime = activity.intent.getLongExtra("music_download_duration", -1L)
                    val videoDownloadTime = activity.intent.getLongExtra("video_download_duration", -1L)
                    val params = MobParamsBuilder()
                    params.appendInt(loadVeSoStatus, "sdk_load_ve_so_status")
                    params.appendInt(preloadTaskStatus, "preload_ve_so_task_status")
                    params.appendLong(preloadCostTime, "preload_ve_so_cost_time")
                    params.appendLong(decompressTime, "extra_decompress_time")
                    params.appendLong(firstFrameDuration, "first_frame_duration")
                    params.appendLong(effectRenderTime - renderTime, "effect_first_frame_duration")
                    params.appendLong(effectRenderTime - startRecordTime, "total_first_frame_duration")
                    params.appendString("shoot_way", activity.shortVideoContext.shootWay)
                    params.appendString("enter_from", activity.shortVideoContext.enterFrom)
                    params.appendString("creation_id", activity.shortVideoContext.resolveCreationId())
                    params.appendBoolean("cold_start", isColdStart)
                    params.appendLong(effectDownloadTime, "effect_download_duration")
                    params.appendLong(musicDownloadTime, "music_download_duration")
                    params.appendLong(videoDownloadTime, "video_download_duration")
                    params.appendString("camera_type", CameraTypeNames.of(activity.cameraComponent.getCameraApi().currentCameraType))
                    ShootPageMobHelper.appendCommon(params, true)
                    RecordEventReporter(null, null, activity.diContainer, null, activity.cameraComponent, null)
                        .report(params, AObjectS388S0100000_27(params, 39))
                    EventLogger.onEvent("enter_demo_shoot_page", params.params)
                    val enterParams = MobParamsBuilder()
                    enterParams.appendString("filter_list", if (filterBean != null) filterBean.enName else emptyName)
                    enterParams.appendString("filter_id_list", if (filterBean != null) filterBean.id else "-1")
                    enterParams.appendString("enter_from", activity.shortVideoContext.enterFrom)
                    enterParams.appendString("prop_id", activity.getStickerComponent().getStickerApi().getCurrentPropId())
                    enterParams.appendString("mv_id", mvId)
                    enterParams.appendString("mv_name", mvName)
                    enterParams.appendBoolean("cold_start", isColdStart)
                    enterParams.appendNumber(MemoryMonitor.getMemoryInfo("av_video_record_init").first, "app_mem_use")
                    enterParams.appendNumber(MemoryMonitor.getMemoryInfo("av_video_record_init").second, "availble_mem")
                    enterParams.appendLong(activity.intent.getLongExtra("extra_start_record_download_res_time", 0L), "download_res_time")
                    enterParams.appendString("camera_type", CameraTypeNames.of(activity.cameraComponent.getCameraApi().currentCameraType))
                    enterParams.appendAll(OriginParamsBuilder().collect("action_originated_from"))
                    enterParams.appendString("music_selected_from", MusicSelectedFromHelper.get(activity.shortVideoContext))
                    if (MusicIdLogConfig.isEnabled()) {
                        enterParams.appendString("music_id", activity.shortVideoContext.musicId)
                    }
                    val draftId = activity.shortVideoContext.draftId
                    if (draftId != 0) {
                        enterParams.appendInt(draftId, "draft_id")
                    }
                    if (!TextUtils.isEmpty(activity.shortVideoContext.clientId)) {
                        enterParams.appendString("channel", activity.shortVideoContext.clientId)
                    }
                    if (!TextUtils.isEmpty(activity.shortVideoContext.mShareId)) {
                        enterParams.appendString("open_platform_share_id", activity.shortVideoContext.mShareId)
                    }
                    if (!TextUtils.isEmpty(activity.shortVideoContext.newDraftId)) {
                        enterParams.appendString("new_draft_id", activity.shortVideoContext.newDraftId)
                        val draftWay: String?
                        if (activity.shortVideoContext.draftToEditFrom == 0) {
                            enterParams.appendString("enter_method", "click_back_button")
                            draftWay = "general_draft_list"
                        } else {
                            draftWay = null
                        }
                        enterParams.appendString("draft_way", draftWay)
                    }
                    enterParams.appendInt(BrightnessHelper.getBrightness(activity), "brightness")
                    if (startRecordTime > 0L && firstFrameDuration > 0L) {
                        enterParams.appendLong(firstFrameDuration, "duration")
                    }
                    if (TextUtils.equals(activity.shortVideoContext.enterFrom, "super_entrance")) {
                        enterParams.appendInt(1, "is_special_icon")
                    }
                    ShootPageMobHelper.appendCommon(enterParams, true)
                    PropGroupMobHelper.append(enterParams, activity.shortVideoContext.creativeModel.propFromGroupModel)
                    ShootPageTracker.onEnter("enter_video_shoot_page")
                    ServiceManager.get().getService(IRecordMobService::class.java)
                        .reportEnterShootPage(RecordMobParams(activity.shortVideoContext.resolveCreationId(), activity.shortVideoContext.shootWay, RecordSession.getSessionId(), null), enterParams)
                    if (FourKImportConfig.isImportEnabled() || FourKImportConfig.isUploadEnabled()) {
                        val fourKParams = MobParamsBuilder()
                        fourKParams.appendBoolean("is_4k_enable", FourKSupport.isEnabled())
                        EventLogger.onEvent("tool_performance_4k_video_import", fourKParams.params)
                    }
                }
            }
            75 -> {
                if (value as Boolean) {
                    val dialog = (target as UnbindConfirmFragment).loadingDialog
                    if (dialog != null) {
                        CommonUtils.showDialog(dialog)
                    }
                } else {
                    (target as UnbindConfirmFragment).loadingDialog?.hide()
                }
            }
            76 -> {
                val entry = value as PluginEntry
                val loginNodes = entry.value?.previousLoginData?.previousLoginNodes
                val method = if (loginNodes != null) ListProtector.get(loginNodes, 0)?.method else null
                val detailNodes = entry.value?.previousLoginData?.previousLoginNodes
                val detail = if (detailNodes != null) ListProtector.get(detailNodes, 0)?.detail else null
                val abNodes = entry.value?.previousLoginData?.abExperimentNodes
                val abGroup = if (abNodes != null) ListProtector.get(abNodes, 0)?.abGroup else null
                ServiceManager.get().getService(IPrevLoginPlatformService::class.java).onPrevLoginInfo(method, abGroup, detail)
                (target as PrevLoginPluginTask).callback?.onComplete()
            }
            77 -> {
                if (value != null) {
                    (target as DonatePageFragment).getViewModel()
                }
            }
            78 -> {
                val event = value as DonateEvent?
                if (event is DonationLinkEvent) {
                    (target as DonatePageFragment).getViewModel().linkState.value = DonationLinkState(event.url)
                    val url = event.url
                    if (url != null) {
                        val fragment = target as DonatePageFragment
                        if (url.length > 0 && url != fragment.currentUrl) {
                            fragment.currentUrl = url
                            fragment.reloadPage()
                        }
                    }
                }
            }
            79 -> {
                val state = value as DonationLinkState?
                if (state != null) {
                    val url = state.url
                    if (url != null) {
                        val fragment = target as DonatePageFragment
                        if (url.length > 0 && url != fragment.currentUrl) {
                            fragment.currentUrl = url
                            fragment.reloadPage()
                        }
                    }
                }
            }
        }
    }
}
