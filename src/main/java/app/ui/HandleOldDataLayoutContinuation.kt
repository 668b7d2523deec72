/*
 * Fills a product page delivery row from old-format logistics data. It waits for the delivery text
 * view to be laid out, then decides whether the delivery text fits on that view or moves to a
 * second line view, and sets the estimated arrival text. A lead message, when present, hides those
 * views and shows origin and destination with icons, or plain text if no destination icon is
 * available. Shipping services are bound last. Because it suspends in awaitLayout, the width used
 * for the fit test is the laid-out width, and trace begin and end bracket the whole body.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.logisticis.SeaPdpDeliveryHolder
import com.ss.android.ugc.tiktok.lite.R

// Body of the coroutine started by SeaPdpDeliveryHolder.handleOldDataLayout
internal suspend fun SeaPdpDeliveryHolder.bindOldDataLayout(
    displayModel: LogisticDisplayModel,
    deliveryText: String,
    shippingVO: SeaProductSelectShippingVO
) {
    TraceLogger.begin("SeaPdpDeliveryHolder@c6ea.handleOldDataLayout\$1\$3\$1")

    // The fit test below reads x69's width, so layout must complete first; before layout the width
    // would be zero.
    awaitLayout(itemView.findViewById(R.id.x69), true)
    val margin16_extended = SeaPdpDeliveryDimens.startMargin
    val normalSpace = itemView.findViewById<View>(R.id.x69).width.toFloat()
    // The text stays on the first line when it fits behind the start margin
    val fitsOnLine = normalSpace >= margin16_extended + measureTextWidth(itemView.findViewById(R.id.x69), deliveryText)
    // For example, with width 300, margin 16 and text width 250, 300 >= 266 keeps the text on x69.
    // A text width of 290 needs 306, so it goes to x6_.
    if (fitsOnLine) {
        val view = itemView.findViewById<View>(R.id.x69)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = margin16_extended
            view.layoutParams = params
        }
        itemView.findViewById<TextView>(R.id.x69).text = deliveryText
    } else {
        itemView.findViewById<View>(R.id.x6_).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.x6_).text = deliveryText
    }

    val logisticText = shippingVO.deliveryInfo.logisticTextDto
    val estimated: String? = logisticText?.estimatedArrivalText
    // An empty estimate counts as missing, so the display model's fallback text is shown instead.
    if (!estimated.isNullOrEmpty()) {
        itemView.findViewById<TextView>(R.id.yq4).text = estimated
    } else {
        itemView.findViewById<TextView>(R.id.yq4).text = displayModel.fallbackText
    }

    val leadMessage = displayModel.logisticTextDto?.leadMessage
    if (leadMessage != null) {
        // INVISIBLE rather than GONE keeps x69's space in the layout while the lead message is
        // displayed.
        itemView.findViewById<View>(R.id.x69).visibility = View.INVISIBLE
        setGone(itemView.findViewById(R.id.x6_))
        val source = leadMessage.fromOverseas
        val iconFrom = leadMessage.iconFrom

        val iconTo = leadMessage.iconTo

        val targetText = leadMessage.destination
        // Set once the destination icon is loaded; otherwise the plain lead text is shown
        var iconsShown = false
        // The origin and destination layout is attempted only when the overseas source text is
        // non-blank.
        val showHasIcon = !source.isNullOrBlank()
        if (showHasIcon) {
            if (SeaCornerFlag.isSeaCornerRadiusEnabled()) {
                itemView.findViewById<View>(R.id.dlm).background = itemView.context.loadDrawable(R.drawable.b38)
            } else {
                itemView.findViewById<View>(R.id.dlm).background = itemView.context.loadDrawable(R.drawable.b37)
            }
            itemView.findViewById<View>(R.id.dlm).visibility = View.VISIBLE
            setGone(itemView.findViewById(R.id.z44))
            itemView.findViewById<TextView>(R.id.yv6).text = source
            itemView.findViewById<TextView>(R.id.zo4).text = targetText
            // In right-to-left layouts both route icons are mirrored horizontally.
            if (itemView.context.isRtl()) {
                itemView.findViewById<SmartImageView>(R.id.l23).scaleX = -1.0f
                itemView.findViewById<SmartImageView>(R.id.lgk).scaleX = -1.0f
            }
            iconFrom?.icon?.toThumbFirstImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.placeholderResId = R.drawable.b5t
                request.scaleType = ImageScaleType.FIT_XY
                request.imageView = itemView.findViewById<ImageView>(R.id.l23)
                request.display()
            }
            iconTo?.icon?.toThumbFirstImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.placeholderResId = R.drawable.b5t
                request.scaleType = ImageScaleType.FIT_XY
                request.imageView = itemView.findViewById<ImageView>(R.id.lgk)
                request.display()
                // Only a destination icon with a URL sets the flag. If iconTo is missing, the
                // plain text fallback replaces the container even though the labels and origin
                // icon were already set.
                iconsShown = true
            }
        }
        // This also covers a blank source. The icon container is hidden and z44 shows the from
        // message instead.
        if (!iconsShown) {
            setGone(itemView.findViewById(R.id.dlm))
            itemView.findViewById<View>(R.id.z44).visibility = View.VISIBLE
            // With an estimate, it goes on a new line. Otherwise the shipping VO's fallback text,
            // not the display model's used earlier, follows after a space.
            itemView.findViewById<TextView>(R.id.z44).text = if (!estimated.isNullOrEmpty()) {
                leadMessage.fromMessage + "\n" + estimated
            } else {
                leadMessage.fromMessage + " " + shippingVO.deliveryInfo.fallbackText
            }
        }
    }

    // Shipping services are bound in every case, whether or not a lead message was shown.
    bindShippingServices(itemView, shippingVO)
    TraceLogger.end("SeaPdpDeliveryHolder@c6ea.handleOldDataLayout\$1\$3\$1")
}
