/*
 * A frame layout that inflates two like icons and shows one of them according to its selection
 * state. setSelected switches the icons at once by alpha and scale. animateIconSwap runs two
 * parallel 200 ms animators instead. Icons are read through lazy values. Separate getters look up
 * the XML icons by id, and setters can replace the cached views.
 */
package app.ui

import Y.AUListenerS194S0200000_5
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

class LikeIconToggleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Field initializers run before the init block below, but a lazy value is only computed on its
     * first read.
     */
    private val inactiveIconLazy: LazyValue = LazyFactory2.createLazy(
        AwS532S0100000_5(
            this,
            720
        )
    )
    private val activeIconLazy: LazyValue = LazyFactory2.createLazy(AwS532S0100000_5(this, 719))
    /**
     * Cache for the by-id lookup, filled on the first getter call or by the setter.
     */
    private var inactiveIconView: TuxIconView? = null
    private var activeIconView: TuxIconView? = null

    /**
     * Selected puts the active icon at alpha and scale 1 and collapses the inactive icon to 0;
     * unselected does the opposite.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            ViewUtils2.setAlpha(getActiveIcon(), 1.0f)
            ViewUtils2.setScale(getActiveIcon(), 1.0f)
            ViewUtils2.setAlpha(getInactiveIcon(), 0.0f)
            ViewUtils2.setScale(getInactiveIcon(), 0.0f)
        } else {
            ViewUtils2.setAlpha(getActiveIcon(), 0.0f)
            ViewUtils2.setScale(getActiveIcon(), 0.0f)
            ViewUtils2.setAlpha(getInactiveIcon(), 1.0f)
            ViewUtils2.setScale(getInactiveIcon(), 1.0f)
        }
    }

    private fun getActiveIcon(): TuxIconView = activeIconLazy.value as TuxIconView

    private fun getInactiveIcon(): TuxIconView = inactiveIconLazy.value as TuxIconView

    /**
     * The icons are chosen from the current selection: when selected, the inactive icon is the
     * fade-out view and the active icon is the fade-in view. Both animators use the same 200 ms
     * decelerating curve.
     */
    fun animateIconSwap() {
        val fadeOut = if (isSelected) getInactiveIcon() else getActiveIcon()
        val fadeIn = if (isSelected) getActiveIcon() else getInactiveIcon()
        val fadeInAnim = ValueAnimator.ofFloat(0f, 1f)
        fadeInAnim.interpolator = DecelerateInterpolator(1.5f)
        fadeInAnim.duration = 200
        // Each listener gets one icon view and this layout.
        fadeInAnim.addUpdateListener(AUListenerS194S0200000_5(fadeOut, this, 12))
        val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f)
        fadeOutAnim.interpolator = DecelerateInterpolator(1.5f)
        fadeOutAnim.duration = 200
        fadeOutAnim.addUpdateListener(AUListenerS194S0200000_5(fadeIn, this, 13))
        // The animators start back to back, so the two fades run at the same time.
        fadeInAnim.start()
        fadeOutAnim.start()
    }

    init {
        ViewUtils2.inflate(R.layout.fiw, ViewUtils2.getLayoutInflater(context), this)
    }

    /**
     * The id lookup runs only while the cached field is null; the result is then stored for later
     * calls.
     */
    fun getStoryNoteLikeIconInactiveFromXml(): TuxIconView {
        return inactiveIconView ?: findViewById<TuxIconView>(R.id.vne).also {
            this.inactiveIconView = it
        }
    }

    /**
     * Later getter calls return this view without any lookup.
     */
    fun setStoryNoteLikeIconInactiveFromXml(value: TuxIconView) {
        inactiveIconView = value
    }

    fun getStoryNoteLikeIconActiveFromXml(): TuxIconView {
        return activeIconView ?: findViewById<TuxIconView>(R.id.vnd).also {
            this.activeIconView = it
        }
    }

    fun setStoryNoteLikeIconActiveFromXml(value: TuxIconView) {
        activeIconView = value
    }
}
