/*
 * Reacts to LiveData values for two unrelated jobs picked by caseIndex, casting the three
 * constructor slots to whatever that case needs. Case 0 takes a coupon or null for a feed card. It
 * reports a show event when the coupon id changes and stores the coupon in the per-aweme cache. It
 * then either puts the card into an expired state or restyles its background, icon, arrow,
 * countdown and highlighted text. Case 1 takes a light/dark flag and sets up a dot indicator with
 * one dot per entry of the list held in cardStyle.
 */
package Y

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.AttachInfoRecomputeHelper
import app.ui.CardClickTarget
import app.ui.CouponCountDownView
import app.ui.CouponTextStyle
import app.ui.DimensionUtils2
import app.ui.DotIndicatorView5
import app.ui.DpConverter2
import app.ui.EcCardEventReporter
import app.ui.EcIndicatorStyle
import app.ui.EcSearchFeedCardHolder
import app.ui.FeedCardCacheRegistry
import app.ui.FeedCardStyler
import app.ui.IconDrawableBuilder
import app.ui.ImageLoader11
import app.ui.ViewUtils5
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

// Observer shared by several call sites; caseIndex selects the handler.
class AObserverS138S0300000_29(var aweme: Any?, var cardHolder: Any?, var cardStyle: Any?, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                val couponInfo = o as CardClickTarget?
                if (couponInfo != null) {
                    val id = couponInfo.id
                    // The cached coupon is read before it is overwritten below, so a show event
                    // fires only when a new id arrives and a repeated emission of the same id is
                    // not reported again.
                    if (id != FeedCardCacheRegistry.getOrCreate(aweme as Aweme).couponInfo?.id) {
                        EcCardEventReporter.reportSingleCouponShow(couponInfo, (aweme as Aweme?)?.aid ?: "", null, null)
                    }
                }
                // The cache is written even for null, which clears it so that the next coupon with
                // a non-null id is reported.
                FeedCardCacheRegistry.getOrCreate(aweme as Aweme).couponInfo = couponInfo
                if (couponInfo == null) {
                    // A null coupon means none is active: the countdown's timer row is hidden and
                    // its prefix shows the configured expired text instead.
                    val countDownView = (cardHolder as EcSearchFeedCardHolder).rootView.findViewById<CouponCountDownView>(R.id.thg)
                    if (countDownView != null) {
                        val countDownTimeContainerFromXml: LinearLayout? = countDownView.countDownTimeContainerFromXml
                        if (countDownTimeContainerFromXml != null) {
                            ViewUtils5.setVisibility(View.GONE, countDownTimeContainerFromXml)
                        }
                        val countDownTimePrefixFromXml: TextView? = countDownView.countDownTimePrefixFromXml
                        countDownTimePrefixFromXml?.text = countDownView.uiConfig.couponExpiredText
                        // This is the same prefix view as above, read again as a TuxTextView so
                        // its font can be set.
                        val countDownTimePrefixFont: TuxTextView? = countDownView.countDownTimePrefixFromXml
                        countDownTimePrefixFont?.setTuxFont(51)
                    }
                    (cardHolder as EcSearchFeedCardHolder).applyTextScale(0.6f)
                } else {
                    val holder = cardHolder as EcSearchFeedCardHolder
                    val isFreeShipping = couponInfo.type == 2
                    // Only the first coupon style entry is used; without a couponStyle list
                    // tuiStyle is null, so the icon URL below is null and the countdown texts keep
                    // CouponTextStyle's defaults.
                    val tuiStyle = (cardStyle as FeedEcCardStyle).couponStyle?.let { ListProtector.get(it, 0) }
                    // Layout variant 2 uses prebuilt drawables; every other variant builds a
                    // stroked GradientDrawable in code with 16dp corners.
                    if (holder.layoutVariant == 2) {
                        holder.rootView.findViewById<View>(R.id.eqy)?.setBackgroundResource(if (isFreeShipping) R.drawable.bl0 else R.drawable.bl1)
                    } else {
                        holder.rootView.findViewById<View>(R.id.eqy)?.let { view ->
                            val bgColor = if (isFreeShipping) -984069 else -3853
                            view.background = GradientDrawable().apply {
                                setColor(bgColor)
                                // 1dp stroke; stays 0 when the conversion fails
                                var strokeWidth = 0
                                try {
                                    strokeWidth = DpConverter2.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics))
                                } catch (e: Exception) {
                                }
                                setStroke(strokeWidth, -1)
                                cornerRadius = DimensionUtils2.dpToPx(16)
                            }
                        }
                    }
                    holder.rootView.findViewById<SmartImageView>(R.id.thj)?.let { imageView ->
                        val imageUrl: ImageUrlModel? = if (isFreeShipping) tuiStyle?.couponIconFreeShipping else tuiStyle?.defaultCouponIcon
                        // The icon choice follows the same free-shipping split as the background.
                        val request = ImageLoader11.createRequest(imageUrl)
                        request.targetView = imageView
                        ViewUtils5.loadImage(request)
                    }
                    holder.rootView.findViewById<TuxIconView>(R.id.thh)?.let { iconView ->
                        val iconColor = if (isFreeShipping) -16745605 else -119723
                        iconView.setTuxIcon(IconDrawableBuilder().apply {
                            iconRes = R.raw.icon_chevron_right_offset_fill_ltr
                            tintColor = iconColor
                        })
                    }
                    // A fresh CouponTextStyle replaces the whole uiConfig on each emission, so any
                    // text missing from tuiStyle falls back to the defaults rather than to an
                    // earlier coupon's text.
                    holder.rootView.findViewById<CouponCountDownView>(R.id.thg)?.let { view ->
                        view.uiConfig = CouponTextStyle().apply {
                            tuiStyle?.countDownText?.let { countDownText = it }
                            tuiStyle?.couponExpiredText?.let { couponExpiredText = it }
                            // Variant 3 uses fixed text and stroke colors whatever the coupon
                            // type; the other variants use one color for both, chosen by
                            // isFreeShipping.
                            val couponTextColor = when (holder.layoutVariant) {
                                3 -> 4294967295L
                                else -> if (isFreeShipping) 4278221691L else 4294847573L
                            }
                            val strokeColor = when (holder.layoutVariant) {
                                3 -> 654311423L
                                else -> if (isFreeShipping) 4278221691L else 4294847573L
                            }
                            // The colors are written as Long literals because they exceed
                            // Int.MAX_VALUE; toInt() keeps the low 32 bits, giving the signed ARGB
                            // ints that these fields hold.
                            textColor = couponTextColor.toInt()
                            this.strokeColor = strokeColor.toInt()
                        }
                    }
                    // Restores full text scale, undoing the 0.6 scale that the null-coupon branch
                    // applies.
                    holder.applyTextScale(1.0f)
                    holder.rootView.findViewById<TextView>(R.id.thl)?.let { textView ->
                        // "[[" and "]]" mark the part of the text to highlight
                        val content: CharSequence = if (holder.layoutVariant != 3) {
                            // Outside variant 3 the markers are simply stripped and nothing is
                            // highlighted.
                            couponInfo.text.replace("[[", "").replace("]]", "")
                        } else {
                            val color = if (isFreeShipping) -16745605 else -119723
                            val text = couponInfo.text
                            val start = text.indexOf("[[")
                            val end = text.indexOf("]]")
                            // If either marker is missing, the raw text is shown unchanged,
                            // including any lone marker.
                            if (start == -1 || end == -1) {
                                text
                            } else {
                                val spannable = SpannableString(text.replace("[[", "").replace("]]", ""))
                                val span = ForegroundColorSpan(color)
                                try {
                                    // The end index is shifted back by the two removed "[["
                                    // characters. For "Save [[5]] now", start is 5 and end is 8,
                                    // so the span covers 5..6, which is "5" in "Save 5 now". If
                                    // the range is inverted, setSpan throws and the catch leaves
                                    // the text without a span.
                                    spannable.setSpan(span, start, end - "[[".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                                spannable
                            }
                        }
                        textView.text = content
                    }
                    holder.rootView.findViewById<CouponCountDownView>(R.id.thg)?.let { view ->
                        if (couponInfo.visible) {
                            // The visibility from before the change is passed to animateVisibility
                            // together with the new value.
                            val previousVisibility = view.visibility
                            view.visibility = View.VISIBLE
                            AttachInfoRecomputeHelper.animateVisibility(previousVisibility, View.VISIBLE, view)
                            // Animates the countdown from fromPrice to toPrice, with a callback
                            // built from the holder.
                            view.animateCountDown(couponInfo.fromPrice, couponInfo.toPrice, AwS556S0100000_29(holder, 10))
                        } else {
                            val previousVisibility = view.visibility
                            view.visibility = View.GONE
                            AttachInfoRecomputeHelper.animateVisibility(previousVisibility, View.GONE, view)
                        }
                    }
                }
            }
            1 -> {
                val isLight = o as Boolean
                val textColor = FeedCardStyler.parseColorSafe(if (isLight) "#FFFAFAFA" else "#FF000000")
                // Both colors must parse; if either is null, the indicator is left as it was.
                if (textColor != null) {
                    val themeColor = FeedCardStyler.parseColorSafe(if (isLight) "#52FFFFFF" else "#2B000000")
                    // The dot count is the size of the list passed as cardStyle, and the pair
                    // carries the two parsed colors in that order.
                    if (themeColor != null) {
                        (cardHolder as DotIndicatorView5).configure(EcIndicatorStyle.DOT, (cardStyle as List<*>).size, Pair(textColor, themeColor))
                    }
                }
            }
        }
    }
}
