package Y

import X.AbilityRegistry
import X.AbilityScope
import X.AccountUserServiceImpl
import X.ActionItem12
import X.ActionPresenter
import X.AuthPermissionCardView
import X.BooleanParamMapper
import X.BundleUtils
import X.CastingServiceProxy
import X.CellAction
import X.CellEventData
import X.ContactRepository3
import X.ContactStateMapper
import X.ContextParam
import X.ContextUtils
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.DraftBoxServiceCallback
import X.EventTracker
import X.ExternalLinkHandler
import X.FragmentUtils2
import X.HostActivity
import X.IMServiceProvider
import X.KnitAbilityInjectStage2Holder
import X.ParamsBuilder
import X.PermissionItemAuthFlow
import X.PopupRequest
import X.PopupType5
import X.ProfileBannerTracker
import X.ProfileGuideStore
import X.ProfileGuideWidget
import X.ServiceLocator31
import X.ShareCompleteEvent
import X.SharedPrefStore
import X.SheetDismissOption
import X.SheetHelper
import X.ViewClickThrottle2
import X.VoucherClaimCoroutine
import X.mapOfPairs
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility
import com.ss.android.ugc.aweme.commercialize.promote.service.PromoteUtilImpl
import com.ss.android.ugc.aweme.commercialize.promote.settings.PromoteCommonEntrySchemaSetting
import com.ss.android.ugc.aweme.compliance.api.services.banappeal.AgsWarningInfo
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.compliance.business.banappeal.warninginfo.AgsWarningInfoFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.BaseRectRecUserCell
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.LargeRectRecUserCell
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.RectRedesignRecUserCell
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.voiceconversion.model.VoiceConversionStruct
import com.ss.android.ugc.aweme.voiceconversion.ui.VoiceConversionDetailsFragment
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import com.ss.android.ugc.profile.business.profile.PopData
import com.ss.android.ugc.profile.business.profile.menu.ability.IActivityMenuAbility
import com.ss.android.ugc.profile.business.profile.menu.ability.IContentCellAbility
import kotlin.jvm.internal.AFwS236S0000000_12

// Shared click listener: each handler reads the captured host and payload objects.
class ACListenerS112S0200000_12 : View.OnClickListener {
    @JvmField
    var host: Any? = null

    @JvmField
    var payload: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$106`(listener: ACListenerS112S0200000_12, view: View?) {
            SharedPrefStore.getKeva().storeLong("pop_last_clicked_time", System.currentTimeMillis())
            (listener.host as ProfileNavbarSettingProtocol).fragment?.activity?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.of(activity, null),
                    IActivityMenuAbility::class.java,
                    null
                )?.hideActivityMenuItem("click_banner")
            }
            val protocol = listener.host as ProfileNavbarSettingProtocol
            // Lazily create the pager ability under the protocol's lock.
            var pagerAbility: HomePageViewPagerAbility? = protocol.homePageViewPagerAbility
            if (pagerAbility == null) {
                synchronized(protocol) {
                    pagerAbility = protocol.homePageViewPagerAbility
                    if (pagerAbility == null) {
                        pagerAbility = protocol.createHomePageViewPagerAbility()
                        protocol.homePageViewPagerAbility = pagerAbility
                    }
                }
            }
            pagerAbility?.let {
                it.setTabSource("page_setting")
                it.setCurrentItem(it.getPageCount() - 1, true)
            }
            for (name in protocol.redDotNames) {
                protocol.getContentCells()?.firstOrNull { it?.name == name }?.cellVisible = false
            }
            protocol.getContentCells()?.let { cells ->
                val pop = listener.payload as PopData
                cells.firstOrNull { it.name == pop.name }?.let { cell ->
                    cell.cellVisible = true
                    cell.cellHighlighted = true
                }
            }
            val popName = (listener.payload as PopData).name ?: ""
            ProfileBannerTracker.logEvent("click_banner", ProfileBannerTracker.getEntranceName(popName), "bubble")
            protocol.fragment?.activity?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.of(activity, null),
                    IContentCellAbility::class.java,
                    null
                )?.reportContentCellEvent("click_banner")
            }
            protocol.dismissPopup()
        }

        @JvmStatic
        fun `onClick$107`(listener: ACListenerS112S0200000_12, view: View?) {
            val presenter = listener.host as ActionPresenter
            val item = listener.payload as ActionItem12
            presenter.handleClick(item)
        }

        @JvmStatic
        fun `onClick$108`(listener: ACListenerS112S0200000_12, view: View?) {
            val presenter = listener.host as ActionPresenter
            val item = listener.payload as ActionItem12
            presenter.handleClick(item)
        }

        @JvmStatic
        fun `onClick$109`(listener: ACListenerS112S0200000_12, view: View?) {
            if ((listener.host as AuthPermissionCardView).multiSelectMode) {
                return
            }
            if (ViewClickThrottle2.isFastClick(view)) {
                return
            }
            (listener.host as AuthPermissionCardView).permissionListener?.onCardClick()
            val cardView = listener.host as AuthPermissionCardView
            val item = listener.payload as ContextParam
            val context = cardView.context
            val activity = ContextUtils.findActivity(context)
            if (activity != null) {
                CoroutineLauncher6.launch(
                    activity.lifecycleScope,
                    null,
                    null,
                    PermissionItemAuthFlow(context, cardView, item, null),
                    3
                )
            }
            ContactStateMapper.updateState(ContactRepository3.INBOX, 0)
        }

        @JvmStatic
        fun `onClick$11`(listener: ACListenerS112S0200000_12, view: View?) {
            val promoteUtil = listener.host as PromoteUtilImpl
            val repo = Keva.getRepo("promote_keva")
            var showPopup = true
            // The flag stays true until the sponsored tag has been clicked once.
            val firstClick = repo.getBoolean("has_clicked_promote_sponsored_tag", true)
            val markClicked: Boolean
            if (!firstClick) {
                if (!SettingsManager.getInstance().getBooleanValue("test_promote_sponsor_popup_1232132", false)) {
                    markClicked = false
                    if (promoteUtil.isPromoteEligibleUser()) {
                        showPopup = false
                    }
                } else {
                    markClicked = true
                }
            } else {
                markClicked = true
            }
            val popup: String?
            if (showPopup) {
                val defaultSchema = PromoteCommonEntrySchemaSetting.DEFAULT_VALUE
                val schema: PromoteCommonEntrySchemaSetting.PromoteCommonEntrySchema? =
                    SettingsManager.getInstance().getValueSafely(
                        "Promote_common_entry_schema",
                        PromoteCommonEntrySchemaSetting.PromoteCommonEntrySchema::class.java,
                        defaultSchema
                    )
                popup = (schema ?: defaultSchema).popup
            } else {
                val defaultSchema = PromoteCommonEntrySchemaSetting.DEFAULT_VALUE
                val schema: PromoteCommonEntrySchemaSetting.PromoteCommonEntrySchema? =
                    SettingsManager.getInstance().getValueSafely(
                        "Promote_common_entry_schema",
                        PromoteCommonEntrySchemaSetting.PromoteCommonEntrySchema::class.java,
                        defaultSchema
                    )
                popup = (schema ?: defaultSchema).normal
            }
            if (popup == null) {
                return
            }
            val baseUrl = "$popup&enter_from=promoted_tag"
            val schemaUrl = if (showPopup) {
                val eligible = if (promoteUtil.isPromoteEligibleUser()) 1 else 0
                "$baseUrl&is_promote_eligible_user=$eligible&pageModule=sponsored-tag&item_id=${(listener.payload as Aweme).aid}"
            } else {
                "$baseUrl&pageModule=promote-center"
            }
            SmartRouter.buildRoute(view?.context, schemaUrl).open()
            if (markClicked) {
                Keva.getRepo("promote_keva").storeBoolean("has_clicked_promote_sponsored_tag", false)
            }
            val params = ParamsBuilder()
            val accountType = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.accountType ?: 0
            params.putInt(accountType, "user_account_type")
            params.putString("group_id", (listener.payload as Aweme).aid)
            params.putBoolean(promoteUtil.isPromoteEligibleUser(), "is_promote_eligible_user")
            EventTracker.logEvent("Promoted_tag_click", params.params)
        }

        @JvmStatic
        fun `onClick$110`(listener: ACListenerS112S0200000_12, view: View?) {
            val cardView = listener.host as AuthPermissionCardView
            if (cardView.multiSelectMode) {
                return
            }
            cardView.permissionListener?.onItemClick(listener.payload as ContextParam)
        }

        @JvmStatic
        fun `onClick$111`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as BaseRectRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$112`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as BaseRectRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$113`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as LargeRectRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$114`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as LargeRectRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$115`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as RectRedesignRecUserCell).logCellAction(CellAction.CLICK_HEAD, listener.payload as CellEventData)
            (listener.host as RectRedesignRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$116`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as RectRedesignRecUserCell).logCellAction(CellAction.CLICK_NAME, listener.payload as CellEventData)
            (listener.host as RectRedesignRecUserCell).openProfile(listener.payload as CellEventData)
        }

        @JvmStatic
        fun `onClick$117`(listener: ACListenerS112S0200000_12, view: View?) {
            val fragment = listener.host as VoiceConversionDetailsFragment
            val effectParams = ParamsBuilder()
            effectParams.putString("author_id", fragment.creatorUserId)
            effectParams.putString("enter_from", "vc_page")
            effectParams.putString("voice_modify_id", fragment.anchorId)
            EventTracker.logEvent("click_voice_effect_author", effectParams.params)
            val profileParams = ParamsBuilder()
            profileParams.putString("author_id", fragment.creatorUserId)
            profileParams.putString("enter_from", "vc_page")
            // Casting state keys and values are supplied by the proxy; empty when it is absent.
            val casting = CastingServiceProxy.instance
            val connectedKey = casting?.getConnectedKey() ?: ""
            val connected = casting?.isConnected() ?: false
            profileParams.putBoolean(connected, connectedKey)
            val deviceKey = casting?.getDeviceKey() ?: ""
            val deviceValue = casting?.getDeviceValue() ?: ""
            profileParams.putString(deviceKey, deviceValue)
            profileParams.putLong(System.currentTimeMillis(), "profile_entrance_id")
            EventTracker.logEvent("enter_personal_detail", profileParams.params)
            val route = SmartRouter.buildRoute(fragment.context, "aweme://user/profile/")
            route.withParam("uid", (listener.payload as VoiceConversionStruct).creatorUserId.toString())
            route.open()
        }

        @JvmStatic
        fun `onClick$118`(listener: ACListenerS112S0200000_12, view: View?) {
            (listener.host as ExternalLinkHandler).handle((listener.payload as PopupRequest).data)
        }

        @JvmStatic
        fun `onClick$119`(listener: ACListenerS112S0200000_12, view: View?) {
            val assem = listener.host as SeriesDetailDescriptionAssem
            val model = assem.vm()
            val detail = listener.payload as CollectionDetailModel
            val voucherId = detail.voucherId
            val collectionId = detail.collectionId
            if (!model.claiming) {
                model.setState(AFwS236S0000000_12.`get$arr$`(591))
                CoroutineLauncher6.launch(
                    model.viewModelScope,
                    CoroutineDispatchers.backgroundDispatcher,
                    null,
                    VoucherClaimCoroutine(voucherId, collectionId, model, null),
                    2
                )
            }
            BooleanParamMapper.logVoucherClick(detail, assem.voucherState.currentParams(), "")
        }

        @JvmStatic
        fun `onClick$12`(listener: ACListenerS112S0200000_12, view: View?) {
            val fragment = listener.host as AgsWarningInfoFragment
            val info = listener.payload as AgsWarningInfo
            val route = SmartRouter.buildRoute(fragment.context, "//webview")
            route.withParam("url", "${info.detailUrl}&enter_from=profile_page_warning_window")
            route.withParam("hide_nav_bar", true)
            route.open()
            val params = ParamsBuilder()
            params.putInt(info.warningLevel, "warning_level")
            EventTracker.logEvent("tns_profile_page_ags_warning_window_click", params.params)
            val pnsPageId = TuxSheet._pnsPageId
            SheetHelper.dismiss(fragment, SheetDismissOption.DEFAULT)
        }

        @JvmStatic
        fun `onClick$120`(listener: ACListenerS112S0200000_12, view: View?) {
            val event = listener.host as ShareCompleteEvent
            if (event.sharedToMultiple) {
                val bundle = Bundle()
                BundleUtils.putString("enter_from", event.enterFrom, bundle)
                BundleUtils.putString("enter_method", "share_toast", bundle)
                IMServiceProvider.getIMService(false).imChatService.openChatList(view!!.context, bundle, true, null)
                return
            }
            val chatService = IMServiceProvider.getIMService(false).imChatService
            val params = EnterChatParams(listener.payload as Context, event.target)
            params.setEnterFromForMob(event.enterFrom)
            params.setEnterFrom(6)
            params.setEnterMethodForMob("toast")
            params.setQuickChat(true)
            chatService.enterChat(params, null)
        }

        @JvmStatic
        fun `onClick$121`(listener: ACListenerS112S0200000_12, view: View?) {
            val assem = listener.host as NonPersonalizedAssem
            val ability: MainPageBusinessAbility? = if (KnitAbilityInjectStage2Holder.isEnabled()) {
                assem.getMainPageBusinessAbility()
            } else {
                FragmentUtils2.findActivity(assem)?.let { activity ->
                    AbilityRegistry.getAbility(
                        AbilityScope.of(activity, null),
                        MainPageBusinessAbility::class.java,
                        null
                    )
                }
            }
            val enterFrom = ability?.getEnterFrom() ?: ""
            val complianceService = listener.payload as IComplianceBusinessService
            if (complianceService.isTeenProtected()) {
                if (assem.getHostContext() != null) {
                    complianceService.registerComplianceListener(PopupType5.CLICKABLE_BANNER)
                }
            } else {
                complianceService.logComplianceAction(FragmentUtils2.findActivity(assem), enterFrom, "clickable_banner")
            }
            val loginType = if ((ServiceLocator31.getUserService() as AccountUserServiceImpl).isLogin()) "1" else "0"
            val pairs = arrayOf("login_type" to loginType, "enter_from" to enterFrom)
            EventTracker.logEvent("click_feed_personalization_toast", mapOfPairs(*pairs))
        }

        @JvmStatic
        fun `onClick$122`(listener: ACListenerS112S0200000_12, view: View?) {
            val bundle = Bundle()
            bundle.putLong("click_draft_box_time", System.currentTimeMillis())
            BundleUtils.putString("enter_from", "click_profile_guide_widget", bundle)
            BundleUtils.putString("enter_method", "click_profile_guide_widget", bundle)
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService("DraftBox", DraftBoxServiceCallback(listener.payload as HostActivity, bundle))
            ProfileGuideStore.getKeva().storeBoolean("is_clicked_guide", true)
            (listener.host as ProfileGuideWidget).hide()
        }
    }
}
