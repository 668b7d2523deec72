/*
 * A summary row view that inflates its layout into itself in init and exposes a title text, a
 * price text and an info icon, with setters for the text, colour resource and font of the title
 * and the price.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class BillItemView(
    context: Context,
) : FrameLayout(context, null, 0) {

  init {
    ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.b4w, this, true)
  }

  /**
   * Each child is looked up by findViewById on first access, after init has already inflated the
   * layout into this view, so the lookups find the inflated children.
   */
  val titleView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.order_summary_cell_item_title) }
  val priceView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.order_summary_cell_item_price) }
  val infoIcon: TuxIconView by lazy { findViewById<TuxIconView>(R.id.order_summary_cell_explain_info_icon) }

  fun setTitle(title: String?) {
    titleView.text = title
  }

  fun setTitleColorRes(colorRes: Int) {
    this.titleView.setTextColorRes(colorRes)
  }

  fun setTitleFont(fontRes: Int) {
    this.titleView.setTuxFont(fontRes)
  }

  fun setDesc(desc: String?) {
    this.priceView.text = desc
  }

  fun setDescColorRes(colorRes: Int) {
    this.priceView.setTextColorRes(colorRes)
  }

  fun setDescFont(fontRes: Int) {
    this.priceView.setTuxFont(fontRes)
  }
}
