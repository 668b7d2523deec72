package Y

import app.ui.AccountHelper
import app.ui.AdAuthParams
import app.ui.AdAuthorizationHelper
import app.ui.AppBuildInfo
import app.ui.AppServices
import app.ui.AudioPlayer
import app.ui.BioSignatureKey
import app.ui.BioSource
import app.ui.CellAction
import app.ui.CellEventData
import app.ui.ClickCallbackHolder
import app.ui.ClickEventTask
import app.ui.ClickHolder
import app.ui.CloseAction
import app.ui.CoroutineLauncher
import app.ui.CreatorToolsSwitchCallback
import app.ui.DialogHelper
import app.ui.EncodedText
import app.ui.EventLogger
import app.ui.EventMapBuilder
import app.ui.FollowStatusHelper
import app.ui.FollowingSortHeaderView
import app.ui.InteractionType
import app.ui.KidsAccountInfo
import app.ui.KidsSessionHolder
import app.ui.NetworkMonitor
import app.ui.OptimizeEditProfileExperiment
import app.ui.PermissionChecker
import app.ui.Popup
import app.ui.ProfileKeyNames
import app.ui.ScopeHolder
import app.ui.ShoutoutsConfig
import app.ui.StoryClickHandler
import app.ui.StoryTracker
import app.ui.StringBuilderUtils
import app.ui.TarsConfigHolder
import app.ui.TarsSceneManager
import app.ui.TaskScope
import app.ui.TextReader
import app.ui.TextSheet
import app.ui.TextSheetBuilder
import app.ui.ToastBuilder
import app.ui.TuxSheetHelper
import app.ui.ViewUtils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.AbsTimeLockFragment
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.detail.panel.CreateButtonPanel
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService
import com.ss.android.ugc.aweme.kids.setting.KidsSettingActivity
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChangeVolumeDialogFragment
import com.ss.android.ugc.aweme.models.RssArticle
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsFragment
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsRecUserCell
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.RectRedesignRecUserCell
import com.ss.android.ugc.aweme.rss.feed.ui.RssFeedAssem
import com.ss.android.ugc.aweme.rss.feed.viewmodel.RssFeedViewModel
import com.ss.android.ugc.aweme.rss.link.ui.RssIntroAssem
import com.ss.android.ugc.aweme.rss.link.ui.RssLinkAssem
import com.ss.android.ugc.aweme.rss.link.viewmodel.RssLinkViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.edit.IMuteStripSettingService
import com.ss.android.ugc.aweme.services.settings.IAVSettingsService
import com.ss.android.ugc.aweme.shortvideo.sticker.livecountdown.FeedCountStickerDialogFragment
import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import com.ss.android.ugc.aweme.tars.business.TarsSceneConfig
import com.ss.android.ugc.aweme.voiceconversion.ui.VoiceConversionDetailsFragment
import com.ss.android.ugc.aweme.voiceconversion.viewmodel.VoiceConversionConversionDetailsViewModel
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderSignatureTranslationComponent
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS98S0110000_12

// Click listener whose static handlers each take the listener and the clicked view
// and act on the listener's target.
open class ACListenerS131S0100000_12 : View.OnClickListener {
  // The object the handlers act on
  @JvmField
  var target: Any? = null

  override fun onClick(view: View) {
  }

  companion object {
    @JvmStatic
    fun `onClick$300`(listener: ACListenerS131S0100000_12, view: View) {
      val sceneConfig: TarsSceneConfig? = TarsConfigHolder.sceneConfig.value as TarsSceneConfig?
      if (sceneConfig != null) {
        val scene: String? = sceneConfig.scene
        if (scene != null) {
          val tarsSharedInterface: TarsSharedInterface? = pluggableSpi(
                  TarsSharedInterface::class.java)
          if (tarsSharedInterface != null) {
            val sceneManager: TarsSceneManager? = tarsSharedInterface.createManager(scene, null)
            if (sceneManager != null) {
              sceneManager.setCallback(null)
            }
          }
        }
      }
      if ((OptimizeEditProfileExperiment.profileEditFlagE.value as Boolean) && (listener.target
              as ProfileHeaderSignatureTranslationComponent).isSelfProfile()) {
        val route: SmartRoute = SmartRouter.buildRoute(((listener.target
                as ProfileHeaderSignatureTranslationComponent).context), "//profile_edit")
        route.withParam("highlight_bio", true)
        route.withParam("enter_method", "click_bio_signature")
        route.withParam("enter_from", "bio")
        route.open()
      } else {
        (listener.target as
            ProfileHeaderSignatureTranslationComponent).handleInteraction(InteractionType.TAP)
      }
      (listener.target as
          ProfileHeaderSignatureTranslationComponent).reportEvent(ProfileKeyNames.toKey(
              BioSignatureKey.HAS_BIO_SIGNATURE), BioSource.BIO)
    }

    @JvmStatic
    fun `onClick$301`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as Function0<*>).invoke()
    }

    @JvmStatic
    fun `onClick$302`(listener: ACListenerS131S0100000_12, view: View) {
      val onManageFollowTextListener: Function0<Unit>? =
          (listener.target as FollowingSortHeaderView).onManageFollowTextListener
      if (onManageFollowTextListener != null) onManageFollowTextListener.invoke()
      CoroutineLauncher.launch(ScopeHolder.scope.value as TaskScope, null, null,
              ClickEventTask("following_list", "click", null), 3)
    }

    @JvmStatic
    fun `onClick$303`(listener: ACListenerS131S0100000_12, view: View) {
      val model: RssFeedViewModel = (listener.target as RssFeedAssem).feedViewModel()
      val article: RssArticle? = model.article
      if (article != null) {
        val imageUrls: List<String>? = article.imageUrls
        if (imageUrls != null) {
          model.withState(AwS371S0200000_12(model, imageUrls, 190))
        }
      }
    }

    @JvmStatic
    fun `onClick$304`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as ClickCallbackHolder).onPrimaryClick.invoke()
    }

    @JvmStatic
    fun `onClick$305`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as
          ClickCallbackHolder).onSecondaryClick.invoke()
    }

    @JvmStatic
    fun `onClick$306`(listener: ACListenerS131S0100000_12, view: View) {
      FollowStatusHelper.lastAction = "click"
      val holder: ClickHolder = listener.target as ClickHolder
      val clickHandler: StoryClickHandler? = holder.itemActions.actions
      if (clickHandler != null) {
        val anchorView: View? = holder.anchorView
        clickHandler.onStoryClick(holder.aweme, anchorView, holder.requestPosition)
      }
      val aweme: Aweme? = (listener.target as ClickHolder).aweme
      if (aweme != null) {
        val author: User? = aweme.author
        if (author != null) {
          val tracker: StoryTracker? = AppServices.delegate.findStoryTracker()
          if (tracker != null) {
            val page: String = (if (AccountHelper.currentUser().uid == author.uid) "personal_homepage" else
                    "others_homepage")
            val currentAweme: Aweme? = (listener.target as ClickHolder).aweme
            tracker.trackClick("story_click", page, author,
                    if (currentAweme != null) currentAweme.requestId else null)
          }
        }
      }
    }

    @JvmStatic
    fun `onClick$307`(listener: ACListenerS131S0100000_12, view: View) {
      val pageId: String = TuxSheet._pnsPageId
      TuxSheetHelper.setViewDismissCallback(listener.target as View, CloseAction.INSTANCE)
    }

    @JvmStatic
    fun `onClick$308`(listener: ACListenerS131S0100000_12, view: View) {
      val timeInMillis: Long = System.currentTimeMillis()
      val activity: KidsSettingActivity = listener.target as KidsSettingActivity
      if (timeInMillis - activity.lastTapTime < 500L) {
        activity.tapCount++
      } else {
        activity.tapCount = 0
      }
      // Several quick taps reveal the build and account info
      if (activity.tapCount >= 4) {
        var userInfoView: View? = activity.userInfoView
        if (userInfoView == null) {
          userInfoView = activity.findViewById<View>(R.id.user_info_tv)
          activity.userInfoView = userInfoView as TuxTextView
        }
        ViewUtils.setVisibility(userInfoView as TuxTextView, 0)
        val serverDeviceId: String? = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
        val deviceId: String = if (serverDeviceId == null) "" else serverDeviceId
        val settingsService: IAVSettingsService = ServiceManager.get().getService(
                IExternalService::class.java).configService().avsettingsConfig()
        val releaseBuildString: String? = ServiceManager.get().getService(
                IKidsCommonService::class.java).getReleaseBuildString()
        val sb: StringBuilder = StringBuilder()
        val userIdBuilder: StringBuilder = StringBuilderUtils.newBuilder().append("UserId: ")
        val accountInfo: KidsAccountInfo? = KidsSessionHolder.session.accountInfo()
        sb.append(StringBuilderUtils.toText(userIdBuilder.append(accountInfo?.userId)))
                .append("\n")
                .append(StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("DeviceId: ").append(deviceId)))
                .append("\n")
        val versionCodeBuilder: StringBuilder = StringBuilderUtils.newBuilder().append("UpdateVerionCode: ")
        sb.append(StringBuilderUtils.toText(versionCodeBuilder.append(AppBuildInfo.updateVersionCode())))
                .append("\n")
                .append(StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("GitSHA: ").append(AppBuildInfo.gitSha)))
                .append("\n")
                .append(StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("VESDK: ").append(settingsService.getVESDKVersion())))
                .append("\n")
                .append(StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("EffectSdk: ").append(settingsService.getEffectVersion())))
                .append("\n")
                .append(releaseBuildString)
        val settingActivity: KidsSettingActivity = listener.target as KidsSettingActivity
        var infoView: View? = settingActivity.userInfoView
        if (infoView == null) {
          infoView = settingActivity.findViewById<View>(R.id.user_info_tv)
          settingActivity.userInfoView = infoView as TuxTextView
        }
        (infoView as TextView).text = sb.toString()
        (listener.target as
            KidsSettingActivity).tapCount = 0
      }
      (listener.target as KidsSettingActivity).lastTapTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun `onClick$309`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as TuxSheet).dismiss()
    }

    @JvmStatic
    fun `onClick$31`(listener: ACListenerS131S0100000_12, view: View) {
      val password: String = TextReader.readText((listener.target as
          AbsTimeLockFragment).passwordInput,
          EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/C1TNahjga8SA8Wi7oLVc4I7jUqVUXoOwypZUNK/gPm5IB+VKejDcdMIBB21xi81SQ0SREJjjA9iOw",
              null)).toString()
      if (TextUtils.isEmpty(password) || password.length != 4) {
        val toastBuilder: ToastBuilder = ToastBuilder((listener.target as AbsTimeLockFragment).context)
        toastBuilder.setText(R.string.u0m)
        toastBuilder.show()
        return
      }
      (listener.target as AbsTimeLockFragment).submitPassword(password)
    }

    @JvmStatic
    fun `onClick$310`(listener: ACListenerS131S0100000_12, view: View) {
      val cellEventData: CellEventData? = (listener.target as RectRedesignRecUserCell).item as CellEventData?
      if (cellEventData != null) {
        val cell: AbsRecUserCell = listener.target as RectRedesignRecUserCell
        cell.logCellEvent(CellAction.CLICK_CELL, cellEventData)
        cell.onCellClick(cellEventData)
      }
    }

    @JvmStatic
    fun `onClick$311`(listener: ACListenerS131S0100000_12, view: View) {
      val model: VoiceConversionConversionDetailsViewModel = (listener.target as
          VoiceConversionDetailsFragment).detailsViewModel()
      val playing: Boolean = model.player().isPlaying
      val player: AudioPlayer = model.player()
      if (playing) {
        player.pause()
        return
      }
      player.play()
    }

    @JvmStatic
    fun `onClick$312`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as Function0<*>).invoke()
    }

    @JvmStatic
    fun `onClick$313`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as Function0<*>).invoke()
    }

    @JvmStatic
    fun `onClick$314`(listener: ACListenerS131S0100000_12, view: View) {
      @Suppress("UNCHECKED_CAST")
      (listener.target as Function1<View, *>).invoke(view)
    }

    @JvmStatic
    fun `onClick$315`(listener: ACListenerS131S0100000_12, view: View) {
      val introSheet: DialogFragment? = (listener.target as RssIntroAssem).introSheet
      if (introSheet != null) {
        introSheet.dismiss()
      }
      (listener.target as RssIntroAssem).onIntroDismissed()
      val params: EventMapBuilder = EventMapBuilder()
      params.put("exit_way", "try")
      EventLogger.onEvent("exit_new_rss_bottom_sheet", params.map)
    }

    @JvmStatic
    fun `onClick$316`(listener: ACListenerS131S0100000_12, view: View) {
      val model: RssLinkViewModel = (listener.target as RssLinkAssem).linkViewModel()
      model.withState(AwS574S0100000_12(model, 839))
    }

    @JvmStatic
    fun `onClick$317`(listener: ACListenerS131S0100000_12, view: View) {
      if (((listener.target as Popup).isShowing)) {
        (listener.target as
            Popup).dismiss()
      } else {
        (listener.target as Popup).show()
      }
    }

    @JvmStatic
    fun `onClick$318`(listener: ACListenerS131S0100000_12, view: View) {
      val pageId: String = TuxSheet._pnsPageId
      TuxSheetHelper.setFragmentDismissCallback(listener.target as HighlightChangeVolumeDialogFragment,
              CloseAction.INSTANCE)
    }

    @JvmStatic
    fun `onClick$319`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as RecFriendsFragment).context
      try {
        if (!NetworkMonitor.instance.isNetworkAvailable()) {
          return
        }
      } catch (exception: Exception) {
        return
      }
      (listener.target as
          RecFriendsFragment).friendsViewModel().refresh()
    }

    @JvmStatic
    fun `onClick$32`(listener: ACListenerS131S0100000_12, view: View) {
      val creatorCenterSettingsFragment: CreatorCenterSettingsFragment =
          (listener.target as CreatorCenterSettingsFragment)
      val copyrightCell = creatorCenterSettingsFragment.copyrightCell
      if (copyrightCell != null) {
        copyrightCell.updateItem(AFwS236S0000000_12.`get$arr$`(425))
      }
      val currentCell = creatorCenterSettingsFragment.copyrightCell
      val enabled: Boolean
      if (currentCell != null) {
        val itemState: AdAuthParams? = currentCell.item as AdAuthParams?
        enabled = itemState != null && itemState.checked
      } else {
        enabled = false
      }
      (creatorCenterSettingsFragment.muteStripLazy.value as IMuteStripSettingService).setAutoMuteStripSetting(enabled,
              AwS98S0110000_12(creatorCenterSettingsFragment, enabled, 13))
      val params: EventMapBuilder = EventMapBuilder()
      params.put("enter_from", "creator_tools")
      params.put("to_status", if (enabled) "on" else "off")
      EventLogger.onEvent("click_auto_remove_copyright_sounds", params.map)
    }

    @JvmStatic
    fun `onClick$320`(listener: ACListenerS131S0100000_12, view: View) {
      val feedCountStickerDialogFragment: FeedCountStickerDialogFragment =
          (listener.target as FeedCountStickerDialogFragment)
      val hasPermission: Boolean = PermissionChecker.hasPermission(feedCountStickerDialogFragment.context)
      if (!hasPermission) {
        val context: Context? = feedCountStickerDialogFragment.context
        if (context != null) {
          val sheetBuilder: TextSheetBuilder = TextSheetBuilder(context)
          sheetBuilder.setTitle(R.string.s8h)
          sheetBuilder.setButtonText(R.string.s8k)
          DialogHelper.setConfirmAction(sheetBuilder, AwS574S0100000_12(feedCountStickerDialogFragment, 886))
          TextSheet(sheetBuilder).show()
          val params: EventMapBuilder = EventMapBuilder()
          val enterFrom: String? = feedCountStickerDialogFragment.enterFrom
          params.put("enter_from", if (enterFrom == null) null else enterFrom)
          params.put("enter_method", "live_cd_sticker")
          params.put("enter_reason", "general")
          EventLogger.onEvent("push_pre_permission_show", params.map)
        }
        return
      }
      val stickerFragment: FeedCountStickerDialogFragment = listener.target as FeedCountStickerDialogFragment
      val aweme: Aweme? = stickerFragment.aweme
      val aid: String? = if (aweme != null) aweme.aid else null
      val countDownSticker: CountDownStickerStruct? = (listener.target as
          FeedCountStickerDialogFragment).countDownSticker
      stickerFragment.showCountdown(if (countDownSticker != null) countDownSticker.millSecond else null, aid)
    }

    @JvmStatic
    fun `onClick$321`(listener: ACListenerS131S0100000_12, view: View) {
      val stickerFragment: FeedCountStickerDialogFragment = listener.target as FeedCountStickerDialogFragment
      val aweme: Aweme? = stickerFragment.aweme
      val aid: String? = if (aweme != null) aweme.aid else null
      val countDownSticker: CountDownStickerStruct? = (listener.target as
          FeedCountStickerDialogFragment).countDownSticker
      stickerFragment.showCountdown(if (countDownSticker != null) countDownSticker.millSecond else null, aid)
    }

    @JvmStatic
    fun `onClick$33`(listener: ACListenerS131S0100000_12, view: View) {
      val creatorToolsActivity: CreatorToolsActivity = (listener.target as CreatorToolsActivity)
      val adAuthCell = creatorToolsActivity.adAuthCell
      if (adAuthCell != null) {
        adAuthCell.updateItem(AFwS236S0000000_12.`get$arr$`(67))
      }
      val currentCell = creatorToolsActivity.adAuthCell
      val itemState: AdAuthParams? = if (currentCell != null) currentCell.item as AdAuthParams? else null
      val enabled: Boolean = if (itemState != null) itemState.checked else false
      AdAuthorizationHelper.check(creatorToolsActivity, enabled,
              CreatorToolsSwitchCallback(creatorToolsActivity, enabled), false)
    }

    @JvmStatic
    fun `onClick$34`(listener: ACListenerS131S0100000_12, view: View) {
      val enterFrom: String? = (listener.target as CreatorToolsActivity).enterFrom
      val processId: String? = (listener.target as CreatorToolsActivity).processId
      EventLogger.onEventPairs("click_tiktok_shoutouts",
              arrayOf(Pair(enterFrom, "enter_from"), Pair(processId, "process_id")))
      val context: Context = view.context
      val urlEnterFrom: String? = (listener.target as CreatorToolsActivity).enterFrom
      val urlProcessId: String? = (listener.target as CreatorToolsActivity).processId
      val url: String = StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
              .append(ShoutoutsConfig.shoutoutsUrl).append("?enter_from=").append(urlEnterFrom)
              .append("&process_id=").append(urlProcessId).append("&hide_nav_bar=1"))
      val route: SmartRoute = SmartRouter.buildRoute(context, "//webview/")
      // Starting from a non-activity context needs a new task
      if (context !is Activity) {
        route.addFlags(268435456)
      }
      route.withParam("url", url)
      route.open()
    }

    @JvmStatic
    fun `onClick$35`(listener: ACListenerS131S0100000_12, view: View) {
      val route: SmartRoute = SmartRouter.buildRoute((listener.target as CreatorToolsActivity),
              "aweme://account_settings_gifts_setting")
      route.withParam("bundle_video_gift_previous_page", "creator_tools")
      route.open()
    }

    @JvmStatic
    fun `onClick$36`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as DetailFragmentPanel).onViewClick()
    }

    @JvmStatic
    fun `onClick$37`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as CreateButtonPanel).onCreateButtonClick(view)
    }

    @JvmStatic
    fun `onClick$38`(listener: ACListenerS131S0100000_12, view: View) {
      (listener.target as DetailFragmentPanel).onViewClick()
    }
  }
}
