/*
 * Shows a rounded pill hint, with a link icon and a text label, positioned over a carousel picture
 * inside a host FrameLayout. Construction marks the hint as pending. attachToLayout places the
 * view from JSON position data and shows the text only while the hint is pending, the user has not
 * interacted, and the current index matches the first dynamic index. The first onUserInteracted
 * call clears the pending flag and schedules a slide animation of the text.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.anim.HintSlideListener
import app.anim.HintSlideUpdateListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import kotlin.math.max

class CarouselHintView(context: Context) : FrameLayout(context, null, 0) {
    var hintsTv: TuxTextView? = null
    var iconView: TuxIconView? = null
    var isHintPending = false
    /**
     * Once true, attachToLayout no longer changes the text's visibility.
     */
    var userInteracted = false
    var slideAnimator: Animator? = null

    init {
        ViewUtils5.inflate(R.layout.ni, ViewUtils5.layoutInflater(context), this)
        val backgroundBuilder = RoundRectDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.ib
        // A 999dp radius exceeds half of any realistic height, so both ends draw as full
        // semicircles.
        backgroundBuilder.cornerRadius = DpConverter2.dp(999)
        setBackground(backgroundBuilder.build(context))
        val icon = getIconViewFromXml()
        if (icon != null) {
            val iconSpec = IconSpec()
            iconSpec.width = DimensionUtils2.px(DpConverter2.dp(12))
            iconSpec.height = DimensionUtils2.px(DpConverter2.dp(12))
            iconSpec.iconRes = R.raw.icon_link_fill
            iconSpec.tintColorAttr = R.attr.ys
            icon.setTuxIcon(iconSpec)
        }
        isHintPending = true
    }

    /**
     * Looks the view up once and caches it in hintsTv, as getIconViewFromXml does for iconView;
     * returns null if the layout lacks the id.
     */
    private fun getHintsTvFromXml(): TuxTextView? {
        var h = hintsTv
        if (h == null) {
            h = findViewById(R.id.j_h)
            hintsTv = h
        }
        return h
    }

    private fun getIconViewFromXml(): TuxIconView? {
        var h = iconView
        if (h == null) {
            h = findViewById(R.id.jpj)
            iconView = h
        }
        return h
    }

    fun onUserInteracted() {
        userInteracted = true
        if (isHintPending) {
            isHintPending = false
            slideAnimator?.cancel()
            val ht = getHintsTvFromXml() ?: return
            val lp = ht.layoutParams as? LinearLayout.LayoutParams ?: return
            // The animated value runs from 0 to minus the start margin plus the width; for
            // example, marginStart 8px and width 120px give 0 to -128.
            val slide = ValueAnimator.ofInt(0, -(lp.marginStart + ht.width))
            slide.addUpdateListener(HintSlideUpdateListener(lp, ht, 0))
            slide.addListener(HintSlideListener(ht, 6))
            slide.startDelay = 2000
            slide.duration = 350
            slideAnimator = slide
            slide.start()
        }
    }

    fun setHintText(text: String?) {
        getHintsTvFromXml()?.setText(text)
    }

    fun attachToLayout(desLayout: FrameLayout?, container: JSONObject?) {
        desLayout ?: return
        // A null container throws here whenever desLayout is non-null.
        val containerObj = container!!.optJSONObject("carousel_container_info")
        val extraDataObj = container.optJSONObject("carousel_extra_data")
        val params = LayoutParams(-2, -2)
        var isRtl = false
        params.topMargin = DimensionUtils2.px(DpConverter2.dp(16))
        val ctx = context
        if (ctx != null && RtlUtils4.isRtl(ctx)) {
            isRtl = true
            params.leftMargin = DimensionUtils2.px(DpConverter2.dp(16))
        } else {
            params.rightMargin = DimensionUtils2.px(DpConverter2.dp(16))
        }
        // The default margins are replaced only when both position objects exist. For example,
        // height 20 and y 100 give a top margin of max(68, 116) = 116dp.
        containerObj?.optJSONObject("position_list")?.let { posList ->
            posList.optJSONObject("top_safe_area_position")?.let { topSafe ->
                posList.optJSONObject("carousel_pic_position")?.let { picPosition ->
                    params.topMargin = DimensionUtils2.px(
                        DpConverter2.dp(
                            max(topSafe.optInt("height") + 48, picPosition.optInt("y") + 16)
                        )
                    )
                    if (isRtl) {
                        params.leftMargin = DimensionUtils2.px(DpConverter2.dp(picPosition.optInt("x"))) + DimensionUtils2.px(
                            DpConverter2.dp(
                                16
                            )
                        )
                    } else {
                        val ctx = context
                        if (ctx != null) {
                            // The right margin is the gap from the picture's right edge (x +
                            // width) to the screen edge, plus 16dp.
                            params.rightMargin = ScreenUtils3.screenWidth(ctx) - DimensionUtils2.px(DpConverter2.dp(picPosition.optInt("x") + picPosition.optInt("width"))) + DimensionUtils2.px(
                                DpConverter2.dp(16)
                            )
                        }
                    }
                }
            }
        }
        // Gravity.TOP | Gravity.END
        params.gravity = 8388661
        // The defaults -1 and 0 make missing keys compare unequal, but when both JSON objects are
        // missing, both sides are null and compare equal.
        val isLast = containerObj?.optInt("current_index", -1) ==
                extraDataObj?.optInt("dynamic_first_index", 0)
        if (!userInteracted) {
            getHintsTvFromXml()?.let { ht ->
                ViewUtils5.setVisibility(
                    if (isHintPending && isLast) 0 else 8,
                    ht,
                )
            }
        }
        // The view is removed from any previous parent before addView, because a child cannot have
        // two parents. When it is already in desLayout, only its layout params are replaced.
        if (parent != desLayout) {
            ViewRemover.removeFromParent(this)
            desLayout.addView(this, params)
        } else {
            ViewAttachTracker.track(this)
            layoutParams = params
        }
    }
}
