/*
 * Binds a payment option card. A full bind sets the click handling, leading margin, amount,
 * selection badge, and the title and icon style for the level. An AdjustPrice payload only
 * animates the amount to the new price. The views are looked up once, at construction, and reused
 * across binds.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class RevenueItemHolder(itemView: View, val listener: RevenueItemListener) :
    GradientTextViewHolder(itemView) {

    @JvmField
    val amountView: TitleSubtitleView

    @JvmField
    val badge: View = itemView.findViewById(R.id.beq)

    @JvmField
    val icon: ImageView = itemView.findViewById(R.id.ji4)

    @JvmField
    val titleView: ScalableTextView2 = itemView.findViewById(R.id.title)

    init {
        val cardView = itemView
        val layoutParams = cardView.layoutParams
        DisplayUtils3.dpToPx(DisplayUtils3.getDimensionPx(R.dimen.aqs) - 36f)
        ViewUtils5.applyLayoutParams(cardView, layoutParams)
        this.amountView = itemView.findViewById(R.id.ds8)
    }

    override fun bindItem(item: PaymentResult2, payloads: List<Any>) {
        // No payload or "ChangeSelect" rebinds the whole item; "AdjustPrice" only updates the amount.
        if (payloads.isEmpty() || ListProtector.get(payloads, 0) == "ChangeSelect") {
            // The listener calls getPosition() when the card is clicked, not when it is bound, so
            // it follows the holder's current position.
            ViewUtils5.setClick(View.OnClickListener { listener.onItemClick(getPosition()) }, itemView)

            // Position 0 gets a start margin of 0 dp. Any other position, such as 3, gets 12 dp
            // converted to pixels.
            if (getPosition() != 0) {
                MarginUtils.setStartMargin(DisplayUtils3.dpToPx(12f).toInt(), itemView)
            } else {
                MarginUtils.setStartMargin(DisplayUtils3.dpToPx(0f).toInt(), itemView)
            }

            val result = item

            amountView.setText(result.amount.toString())

            if (result.selected) {
                badge.setBackgroundResource(R.drawable.e87)
            } else {
                badge.setBackgroundResource(R.drawable.e86)
            }

            // HIGH uses the gradient title, the pme string and the fah icon. Every other level,
            // null included, takes the plain branch.
            if (result.level == GearLevel.HIGH) {
                applyGradient(titleView)
                titleView.text = DisplayUtils3.getStringFormatted(R.string.pme, result.points.toString())
                icon.setImageResource(R.drawable.fah)
            } else {
                titleView.text = DisplayUtils3.getStringFormatted(R.string.pm8, result.points.toString())
                icon.setImageResource(R.drawable.fag)
            }
        }
        // Only the first payload is checked. ["ChangeSelect", "AdjustPrice"] does a full rebind
        // without the animation, while ["AdjustPrice"] skips the full bind and only animates.
        if (payloads.isNotEmpty() && ListProtector.get(payloads, 0) == "AdjustPrice") {
            val adjustAmount = item
            val price = adjustAmount.amount.toString()
            // A null level falls back to LOW for the animation.
            val level = adjustAmount.level ?: GearLevel.LOW
            // The price animation is deferred to amountView's next animation frame.
            amountView.postOnAnimation { amountView.animatePrice(price, level) }
        }
    }
}
