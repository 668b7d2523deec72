/*
 * Builds a bottom sheet that lists anchors. Each AnchorCommonStruct becomes a CommonAnchorView
 * stacked in a vertical LinearLayout. That layout becomes the content of a sheet configured
 * through SheetBuilder with a close icon and a title. All work happens in init, so the sheet is
 * ready once the constructor returns.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.tiktok.lite.R

class AnchorPanelSheet(ctx: Context, val anchorStructs: List<AnchorCommonStruct>) {

  val sheet: TuxSheet

  init {
    val linearLayout = LinearLayout(ctx).apply {
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setOrientation(LinearLayout.VERTICAL)
    }
    anchorStructs.forEach { anchor ->
      val anchorView = CommonAnchorView(ctx)
      // Only the first action supplies the action icon; a null actions list or an icon-less first
      // action skips this step.
      anchor.actions?.let { ListProtector.get(it, 0) }?.icon?.let {
        anchorView.setActionIcon(it.toImageUrlModel())
      }
      // The thumbnail, when present, becomes the anchor's main icon.
      anchor.thumbnail?.apply {
        anchorView.setIcon(toImageUrlModel())
      }
      anchorView.setTitle(anchor.keyword)
      anchorView.setSubtitle(anchor.description)
      linearLayout.addView(anchorView)
    }

    sheet = SheetBuilder(false, 0).apply {
      instance.contentView = linearLayout
      instance.useAltSheetLayout = true
      instance.cancelable = true
      instance.isHideable = false
      instance.fixedHeightPx = linearLayout.height

      instance.navActions = NavActionGroup().apply {
        addHeaders(NavIconAction().apply {
          reset()
          iconRes = R.raw.icon_x_mark
          visible = true
          setOnIconClick {
            // The lambda reads the sheet property, which is assigned when init finishes, before
            // any click can reach it.
            sheet.dismiss()
          }
        })
        title = NavTitle().apply {
          text = ctx.getString(R.string.kba)
        }
        isTitleEnabled = true
      }
      instance.headerView = null
    }.instance
  }
}
