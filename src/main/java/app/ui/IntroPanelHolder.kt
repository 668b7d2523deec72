/*
 * Frame layout that inflates a card layout, checks four required child views in order and wraps
 * them in a ChipCardViewHolder. It then gives the root a background rounded only at the top, with
 * a color taken from a dark theme context, sets an icon and a text, and wires card and close
 * clicks. If any required view is missing, it throws a NullPointerException naming that view's
 * resource.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R

class IntroPanelHolder(context: Context) : FrameLayout(context, null) {
  var viewHolder: ChipCardViewHolder? = null
  var clickRelay: FooterClickRelay? = null

  /**
   * Resolved once on first use; both the background color and the background build read it.
   */
  private val darkCtx by lazy {
    ThemeAttrResolver2.getDarkContext(context)
  }

  init {
    bind(context)
  }

  private fun bind(ctx: Context) {
    val layoutInflater = CommonUtils.getLayoutInflater(ctx)
    val root = CommonUtils.inflate(layoutInflater, R.layout.d8c, this, false)
    addView(root)
    // id of the child that is looked up next, reported if it is missing
    var missingId = R.id.ei0
    val view = ViewFinder.findChildViewById(R.id.ei0, root) as RadiusLayout?
    if (view != null) {
      missingId = R.id.ksw
      val cardView = ViewFinder.findChildViewById(R.id.ksw, root) as TuxIconView?
      if (cardView != null) {
        missingId = R.id.lcv
        val cardOverflow = ViewFinder.findChildViewById(R.id.lcv, root) as TuxIconView?
        if (cardOverflow != null) {
          missingId = R.id.zg3
          val cardText = ViewFinder.findChildViewById(R.id.zg3, root) as TuxTextView?
          if (cardText != null) {
            // Assumes the inflated root is a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = root as ConstraintLayout
            viewHolder = ChipCardViewHolder(root, view, cardView, cardOverflow, cardText)
            root.background = BackgroundBuilder().apply {
              topLeftRadius = DpConverter.dpToPx(8)
              topRightRadius = DpConverter.dpToPx(8)
              defaultColor = ThemeAttrResolver2.resolveColor(R.attr.a0l, darkCtx)
            }.build(darkCtx)
            viewHolder?.apply {
              radiusLayout?.let {
                // The lambda reads clickRelay when the click happens, so a relay assigned after
                // construction is still called.
                CommonUtils.setOnClick({
                  clickRelay?.onCardClick()
                }, it)
              }
              // The icon is 20 dp square, and its tint comes from a theme color attribute.
              overflowView?.setTuxIcon(IconDrawableBuilder().apply {
                colorAttr = R.attr.a0u
                iconRes = R.raw.icon_magnifying_glass
                width = DimenUtils3.toDimension(DpConverter.dpToPx(20))
                height = DimenUtils3.toDimension(DpConverter.dpToPx(20))
              })
              textView?.setText(textView!!.context.getString(R.string.ilw))
              closeView?.let {
                CommonUtils.setOnClick({
                  clickRelay?.onCloseClick()
                }, it)
              }
            }
            return
          }
        }
      }
    }
    // Reached only after a lookup returned null; for example, a missing R.id.lcv view reports that
    // id's resource name.
    throw NullPointerException("Missing required view with ID: ".plus(
      root.resources.getResourceName(missingId)))
  }
}
