/*
 * Runs one of three deferred view tasks, chosen by type. Type 0 shrinks a TuxTextView's font when
 * its text does not fit, type 1 loads a poster image sized to the poster view, and type 2 chooses
 * which of two text views shows a payment string. The target field is cast differently per type,
 * and text is the string each task compares, loads or measures. Each runner wraps its work in a
 * trace section and rethrows any exception that ExceptionFilter.isIgnorable rejects.
 */
package Y

import X.DimenUtils
import X.DpConverter
import X.ExceptionFilter
import X.ImageRequestFactory
import X.ImageUrlFactory
import X.ScreenUtils
import X.TextBinder
import X.TraceSection
import X.ViewUtils
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideListCard

open class ViewTaskRunnable(var target: Any, var text: String, val type: Int) : Runnable {

    /**
     * Ellipsizes the current text into the width inside the padding and compares the result with
     * text. If they differ, the text did not fit and the size drops by one dp converted to pixels.
     * For example, a 200 px view with 16 px of padding on each side gives a width of 168 px. Each
     * call lowers the size by at most one step.
     */
    fun reduceFontSize() {
        val view = target as TuxTextView
        val maxWidth = view.width - view.paddingStart - view.paddingEnd
        val ellipsized =
            TextUtils.ellipsize(view.text, view.paint, maxWidth.toFloat(), TextUtils.TruncateAt.END)
        if (ellipsized.toString() != text) {
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.textSize - DimenUtils.toPx(
                    DpConverter.toDp(
                        1
                    )
                ),
            )
        }
    }

    fun updateExtraView() {
        val viewHolder = target as com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
        // The !! calls throw if h6() returns null, and that exception reaches ExceptionFilter in
        // runUpdateExtraView.
        val paint = viewHolder.h6()!!.paint
        // The paint is set to h6()'s current text size so that the measured width matches what
        // h6() would draw.
        paint.textSize = viewHolder.h6()!!.textSize
        val totalTextWidth = paint.measureText(text)
        // If text is wider than h6(), it is shown in g6() instead and h6() is hidden. Otherwise
        // h6() stays visible and g6() is hidden, so exactly one of the two is shown.
        if (totalTextWidth > viewHolder.h6()!!.width) {
            TextBinder.hide(viewHolder.h6())
            ScreenUtils.setVisibility(View.VISIBLE, viewHolder.g6()!!)
            viewHolder.g6()!!.text = text
        } else {
            ScreenUtils.setVisibility(View.VISIBLE, viewHolder.h6()!!)
            TextBinder.hide(viewHolder.g6())
        }
    }

    /**
     * Any type other than 0, 1 or 2 makes run do nothing.
     */
    final override fun run() {
        when (type) {
            0 -> runReduceFontSize(this)
            1 -> runBind(this)
            2 -> runUpdateExtraView(this)
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runReduceFontSize(runnable: ViewTaskRunnable) {
            TraceSection.beginSection("AnchorUIUtils@8157.reduceFontSize$1")
            try {
                runnable.reduceFontSize()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("AnchorUIUtils@8157.reduceFontSize$1")
        }

        @JvmStatic
        fun runBind(runnable: ViewTaskRunnable) {
            TraceSection.beginSection("MiniDramaDNUGuideListCard@9063.bind$1$1")
            try {
                val imageView = (runnable.target as MiniDramaDNUGuideListCard).posterView
                // If the card has no poster view, nothing is loaded.
                if (imageView != null) {
                    val urlModel = ImageUrlFactory.fromString(runnable.text)
                    ImageRequestFactory.create(urlModel).apply {
                        // The request is sized to the poster view's current width and height; a
                        // view that has not been laid out yet gives 0 here.
                        overrideWidth = imageView.width
                        overrideHeight = imageView.height
                        this.target = imageView
                        ViewUtils.loadInto(this)
                    }
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("MiniDramaDNUGuideListCard@9063.bind$1$1")
        }

        @JvmStatic
        fun runUpdateExtraView(runnable: ViewTaskRunnable) {
            TraceSection.beginSection("SubPaymentViewHolder@fb5d.updateExtraView$2$1")
            try {
                runnable.updateExtraView()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("SubPaymentViewHolder@fb5d.updateExtraView$2$1")
        }
    }
}
