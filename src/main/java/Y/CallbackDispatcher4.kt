/*
 * Routes single-value callbacks from sticker, filter, search, sheet and download code to one of
 * eighteen handlers chosen by the fixed kind code. target and payload hold whatever each handler
 * needs. accept is the only entry point: it passes the emitted value to the handler for the
 * current kind. That handler casts target, payload and the value to the types it expects, so a
 * mismatched pairing throws a ClassCastException when it is called. Each handler wraps its work in
 * TraceLogger begin and end calls with one label, and an exception between them skips the end
 * call.
 */
package Y

import X.Consumer2
import X.CompactCategoryAdapter
import X.DownloadTracker
import X.DynamicStickerChecker
import X.EffectMapper
import X.EffectPanelAdapter3
import X.FeatureConfigHolder
import X.FilterDataSource
import X.FilterItem3
import X.FilterLoadCallback
import X.FilterPanelView
import X.FilterSecondarySeekController
import X.FilterState5
import X.FilterState6
import X.InfoStickerContext
import X.InfoStickerPanel
import X.ItemAnimatorImpl
import X.ItemState2
import X.KitView
import X.ListSource
import X.ListTabType
import X.ListUtils17
import X.PanelActionListener2
import X.PreloadScene5
import X.SearchVisibilityEvent
import X.SearchVisibilityListener
import X.SheetState5
import X.StickerEventType
import X.StickerViewEvent
import X.TraceLogger
import X.TuxDialogHelper
import X.ViewVisibilityUtils2
import X.ComposeViewHolder2

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerRecommendTabViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel

import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS548S0100000_21

import org.json.JSONObject

/**
 * The primary constructor stores target and payload as given. The data-source constructor swaps
 * them when kind is 11, so insertFilters finds the callback in target and the data source in
 * payload. For other kinds, such as 12 for removeFilters, the data source stays in target.
 */
class CallbackDispatcher4(@JvmField var target: Any?, @JvmField var payload: Any?, @JvmField val kind: Int) : Consumer2 {
   /** kind 为 11 时回调在前、数据源在后，其余情况数据源在前 */
   constructor(target: FilterDataSource, payload: AwS548S0100000_21, kind: Int) :
      this(if (kind != 11) target else payload, if (kind != 11) payload else target, kind)

   /**
    * Exactly one handler runs per call because the codes 0 to 17 are distinct, and any other kind
    * makes the call a no-op. The parameter is the emitted value, not always a list of effects.
    */
   override fun accept(effects: Any?) {
      if (kind == 0) observeRepository(effects)
      if (kind == 1) prefetchFirstTrendingSticker(effects)
      if (kind == 2) requestSelectSticker(effects)
      if (kind == 3) initSearchViewHideObserver(effects)
      if (kind == 4) initTransition(effects)
      if (kind == 5) waitForRecommend(effects)
      if (kind == 6) waitForRecommendFallback(effects)
      if (kind == 7) initRecentListView(effects)
      if (kind == 8) obtainMultiTabPureListView(effects)
      if (kind == 9) delayReturnWhenError(effects)
      if (kind == 10) initObserver(effects)
      if (kind == 11) insertFilters(effects)
      if (kind == 12) removeFilters(effects)
      if (kind == 13) startToListenSheetStateChange(effects)
      if (kind == 14) download(effects)
      if (kind == 15) provideFilterListView(effects)
      if (kind == 16) provideStoryFilterListView(effects)
      if (kind == 17) onViewAttachedToWindow(effects)
   }

   /** 当前滤镜下载成功后执行回调 */
   private fun observeRepository(proof: Any?) {
      TraceLogger.begin("TikTokFilterLogicComponent@65e9.observeRepository$1")
      // An element that is not a FilterItem3 throws at the cast. An empty list leaves found null,
      // so the callback is skipped.
      val list = proof as List<*>
      var found: Any? = null
      val iterator = list.iterator()
      while (iterator.hasNext()) {
         val item = iterator.next()
         val info = (item as FilterItem3).info
         // Only items whose download has succeeded are candidates; pending or failed items are
         // passed over even when their id matches.
         if (info.state != FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS) {
            continue
         }
         // currentFilter is read again for each candidate. When it is null the compared id is
         // null, so only an item whose filterId is also null can match.
         val filterBean = (target as FilterComponent).currentFilter
         if (filterBean?.getId() == info.filterId) {
            found = item
            break
         }
      }

      // The loop stops at the first match, so the callback runs at most once per emission however
      // many items match.
      if (found != null) {
         (this.payload as Function0<*>).invoke()
      }
      TraceLogger.end("TikTokFilterLogicComponent@65e9.observeRepository$1")
   }

   /** 预获取热门贴纸 */
   private fun prefetchFirstTrendingSticker(proof: Any?) {
      TraceLogger.begin("RecordStickerLogicComponent@6428.prefetchFirstTrendingSticker$1")
      // The emitted value must be a non-null Boolean, and false leaves the cache untouched. The
      // effect that gets cached comes from payload, not from the emitted value.
      if (proof as Boolean) {
         (this.target as RecordStickerLogicComponent).addEffectToCache(this.payload as Effect)
      }
      TraceLogger.end("RecordStickerLogicComponent@6428.prefetchFirstTrendingSticker$1")
   }

   /**
    * 选中后的收尾逻辑：把选中的贴纸从状态表中移除，并追加到列表
    */
   private fun requestSelectSticker(proof: Any?) {
      TraceLogger.begin("BaseInfoStickerStateViewModel@1e08.requestSelectSticker\$d$2")

      val stateMapLiveData = (this.target as BaseInfoStickerStateViewModel).itemStates
      // A null map is treated as empty. Copying into a new LinkedHashMap keeps insertion order and
      // gives setValue a fresh instance instead of mutating the one observers already hold.
      val raw = stateMapLiveData.getValue() as Map<*, *>?
      val currentMap: MutableMap<Any?, Any?> = if (raw != null) LinkedHashMap(raw) else LinkedHashMap<Any?, Any?>()

      // Removing a key that is absent changes nothing, but setValue still publishes the copy.
      currentMap.remove(this.payload)
      stateMapLiveData.setValue(currentMap)

      // The state map is published before the sticker is appended to the item list.
      val itemListLiveData = (this.target as BaseInfoStickerStateViewModel).itemListLiveData
      BaseInfoStickerStateViewModel.appendToLiveList(itemListLiveData, this.payload)
      TraceLogger.end("BaseInfoStickerStateViewModel@1e08.requestSelectSticker\$d$2")
   }

   /** 搜索视图显隐监听 */
   private fun initSearchViewHideObserver(it: Any?) {
      TraceLogger.begin("AbstractStickerView@dd31.initSearchViewHideObserver$1")
      val state = it as SearchVisibilityEvent
      // On show, the presenter's listeners are switched on before the listener receives the query.
      // stickerPresenter must be non-null here or the !! throws.
      if (state.visible) {
         (this.target as AbstractStickerView).stickerPresenter!!.toggleListeners(true)
         (this.payload as SearchVisibilityListener).onShow(state.query)
      } else {
         // On hide, listeners are switched off when a reset is needed, or when no reset is needed
         // but mode is 1 or 2 and keepFocus is set. For example, resetNeeded false, mode 0 and
         // keepFocus true leaves them on. In every case visibleSubject then emits the new
         // visibility.
         if (!state.resetNeeded) {
            val mode = (this.target as AbstractStickerView).displayState.mode
            if (mode == 1 || mode == 2) {
               if (state.keepFocus) {
                  (this.target as AbstractStickerView).stickerPresenter!!.toggleListeners(false)
               }
            }
         } else {
            (this.target as AbstractStickerView).stickerPresenter!!.toggleListeners(false)
         }

         (payload as SearchVisibilityListener).onHide(state.keepFocus)
      }

      (target as AbstractStickerView).visibleSubject.onNext(state.visible)
      TraceLogger.end("AbstractStickerView@dd31.initSearchViewHideObserver$1")
   }

   /** 过渡动画状态回调 */
   private fun initTransition(proof: Any?) {
      TraceLogger.begin("AbstractStickerView@dd31.initTransition$1$1")
      // target mirrors the transition state and is updated for every state, including null. States
      // other than PRE_SHOW and SHOWN do nothing further.
      val it = proof as ItemState2?
      (target as MutableLiveData<ItemState2?>).setValue(it)
      when (it) {
         ItemState2.PRE_SHOW -> {
            (payload as AbstractStickerView).dependencies.analytics.getEventLogger()
               .markPreShow()
         }

         // transitionShown is set before the skeleton switch, and the end-of-animation event is
         // logged last.
         ItemState2.SHOWN -> {
            (this.payload as AbstractStickerView).transitionShown = true
            // With the skeleton feature on, the content is shown and the skeleton view, if
            // present, is hidden only at this point.
            if (FeatureConfigHolder.getPerformanceConfig().isSkeletonEnabled()) {
               (this.payload as AbstractStickerView).getPresenter().showContent()
               val skeletonView = (this.payload as AbstractStickerView).skeletonView
               if (skeletonView != null) {
                  ViewVisibilityUtils2.setVisible(skeletonView, false)
               }
            }

            (this.payload as AbstractStickerView).dependencies.analytics.getEventLogger()
               .logEvent("end_sticker_anim")
         }

         else -> {
         }
      }

      TraceLogger.end("AbstractStickerView@dd31.initTransition$1$1")
   }

   /** 推荐结果为空时使用默认 effects */
   private fun waitForRecommend(resultList: Any?) {
      TraceLogger.begin("InfoStickerRecommendTabViewModel@8058.waitForRecommend$1$1")
      // A null or empty result falls back to the default list held in payload; otherwise the
      // result is loaded instead of the defaults.
      val effectsList = resultList as List<Effect?>?
      if (effectsList == null || effectsList.isEmpty()) {
         (target as InfoStickerRecommendTabViewModel).loadRecommendEffects(this.payload as List<Effect?>)
      } else {
         (target as InfoStickerRecommendTabViewModel).loadRecommendEffects(effectsList)
      }
      TraceLogger.end("InfoStickerRecommendTabViewModel@8058.waitForRecommend$1$1")
   }

   /** 兜底：展示默认 effects */
   private fun waitForRecommendFallback(it: Any?) {
      // The emitted value is ignored; this path always loads the defaults from payload.
      TraceLogger.begin("InfoStickerRecommendTabViewModel@8058.waitForRecommend$1$2")
      (this.target as InfoStickerRecommendTabViewModel).loadRecommendEffects(this.payload as List<Effect?>)
      TraceLogger.end("InfoStickerRecommendTabViewModel@8058.waitForRecommend$1$2")
   }

   /** 最近列表数据回调 */
   private fun initRecentListView(proof: Any?) {
      TraceLogger.begin("InfoStickerView@d31b.initRecentListView$2$1")
      // The pair carries the effect list first and a Number second that goes into the event. After
      // reporting and sending the event, the list is also handed to deliverEffects.
      val pair = proof as Pair<*, *>
      val list = pair.first as List<Effect>
      for (sticker in list) {
         // The action listener is read again for each sticker. A null listener skips the
         // per-sticker report, but the event below is still sent, and an empty list sends only the
         // event.
         val actionListener = (this.target as InfoStickerPanel).actionListener
         if (actionListener != null) {
            val effectId = sticker.getEffectId()
            val resourceId = sticker.getResourceId()
            // The file URLs are joined only when EffectMapper reports them available. The position
            // is index plus one: a sticker at index 2 gives 3, one missing from the items gives -1
            // + 1 = 0, and a null data source or items value gives 1.
            actionListener.onSubmit(
               false,
               true,
               false,
               null,
               "Recent",
               DynamicStickerChecker.isLocalSticker(sticker),
               if (EffectMapper.isFileUrlAvailable(sticker)) ListUtils17.joinUrls(
                  sticker.getFileUrl().getUrlList()
               ) else null,
               effectId,
               resourceId,
               ((this.payload as CompactCategoryAdapter).dataSource?.getItems()?.value
                  ?.indexOf(sticker) ?: 0) + 1,
               sticker.getTags(),
               null,
               false
            )
         }
      }

      (this.target as InfoStickerPanel).emptySubject.onNext(
         StickerViewEvent(
            StickerEventType.DATA_VISIBLE,
            ListSource.MAIN,
            pair.first as List<Effect>,
            null,
            (pair.second as Number).toInt(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            65496
         )
      )
      (this.target as InfoStickerPanel).deliverEffects(pair.first as List<Effect>)
      TraceLogger.end("InfoStickerView@d31b.initRecentListView$2$1")
   }

   /** 多标签列表数据回调 */
   private fun obtainMultiTabPureListView(proof: Any?) {
      TraceLogger.begin("InfoStickerView@d31b.obtainMultiTabPureListView\$core\$1$1")
      // Same flow as initRecentListView, but stickers are reported under "Others" without local or
      // URL data. Positions come from EffectPanelAdapter3, and the list is not passed to
      // deliverEffects.
      val pair = proof as Pair<*, *>
      val list = pair.first as List<Effect>
      for (sticker in list) {
         val actionListener = (this.target as InfoStickerPanel).actionListener
         if (actionListener != null) {
            val effectId = sticker.getEffectId()
            val resourceId = sticker.getResourceId()
            // The position follows the same rule: index plus one, 0 when the sticker is absent, 1
            // when no items exist.
            actionListener.onSubmit(
               false,
               false,
               false,
               null,
               "Others",
               false,
               null,
               effectId,
               resourceId,
               ((this.payload as EffectPanelAdapter3).dataSource?.getItems()?.value
                  ?.indexOf(sticker) ?: 0) + 1,
               sticker.getTags(),
               null,
               false
            )
         }
      }

      (this.target as InfoStickerPanel).emptySubject.onNext(
         StickerViewEvent(
            StickerEventType.DATA_VISIBLE,
            ListSource.MAIN,
            pair.first as List<Effect>,
            null,
            (pair.second as Number).toInt(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            65496
         )
      )

      TraceLogger.end("InfoStickerView@d31b.obtainMultiTabPureListView\$core\$1$1")
   }

   /** 满足条件时执行回调 */
   private fun delayReturnWhenError(proof: Any?) {
      TraceLogger.begin("WeakNetOptUtilsKt@9a83.delayReturnWhenError$2")
      // target is a predicate applied to the emitted value. The callback in payload runs only when
      // it returns true.
      if ((this.target as Function1<Any?, Boolean>).invoke(proof)) {
         (this.payload as Function0<*>).invoke()
      }
      TraceLogger.end("WeakNetOptUtilsKt@9a83.delayReturnWhenError$2")
   }

   /** 处理选中的贴纸：收藏项通知收藏页，GIF 打开二级页，其余发出选中事件 */
   private fun initObserver(proof: Any?) {
      TraceLogger.begin("InfoStickerCollectListView@3604.initObserver$4")
      // The favorite check and the GIF check are independent, so a favorite GIF both notifies the
      // listener and opens the GIF page.
      val effect = proof as Effect?
      if (EffectMapper.isFavorite(effect)) {
         // A null listener skips only the favorite notification.
         val listener = (target as PanelActionListener2?)
         if (listener != null) {
            listener.onSelect(ListTabType.FAVORITE.tag, false)
         }
      }

      // GIF stickers open the second page instead of emitting a selection; other effects are
      // emitted paired with true.
      if (DynamicStickerChecker.isGifSticker(effect)) {
         (payload as InfoStickerContext).openGifSecondPage.invoke()
      } else {
         (payload as InfoStickerContext)
            .stickerSelectSubject.onNext(
               Pair(effect, true)
            )
      }

      TraceLogger.end("InfoStickerCollectListView@3604.initObserver$4")
   }

   /** 插入滤镜后重新加载 */
   private fun insertFilters(proof: Any?) {
      // The callback in target runs before the reload is requested, the reverse of removeFilters.
      // The source id is read when the reload is issued.
      TraceLogger.begin("EffectPlatformFilterBoxDataSource@1936.insertFilters$1")
      (this.target as Function0<*>).invoke()
      (this.payload as FilterDataSource).effectProvider.get()
         .loadFilters(
            (this.payload as FilterDataSource).sourceInfo.sourceId.get(),
            false,
            false,
            FilterLoadCallback.DEFAULT
         )
      TraceLogger.end("EffectPlatformFilterBoxDataSource@1936.insertFilters$1")
   }

   /** 移除滤镜后重新加载 */
   private fun removeFilters(proof: Any?) {
      // Here the reload is requested first and the callback in payload runs after it. The emitted
      // value is unused in both filter handlers.
      TraceLogger.begin("EffectPlatformFilterBoxDataSource@1936.removeFilters$1")
      (this.target as FilterDataSource).effectProvider.get()
         .loadFilters(
            (this.target as FilterDataSource).sourceInfo.sourceId.get(),
            false,
            false,
            FilterLoadCallback.DEFAULT
         )
      (this.payload as Function0<*>).invoke()
      TraceLogger.end("EffectPlatformFilterBoxDataSource@1936.removeFilters$1")
   }

   /** 上报面板状态变化 */
   private fun startToListenSheetStateChange(proof: Any?) {
      TraceLogger.begin("PdpLogHelper@204e.startToListenSheetStateChange$3")
      // The emitted value must be an Int: 3 maps to EXPANDED, 4 to COLLAPSED, 5 to HIDDEN, and any
      // other value, such as 1, also maps to COLLAPSED.
      val state = proof as Int
      // JSONObject.put returns the same object, so the event argument is a one-element list
      // holding that object with its state entry.
      val data = JSONObject()
      val sheetState = when (state) {
         3 -> SheetState5.EXPANDED
         4 -> SheetState5.COLLAPSED
         5 -> SheetState5.HIDDEN
         else -> SheetState5.COLLAPSED
      }

      (this.target as KitView).sendJsEvent("onPageGlide", Collections.singletonList(data.put("state", sheetState.value)))
      TraceLogger.end("PdpLogHelper@204e.startToListenSheetStateChange$3")
   }

   /** 下载结果回调 */
   private fun download(proof: Any?) {
      TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.download$3")
      // A false result marks the tracker failed, and this handler never sets it back, so one
      // failure stays recorded. The runnable in payload runs for both outcomes.
      if (!(proof as Boolean)) {
         (this.target as DownloadTracker).failed = true
      }

      (this.payload as Runnable).run()
      TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.download$3")
   }

   /** 按面板状态切换列表动画 */
   private fun provideFilterListView(proof: Any?) {
      TraceLogger.begin("FilterView@49bc.provideListView$1")
      // The item animator is removed on PRE_HIDE and restored from the panel's list config on
      // SHOWN. Other states leave the current animator in place.
      if (proof == FilterState6.PRE_HIDE) {
         (this.target as RecyclerView).setItemAnimator(null)
      } else if (proof == FilterState6.SHOWN) {
         (this.target as RecyclerView).setItemAnimator((this.payload as FilterPanelView).filterOptions
            .listConfig.itemAnimator)
         // When isAnimatorEnabled returns true and the restored animator is an ItemAnimatorImpl,
         // its animationEnabled is set to false. Other animator types are left as they are.
         if (FeatureConfigHolder.isAnimatorEnabled()) {
            val animator = (this.target as RecyclerView).itemAnimator
            if (animator is ItemAnimatorImpl) {
               animator.animationEnabled = false
            }
         }
      }
      TraceLogger.end("FilterView@49bc.provideListView$1")
   }

   /** 按面板状态切换列表动画 */
   private fun provideStoryFilterListView(proof: Any?) {
      TraceLogger.begin("StoryFilterView@c02c.provideListView$1")
      // The rules are the same as provideFilterListView, except the animator comes from the seek
      // controller's list config.
      if (proof == FilterState6.PRE_HIDE) {
         (this.target as RecyclerView).setItemAnimator(null)
      } else if (proof == FilterState6.SHOWN) {
         (this.target as RecyclerView).setItemAnimator((this.payload as FilterSecondarySeekController).seekConfig.listConfig.itemAnimator)
         if (FeatureConfigHolder.isAnimatorEnabled()) {
            val animator = (this.target as RecyclerView).itemAnimator
            if (animator is ItemAnimatorImpl) {
               animator.animationEnabled = false
            }
         }
      }
      TraceLogger.end("StoryFilterView@c02c.provideListView$1")
   }

   /**
    * 条目附着到窗口时预加载特效创作服务
    */
   private fun onViewAttachedToWindow(proof: Any?) {
      TraceLogger.begin("EffectAMECreateEffectSectionAdapter@9b72.onViewAttachedToWindow$1")
      // Preloading happens only when an activity can be found from the item view's context.
      if (TuxDialogHelper.findActivity((this.payload as ComposeViewHolder2).itemView.context) != null) {
         val service =
            pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?
         if (service != null) {
            // preloadService() is called again below rather than reusing this value, so each step
            // checks its own null result.
            var preloadService = service.preloadService()
            if (preloadService != null) {
               preloadService.preloadAll()
            }

            preloadService = service.preloadService()
            if (preloadService != null) {
               // A null presenter skips only the scene preload; preloadAll above has already run.
               val presenter = preloadService.getPresenter()
               if (presenter != null) {
                  presenter.preload(PreloadScene5.SHOOT_EFFECT_TEMPLATE_TAB)
               }
            }
         }
      }

      TraceLogger.end("EffectAMECreateEffectSectionAdapter@9b72.onViewAttachedToWindow$1")
   }
}
