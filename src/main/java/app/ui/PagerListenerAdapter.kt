package app.ui

import Y.ARunnableS85S0200000_19
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.component.biz.TemplateBottomComponent
import com.ss.android.ugc.aweme.detail.component.biz.creativetools.CreativeToolCommonBottomComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.model.DramaContentType
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse
import com.ss.android.ugc.aweme.series.commonfeed.component.overlay.PaidContentCellOverlayComponent
import com.ss.android.ugc.aweme.series.feed.nujinsertion.component.DramaNUJCardPanelComponent
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeConsumeComponent
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeDiggComponent
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedDateInfoAssem
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS127S1100000_19
import kotlin.jvm.internal.AwS29S0001000_19
import kotlin.jvm.internal.AwS64S1000000_19
import kotlinx.coroutines.JobSupport

// Forwards pager callbacks to the component held in [target]; [kind] selects which component type it is.
class PagerListenerAdapter(var target: Any, val kind: Int) : PageChangeListener10 {
  override fun onBeforePageChange() {
  }

  override fun onPageScrollStateChanged(state: Int) {
    when (kind) {
      4 -> {
        if (state == 2) {
          (target as VibeDiggComponent).diggController?.cancel()
          (target as VibeDiggComponent).diggController?.reset()
        }
      }
    }

  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
  }

  override fun onPageScrolledEnd(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
  }

  override fun onPageSelected(position: Int) {
    when (kind) {
      0 -> {
        val component: TemplateBottomComponent = target as TemplateBottomComponent
        val countText: String = CountFormatter.format(component.useCount)
        val textView: TuxTextView = component.countTextView ?: return
        val spanBuilder: SpanBuilder = SpanBuilder()
        val quantityString: String =
          textView.resources.getQuantityString(
            R.plurals.db,
            component.useCount.toInt(),
            countText
          )
        spanBuilder.builder.append(quantityString)
        textView.text = spanBuilder.builder
      }

      1 -> {
        val component: CreativeToolCommonBottomComponent = target as CreativeToolCommonBottomComponent
        if (position == 0) {
          component.onFirstPageSelected()
          component.firstPageGroup?.let { ViewUtils.setVisibility(0, it) }
          component.otherPageGroup?.let {
            ViewUtils.setVisibility(
              8,
              it
            )
          }
        } else {
          component.firstPageGroup?.let { ViewUtils.setVisibility(8, it) }
          component.otherPageGroup?.let {
            ViewUtils.setVisibility(
              0,
              it
            )
          }
        }
        (target as CreativeToolCommonBottomComponent).bindAweme((target as CreativeToolCommonBottomComponent).panelAbility.value?.currentAweme() ?: return)
      }

      2 -> {
        val component: PaidContentCellOverlayComponent = target as PaidContentCellOverlayComponent
        if (component.skipNextSelection) {
          component.skipNextSelection = false
          return
        }
        if (PaidContentChecker.instance.isLocked(component.boundAweme())) {
          (target as PaidContentCellOverlayComponent).playerAbility()?.getPlayerManager()?.pause()
          if (!PaidOverlayConfig.isSuppressed()) {
            (target as PaidContentCellOverlayComponent).showOverlay()
          }
          return
        }
        (target as PaidContentCellOverlayComponent).hideOverlay()
      }

      3 -> {
        StringBuilderHelper.build(
          StringBuilderHelper.create().append("onPageSelected position:").append(position).append(" - itemcount")
            .append((target as DramaNUJCardPanelComponent).dataLayerAbility()?.itemCount())
        )
        if ((target as DramaNUJCardPanelComponent).dataLayerAbility()?.itemCount() ?: 0 > 0) {
          val aweme: Aweme? = if (SeriesFeedServices.get()?.getNujInsertion() != null) DramaNujCardStore.cardAweme() else null
          var contentType: DramaContentType? = null
          val response: MiniDramaFeedCardResponse? =
            if (SeriesFeedServices.get()?.getNujInsertion() != null) {
              DramaNujCardStore.instance.cardResponse
            } else {
              null
            }
          if (response != null) {
            contentType = response.getContentType()
          }
          if (contentType != DramaContentType.DRAMA_CONTENT_TYPE_VIDEO) {
            return
          }
          if ((target as DramaNUJCardPanelComponent).hasPendingCard) {
            (target as DramaNUJCardPanelComponent).finishInsertion()
          }
          if (SeriesFeedServices.get()?.getNujInsertion() != null && DramaNujCardStore.canInsert()) {
            if ((target as DramaNUJCardPanelComponent).shouldSkipInsertion(aweme)) {
              if (!(target as DramaNUJCardPanelComponent).isNonFypScene) {
                DramaCardInsertReporter.instance.report(DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_FYP)
              }
              (target as DramaNUJCardPanelComponent).finishInsertion()
              return
            }
            if (aweme != null) {
              var i: Int = position
              if (!(target as DramaNUJCardPanelComponent).isNonFypScene) {
                i = position + 1
              }
              aweme.appendMobParam("is_from_series_dnu_insertion", "1")
              aweme.appendMobParam(
                "series_dnu_insertion_position",
                (i + 1).toString()
              )
              val dataLayer = (target as DramaNUJCardPanelComponent).dataLayerAbility()
              if (dataLayer != null) {
                dataLayer.insertAwemes(
                  ListHelper.listOf(aweme),
                  i,
                  FeedInsertSource.of("drama_nuj_video_card")
                )
              }
              if (SeriesFeedServices.get()?.getNujInsertion() != null) {
                DramaNujCardStore.markInserted()
              }
              if (!(target as DramaNUJCardPanelComponent).isNonFypScene) {
                DramaCardInsertReporter.instance.report(DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_FYP)
              }
              (target as DramaNUJCardPanelComponent).finishInsertion()
            }
            return
          }
          if (!(target as DramaNUJCardPanelComponent).isNonFypScene) {
            DramaCardInsertReporter.instance.report(DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_FYP)
          }
          (target as DramaNUJCardPanelComponent).finishInsertion()
        }
      }

      6 -> {
        val aweme: Aweme =
          (target as VibeFeedDateInfoAssem).viewPagerAbility.value?.selectedAweme() ?: return
        StringBuilderHelper.build(
          StringBuilderHelper.create().append("[onPageSelected] aweme = ").append(aweme.getDesc())
        )
        (target as VibeFeedDateInfoAssem).dateView.value?.let { view: View ->
          HandlerHook.viewPost(
            view,
            ARunnableS85S0200000_19(aweme, target as VibeFeedDateInfoAssem, 47)
          )
        }
        val VM = (target as VibeFeedDateInfoAssem).listViewModel.value
        val aid: String? = aweme.getAid()
        val listGetAll = VM.listGetAll() ?: return
        // Index of the selected aweme in the list, or -1 if it is not there.
        var index: Int = 0
        val it = listGetAll.iterator()
        while (true) {
          if (it.hasNext()) {
            if ((it.next() as VibeListItem).feedItem?.aweme?.getAid() == aid) {
              break
            }
            index++
          } else {
            index = -1
            break
          }
        }
        VM.setState(AwS29S0001000_19(index, 18))
      }
    }

  }

  override fun onPageSelected(
    position: Int,
    isMultiInvoke: Boolean
  ) {
    if (kind == 5 && isMultiInvoke) {
      StringBuilderHelper.build(StringBuilderHelper.create().append("[onPageSelected] isMultiInvoke = true, position = ").append(position))
      return
    }
    if (kind == 5) {
      val aweme: Aweme =
        (target as VibeConsumeComponent).viewPagerAbility.value?.selectedAweme() ?: return
      StringBuilderHelper.build(StringBuilderHelper.create().append("[onPageSelected] aweme = ").append(aweme.getDesc()))
      (target as VibeConsumeComponent).currentAweme = aweme
      val viewModel: VibeFeedConsumeViewModel = (target as VibeConsumeComponent).consumeViewModel()
      val aid: String? = aweme.getAid()
      if (VibeItemIds.isPlaceholderId(aid)) {
        viewModel.setState(AwS64S1000000_19(aid, 25))
        return
      }
      val session: VibeConversationSession = viewModel.conversationSession ?: return
      if (!session.containsItem(aid)) {
        viewModel.setState(AwS64S1000000_19(aid, 26))
      } else if (session.hasProgressFor(aid)) {
        val conversationId = session.getConversationId()
        val lastMessageId = session.getLastMessageId()
        if (viewModel.lastReportedMessageId != lastMessageId) {
          viewModel.readReporter.value.report(conversationId, lastMessageId)
          viewModel.lastReportedMessageId = lastMessageId
        }
        val progress: ConsumeProgress = session.getProgress()
        if (progress.current == viewModel.lastProgress.current && progress.current == progress.total && progress.total == viewModel.lastProgress.total + 1) {
          viewModel.setState(AFwS248S0000000_19.`get$arr$`(1042))
        }
        viewModel.lastProgress = ConsumeProgress(progress.current, progress.total)
        viewModel.setState(AwS127S1100000_19(aid, progress, 33))
      } else {
        val progress: ConsumeProgress = session.getProgress()
        viewModel.lastProgress = ConsumeProgress(progress.current, progress.total)
        viewModel.setState(AwS127S1100000_19(aid, progress, 34))
      }
      val job: JobSupport? = viewModel.syncJob
      if (job == null || job.isCompleted) {
        viewModel.syncJob = CoroutineLauncher.launch(viewModel.getAssemVMScope(), null, null, ConsumeSyncTask(viewModel, null), 3)
      }
    }

  }

  override fun onPageUnSelected(page: UnselectedPage) {
    when (kind) {
      4 -> {
        (target as VibeDiggComponent).diggController?.cancel()
        (target as VibeDiggComponent).diggController?.reset()
      }
    }

  }

  override fun onScrollToItemStart(position: Int) {
  }

  override fun onScrollToItemStart(
    position: Int,
    smoothScroll: Boolean
  ) {
  }
}
