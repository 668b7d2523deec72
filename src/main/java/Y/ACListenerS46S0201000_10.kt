package Y

import android.view.View
import app.ui.AnalyticsAction
import app.ui.EmojiDataHolder
import app.ui.FeedPreloader3
import app.FilterTabHolder
import app.ui.PlainStickerType
import app.ui.PreshownStickerAdapter
import app.ReactionItemViewHolder
import app.ui.ReactionSheetData
import app.ui.ServiceLocator15
import app.SortTabHolder
import app.ui.StickerItem4
import app.ui.StickerItemAdapter
import app.StickerViewHolder
import app.ui.SuggestionOption
import app.TabSelectionHost
import app.ui.ViewClickThrottle2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics
import kotlin.jvm.internal.AFwS232S0000000_10

class ACListenerS46S0201000_10(@JvmField var `holder`: Any?, @JvmField var `owner`: Any?,
    @JvmField var `$position`: Int, @JvmField val `$disableClick`: Int) : View.OnClickListener {
  override fun onClick(
    p0: View,
  ) {
    when(`$disableClick`) {
      0->{
        var tabHolder = (`holder` as FilterTabHolder)
        if(tabHolder.tabView.isSelected()) return
        (`owner` as TabSelectionHost).selector.select(`$position`)
      }
      1->{
        var tabHolder = (`holder` as SortTabHolder)
        if(tabHolder.tabView.isSelected()) return
        (`owner` as TabSelectionHost).selector.select(`$position`)
      }
      2->{
        (`holder` as Function2<SuggestionOption, Int, Unit>).invoke(`owner` as SuggestionOption, `$position`)
      }
      3->{
        var dataHolder = `holder` as EmojiDataHolder
        var listener = dataHolder.listener
        if(listener != null){
          listener.onStickerClick(`owner` as SetSticker, `$position`)
        }
      }
      4->{
        if(`holder` as StickerItem4 is PlainStickerType){
          (`owner` as StickerItemAdapter).viewModel.setState(AFwS232S0000000_10.`get$arr$`(9))
        }else{
          (`owner` as StickerItemAdapter).viewModel.selectItem(`$position`)
        }
      }
      5->{
        if(ViewClickThrottle2.isFastClick(p0)){
          return
        }
        val viewHolder = `holder` as ReactionItemViewHolder
        val tag = p0.tag
        if(tag==0) viewHolder.viewModel.onReactionSelected((`owner` as ReactionSheetData).reaction) else if(tag==1){
          val analytics = pluggableSpiForReal(IIMMessageReactionAnalytics::class.java)
          analytics?.logReactionAction(viewHolder.message, AnalyticsAction.REMOVE, ServiceLocator15.INSTANCE.getCurrentSession())
          val position = `$position`
          val model = viewHolder.viewModel
          val currentTimeMillis = System.currentTimeMillis()
          // ignores repeated removals within 600 ms
          if(model.lastRemoveTime + 600 < currentTimeMillis) {
            model.lastRemoveTime = currentTimeMillis
            val reactionData = viewHolder.items.getOrNull(position)
            if(reactionData != null){
              viewHolder.viewModel.removeReaction(reactionData)
            }
          }
        }
      }
      6->{
        if(ViewClickThrottle2.isFastClick(p0)){
          return
        }
        FeedPreloader3.preload((`holder` as StickerViewHolder).itemView.getContext())
        val adapter = `owner` as PreshownStickerAdapter
        adapter.onStickerClick.invoke(ListProtector.get(adapter.stickers, `$position`))
      }
    }
  }
}
