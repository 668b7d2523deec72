package Y

import X.AnchorGiftRecordPageData
import X.AwemeChecker2
import X.CoverLayoutParams
import X.DiffItem2
import X.DimensionUtils2
import X.DpConverter2
import X.ItemParamsProvider
import X.ListState11
import X.PowerList
import X.RtlUtils4
import X.ViewUtils5
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordEmptyCell
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCollectIconAssem
import kotlin.jvm.internal.AFwS257S0000000_24

// Several animator listeners merged into one class; the class id selects the behaviour.
open class ALAdapterS19S0200000_24(@JvmField var r8method: Any?, @JvmField var r8method2: Any?, @JvmField val `$r8$classId`: Int) : AnimatorListenerAdapter() {
   final override fun onAnimationEnd(animation: Animator) {
      when (this.`$r8$classId`) {
         0 -> {
            super.onAnimationEnd(animation)
            val list: PowerList? = (this.r8method as GiftAnchorPanelRecordPageCenterAssem).recyclerView
            if (list != null) {
               val state: ListState11<DiffItem2>? = list.state
               if (state != null) {
                  state.submitList((this.r8method2 as AnchorGiftRecordPageData).dataList, null)
               }
            }

            val recyclerView: RecyclerView? = (this.r8method as GiftAnchorPanelRecordPageCenterAssem).recyclerView
            if (recyclerView != null) {
               recyclerView.scrollToPosition(0)
            }
         }
         1 -> {
            super.onAnimationEnd(animation)
            val aweme: Aweme = (ItemParamsProvider.getItemParams(this.r8method as VideoMusicCoverAssem) as VideoItemParams).aweme
            if (!AwemeChecker2.isImage(aweme)) {
               ViewUtils5.startAnimator(this.r8method2 as ObjectAnimator)
            }
         }
         2 -> {
            super.onAnimationEnd(animation)
            val musicContainer: FrameLayout? = (this.r8method as VideoMusicCoverAssem).musicContainer
            if (musicContainer != null) {
               val coverParams: CoverLayoutParams = this.r8method2 as CoverLayoutParams
               RtlUtils4.updatePadding(musicContainer, DimensionUtils2.roundToPx(DpConverter2.dpToPx(coverParams.paddingStart)), null, DimensionUtils2.roundToPx(DpConverter2.dpToPx(coverParams.paddingEnd)), null, 26)
               if (coverParams.paddingBottom == 0) {
                  RtlUtils4.updateMargins(musicContainer, null, null, 0, null, false, 27)
               }
            }
         }
         3 -> {
            (this.r8method as AnimatorSet).start()
            val viewModel = (this.r8method2 as MusicCellCollectIconAssem).getCollectIconViewModel()
            viewModel.setState(AFwS257S0000000_24.`get$arr$`(586))
         }
         4 -> {
            super.onAnimationEnd(animation)
            ViewUtils5.setRotation(this.r8method as LiveIconView, 0.0F)
            (this.r8method2 as AnchorRecordEmptyCell).androidxRecyclerViewRecyclerViewAdapterPlaceholderDrawable = null
         }
         else -> {
            super.onAnimationEnd(animation)
         }
      }
   }

   final override fun onAnimationStart(animation: Animator) {
      if (this.`$r8$classId` != 2) {
         super.onAnimationStart(animation)
      } else {
         super.onAnimationStart(animation)
      }
   }
}
