/*
 * Sizes the image selector's empty-state view and item view so both always get the same width and
 * height. The constructor registers a layout listener on the container's view tree observer.
 * updateSize reads the anchor view's layout height, subtracts 12 dp and 32 dp of spacing, and
 * picks a size from the screen width and the number of imageUrls. It then writes that size into
 * both holders' layout params and requests layout. getRatio supplies the aspect ratio for a single
 * image and caches it per URL.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.math.max
import kotlin.math.min

class AigcPreviewSizer(
    private val container: ViewGroup,
    removeIndexRef: RemoveIndexRefCopy,
    replaceIndexRef: ReplaceIndexRefCopy
) : ViewHolderBase(container) {

    private val emptyHolder = ImageSelectorEmptyViewHolder(
        emptyView = container.findViewById(R.id.vaz),
        removeIndexRef = removeIndexRef,
        replaceIndexRef = replaceIndexRef
    )
    private val itemHolder = ImageSelectorItemViewHolder(
        itemView = container.findViewById(R.id.gpv),
        removeIndexRef = removeIndexRef,
        replaceIndexRef = replaceIndexRef
    )
    private val anchorView by lazy(AwS559S0100000_32(this, 981))
    private val secondaryView by lazy(AwS559S0100000_32(this, 980))
    /**
     * Measured width-to-height ratios keyed by image URL. Only getRatio fills this map, and this
     * class never clears it, so each URL is measured at most once while this sizer exists.
     */
    private val ratioCache = mutableMapOf<String, Float>()

    /**
     * Only updateSize reads this list. Assigning it does not resize anything; updateSize must run
     * afterwards for the new count to take effect.
     */
    var imageUrls: List<String> = emptyList()

    private val layoutListener = LayoutChangeListener(this, 8)
    private var unusedCount = 0

    init {
        ViewTreeObserverHelper.addLayoutListener(container.viewTreeObserver, layoutListener)
    }

    fun updateSize() {
        val height = (anchorView as View).layoutParams.height
        val topMargin = dpToPx(dp(12))
        val bottomPad = dpToPx(dp(32))
        // The vertical room left for a preview. For example, an anchor height of 700 px with 36 px
        // and 96 px of spacing gives 568 px.
        val maxHeight = height - (topMargin + bottomPad)
        val screenWidth = ScreenUtils.screenWidth(view.context)
        val count = imageUrls.size
        // When FeatureFlags.isEnabled() returns true, a single image follows its own measured
        // ratio and several images share a 3:4 box. Otherwise every case uses a fixed 3:4
        // width-to-height box.
        val size = if (FeatureFlags.isEnabled()) {
            val maxHeightAbs = dpToPx(dp(88))
            val minHeight = dpToPx(dp(66))
            if (count == 1) {
                // A single image follows its own aspect ratio.
                val availableWidth = screenWidth - dpToPx(dp(28)) * 2
                val url = imageUrls.firstOrNull() ?: ""
                val ratio = getRatio(url)
                // Example: with an available width of 900 px and a ratio of 0.75, this gives 1200
                // px. If maxHeight is 600, the height is capped at 600 and the width becomes
                // max(450, 88 dp).
                val candidateHeight = (availableWidth / ratio).toInt()
                if (candidateHeight > maxHeight) {
                    val fitHeight = max((maxHeight * ratio).toInt(), maxHeightAbs)
                    Pair(fitHeight, maxHeight)
                } else {
                    // A short image is raised to at least 66 dp tall. Its width then follows the
                    // ratio but never exceeds the width between the 28 dp side margins.
                    val heightClamped = max(candidateHeight, minHeight)
                    val wFit = min((heightClamped * ratio).toInt(), availableWidth)
                    Pair(wFit, heightClamped)
                }
            } else {
                // Half of the row width left after both 28 dp margins and the 21 dp plus 8 dp gap,
                // so two previews fit side by side.
                val innerWidth = (screenWidth - dpToPx(dp(28)) * 2 - (dpToPx(dp(21)) + dpToPx(dp(8)))) / 2
                val widthFor4_3 = innerWidth * 4 / 3
                val h = min(widthFor4_3, maxHeight)
                Pair((h * 3.0f / 4.0f).toInt(), h)
            }
        } else if (count == 1) {
            val widthMinusMargins = screenWidth - dpToPx(dp(28)) * 2
            val h = min(widthMinusMargins * 4 / 3, maxHeight)
            Pair((h * 3.0f / 4.0f).toInt(), h)
        } else if (count == 2) {
            val availableWidth = (screenWidth - dpToPx(dp(28)) * 2 - (dpToPx(dp(21)) + dpToPx(dp(8)))) / 2
            val h = min(availableWidth * 4 / 3, maxHeight)
            Pair((h * 3.0f / 4.0f).toInt(), h)
        } else {
            val h = maxHeight
            Pair((h * 3.0f / 4.0f).toInt(), h)
        }
        val (width, targetHeight) = size
        // The empty view and the item view receive identical dimensions, so switching between them
        // keeps the layout steady.
        emptyHolder.contentView.value.layoutParams.width = width
        emptyHolder.contentView.value.layoutParams.height = targetHeight
        emptyHolder.contentView.value.requestLayout()
        itemHolder.contentView.value.layoutParams.width = width
        itemHolder.contentView.value.layoutParams.height = targetHeight
        itemHolder.contentView.value.requestLayout()
    }

    fun getRatio(url: String): Float {
        val cache = ratioCache
        val value = cache[url]
        val result = value ?: run {
            val measuredRatio = ViewTouchHelper.measureRatio(view.context, url)
            cache[url] = measuredRatio
            measuredRatio
        }
        return result
    }
}
