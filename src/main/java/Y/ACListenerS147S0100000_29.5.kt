package Y

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.keva.Keva
import com.bytedance.tux.adaptive.TuxModal
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetTablets
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.commercialize.widget.AdFakeUserProfileVideoPlayWidget
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixStatusViewAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.page.MinisAboutActivity
import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayActivity
import com.ss.android.ugc.tiktok.lite.R
import app.ui.AVServiceHelper
import app.ui.AssemActivityUtils
import app.ui.AutoSaveSettings
import app.ui.CloseButtonSource
import app.ui.CreativeToastHelper
import app.ui.DialogDismissHelper
import app.ui.EffectGuideDialog
import app.ui.EventReporter
import app.ui.ExitButtonType
import app.ui.FileHashUtils
import app.ui.GuideVideoView
import app.ui.KevaStores
import app.ui.MapUtils
import app.ui.MinisClientKeys
import app.ui.MinisDebugConfig
import app.ui.MinisEventTracker
import app.ui.MinisMorePanel
import app.ui.MinisProgressBar
import app.ui.MinisSession
import app.ui.MinisShortcutUtils
import app.ui.MinisStatusView
import app.ui.ReplaceMusicAbTest
import app.ui.ReplaceMusicDialog
import app.ui.SaveOptionView
import app.ui.SelectionViewHolder
import app.ui.SharePackageBuilder
import app.ui.SharePanelConfig
import app.ui.SharePanelConfigBuilder
import app.ui.SharePanelDialog
import app.ui.SheetHelper
import app.ui.ShoutoutsParams
import app.ui.SilentSharePanel
import app.ui.SilentShareStore
import app.ui.SilentSyncShareView
import app.ui.StringBuilderUtils
import app.ui.ThemeModeUtils
import app.ui.ThemeUtils
import app.ui.ThirdPartyRouter
import app.ui.TtmgCoreJsManager
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import kotlin.jvm.internal.AFwS266S0000000_29

open class ACListenerS147S0100000_29 : View.OnClickListener {
    // Object the click handlers act on.
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$68`(listener: ACListenerS147S0100000_29, view: View) {
            val packageBuilder = SharePackageBuilder()
            packageBuilder.key = ""
            val sharePackage = SharePackage(packageBuilder)
            val configBuilder = SharePanelConfigBuilder()
            configBuilder.sharePackage = sharePackage
            configBuilder.enabled = true
            val awemeIntent = (listener.target as ShoutoutsPlayActivity).intent
            var authorId: String? = null
            var awemeId: String? = null
            // Malformed extras are ignored.
            try {
                awemeId = awemeIntent.getStringExtra("aweme_id")
            } catch (e: Exception) {
            }
            val authorIntent = (listener.target as ShoutoutsPlayActivity).intent
            try {
                authorId = authorIntent.getStringExtra("author_id")
            } catch (e: Exception) {
            }
            val params = ShoutoutsParams(awemeId, authorId)
            configBuilder.extraItems.add(params)
            configBuilder.showDefaultChannels = false
            val config = SharePanelConfig(configBuilder)
            val activity = listener.target as ShoutoutsPlayActivity
            ViewUtils.showDialog(SharePanelDialog(activity, R.style.ae8, config))
        }

        @JvmStatic
        fun `onClick$69`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as MinisAboutActivity
            if (++activity.debugClickCount >= MinisTtmgConfigSettings.getConfig().loadingIconClickDebugCount) {
                activity.debugClickCount = 0
                if (MinisDebugConfig.isClickIconDebugEnabled()) {
                    MinisDebugConfig.getKeva().storeBoolean("NATIVE_GAME_ENABLE_CLICK_ICON_DEBUG", false)
                    val layout = (listener.target as MinisAboutActivity).debugLayout
                    if (layout != null) {
                        ViewUtils.setVisibility(8, layout)
                    }
                } else {
                    MinisDebugConfig.getKeva().storeBoolean("NATIVE_GAME_ENABLE_CLICK_ICON_DEBUG", true)
                    val layout = (listener.target as MinisAboutActivity).debugLayout
                    if (layout != null) {
                        ViewUtils.setVisibility(0, layout)
                    }
                    val infoView = (listener.target as MinisAboutActivity).debugInfoView
                    if (infoView != null) {
                        val data = MinisSession.schemaData
                        val isNativeGame = if (data != null) data.isNativeGame == true else false
                        val type: String
                        val resourceType: String
                        if (isNativeGame) {
                            type = "Native Game"
                            resourceType = "CDN"
                        } else {
                            val isMiniGame = MinisClientKeys.isMiniGame(data?.clientKey)
                            resourceType = "H5"
                            type = if (isMiniGame) "Mini Game" else "Mini App"
                        }
                        val builder = StringBuilderUtils.acquire().append("Client Key: ").append(MinisSession.getClientKey()).append(" \nType: ")
                            .append(type).append(" \nResource Type: ").append(resourceType).append(" \nttmg-core MD5: ")
                        val md5: String
                        if (TtmgCoreJsManager.primaryCoreFile.exists()) {
                            md5 = FileHashUtils.md5(TtmgCoreJsManager.primaryCoreFile) ?: ""
                        } else {
                            val file = TtmgCoreJsManager.fallbackCoreFile
                            md5 = if (file.exists()) {
                                FileHashUtils.md5(file) ?: ""
                            } else {
                                ""
                            }
                        }
                        infoView.text = StringBuilderUtils.release(
                            builder.append(md5).append(" \nIs Preload: ")
                                .append(data?.hasNativeResource).append(" \n")
                        )
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$7`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as TuxModal).dismiss()
        }

        @JvmStatic
        fun `onClick$70`(listener: ACListenerS147S0100000_29, view: View) {
            val isLightMode = !ThemeModeUtils.isDarkMode(listener.target as MinisAboutActivity)
            MinisEventTracker.logAboutItemClick("privacy policy", isLightMode)
            val resp = (listener.target as MinisAboutActivity).metaResp
            if (resp != null) {
                val privacyUrl = resp.privacyUrl
                if (privacyUrl != null) {
                    val activity = listener.target as MinisAboutActivity
                    val newUrl = MinisAboutActivity.rewriteUrl(privacyUrl)
                    ThemeUtils.resolveColor(R.attr.a0r, activity)
                    val context = SparkThirdContext()
                    context.url = privacyUrl
                    context.statusView = MinisStatusView()
                    context.bizCert = ThirdPartyBizCert(402685961)
                    context.actions = null
                    context.disableOpenInSystem = true
                    context.progressBar = MinisProgressBar()
                    ThirdPartyRouter.open(activity, context)
                    val builder = StringBuilderUtils.acquire().append("privacyUrl:")
                    val currentResp = activity.metaResp
                    StringBuilderUtils.release(builder.append(currentResp?.privacyUrl).append(", newUrl:").append(newUrl))
                }
            }
        }

        @JvmStatic
        fun `onClick$71`(listener: ACListenerS147S0100000_29, view: View) {
            val isLightMode = !ThemeModeUtils.isDarkMode(listener.target as MinisAboutActivity)
            MinisEventTracker.logAboutItemClick("terms of service", isLightMode)
            val resp = (listener.target as MinisAboutActivity).metaResp
            if (resp != null) {
                val privacyTosUrl = resp.privacyTosUrl
                if (privacyTosUrl != null) {
                    val activity = listener.target as MinisAboutActivity
                    val newUrl = MinisAboutActivity.rewriteUrl(privacyTosUrl)
                    ThemeUtils.resolveColor(R.attr.a0r, activity)
                    val context = SparkThirdContext()
                    context.url = privacyTosUrl
                    context.statusView = MinisStatusView()
                    context.bizCert = ThirdPartyBizCert(402685961)
                    context.actions = null
                    context.disableOpenInSystem = true
                    context.progressBar = MinisProgressBar()
                    ThirdPartyRouter.open(activity, context)
                    val builder = StringBuilderUtils.acquire().append("privacyTosUrl:")
                    val currentResp = activity.metaResp
                    StringBuilderUtils.release(builder.append(currentResp?.privacyTosUrl).append(", newUrl:").append(newUrl))
                }
            }
        }

        @JvmStatic
        fun `onClick$72`(listener: ACListenerS147S0100000_29, view: View) {
            val widget = listener.target as AdFakeUserProfileVideoPlayWidget
            val player = widget.videoPlayer
            if (player != null) {
                if (player.playStatus.state == 3) {
                    player.resume()
                    widget.hidePlayIcon()
                } else {
                    player.pause()
                    val icon = widget.playIconView.value as ImageView?
                    if (icon != null) {
                        ViewUtils.setAlpha(icon, 0.0f)
                        ViewUtils.setScaleX(icon, 2.5f)
                        ViewUtils.setScaleY(icon, 2.5f)
                        ViewUtils.applyVisibility(0, icon)
                        icon.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$73`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as GuideVideoView).onClose()
        }

        @JvmStatic
        fun `onClick$74`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = listener.target as EffectGuideDialog
            dialog.dismiss()
            DialogDismissHelper.afterDismiss(dialog)
        }

        @JvmStatic
        fun `onClick$75`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as ReplaceMusicDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$76`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as ReplaceMusicDialog).dismiss()
            val dialog = listener.target as ReplaceMusicDialog
            if (dialog.reeditParams != null) {
                ServiceManager.get().getService(IReplaceMusicService::class.java).doReeditRequest(dialog.activity, dialog.reeditParams, false)
            } else if (dialog.music != null) {
                if (ReplaceMusicAbTest.isPromoteEnabled()) {
                    val request = ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).getPendingRequestHolder().request
                    ServiceManager.get().getService(IReplaceMusicService::class.java)
                        .doRequest(dialog.aweme, dialog.music, dialog.activity, request)
                    val promoteActivity = dialog.activity
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.r7p)
                    CreativeToastHelper.show(promoteActivity, 3035, builder)
                    return
                }
                val activity = dialog.activity
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.dgb)
                CreativeToastHelper.show(activity, 3035, builder)
                ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
                AVServiceHelper.ensureInitialized(activity, null)
                ServiceManager.get().getService(IReplaceMusicService::class.java).doRequest(dialog.aweme, dialog.music, dialog.activity)
                return
            }
        }

        @JvmStatic
        fun `onClick$77`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = listener.target as LiveBottomSheetDialog
            if (dialog.cancelable && dialog.isShowing) {
                val sheet = listener.target as LiveBottomSheetDialog
                if (!sheet.closeOnTouchOutsideResolved) {
                    val array = sheet.context
                        .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                    sheet.closeOnTouchOutside = array.getBoolean(0, true)
                    array.recycle()
                    sheet.closeOnTouchOutsideResolved = true
                }
                if (sheet.closeOnTouchOutside) {
                    (listener.target as LiveBottomSheetDialog).cancel()
                }
            }
        }

        @JvmStatic
        fun `onClick$78`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as MixStatusViewAssem).switchStatusViewToFailed()
        }

        @JvmStatic
        fun `onClick$79`(listener: ACListenerS147S0100000_29, view: View) {
            val saveView = listener.target as SaveOptionView
            if (SharePrefCache.inst().getIsAwemePrivate().getCache() as Boolean) {
                SaveOptionView.showPrivateAccountTip(saveView.lineOption)
            } else {
                val group = saveView.radioGroup
                if (group != null) {
                    saveView.onOptionClick("line", group.checkedRadioButtonId == R.id.cfr)
                    return
                }
            }
        }

        @JvmStatic
        fun `onClick$8`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as TuxSheetTablets).dismiss()
        }

        @JvmStatic
        fun `onClick$80`(listener: ACListenerS147S0100000_29, view: View) {
            val saveView = listener.target as SaveOptionView
            if (SharePrefCache.inst().getIsAwemePrivate().getCache() as Boolean) {
                SaveOptionView.showPrivateAccountTip(saveView.messengerOption)
            } else {
                val group = saveView.radioGroup
                if (group != null) {
                    saveView.onOptionClick("messenger", group.checkedRadioButtonId == R.id.cg3)
                    return
                }
            }
        }

        @JvmStatic
        fun `onClick$81`(listener: ACListenerS147S0100000_29, view: View) {
            val saveView = listener.target as SaveOptionView
            val group = saveView.radioGroup
            if (group != null) {
                (KevaStores.keva.value as Keva).storeBoolean(KevaStores.downloadClickedKey.value as String, true)
                saveView.updateDownloadState(group.checkedRadioButtonId == R.id.cir)
                saveView.onOptionClick("download", group.checkedRadioButtonId == R.id.cir)
            }
        }

        @JvmStatic
        fun `onClick$82`(listener: ACListenerS147S0100000_29, view: View) {
            val panel = listener.target as SilentSharePanel
            if (panel.pendingSaveType == null) {
                return
            }
            val channels = panel.getChannels()
            val currentPanel = listener.target as SilentSharePanel
            val channel = channels.firstOrNull { item ->
                val saveType = currentPanel.pendingSaveType
                saveType != null && item.getSaveType() == saveType
            }
            if (channel != null) {
                (listener.target as SilentSharePanel).onChannelSelected(channel.getKey(), false)
            }
            SharePrefCache.inst().getAutoSaveVideo().setCache(false)
            AutoSaveSettings.getSaveTypeCache().setCache(0)
            val updatedPanel = listener.target as SilentSharePanel
            updatedPanel.pendingSaveType = null
            updatedPanel.refreshSaveChannels()
        }

        @JvmStatic
        fun `onClick$83`(listener: ACListenerS147S0100000_29, view: View) {
            if ((listener.target as SilentSyncShareView).pendingSaveType == null) {
                return
            }
            if (!(SharePrefCache.inst().getIsAwemePrivate().getCache() as Boolean)) {
                SilentShareStore.getStore().storeInt("key_silent_share_save", 0)
            }
            val channels = (listener.target as SilentSyncShareView).getChannels()
            val shareView = listener.target as SilentSyncShareView
            val channel = channels.firstOrNull { item ->
                val saveType = shareView.pendingSaveType
                saveType != null && item.getSaveType() == saveType
            }
            if (channel != null) {
                (listener.target as SilentSyncShareView).onChannelSelected(channel.getKey(), false)
            }
            val service = pluggableSpi(IExternalService::class.java)
            if (service != null) {
                val publishService = service.publishService()
                if (publishService != null) {
                    publishService.cancelSynthesis((listener.target as SilentSyncShareView).context, "base_sync_share_view_v2")
                }
            }
            val updatedView = listener.target as SilentSyncShareView
            updatedView.pendingSaveType = null
            updatedView.refreshChannels()
        }

        @JvmStatic
        fun `onClick$84`(listener: ACListenerS147S0100000_29, view: View) {
            val errorView = (listener.target as ECLiveVideoReplayFragment).errorView
            if (errorView == null || errorView.visibility != 0) {
                val loadingView = (listener.target as ECLiveVideoReplayFragment).loadingView
                if (loadingView != null && loadingView.visibility == 0) {
                    return
                }
                val fragment = listener.target as ECLiveVideoReplayFragment
                if (!fragment.interactionDisabled) {
                    if (fragment.isPlaying) {
                        val videoView = fragment.videoView
                        if (videoView != null) {
                            videoView.player.pause()
                        }
                        val playIcon = (listener.target as ECLiveVideoReplayFragment).playIcon
                        if (playIcon != null) {
                            ViewVisibilityUtils.setVisibility(0, playIcon)
                        }
                        (listener.target as ECLiveVideoReplayFragment).isPlaying = false
                        return
                    }
                    val videoView = fragment.videoView ?: return
                    val playState = videoView.player.playState
                    if (playState != null && playState.isPaused) {
                        videoView.player.resume()
                        return
                    }
                    val info = (listener.target as ECLiveVideoReplayFragment).videoInfo
                    if (info != null) {
                        videoView.play(info)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$85`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = AssemActivityUtils.getActivity(listener.target as MinisAddShortCutFloatingNoticeAssem) ?: return
            val callback = AFwS266S0000000_29.`get$arr$`(156)
            MinisShortcutUtils.addShortcut(activity, callback)
            val params = MapUtils.mapOfPair(Pair("click_action", "add"))
            EventReporter.report("tm_desktop_shortcut_snack_bar_click", params)
        }

        @JvmStatic
        fun `onClick$86`(listener: ACListenerS147S0100000_29, view: View) {
            val clickTarget = (listener.target as SelectionViewHolder).clickTarget
            if (clickTarget != null) {
                clickTarget.performClick()
            }
        }

        @JvmStatic
        fun `onClick$87`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as EditProfileBadgeDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$88`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = (listener.target as MinisMorePanel).panelDialog
            if (dialog != null) {
                dialog.dismiss()
            }
            MinisEventTracker.logPanelClick("restart", "")
            val actionListener = (listener.target as MinisMorePanel).actionListener
            if (actionListener != null) {
                actionListener.onRestart()
            }
        }

        @JvmStatic
        fun `onClick$89`(listener: ACListenerS147S0100000_29, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismissSheet(listener.target as LinearLayout, CloseButtonSource)
            val value = ExitButtonType.CROSS_BTN.value
            MinisEventTracker.logPanelClick("exit", value)
        }
    }
}
