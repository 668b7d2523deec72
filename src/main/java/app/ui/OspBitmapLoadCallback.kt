/*
 * Runs the bonus price animation once its icon bitmap has loaded. When the total price is hidden,
 * the place-order button text is animated; otherwise the total price view is. In both cases the
 * value counts from the second-to-last to the last entry of the widget's price texts. If that
 * animation reports true, icons fly from the toast's bonus icon toward a label. onFailCallback
 * runs when the animation reports false or when loading fails; a missing target view triggers
 * neither.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget

class OspBitmapLoadCallback(
    val context: Context,
    val widget: OrderSubmitBottomAssemWidget,
    val onFailCallback: () -> Unit,
    val anchorView: View
) : BitmapLoadCallback() {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A null bitmap returns without calling onFailCallback.
        if (bitmap == null) return
        val drawable = BitmapDrawable(context.resources, bitmap)
        val result = if (widget.isTotalPriceHidden) {
            val placeOrderButton = widget.getPlaceOrderButton()
            placeOrderButton?.let { button ->
                widget.countdownTask?.cancel()
                PriceTickerHelper.startNumberAnimation(
                    textView = button,
                    fromText = CollectionHelper.itemAt(widget.priceTexts.size - 2, widget.priceTexts),
                    toText = CollectionHelper.lastItem(widget.priceTexts),
                    onTextChanged = { widget.setButtonText(it) },
                    onAnimationEnd = { widget.restartCountdown(anchorView) }
                )
            }
        } else {
            widget.getTotalPriceView()?.let { priceView ->
                PriceTickerHelper.startNumberAnimation(
                    textView = priceView,
                    fromText = CollectionHelper.itemAt(widget.priceTexts.size - 2, widget.priceTexts),
                    toText = CollectionHelper.lastItem(widget.priceTexts),
                    onTextChanged = {
                        priceView.text = it
                    },
                    onAnimationEnd = {
                        priceView.text = null
                        priceView.visibility = View.GONE
                        widget.updateView()
                    }
                )
            }
        }

        // Six icons fly one after another, 130 ms apart.
        if (result == true) {
            // Each pass re-reads the toast fragment and the price view's visibility. The icon
            // targets the bonus label at scale 0.125 while the price view is visible, and the
            // fallback label at 0.5 otherwise. The icon size is 50 dp rounded to pixels, and the
            // delays run from 0 to 650 ms.
            var i = 0
            do {
                val toastState = widget.getOrderSubmitVM().toastState?.fragment
                val startView = toastState?.bonusIcon
                val endView = if (widget.getTotalPriceView()?.visibility == View.VISIBLE) {
                    toastState?.bonusLabel
                } else {
                    toastState?.fallbackLabel
                }
                val scaleRatio = if (widget.getTotalPriceView()?.visibility == View.VISIBLE) {
                    0.125f
                } else {
                    0.5f
                }
                val container = toastState?.container
                val dp = PixelUtils.roundToPx(DensityUtils.dpToPx(50))
                FlyAnimationHelper.playFlyAnimation(
                    context = context,
                    startView = startView,
                    endView = endView,
                    endViewScaleRatio = scaleRatio,
                    targetParent = container,
                    viewSize = dp,
                    animationIcon = drawable,
                    startDelayMillis = i * 130L
                )
            } while (++i < 6)
        }

        if (result == false) {
            onFailCallback()
        }
    }

    /**
     * A load failure always delegates to onFailCallback.
     */
    override fun onFailed(e: Throwable?) {
        onFailCallback()
    }
}
