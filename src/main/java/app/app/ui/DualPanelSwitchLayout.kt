/*
 * A full-screen RelativeLayout that inflates two side containers and two tab containers, starts
 * hidden, and swaps which children of the containers are shown. toggleSides drives it. Its first
 * call only assigns the content pair through setContent. Later calls go through animateSwitch,
 * which runs a width animator once both content slots are filled. The animator is built on first
 * use and reused afterwards, and both its update listener and its animator listener receive this
 * layout.
 */
package app.ui

import Y.AAListenerS316S0100000_21
import Y.AUListenerS255S0100000_21
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ss.android.ugc.tiktok.lite.R

class DualPanelSwitchLayout(c: HostActivity) : RelativeLayout(c, null, 0) {

    private var rightPanelState: ViewProvider5? = null
    private var leftActive: Boolean? = null
    private var rightWidth: Int = 0
    private var switchAnimator: ValueAnimator? = null
    /**
     * Switch animation length in milliseconds, converted to Long for ValueAnimator.setDuration.
     */
    private val animationDuration: Int = 300
    private var leftSelector: View? = null
    private var rightSelector: View? = null
    private var leftPanelState: ViewProvider5? = null
    private var rightContent: ViewGroup? = null
    private var leftContent: ViewGroup? = null
    private var leftWidth: Int = 0

    private val leftPlaceholder = FrameLayout(c)

    private val rightPlaceholder = FrameLayout(c)

    private val leftContainer: FrameLayout

    private val rightContainer: FrameLayout

    private val leftTabContainer: ViewGroup

    private val rightTabContainer: ViewGroup

    init {
        // Inflates into this view, so the findViewById calls below search the inflated children.
        View.inflate(c, R.layout.bp1, this)
        val params = FrameLayout.LayoutParams(
            -1,
            -1
        )
        ViewAttachTracker.track(this)
        layoutParams = params
        ViewUtils5.applyVisibility(this, 8)
        leftContainer = findViewById(R.id.g0w)
        rightContainer = findViewById(R.id.g0x)
        leftTabContainer = findViewById(R.id.m2q)
        rightTabContainer = findViewById(R.id.sxx)
        // Tab containers get View.INVISIBLE (4), while the layout itself was given View.GONE (8)
        // above.
        ViewUtils5.changeVisibility(4, leftTabContainer)
        ViewUtils5.changeVisibility(4, rightTabContainer)
        // Each placeholder goes in at index 0, so in setContent getChildAt(0) is the placeholder
        // and getChildAt(1) is whatever child came next.
        leftContainer.addView(leftPlaceholder, 0, RelativeLayout.LayoutParams(-1, -2))
        rightContainer.addView(rightPlaceholder, 0, RelativeLayout.LayoutParams(-1, -2))
    }

    /**
     * The arguments matter only while a content slot is empty. Once both slots are set, every call
     * just starts the shared animator again, from rightWidth to leftWidth.
     */
    fun animateSwitch(group: ViewGroup?, target: ViewGroup?) {
        if (leftContent != null && rightContent != null) {
            if (switchAnimator == null) {
                // Widths are read only when the animator is first built, so later size changes do
                // not alter its range.
                leftWidth = leftContainer.width
                rightWidth = rightContainer.width
                switchAnimator = ValueAnimator.ofInt(rightWidth, leftWidth)
                    .setDuration(animationDuration.toLong()).apply {
                        addUpdateListener(AUListenerS255S0100000_21(this@DualPanelSwitchLayout, 12))
                        addListener(AAListenerS316S0100000_21(this@DualPanelSwitchLayout, 6))
                    }
            }
            switchAnimator?.start()
            return
        }
        setContent(group, target)
    }

    /**
     * For example, toggleSides' first call passes (rightContainer, leftContainer). That shows
     * child 0 of leftContainer and hides its child 1, and it hides child 0 of rightContainer and
     * shows its child 1. Null containers or missing children are skipped.
     */
    fun setContent(parent: ViewGroup?, child: ViewGroup?) {
        leftContent = parent
        rightContent = child
        rightContent?.getChildAt(0)?.let {
            ViewUtils5.setVisibility(0, it)
        }
        leftContent?.getChildAt(0)?.let {
            ViewUtils5.setVisibility(8, it)
        }
        leftContent?.getChildAt(1)?.let {
            ViewUtils5.setVisibility(0, it)
        }
        rightContent?.getChildAt(1)?.let {
            ViewUtils5.setVisibility(8, it)
        }
    }

    fun toggleSides() {
        // The first toggle assigns content without animating and returns before requestLayout.
        if (leftActive == null) {
            leftActive = true
            setContent(rightContainer, leftContainer)
            return
        } else if (leftActive == true) {
            animateSwitch(rightContainer, leftContainer)
        } else {
            animateSwitch(leftContainer, rightContainer)
        }
        requestLayout()
    }

    fun getLeftSelectorView(): View? = leftSelector
    fun getRightSelectorView(): View? = rightSelector
}
