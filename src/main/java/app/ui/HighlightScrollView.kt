/*
 * Hosts the highlight timeline in a horizontally scrolling view that wraps a padded content
 * layout. Large jumps in scroll position switch off the track layout's editor flags. Every scroll
 * change also posts a main-thread task for the track layout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * The horizontally scrollable host for the highlight timeline.
 */
class HighlightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TimelineScrollLayout2(context, attrs, 0) {

    var trackLayout: HighlightTrackLayout? = null

    val content: RelativeLayout = RelativeLayout(context)
    var lastScrollX = 0

    init {
        val screenHalfWidth = DensityUtils6.getScreenWidth(AppContextProvider.context()) / 2
        val addingWidth = ButtonStyles.buildButtonStyle(context).minGap
        this.isHorizontalScrollBarEnabled = false
        clipChildren = false

        // Content is added first, at wrap-content size. Padding each side by half the screen width
        // less minGap lets either end of the content scroll to about the middle of the screen.
        addView(content, 0, FrameLayout.LayoutParams(-2, -2))
        // both sides are padded by half the screen width minus the minimum gap
        ViewPaddingUtils.setPadding(
            content,
            screenHalfWidth - addingWidth,
            0,
            screenHalfWidth - addingWidth,
            0
        )
        content.clipToPadding = false
        content.clipChildren = false
    }

    override fun prepareChildren() {}

    /**
     * Gives the time under the scroll position as scrollX divided by the time scale, floored. For
     * example, scrollX 300 at scale 0.5 gives 600.
     */
    val curTimePosition: Long
        get() = kotlin.math.floor(this.scrollX / TrackLayout.timeScale()).toLong()

    internal var multiHighlightTrackListener: MultiHighlightListener? = null

    override fun onScrollChanged(dx: Int, dy: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(dx, dy, oldX, oldY)
        // lastScrollX moves only when this fires, so small scrolls add up until they reach five
        // frame widths from the last recorded position.
        if (null != trackLayout &&
            Math.abs(this.scrollX - lastScrollX) >= TrackLayout.frameWidth * 5
        ) {
            trackLayout?.editorFlags?.setActive(false)
            lastScrollX = this.scrollX
        }
        trackLayout?.let {
            MainThreadRunner.postOnMainThread(
                0L,
                AwS532S0100000_5(it, 978)
            )
        }
    }
}
