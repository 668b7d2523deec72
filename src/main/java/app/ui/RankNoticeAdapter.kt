/*
 * Binds the single notice row of a ranking list. It first filters the item's bulletins and hides
 * the row if none are left. Otherwise it picks the first bulletin under PriorityComparator and
 * fills the title, body and button from it. The button's link is the bulletin's schema with extra
 * query parameters. The body's constraints then change depending on which texts are empty. A shown
 * event is reported once per holder, tracked by isBound.
 */
package app.ui

import app.lambda.PriorityComparator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.rank.impl.list.controller.RankListController
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS393S0200000_34

class RankNoticeAdapter(
  val dataChannel: DataChannel,
  val rankListController: RankListController?
) : BaseItemAdapter(R.layout.gtl, false) {
  override fun createViewHolder(itemView: View, vg: ViewGroup): RankingNoticeViewHolder {
    return RankingNoticeViewHolder(itemView)
  }

  /**
   * Resets the recycled item view so that state from an earlier bind does not carry over.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    ViewUtils5.resetView(null, holder.itemView)
  }

  override fun bind(holder: RecyclerView.ViewHolder?, vg: Any?) {
    // These casts throw ClassCastException for any other holder or item type.
    holder as RankingNoticeViewHolder

    vg as RankHolder2
    Logger26.log("Creator League Ranking And Tiles", "RankingNoticeViewHolder#bindData")
    ListUtils17.removeWhen(
      vg.bulletins,
      AwS393S0200000_34(holder, vg, 49)
    )

    if (vg.bulletins.isEmpty()) {
      Logger26.log("Creator League Ranking And Tiles", "itemView set to GONE, as noticeList is empty")
      // Passing true is the hidden case, as the log line says; false is passed below once
      // bulletins remain.
      holder.changeNoticeItemVisibility(true)
      return
    }

    holder.changeNoticeItemVisibility(false)
    val noticeList = vg.bulletins
    // The list is non-empty here, so first() cannot throw. sortedWith returns a new list and
    // leaves vg.bulletins in its existing order.
    val middleIndex: RankListV2Response.Bulletin = noticeList.sortedWith(PriorityComparator(11)).first()
    // All four views are made visible first, because a reused holder may still have the button or
    // title hidden from a previous bind.
    ViewUtils5.setVisibility(holder?.rankView, View.VISIBLE)
    ViewUtils5.setVisibility(holder?.contentView, View.VISIBLE)
    ViewUtils5.setVisibility(holder?.buttonView, View.VISIBLE)
    ViewUtils5.setViewVisibility(holder?.iconView, View.VISIBLE)
    holder?.rankView?.text = TextFormatter4.format(middleIndex.title, "")
    holder?.contentView?.text = TextFormatter4.format(middleIndex.content, "")
    holder?.buttonView?.text = TextFormatter4.format(middleIndex.button, "")
    // Example: a viewHeight of 1200 adds height=1200 to the link. A null anywhere in the
    // controller chain gives 0, and the height parameter is then left out.
    val height: Int = rankListController?.pageController?.rootController?.viewHeight ?: 0
    val builder: Uri.Builder = UriProtector.parse(middleIndex.schema).buildUpon()
    builder.appendQueryParameter("enter_from_extra_info", "rank_notice")
    if (height > 0) {
      builder.appendQueryParameter("height", height.toString())
    }
    val url: String = builder.build().toString()
    val buttonListener: NoticeClickListener = NoticeClickListener(dataChannel,url,vg,middleIndex)
    ViewUtils5.setOnClickListener(holder?.buttonView, buttonListener)
    val iconListener = IconClickListener(holder,vg,middleIndex)
    ViewUtils5.bindClickListener(holder?.iconView, iconListener)
    Logger26.log("Creator League Ranking And Tiles", "RankingNoticeViewHolder#adjustLayout")
    // An empty body hides the whole row, even though the views were filled above. An empty button
    // only clears its listener and hides the button.
    val noticeBodyIsEmpty: Boolean = (holder?.contentView?.getText() == null || holder?.contentView?.getText()?.length == 0)
    if (noticeBodyIsEmpty) {
      Logger26.log("Creator League Ranking And Tiles", "noticeBody is empty")
      holder?.changeNoticeItemVisibility(true)
    } else {
      val noticeBtnIsEmpty: Boolean = (holder?.buttonView?.getText() == null || holder?.buttonView?.getText()?.length == 0)
      if (noticeBtnIsEmpty) {
        Logger26.log("Creator League Ranking And Tiles", "noticeBtn is empty")
        ViewUtils5.setOnClickListener(holder?.buttonView, null)
        ViewUtils5.setVisibility(holder?.buttonView, View.GONE)
      }
      val isNoticeTitleEmpty: Boolean = (holder?.rankView?.getText() == null || holder?.rankView?.getText()?.length == 0)
      if (isNoticeTitleEmpty) {
        Logger26.log("Creator League Ranking And Tiles", "noticeTitle is empty")
        ViewUtils5.setVisibility(holder?.rankView, View.GONE)
        // Without a title, the body is constrained to the icon's start (-1 is ConstraintLayout's
        // UNSET), with 12 dp end and top margins. With a title, the body is constrained to the
        // parent's end (0 is PARENT_ID), with a 16 dp end margin and a 2 dp top margin.
        val lp: ConstraintLayout.LayoutParams =
          holder?.contentView?.getLayoutParams() as ConstraintLayout.LayoutParams
        lp.endToEnd = -1
        lp.endToStart = holder.iconView.id
        lp.setMarginEnd(DisplayUtils3.dpToPx(12f).toInt())
        lp.topMargin = DisplayUtils3.dpToPx(12f).toInt()
        ViewUtils5.applyLayoutParams(holder?.contentView, lp)
      } else {
        Logger26.log("Creator League Ranking And Tiles", "noticeTitle is not empty")
        val lp: ConstraintLayout.LayoutParams =
          holder?.contentView?.getLayoutParams() as ConstraintLayout.LayoutParams
        lp.endToEnd = 0
        lp.endToStart = -1
        lp.setMarginEnd(DisplayUtils3.dpToPx(16f).toInt())
        lp.topMargin = DisplayUtils3.dpToPx(2f).toInt()
        ViewUtils5.applyLayoutParams(holder?.contentView, lp)
      }
    }

    // isBound limits the shown report to the first bind of this holder instance.
    if (!holder.isBound) {
      val tag: String = RankReporter.tag
      RankReporter.reportNoticeShown(vg.rankInfo.rankId, dataChannel, middleIndex.noticeType)
      holder.isBound = true
    }
  }
}
