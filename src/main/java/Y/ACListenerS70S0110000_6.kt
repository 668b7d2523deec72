package Y

import X.AnalyticsEvent
import X.BlockWordBasicView
import X.CameraStringProvider
import X.EntranceConfigMapper
import X.EventBus
import X.FragmentManagerState2
import X.LiveEventFactory
import X.LiveShowReporter
import X.LiveSubUtils
import X.LiveTypeMapper
import X.RedDotType
import X.ScreenUtils
import X.ServiceLocator
import X.SettingsHolder
import X.StarCommentConfigSetting
import X.ToastUtils
import X.getDataChannel
import X.isVisible
import X.replaceQueryParamAll
import X.setGone

import android.view.View

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.adminsetting.LiveCommentAddBlockKeywordsOptFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveVisibleScopeSettingSheet
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceWrongFragment
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentSchemaConfig
import com.bytedance.android.livesdk.message.proto.StarCommentConfig
import com.bytedance.android.livesdk.profile.cell.HeaderCell
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS568S0100000_6

class ACListenerS70S0110000_6(@JvmField var target: Any, @JvmField var preview: Boolean, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (preview) {
                    ToastUtils.showToast(R.string.oo3)
                } else {
                    (target as BlockWordBasicView)
                        .initViews()
                    val event = LiveEventFactory.createEvent("livesdk_stopword_set")
                    event.setChannelGlobals()
                    event.putValue(if ((target as BlockWordBasicView).isHost) "host" else "moderator", "user_type")
                    event.eventLogger()
                }
            }
            1 -> {
                var fragment = target as LiveCommentSettingFragment

                if (preview) {
                    fragment.room?.roomAuthStatus?.starCommentPermissionSwitch?.offreason?.let { ToastUtils.showToastText(it) }
                    return
                } else {

                    val starCommentConfig = fragment.room?.starCommentConfig
                    if (starCommentConfig != null && !starCommentConfig.starCommentQualification && fragment.room?.starCommentConfig?.displayLock == true) {
                        ServiceLocator.getService(IBroadcastService::class.java)
                            .disableFunctionAccordingLevel(fragment.getDataChannel(), AFwS226S0000000_6.`get$arr$`(27), AwS568S0100000_6(fragment, 84), AFwS226S0000000_6.`get$arr$`(28), ScreenUtils.getString(R.string.pmu), true)
                    } else {
                        fragment.openStarCommentPage()
                        fragment.redDotView?.setGone()
                        val redDotSetting = SettingsHolder.RED_DOT_STATUS
                        val redDotMap = redDotSetting.getValue()
                        redDotMap.put("2", false)
                        redDotSetting.setValue(redDotMap)
                    }
                }

                //埋点
                val grantLevel: Int = fragment.room?.starCommentConfig?.grantLevel ?: 0
                val grantGroup = fragment.room?.starCommentConfig?.grantGroup?.let {
                    when (it) {
                        1 -> "all_users"
                        3 -> "team_member"
                        2 -> "user_level"
                        else -> "unknown"
                    }
                } ?: "unknown"
                val status = fragment.room?.starCommentConfig?.starCommentSwitch ?: false
                val event = LiveEventFactory.createEvent("livesdk_star_comment_setting_entrance_click")
                event.setDataChannelLogs(fragment.getDataChannel())
                event.putValue(grantLevel, "can_send_level")
                event.putValue(grantGroup, "who_can_send")
                event.putValue(if (status) "1" else "0", "open_status")
                event.putValue("live_take_detail", "event_page")
                event.eventLogger()
            }
            2 ->
                if (preview) {
                    ((target as LiveCommentSettingFragmentSheet).getDataChannel()?.get(
                        RoomCreateInfoChannel::class.java
                    ) as RoomCreateInfo?)?.run {
                        val reason: String? = this.starCommentPermissionSwitchOffReason
                        reason?.let { ToastUtils.showToastText(it) }
                    }
                } else {
                    var fragment = target as LiveCommentSettingFragmentSheet
                    fragment.context?.let {
                        val uri = UriProtector.parse(LiveStarCommentSchemaConfig.settingValue.anchor_settings_scheme)
                        val height = fragment.view?.findViewById<View>(R.id.fdf)?.height
                        val newUri = if (height == null)
                            uri
                        else if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "height") != null)
                            uri.replaceQueryParamAll("height", (ScreenUtils.px2dp(height).toInt() + 1).toString())
                        else
                            uri.buildUpon().appendQueryParameter("height", (ScreenUtils.px2dp(height).toInt() + 1).toString()).build()

                        val builder = newUri.buildUpon().apply {
                            appendQueryParameter("is_living", if (fragment.fromPage == "from_page_preview") "0" else "1")
                            //如果红点显示中，则传递红点
                            appendQueryParameter("from_reddot", if (fragment.muteTipView?.isVisible() == true) "1" else "0")
                        }
                        if (fragment.fromPage == "from_page_preview") {
                            (fragment.getDataChannel()?.get(StarCommentConfigSetting::class.java) as StarCommentConfig?)?.run {
                                builder.apply {
                                    appendQueryParameter("star_comment_switch", this@run.starCommentSwitch.toString())
                                    appendQueryParameter("grant_group", this@run.grantGroup.toString())
                                    appendQueryParameter("grant_level", this@run.grantLevel.toString())
                                }
                            }
                        } else {
                            fragment.room?.starCommentConfig?.run {
                                builder.apply {
                                    appendQueryParameter("star_comment_switch", this@run.starCommentSwitch.toString())
                                    appendQueryParameter("grant_group", this@run.grantGroup.toString())
                                    appendQueryParameter("grant_level", this@run.grantLevel.toString())
                                }
                            }
                        }

                        if (fragment.fromPage == "from_page_preview") {
                            builder.appendQueryParameter("enter_from", "golive_page")
                            builder.appendQueryParameter(
                                "live_type",
                                LiveTypeMapper.getLiveType(
                                    fragment.getDataChannel()?.get(LiveModeChannel::class.java) as LiveMode?
                                        ?: LiveMode.VIDEO
                                )
                            )
                        } else {
                            builder.appendQueryParameter("enter_from", "setting_page")
                            builder.appendQueryParameter("live_type", fragment.room?.streamType?.let { LiveTypeMapper.getLiveType(it) } ?: "")
                        }
                        ServiceLocator.getService(IActionHandlerService::class.java).handle(it, builder.build())
                    }
                    fragment.muteTipView?.setGone()
                    val redDotSetting = SettingsHolder.RED_DOT_STATUS
                    val redDotMap = redDotSetting.getValue()
                    redDotMap.put("2", false)
                    redDotSetting.setValue(redDotMap)
                }
            3 -> {

                LiveShowReporter.report(
                    (target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel,
                    "click",
                    (target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.get(
                        CameraStringProvider::class.java
                    ) as String?,
                    preview,
                    LiveSubUtils.isEnabled()
                )
                val dataChannel = (target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
                if (dataChannel != null && dataChannel.get(FragmentManagerState2::class.java) != null) {
                    // no visible scope setting if has not fragment manager state.
                    val fragment = target as BasePreviewSettingMainFragmentSheetInitializer
                    val sheet = LiveVisibleScopeSettingSheet()
                    sheet.dataChannel = fragment.dataChannel
                    fragment.transaction.showSheet(
                        sheet,
                        "live_visible_scope_setting_sheet"
                    )
                }
            }
            4 -> {
                val fragment = target as GameDualDeviceWrongFragment
                if (fragment.state == 1) {
                    if (preview) {
                        fragment.onConfirm?.invoke(fragment.context)
                    } else {
                        fragment.close()
                    }
                } else {
                    if (preview) {
                        ServiceLocator.getService(IHostAppContext::class.java)?.openQrScannerPage(
                            (target as GameDualDeviceWrongFragment).getActivity()
                        )
                        (target as GameDualDeviceWrongFragment).getActivity()?.finish()
                    } else {
                        fragment.close()
                    }
                }
            }
            5 -> {
                val headerCell = target as HeaderCell
                var showRedDot = headerCell.privilegeLayout?.isVisible() == true && headerCell.privilegeTargetView?.isVisible() == true
                if (headerCell.session.isAnchorView) {
                    headerCell.openPrivilegeCenter(showRedDot)
                } else {
                    val targetPage = EntranceConfigMapper.getTargetPage(
                            "personal_profile",
                            headerCell.session.context, headerCell.room, headerCell.privilegeConfig, showRedDot
                    )
                    EventBus.getInstance().post(AnalyticsEvent(
                        "privilege_page_horizontal_$targetPage"
                    ))
                }
                EntranceConfigMapper.reportEntrance(
                    "click",
                    "personal_profile",
                    (target as HeaderCell).anchorId, (target as HeaderCell).room, this@ACListenerS70S0110000_6.preview
                )
                EntranceConfigMapper.handleRedDot(
                    (target as HeaderCell).privilegeTargetView,
                    (target as HeaderCell).anchorId,
                    RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER
                )
            }
            6 -> {
                if (preview) {
                    val fragment = target as LiveCommentAddBlockKeywordsOptFragmentSheet
                    if (fragment.blockWordView == null) {
                        fragment.blockWordView = fragment.view?.findViewById(R.id.a60)
                    }
                    fragment.blockWordView.submitWord(false)
                }
            }
        }
    }
}
