package Y

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.keva.Keva
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewStateViewModel
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelAssem
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.types.game.GameResultViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressScene
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.slideslip.SlideSlipStickerPresenter
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import com.ss.android.ugc.tiktok.lite.R
import app.ui.BehaviorSubject2
import app.ui.CameraEffectCarouselPresenter
import app.ui.CameraLayoutCompatibilityComponent
import app.ui.CarouselAnalytics
import common.CategorySelectedEvent
import app.ui.ChildEffectPanelComponent
import common.Consumer2
import app.ui.EditStickerPanelScene
import app.ui.EffectEventInfo
import app.ui.EffectViewHolder9
import app.ui.FilterItem3
import app.ui.FilterState5
import app.ui.FilterState6
import app.ui.FullWidthEffectCarouselComponent2
import common.GreenScreenCallbacks
import app.ui.GreenScreenEnableOption
import app.ui.GreenScreenOffOption
import common.HostActivity
import app.ui.ItemState2
import app.ui.LazyHolder48
import common.LogUtils
import app.ui.OptionPanelView
import common.PropsHistoryKeva
import app.ui.RecommendPropPresenter
import app.ui.RecordCenterColorType
import common.RecordGreenScreenScene
import app.ui.RecordGreenScreenState
import app.ui.ReviewsSharedHolder
import app.ui.SettingsManager2
import common.SimilarityUtils
import app.ui.StickerPanelPresenter2
import common.StringBuilderUtils
import common.ThemeAttrResolver2
import common.ThemedContext
import app.ui.TraceLogger
import app.ui.TuxImmersionBarHelper
import app.ui.ValueTriple
import app.ui.VisibilityEvent
import java.util.Collections
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.text.a0

// Reacts to sticker, panel and camera events. It holds the target the callbacks act on,
// and static handlers that update the UI, the filter and effect state, and the analytics
// for each event.
open class StickerEventConsumer : Consumer2<Any> {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun accept55(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EditStickerPanelScene@e11.bindView\$7")
            if (value == FilterState6.SHOWN) {
                (consumer.target as EditStickerPanelScene).reportEntranceClick()
                val ms = ReviewsSharedHolder.shared

                val mActivity: HostActivity? =
                    (consumer.target as EditStickerPanelScene).mActivity as HostActivity?
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_edit_optimize_sticker_panel_tab_width", true, false) &&
                    (mActivity != null)
                ) {
                    val color = ThemeAttrResolver2
                        .resolveColor(R.attr.a0m, ThemedContext(mActivity, R.style.x2))
                    if (color != null) {
                        val intValue: Int = color
                        val bar = ImmersionBar.LJIILJJIL(mActivity)
                        val tuxBar = TuxImmersionBar(mActivity, bar)
                        tuxBar.LIZ(true)
                        tuxBar.LJFF(intValue)
                        tuxBar.LIZLLL()
                    }
                }
            } else if (value == FilterState6.HIDDEN) {
                val ms = ReviewsSharedHolder.shared
                val mActivity: HostActivity? =
                    (consumer.target as EditStickerPanelScene).mActivity as HostActivity?
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_edit_optimize_sticker_panel_tab_width", true, false) &&
                    (mActivity != null)
                ) {
                    TuxImmersionBarHelper.restore(mActivity, ms)
                }
            }
            TraceLogger.end("EditStickerPanelScene@e11.bindView\$7")
        }

        @JvmStatic
        fun accept56(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecommendStickerBubbleView@bbea.createBubbleView\$1")
            val holder = consumer.target as EffectViewHolder9
            if (!holder.dismissed) {
                holder.dismiss()
            }
            TraceLogger.end("RecommendStickerBubbleView@bbea.createBubbleView\$1")
        }

        @JvmStatic
        fun accept57(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordGreenScreenScene@e6a4.initObserver\$3")
            with((consumer.target as RecordGreenScreenScene)) {
                val lambdaArgs = AFwS199S0000000_21.`get$arr$`(364)
                (optionPanelView.value as OptionPanelView).setOnOptionSelected(AwS415S0200000_21(this, lambdaArgs, 39))

                if ((if ((getStateHolder().state as RecordGreenScreenState).isGreenScreenOn) GreenScreenEnableOption else GreenScreenOffOption) != value) {
                    ((getCallbacks() as GreenScreenCallbacks).onSelected as (Any?) -> Any?).invoke(value)
                }
            }
            TraceLogger.end("RecordGreenScreenScene@e6a4.initObserver\$3")
        }

        @JvmStatic
        fun accept58(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordGreenScreenScene@e6a4.initObserver\$4")
            with((consumer.target as RecordGreenScreenScene)) {
                ((getCallbacks() as GreenScreenCallbacks).onApplied as (Any?) -> Any?).invoke(value)
            }
            TraceLogger.end("RecordGreenScreenScene@e6a4.initObserver\$4")
        }

        @JvmStatic
        fun accept59(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("CameraLayoutCompatibilityComponent@d403.onCreate\$2")
            if (value as Boolean) {
                (consumer.target as CameraLayoutCompatibilityComponent).exitSpeedMode()
            } else {
                (consumer.target as CameraLayoutCompatibilityComponent).enterSpeedMode()
            }
            TraceLogger.end("CameraLayoutCompatibilityComponent@d403.onCreate\$2")
        }

        @JvmStatic
        fun accept6(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("FilterListViewStateViewModel@8c83.filterInfoEventObserver\$1")
            val info = (value as FilterItem3).info
            val list = (consumer.target as FilterListViewStateViewModel).filterList
            if (list != null) {
                val found = list.firstOrNull {
                    (it as FilterBean).id == info.filterId
                }
                if (found != null) {
                    val viewModel = consumer.target as FilterListViewStateViewModel
                    val current = viewModel.filterStates.value
                    val states = current ?: emptyMap()
                    val updated = LinkedHashMap<FilterBean, FilterState5>()
                    updated.putAll(states)
                    updated[found as FilterBean] = info.state
                    viewModel.filterStates.value = updated
                }
            }
            TraceLogger.end("FilterListViewStateViewModel@8c83.filterInfoEventObserver\$1")
        }

        @JvmStatic
        fun accept60(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("LighteningControlProgressComponent@7fce.onCreate\$4\$1")
            when (value as ItemState2?) {
                ItemState2.SHOWN -> {
                    (consumer.target as RecordProgressScene).let {
                        val gameApi = it.getGameApiComponent2()
                        if (gameApi != null && !gameApi.isPlaying()) {
                            it.getSceneController().setShowing(true)
                            it.updateIdleState(true)
                            it.setCombineState(true, false)
                            it.contentView.findViewById<View>(it.progressViewId)?.bringToFront()
                            it.getShootApi()?.setTabLabel("LighteningControlProgressScene", true)
                        }
                    }
                }

                ItemState2.HIDDEN -> {
                    (consumer.target as RecordProgressScene).getSceneController().setShowing(false)
                }

                else -> {
                }
            }
            TraceLogger.end("LighteningControlProgressComponent@7fce.onCreate\$4\$1")
        }

        @JvmStatic
        fun accept61(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("ChildEffectButtonComponent@45ab.onCreate\$5\$1")
            when (value as ItemState2?) {
                ItemState2.SHOWN -> {
                    (consumer.target as ChildEffectPanelComponent).resumePendingWork()
                }

                ItemState2.HIDDEN -> {
                    (consumer.target as ChildEffectPanelComponent).restoreRecordModeEffect()
                }

                else -> {
                }
            }
            TraceLogger.end("ChildEffectButtonComponent@45ab.onCreate\$5\$1")
        }

        @JvmStatic
        fun accept62(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("GameStickerLogicComponent@d142.onCreate\$1")
            val second = (value as Pair<*, *>).second as EffectEventInfo
            val level1 = second.level1
            val level2 = second.level2
            when (level1) {
                49, 4099 -> {
                    (consumer.target as GameResultViewModel).let {
                        if (it.resultLiveData == null) {
                            it.resultLiveData = MutableLiveData()
                        }
                        it.resultLiveData!!.postValue(android.util.Pair(true, level2))
                    }
                }
            }
            TraceLogger.end("GameStickerLogicComponent@d142.onCreate\$1")
        }

        @JvmStatic
        fun accept63(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecommendStickerLogicComponent@886b.onCreate\$2")
            (consumer.target as RecommendPropPresenter).loadingCallback?.dismiss()
            TraceLogger.end("RecommendStickerLogicComponent@886b.onCreate\$2")
        }

        @JvmStatic
        fun accept64(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectWhitelistDataUpdateComponent@33df.onCreate\$1")
            (value as Pair<*, *>).run {
                val l1 = (first as Number).toInt()
                val l2 = (second as Number).toInt()
                (consumer.target as StickerPanelPresenter2).onTabSwitched(l1, l2)
            }
            TraceLogger.end("EffectWhitelistDataUpdateComponent@33df.onCreate\$1")
        }

        @JvmStatic
        fun accept65(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectWhitelistDataUpdateComponent@33df.onCreate\$3")
            if (value is CategorySelectedEvent) {
                (consumer.target as StickerPanelPresenter2).selectCategory(value.category.key)
            }
            TraceLogger.end("EffectWhitelistDataUpdateComponent@33df.onCreate\$3")
        }

        @JvmStatic
        fun accept66(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectWhitelistDataUpdateComponent@33df.onCreate\$5")
            (consumer.target as StickerPanelPresenter2).let { presenter ->
                presenter.syncFavoriteTab()
                presenter.getStickerApiComponent().getStickerDataManager().getSelectedCategoryKey().let {
                    if (!a0.LJJJ(it)) {
                        presenter.selectCategory(it)
                    }
                }
            }
            TraceLogger.end("EffectWhitelistDataUpdateComponent@33df.onCreate\$5")
        }

        @JvmStatic
        fun accept67(consumer: StickerEventConsumer, value: Any?) {

            TraceLogger.begin("RecordStickerLogicComponent@6428.<init>\$6")
            with((value as Pair<*, *>).second as EffectEventInfo) {
                when (level1) {
                    17 -> {
                        if (level2 == 9) {
                            if (level3 == 3) {
                                (consumer.target as RecordStickerLogicComponent).effectReadySubject.onNext(true)
                            }
                            return@with
                        }
                        if (level2 == 3) {
                            (consumer.target as RecordStickerLogicComponent).effectReadySubject.onNext(true)
                            return@with
                        }
                        if (level2 == 4) {
                            (consumer.target as RecordStickerLogicComponent).effectReadySubject.onNext(true)
                            return@with
                        }
                        if (level2 == 2) {
                            (consumer.target as RecordStickerLogicComponent).effectReadySubject.onNext(false)
                            return@with
                        }
                        if (level2 == 1) {
                            (consumer.target as RecordStickerLogicComponent).effectReadySubject.onNext(false)
                            return@with
                        }
                    }
                }
            }

            TraceLogger.end("RecordStickerLogicComponent@6428.<init>\$6")

        }

        @JvmStatic
        fun accept68(consumer: StickerEventConsumer, value: Any?) {

            TraceLogger.begin("RecordStickerLogicComponent@6428.<init>\$7")
            (value as ValueTriple<*, *, *>).run {
                if (first as Boolean && third as Boolean) {
                    (consumer.target as RecordStickerLogicComponent).flushPendingEffects()
                }
            }

            TraceLogger.end("RecordStickerLogicComponent@6428.<init>\$7")
        }

        @JvmStatic
        fun accept69(consumer: StickerEventConsumer, value: Any?) {

            TraceLogger.begin("RecordStickerLogicComponent@6428.<init>\$8")
            (value as Effect).run {
                if ((consumer.target as RecordStickerLogicComponent).getPendingEffectIds().contains(effectId)) {
                    (consumer.target as RecordStickerLogicComponent).getPendingEffectIds().remove(effectId)
                    (consumer.target as RecordStickerLogicComponent).syncPreparedEffects(
                        Collections.singletonList(
                            this
                        )
                    )
                }
            }


            TraceLogger.end("RecordStickerLogicComponent@6428.<init>\$8")
        }

        @JvmStatic
        fun accept7(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("IMEditFilterPanelAssem@4829.onViewCreated\$1")
            val shown = value as Boolean
            (consumer.target as IMEditFilterPanelAssem).getVm103().setPanelShowing(shown)
            TraceLogger.end("IMEditFilterPanelAssem@4829.onViewCreated\$1")
        }

        @JvmStatic
        fun accept70(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipEffectGroupComponent@6915.initObserver\$2")
            ((consumer.target as SlideSlipStickerPresenter).autoSelectSubject as BehaviorSubject2).onNext(value)
            TraceLogger.end("SlideSlipEffectGroupComponent@6915.initObserver\$2")
        }

        @JvmStatic
        fun accept71(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipEffectGroupComponent@6915.observeCameraLayoutState\$3")
            LogUtils.d(
                "SlideSlipStickerComponent",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("allowShowingByLayout: after debounce: ").append(value))
            )
            (consumer.target as BehaviorSubject2).onNext(value)
            TraceLogger.end("SlideSlipEffectGroupComponent@6915.observeCameraLayoutState\$3")
        }

        @JvmStatic
        fun accept72(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipEffectGroupComponent@6915.observeDisturbWarningEvent\$1")
            if (value as Boolean) {
                with(consumer.target as SlideSlipStickerPresenter) {
                    if (exportConfig?.isInEditMode != true) {
                        if (noticeBottomTags.contains(faceCallback.currentBottomTag)) {
                            if (recordControl.getRecordingState().currentValue() != true && filterProvider.observeRefresh().latestValue() != true) {
                                LogUtils.d("SlideSlipStickerComponent", "DisturbStickerWarning show common buttons as the sticker notice will be invisible")
                                cameraApiComponent.setButtonsVisibility(VisibilityEvent(true, false, false))
                                faceCallback.showBottomTab(true)
                            }
                        }
                    }
                }
            } else {
                LogUtils.d("SlideSlipStickerComponent", "DisturbStickerWarning hide common buttons as the sticker notice will be visible")
                with(consumer.target as SlideSlipStickerPresenter) {
                    cameraApiComponent.setButtonsVisibility(VisibilityEvent(false, false, false))
                    faceCallback.showBottomTab(false)
                }
            }
            TraceLogger.end("SlideSlipEffectGroupComponent@6915.observeDisturbWarningEvent\$1")
        }

        @JvmStatic
        fun accept73(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipMobComponent@2348.mobShowSlideBarOnChild\$4")
            val pair = value as Pair<*, *>
            val currentList = pair.first as Set<String>
            val isOnPage = pair.second as Boolean
            val firstTwo = currentList.take(2).toSet()
            val kevaLazy = PropsHistoryKeva.kevaLazy
            val keva = kevaLazy.value as Keva
            val noIds = emptySet<String>()
            val firstTwoSimilarity = SimilarityUtils.similarity(keva.getStringSet("first_two_props_last_time", noIds), firstTwo)
            val fullSimilarity = SimilarityUtils.similarity((kevaLazy.value as Keva).getStringSet("props_list_last_time", noIds), currentList)

            val slideBarEnabled = LazyHolder48.value.value as Boolean
            if (slideBarEnabled) {
                if ((consumer.target as FullWidthEffectCarouselComponent2).parent.getRecordControl().getRecordingState().currentValue() != true) {
                    val requestTime = (consumer.target as FullWidthEffectCarouselComponent2).parent.getStickerRecorder().getStickerDataManager().getRequestState().getCurrentRequest().getRequestTime()
                    (consumer.target as FullWidthEffectCarouselComponent2).carouselView?.onScrollSettled(isOnPage, requestTime)
                }
            } else {
                val shortVideoContext: ShortVideoContext = (consumer.target as FullWidthEffectCarouselComponent2).getShortVideoContext()
                val pairs = arrayOf(
                    Pair("enter_method", "on_page"),
                    Pair("prop_default_similarity", firstTwoSimilarity.toString()),
                    Pair("prop_full_similarity", fullSimilarity.toString())
                )
                CarouselAnalytics.logEvent("prop_carousel_show", CarouselAnalytics.buildParams(shortVideoContext, *pairs))
            }
            (kevaLazy.value as Keva).storeStringSet("first_two_props_last_time", firstTwo)
            (kevaLazy.value as Keva).storeStringSet("props_list_last_time", currentList)

            TraceLogger.end("SlideSlipMobComponent@2348.mobShowSlideBarOnChild\$4")
        }

        @JvmStatic
        fun accept74(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipMobComponent@2348.onCreate\$3")
            val collection = value as Collection<String>
            (consumer.target as FullWidthEffectCarouselComponent2).let {
                it.shownPropIds.clear()
                it.shownPropIds.addAll(collection)
            }

            TraceLogger.end("SlideSlipMobComponent@2348.onCreate\$3")
        }

        @JvmStatic
        fun accept75(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("CameraEffectCarouselComponent@5587.observeButtonColor\$1")
            val colorType = value as RecordCenterColorType
            (consumer.target as CameraEffectCarouselPresenter).runWithView(AwS583S0100000_21(colorType, 382))

            TraceLogger.end("CameraEffectCarouselComponent@5587.observeButtonColor\$1")
        }

        @JvmStatic
        fun accept76(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("CameraEffectCarouselComponent@5587.toggleEffectDownloadingAnimate\$4")
            val downloading = value as Boolean
            (consumer.target as CameraEffectCarouselPresenter).runWithView(AwS583S0100000_21(downloading, 407))

            TraceLogger.end("CameraEffectCarouselComponent@5587.toggleEffectDownloadingAnimate\$4")
        }

        @JvmStatic
        fun accept77(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeButtonColorChange\$1")
            (consumer.target as FullWidthHorizontalHelper).refreshButtonColor()
            TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeButtonColorChange\$1")
        }
    }
}
