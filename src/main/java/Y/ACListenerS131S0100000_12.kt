package Y

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityFinder
import app.ui.AbilityStore
import app.ui.AccountServices
import app.ui.AccountUserServiceImpl
import app.ui.AppConfigHolder
import app.ui.AssemHostUtils
import app.ui.AutoScrollServiceLocator
import app.ui.AutoScrollState
import app.ui.CellAccessory
import app.ui.CheckCell
import app.ui.CheckableCell
import app.ui.CheckableView
import app.ui.Choice
import app.ui.ClickThrottle
import app.ui.ComponentDescriptor
import app.ui.ComponentDescriptors
import app.ui.ComponentRegistry
import app.ui.EntranceLogger
import app.ui.EventTracker
import app.ui.FeedPanelResolver
import app.ui.HomeTabAbilities
import app.ui.HostActivity
import app.ui.MainActivityScopes
import app.ui.MapUtils
import app.ui.ParamsBuilder
import app.ui.SheetBuilder
import app.ui.SwitchCell
import app.ui.TaskDispatcher
import app.ui.ViewerEntranceStyle
import app.ui.ViewerEntranceTracker
import com.bytedance.ies.ugc.aweme.commercialize.compliance.adchoice.CustomizeYourExperienceFragment
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ClearHistorySheet
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2NoText
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollSwitchAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility
import com.ss.android.ugc.feed.platform.panel.autoscroll.TabletDefaultAutoScrollComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.feed.platform.tablet.TabletExternalDeviceEducationPopTask
import com.ss.android.ugc.profile.business.cd.IMenuAbility
import com.ss.android.ugc.profile.business.ci.ProfileNavbarViewerEntranceProtocol
import com.ss.android.ugc.profile.business.ci.business.ViewerEntranceData
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerSettingSheetFragment
import com.ss.android.ugc.profile.business.profile.avatar.ProfileNavbarAvatarProtocol
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.profile.business.profile.info.identifier.page.viewmodel.ProfileIdentifierViewModel
import com.ss.android.ugc.profile.business.profile.menu.business.content.business.base.ContentCellBizBaseData
import com.ss.android.ugc.profile.business.profile.menu.business.content.business.base.ContentCellMinisRichCardParams
import com.ss.android.ugc.profile.business.profile.menu.business.content.business.base.ContentCellNewBaseUIComponent
import com.ss.android.ugc.profile.business.profile.menu.business.content.business.base.ContentCellRichCardData
import com.ss.android.ugc.profile.business.profile.menu.business.content.minis.ContentCellRichCardUIComponent
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol
import com.ss.android.ugc.profile.platform.standard.protocol.component.ContentCellProtocol
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS187S0000000_12

// This file is part of the click listener class, holding the static click handlers that act on a wrapped target.
open class ACListenerS131S0100000_12 : View.OnClickListener {
  @JvmField
  var target: Any? = null

  companion object {
    @JvmStatic
    fun onAutoScrollButtonClick(listener: ACListenerS131S0100000_12, view: View) {
      val ability: IAutoAScrollAbility? = AutoScrollServiceLocator.findAbility(null)
      if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
        ability?.stopAutoScroll((listener.target as AutoScrollButtonAssem).enterMethod, true)
        return
      }
      ability?.startAutoScroll(true, true)
      (listener.target as AutoScrollButtonAssem).onAutoScrollStarted()
    }

    @JvmStatic
    fun onAutoScrollButtonV2Click(listener: ACListenerS131S0100000_12, view: View) {
      val fragment: Fragment? = AssemHostUtils.getFragment(listener.target as AutoScrollButtonAssemV2)
      if (fragment != null) {
        ComponentRegistry.ensureComponent(fragment, ComponentDescriptors.of(AutoScrollComponent::class.java) as ComponentDescriptor)
      }
      val ability: IAutoAScrollAbility? = AutoScrollServiceLocator.findAbility(null)
      if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
        ability?.stopAutoScroll((listener.target as AutoScrollButtonAssemV2).enterMethod, true)
        return
      }
      ability?.startAutoScroll(true, true)
      (listener.target as AutoScrollButtonAssemV2).onAutoScrollStarted()
    }

    @JvmStatic
    fun onAutoScrollButtonV2NoTextClick(listener: ACListenerS131S0100000_12, view: View) {
      val fragment: Fragment? = AssemHostUtils.getFragment(listener.target as AutoScrollButtonAssemV2NoText)
      if (fragment != null) {
        ComponentRegistry.ensureComponent(fragment, ComponentDescriptors.of(AutoScrollComponent::class.java) as ComponentDescriptor)
      }
      val ability: IAutoAScrollAbility? = AutoScrollServiceLocator.findAbility(null)
      if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
        ability?.stopAutoScroll((listener.target as AutoScrollButtonAssemV2NoText).enterMethod, true)
        return
      }
      ability?.startAutoScroll(true, true)
      (listener.target as AutoScrollButtonAssemV2NoText).onAutoScrollStarted()
    }

    @JvmStatic
    fun onAutoScrollSwitchClick(listener: ACListenerS131S0100000_12, view: View) {
      val switchView: CheckableView? = (listener.target as AutoScrollSwitchAssem).switchView
      switchView?.toggle()
    }

    @JvmStatic
    fun onCustomizeExperienceSubmitClick(listener: ACListenerS131S0100000_12, view: View) {
      val fragment = listener.target as CustomizeYourExperienceFragment
      val personalizedAccessory: CellAccessory? = fragment.getPersonalizedAdItem().accessory
      val _checkCell: CheckableCell? = if (personalizedAccessory is CheckCell) personalizedAccessory as CheckableCell else null
      var curChoice = "AD_GENERIC"
      if (_checkCell != null && _checkCell.isChecked()) {
        val genericAccessory: CellAccessory? = fragment.getGenericAdItem().accessory
        if (genericAccessory is SwitchCell && (genericAccessory as CheckableCell).isChecked()) {
          curChoice = "AD_PERSONALIZED"
        }
      }
      val videoAccessory: CellAccessory? = fragment.getVideoItem().accessory
      val vidChoice = if (videoAccessory is CheckCell && (videoAccessory as CheckableCell).isChecked()) "VIDEO_PERSONALIZED" else "VIDEO_GENERIC"
      fragment.getViewModel().choiceLiveData.postValue(Choice(vidChoice, curChoice))
      fragment.setSubmitting(false)
    }

    @JvmStatic
    fun onTabletAutoScrollClick(listener: ACListenerS131S0100000_12, view: View) {
      // Ignores repeated clicks within 300 ms and clicks while the button is faded
      if (!ClickThrottle.isFastClick(300L, view) && view.alpha == 1.0f) {
        if (AppConfigHolder.INSTANCE.getConfig().getTabletSettings().isAutoScrollComponentEnabled()) {
          val fragment: Fragment? = AssemHostUtils.getFragment(listener.target as TabletDefaultAutoScrollComponent)
          if (fragment != null) {
            ComponentRegistry.ensureComponent(fragment, ComponentDescriptors.of(AutoScrollComponent::class.java) as ComponentDescriptor)
          }
        }
        val activity: HostActivity? = AssemHostUtils.getActivity(listener.target as TabletDefaultAutoScrollComponent)
        val scope: MainActivityScope? = if (activity != null) MainActivityScopes.get(activity) else null
        val homeTabAbility: HomeTabAbility? = if (scope != null) HomeTabAbilities.get(scope) else null
        val feedFragment: Fragment? = homeTabAbility?.findTabFragment("For You")
        val abilityStore: AbilityStore? = if (feedFragment != null) ComponentRegistry.getAbilityStore(feedFragment) else null
        val ability: IAutoAScrollAbility? =
          if (abilityStore != null) AbilityFinder.find(abilityStore, IAutoAScrollAbility::class.java, null) else null
        val state: AutoScrollState = ability?.getAutoScrollState() ?: AutoScrollState.AUTO_SCROLL_STATE_STOP
        if (state == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
          val component = listener.target as TabletDefaultAutoScrollComponent
          val viewPagerAbility = component.viewPagerAbilityLazy.value as IViewPagerComponentAbility?
          if (viewPagerAbility != null) {
            val aweme: Aweme? = viewPagerAbility.getCurrentAweme()
            if (aweme != null) {
              val builder = ParamsBuilder()
              builder.putSanitized("enter_from", FeedPanelResolver.getEnterFrom(component.panelContext))
              builder.putSanitized("enter_method", "feed_btn")
              builder.putSanitized("author_id", aweme.getAuthorUid())
              val aid: String? = aweme.aid
              builder.putSanitized("group_id", aid ?: "")
              EventTracker.track("turn_on_auto_scroll", builder.params)
            }
          }
          ability?.startAutoScroll(true, false)
        }
      }
    }

    @JvmStatic
    fun onAutoScrollComponentClick(listener: ACListenerS131S0100000_12, view: View) {
      val component = listener.target as AutoScrollComponent
      if (component.autoScrollState != AutoScrollState.AUTO_SCROLL_STATE_STOP) {
        component.stopAutoScroll(if (component.isButtonSpread) "feed_button_spread" else "feed_button_normal", true)
      }
    }

    @JvmStatic
    fun onExternalDeviceEducationDismissClick(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as TabletExternalDeviceEducationPopTask.Companion.ExternalDeviceEducationFragment)
        .dismissAllowingStateLoss()
    }

    @JvmStatic
    fun onExternalDeviceEducationCloseClick(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as TabletExternalDeviceEducationPopTask.Companion.ExternalDeviceEducationFragment)
        .dismissAllowingStateLoss()
    }

    @JvmStatic
    fun onViewerEntranceClick(listener: ACListenerS131S0100000_12, view: View) {
      val target = listener.target as ProfileNavbarViewerEntranceProtocol
      val style: ViewerEntranceStyle? = target.displayStyle
      target.clicked = true
      val viewerCount: Int = target.getViewerCount()
      if (ProfileNavbarViewerEntranceProtocol.getEntranceMode() == 2) {
        val count: Int = (target.kevaLazy.value as Keva).getInt("profile_entrance_unauth_click_num", 0)
        if (count < 3 && viewerCount > 0) {
          (target.kevaLazy.value as Keva).storeInt("profile_entrance_unauth_click_num", count + 1)
        }
      }

      val callback = target.callback
      if (callback != null) {
        (callback as Function0<*>).invoke()
      }

      if (style == ViewerEntranceStyle.NORMAL) {
        val entranceId: Int = ProfileNavbarViewerEntranceProtocol.getEntranceId()
        val currentCount: Int = target.getViewerCount()
        ViewerEntranceTracker.reportClick(entranceId, currentCount, "click")
      } else if (style == ViewerEntranceStyle.CAPSULE || style == ViewerEntranceStyle.LOOP) {
        val entranceId: Int = ProfileNavbarViewerEntranceProtocol.getEntranceId()
        val currentCount: Int = target.getViewerCount()
        EntranceLogger.logEntrance(style, entranceId, currentCount, "click")
      }

      val unReadCount: Int = target.getViewerCount()
      val data: ViewerEntranceData? = target.data
      val latestViewerAvatarThumbList: List<*>? = data?.latestViewerAvatarThumbList
      val data1: ViewerEntranceData? = target.data
      if (data1 != null) {
        data1.unReadCount = 0
      }
      val data2: ViewerEntranceData? = target.data
      if (data2 != null) {
        data2.latestViewerAvatarThumbList = null
      }

      val curUser: User? = (AccountServices.getUserService() as AccountUserServiceImpl).curUser
      if (curUser != null) {
        val viewerEntranceInfo: ViewerEntranceInfo? = curUser.viewerEntranceInfo
        if (viewerEntranceInfo != null) {
          viewerEntranceInfo.unReadViewerCount = 0
        }
        val viewerEntranceInfo1: ViewerEntranceInfo? = curUser.viewerEntranceInfo
        if (viewerEntranceInfo1 != null) {
          viewerEntranceInfo1.latestViewerAvatarThumbList = null
        }
      }

      if (unReadCount > 0 || latestViewerAvatarThumbList == null) {
        val service: IAccountUserService? = AccountServices.getUserService()
        if (service != null) {
          (service as AccountUserServiceImpl).saveCurUser()
        }
      }

      target.pendingClick = null
      TaskDispatcher.dispatch(AFwS187S0000000_12.`get$arr$`(16))
      val route: SmartRoute = SmartRouter.buildRoute(target.context, "//profile/viewer")
      route.withParam("enter_from", "personal_homepage")
      route.open()
    }

    @JvmStatic
    fun onFunctionClick(listener: ACListenerS131S0100000_12, view: View) {
      @Suppress("UNCHECKED_CAST")
      (listener.target as Function1<View, *>).invoke(view)
    }

    @JvmStatic
    fun onViewerPermissionNoticeDismissClick(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as ProfileViewerSettingSheetFragment).getViewModel().showPermissionNotice.postValue(false)
      val builder = ParamsBuilder()
      builder.putSanitized("enter_from", "profile_views")
      EventTracker.track("dismiss_viewer_permission_notice", builder.params)
    }

    @JvmStatic
    fun onNavbarAvatarClick(listener: ACListenerS131S0100000_12, view: View) {
      val callback = (listener.target as ProfileNavbarAvatarProtocol).callback
      if (callback != null) {
        (callback as Function0<*>).invoke()
      }
    }

    @JvmStatic
    fun onProfileIdentifierConfirmClick(listener: ACListenerS131S0100000_12, view: View) {
      val pageViewModel: ProfileIdentifierViewModel = (listener.target as ProfileIdentifierFragment).getPageViewModel()
      val fragment = listener.target as ProfileIdentifierFragment
      val enterFrom: String? = fragment.enterFrom
      val enterMethod: String? = fragment.enterMethod
      pageViewModel.submitIdentifier(fragment.sceneId, enterFrom, enterMethod)
    }

    @JvmStatic
    fun onProfileIdentifierButtonClick(listener: ACListenerS131S0100000_12, view: View) {
      val pageViewModel: ProfileIdentifierViewModel = (listener.target as ProfileIdentifierFragment).getPageViewModel()
      val fragment = listener.target as ProfileIdentifierFragment
      val enterFrom: String? = fragment.enterFrom
      val enterMethod: String? = fragment.enterMethod
      pageViewModel.submitIdentifier(fragment.sceneId, enterFrom, enterMethod)
    }

    @JvmStatic
    fun onClearHistoryClick(listener: ACListenerS131S0100000_12, view: View) {
      val activity: HostActivity = listener.target as AdPersonalizationActivity
      val fragment = ClearHistorySheet()
      fragment.hostActivity = activity
      val sheetConfig = SheetBuilder(false, 0)
      val sheet: TuxSheet = sheetConfig.sheet
      sheet.contentFragment = fragment
      sheet.closeable = true
      sheetConfig.setState(1)
      val builtSheet: TuxSheet = sheetConfig.sheet
      builtSheet.useAltSheetLayout = false
      builtSheet.showHandle = true
      builtSheet.dismissOnBackPress = true
      builtSheet.hideable = true
      builtSheet.show(activity.supportFragmentManager, "ClearHistorySheet")
      EventTracker.track("show_clear_activity_page", ParamsBuilder().params)
    }

    @JvmStatic
    fun onContentCellClick(listener: ACListenerS131S0100000_12, view: View) {
      val protocol: ProfilePlatformProtocol? = (listener.target as ContentCellNewBaseUIComponent).getProtocol()
      if (protocol == null || !protocol.onTouch(view)) {
        (listener.target as ContentCellNewBaseUIComponent).bindUi()
      }

      val contentCellProtocol: ContentCellProtocol? = (listener.target as ContentCellNewBaseUIComponent).getProtocol()
      contentCellProtocol?.onCellExtras(null)

      (listener.target as ContentCellNewBaseUIComponent).onPostCreate()
      val component = listener.target as ContentCellNewBaseUIComponent
      component.updateAccessory()
      val list = component.protocolListLazy.value as List<*>?
      if (list != null) {
        for (next in list) {
          (next as ContentCellProtocol).clearBackground()
        }
      }

      component.getProtocol()
      val tag: String? = component.assemTagInternal
      if (tag != null) {
        val menuAbility: IMenuAbility? = component.getMenuAbility()
        menuAbility?.applyTag(tag)
      }
    }

    @JvmStatic
    fun onRichCardContentCellClick(listener: ACListenerS131S0100000_12, view: View) {
      val protocol: ProfilePlatformProtocol? = (listener.target as ContentCellRichCardUIComponent).getProtocol()
      if (protocol == null || !protocol.onTouch(view)) {
        (listener.target as ContentCellRichCardUIComponent).bindUi()
      }

      val bizData: BizBaseData? = (listener.target as ContentCellRichCardUIComponent).bizData
      val richCard: ContentCellRichCardData? = if (bizData is ContentCellBizBaseData) bizData.richCard else null
      val minisInfo: ContentCellMinisRichCardParams? = richCard?.minisInfo
      val minisList: String = minisInfo?.minisClientKeyList?.toString() ?: ""
      val minisInfo1: ContentCellMinisRichCardParams? = richCard?.minisInfo
      val minisTypeList: String = minisInfo1?.minisTypeList?.toString() ?: ""
      val pairs: Array<Pair<String, String>> = arrayOf(
        Pair("if_rich_card", "1"),
        Pair("click_action", "click_enter_center"),
        Pair("minis_lst", minisList),
        Pair("minis_type_lst", minisTypeList),
      )
      val map = MapUtils.toMutableMap(pairs)

      var enterFrom: Any? = null
      val menuAbility: IMenuAbility? = (listener.target as ContentCellRichCardUIComponent).getMenuAbility()
      if (menuAbility != null) {
        val extraParams: Map<String, Any>? = menuAbility.getExtraParams()
        if (extraParams != null) {
          enterFrom = extraParams["minis_auto_open_profile_more_from"]
        }
      }
      if (enterFrom is String) {
        map.put("enter_from", enterFrom)
      }

      val contentCellProtocol: ContentCellProtocol? = (listener.target as ContentCellRichCardUIComponent).getProtocol()
      contentCellProtocol?.onCellExtras(map)

      (listener.target as ContentCellRichCardUIComponent).onPostCreate()
      val list = (listener.target as ContentCellRichCardUIComponent).protocolListLazy.value as List<*>?
      if (list != null) {
        for (next in list) {
          (next as ContentCellProtocol).clearBackground()
        }
      }

      (listener.target as ContentCellRichCardUIComponent).getProtocol()
      val component = listener.target as ContentCellRichCardUIComponent
      val tag: String? = component.assemTagInternal
      if (tag != null) {
        val menuAbility1: IMenuAbility? = component.getMenuAbility()
        menuAbility1?.applyTag(tag)
      }
    }
  }
}
