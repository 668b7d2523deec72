package Y

import X.AbilityHolder
import X.AbilityInvokeHandler
import X.AbilityResolver
import X.Consumer2
import X.DataChannelFragmentFinder
import X.DisplayMode4
import X.FeedLandingErrorReport
import X.FragmentAbilityHost
import X.FriendsFeedException
import X.FriendsFeedModel
import X.FriendsTabTechMonitor
import X.GameStartLiveStrategy
import X.LiveStateManager
import X.MiniDramaServiceLocator2
import X.ParamsBuilder
import X.RetryWithDelayPolicy
import X.RtlUtils6
import X.ServiceLocator31
import X.SourceDefaultKeyListenerA
import X.SourceDefaultKeyListenerB
import X.TaskExecutor9
import X.TraceSection
import X.VoucherPanelColorState
import X.ViewUtils5
import X.AccountUserServiceImpl
import X.AbTestManager
import X.ReportProcessImportance
import X.FragmentUtils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.detail.prefab.ability.DetailPageContentAbility
import com.ss.android.ugc.aweme.detail.prefab.ability.PageHeaderScrollAbility
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.VoucherStatus
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddSeriesToLiveViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem

import java.lang.reflect.Proxy

import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS581S0100000_19

import org.greenrobot.eventbus.EventBus

open class DispatchingConsumer3(
    var target: Any?,
    var argument: Any?,
    val kind: Int
) : Consumer2<Any?> {

    // Each kind selects one of the callbacks that share this consumer class.
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> onAddSeriesToLiveClick(value)
            1 -> onAddSeriesToLiveResult(value)
            2 -> onSecondaryAddSeriesClick(value)
            3 -> onSecondaryAddSeriesResult(value)
            4 -> applyMainColorBackground(value)
            5 -> updateMusicDescIcon(value)
            6 -> updateMusicDescFullPage(value)
            7 -> invokeRetryFirst(value)
            8 -> invokeRetrySecond(value)
            9 -> disposeScreenShareGuide(value)
            10 -> refreshListErrorResult(value)
            11 -> startPollBroadcastImportance(value)
            12 -> setupVoucherPanelUi(value)
        }
    }

    private fun onAddSeriesToLiveClick(value: Any?) {
        TraceSection.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$1")
        val viewModel = target as PaidSeriesAddSeriesToLiveViewModel
        val data = argument as CollectionDetailModel

        viewModel.setState(AwS581S0100000_19(data, 187))
        TraceSection.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$1")
    }

    private fun onAddSeriesToLiveResult(value: Any?) {
        TraceSection.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$2")
        val response = value as BaseResponse
        if (response.status_code == 0) {
            val viewModel = target as PaidSeriesAddSeriesToLiveViewModel
            val data = argument as CollectionDetailModel

            viewModel.setState(AwS581S0100000_19(data, 188))
        }
        TraceSection.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$2")
    }

    private fun onSecondaryAddSeriesClick(value: Any?) {
        TraceSection.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$1")
        val viewModel = target as PaidSeriesAddSeriesToLiveViewModel
        val data = argument as CollectionDetailModel

        viewModel.setState(AwS581S0100000_19(data, 190))
        TraceSection.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$1")
    }

    private fun onSecondaryAddSeriesResult(value: Any?) {
        TraceSection.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$2")
        val response = value as BaseResponse
        if (response.status_code == 0) {
            val viewModel = target as PaidSeriesAddSeriesToLiveViewModel
            val data = argument as CollectionDetailModel

            viewModel.setState(AwS581S0100000_19(data, 191))
        }
        TraceSection.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$2")
    }

    private fun applyMainColorBackground(value: Any?) {
        TraceSection.begin("MusicHeaderBackgroundAssem@a0fc.getMainColorAndSetBackground\$ignore\$2")
        val color = value as Int
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        val colorVar = Color.HSVToColor(floatArrayOf((hsv[0].toInt() + 345) % 360.0f, 0.45f, 0.9f))
        val colorVar2 = Color.HSVToColor(floatArrayOf((hsv[0].toInt() + 375) % 360.0f, 0.45f, 0.9f))
        val drawable = RtlUtils6.isRtl()
        val painter = GradientDrawable()
        painter.setColors(intArrayOf(colorVar, 0))
        painter.shape = GradientDrawable.RECTANGLE
        painter.gradientType = GradientDrawable.RADIAL_GRADIENT
        painter.alpha = 128
        painter.setGradientCenter(if (drawable) 0.74f else 0.26f, -0.25f)
        painter.gradientRadius = ((target as View).measuredWidth * 0.68f).toFloat()
        val painter2 = GradientDrawable()
        painter2.setColors(intArrayOf(colorVar2, 0))
        painter2.shape = GradientDrawable.RECTANGLE
        painter2.alpha = 60
        painter2.gradientType = GradientDrawable.RADIAL_GRADIENT
        painter2.setGradientCenter(if (drawable) 0.100000024f else 0.9f, 0.0f)
        painter2.gradientRadius = ((target as View).measuredWidth * 0.53f).toFloat()
        (target as View).background = LayerDrawable(arrayOf<Drawable?>(painter2, painter))
        val parentFragment = FragmentUtils.findFragment(argument as MusicHeaderBackgroundAssem)
        if (parentFragment != null) {
            val assemContext = FragmentAbilityHost.of(parentFragment, null)
            var pageHeaderScrollAb = AbilityResolver.find(assemContext, PageHeaderScrollAbility::class.java, null)
            if (pageHeaderScrollAb == null) {
                val comp = argument as MusicHeaderBackgroundAssem
                AbilityResolver.register(assemContext, comp, PageHeaderScrollAbility::class.java, null, null)
            } else {
                try {
                    val invHandler = Proxy.getInvocationHandler(pageHeaderScrollAb)
                    if (invHandler is AbilityInvokeHandler<*>) {
                        val comp = argument as MusicHeaderBackgroundAssem
                        @Suppress("UNCHECKED_CAST")
                        val target = (invHandler as AbilityInvokeHandler<AbilityHolder>).targets // target ab list
                        target.add(comp)
                    } else {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                } catch (iae: IllegalArgumentException) {
                    val loader = PageHeaderScrollAbility::class.java.classLoader
                    val ifaces = arrayOf<Class<*>>(PageHeaderScrollAbility::class.java)
                    val handler = AbilityInvokeHandler<AbilityHolder>()
                    handler.targets.add(argument as MusicHeaderBackgroundAssem)
                    handler.targets.add(pageHeaderScrollAb)
                    val newProxy = Proxy.newProxyInstance(loader, ifaces, handler)
                    if (newProxy == null) throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.detail.prefab.ability.PageHeaderScrollAbility")
                    AbilityResolver.register(assemContext, newProxy as AbilityHolder, PageHeaderScrollAbility::class.java, null, null)
                }
            }
        }
        val comp = argument as MusicHeaderBackgroundAssem
        if (AbTestManager.instance.getSettings().getDeviceConfig().isPad() == 1) {
            val anheightFrag = FragmentUtils.findFragment(comp)
            val detailAb = if (anheightFrag != null) AbilityResolver.find(FragmentAbilityHost.of(anheightFrag, null), DetailPageContentAbility::class.java, null) else null
            val anchorView: View? = detailAb?.getContainerView()
            val loc = IntArray(2)
            anchorView?.getLocationOnScreen(loc)
            val anheight = loc[1]
            if (anheight != 0) {
                val cview = comp.contentView
                val clp = cview.layoutParams
                clp.height = anheight
                ViewUtils5.setLayoutParams(cview, clp)
            }
        }
        TraceSection.end("MusicHeaderBackgroundAssem@a0fc.getMainColorAndSetBackground\$ignore\$2")
    }

    private fun updateMusicDescIcon(value: Any?) {
        TraceSection.begin("MusicDescAssem@1774.startUpMusicDesc\$4\$1")
        val modeChanged = value as SourceDefaultKeyListenerA
        val comp = target as MusicDescAssem
        if (!comp.fullPageShown) {
            if (modeChanged.offset >= modeChanged.range.limit) {
                ViewUtils5.setIconVisibility(argument as TuxIconView, 8)
            } else {
                ViewUtils5.setIconVisibility(argument as TuxIconView, 0)
            }
        }
        TraceSection.end("MusicDescAssem@1774.startUpMusicDesc\$4\$1")
    }

    private fun updateMusicDescFullPage(value: Any?) {
        TraceSection.begin("MusicDescAssem@1774.startUpMusicDesc\$4\$2")
        val modeChanged = value as SourceDefaultKeyListenerB
        if (modeChanged.mode === DisplayMode4.FULL_PAGE) {
            val comp = target as MusicDescAssem
            comp.fullPageShown = true
            ViewUtils5.setIconVisibility(argument as TuxIconView, 8)
            EventBus.getDefault().LJJI(comp.fullPageEvent.value)
        }
        TraceSection.end("MusicDescAssem@1774.startUpMusicDesc\$4\$2")
    }

    private fun invokeRetryFirst(value: Any?) {
        TraceSection.begin("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$1")
        val transform = target as Function2<Any?, Any?, Any?>
        val policy = argument as RetryWithDelayPolicy
        transform.invoke(value, policy.attemptCount)
        TraceSection.end("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$1")
    }

    private fun invokeRetrySecond(value: Any?) {
        TraceSection.begin("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$2")
        val transform = target as Function2<Any?, Any?, Any?>
        val policy = argument as RetryWithDelayPolicy
        transform.invoke(value, policy.attemptCount)
        TraceSection.end("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$2")
    }

    private fun disposeScreenShareGuide(value: Any?) {
        TraceSection.begin("GameStartLiveStrategy@163e.goToScreenShareGuideDialog\$dispose\$1")
        val comp = target as GameStartLiveStrategy
        GameStartLiveStrategy.reportGuideAction("cancel")
        val dataChannel: DataChannel? = DataChannelFragmentFinder.getDataChannel(argument as Fragment)
        LiveStateManager.updateState(AFwS248S0000000_19.`get$arr$`(873))
        LiveStateManager.release(comp.session)
        comp.onGuideDismissed(dataChannel)
        TraceSection.end("GameStartLiveStrategy@163e.goToScreenShareGuideDialog\$dispose\$1")
    }

    private fun refreshListErrorResult(value: Any?) {
        TraceSection.begin("EmptyRetryManager@4752.refreshListByEmptyRetry\$d\$3")
        val e = value as Throwable
        val data = (target as Handler).obtainMessage(0)
        if (e is FriendsFeedException) {
            val model = argument as FriendsFeedModel
            model.onPageShow()
            data.obj = e.response
        } else {
            data.obj = Exception(e.message)
            if (!FriendsTabTechMonitor.landingReported) {
                FriendsTabTechMonitor.landingReported = true
                TaskExecutor9.post(FeedLandingErrorReport("FeedDataError"))
            }
        }
        if (!FriendsTabTechMonitor.landingReported) {
            FriendsTabTechMonitor.fetchStartTime = SystemClock.elapsedRealtime()
        }
        ViewUtils5.sendMessage(target as Handler, data)
        TraceSection.end("EmptyRetryManager@4752.refreshListByEmptyRetry\$d\$3")
    }

    private fun startPollBroadcastImportance(value: Any?) {
        TraceSection.begin("BgBroadcastImportancePoll@2a9d.startPoll\$1")
        try {
            val repository = target as ReportProcessImportance
            val context = argument as Context
            repository.fragment(context, context.packageName)
        } catch (_: Throwable) {
        }
        TraceSection.end("BgBroadcastImportancePoll@2a9d.startPoll\$1")
    }

    private fun setupVoucherPanelUi(value: Any?) {
        TraceSection.begin("SeriesDetailDescriptionAssem@f420.setupVoucherPanelUI\$4")
        val assembInvokable = value as Pair<*, *>
        val collectionModel = assembInvokable.first as VoucherPanelColorState
        val s = collectionModel
        val cm = s.panelColor
        val cn = s.buttonColor
        val vb = (target as SeriesDetailDescriptionAssem).voucherPanel
        val drawable = vb?.background
        if (drawable is GradientDrawable) {
            drawable.setColor(cm)
        }
        val btnVoucherScan = (target as SeriesDetailDescriptionAssem).claimButton
        if (btnVoucherScan != null) {
            ViewUtils5.setTextVisibility(btnVoucherScan, 0)
        }
        if ((argument as CollectionDetailModel).voucherStatus == VoucherStatus.CLAIMED) {
            (target as SeriesDetailDescriptionAssem).showClaimedState()
        } else {
            val btn: TextView? = (target as SeriesDetailDescriptionAssem).claimButton
            val d = btn?.background
            if (d is GradientDrawable) {
                d.setColor(cn)
            }
        }
        val collectionModel2 = argument as CollectionDetailModel
        val pc = (target as SeriesDetailDescriptionAssem).voucherViewModel.getPrices()
        val curUserId = (ServiceLocator31.getUserService() as AccountUserServiceImpl).curUserId
        val params = ParamsBuilder()
        params.putString("page_name", "series_detail_page")
        params.putLong(collectionModel2.collectionId, "collection_id")
        params.putString("author_id", if (collectionModel2.collectionCreator != null) collectionModel2.collectionCreator.uid else null)
        params.putString("user_id", curUserId)
        params.putObject(collectionModel2.voucherId, "voucher_id")
        params.putString("collection_price", pc?.price)
        params.putString("discount_price", pc?.discountPrice)
        val monitor = MiniDramaServiceLocator2.getService()
        if (monitor != null) {
            monitor.onEventV3("claim_voucher_button_show", params.map)
        }
        (target as SeriesDetailDescriptionAssem).bindVoucherTexts()
        if (s.tintTitle) {
            val status = (target as SeriesDetailDescriptionAssem).voucherTitle
            status?.setTextColor(cn)
        }
        val voucherStatus = (target as SeriesDetailDescriptionAssem).voucherTitle
        if (voucherStatus != null) {
            ViewUtils5.setTextVisibility(voucherStatus, 0)
        }
        val voucherScan = (target as SeriesDetailDescriptionAssem).getVoucherDescView()
        if (voucherScan != null) {
            ViewUtils5.setTextVisibility(voucherScan, 0)
        }
        TraceSection.end("SeriesDetailDescriptionAssem@f420.setupVoucherPanelUI\$4")
    }
}
