/*
 * Base vote-bar layout that creates its upvote text view, touch area and grey and white bar
 * backgrounds lazily, on first access, and keeps one instance of each for the layout's lifetime.
 * It also caches measured upvote string widths. Subclasses reach these through the getters.
 * measureUpvoteTextWidth measures with the upvote text view's paint, so its first call also
 * creates that view.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.math.roundToInt

abstract class BaseVoteBarLayout : ConstraintLayout {
    private val upvoteTextView: Lazy<TuxTextView>
    private val touchAreaLazy: Lazy<View>
    private val upvoteWidthCache: LruCache9<String, Float>
    private val whiteBarBg: Lazy<Drawable>
    private val greyBarBg: Lazy<Drawable>
    open var summaryInfo = false
    open var whiteBarStyle = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        upvoteTextView = lazy(LazyThreadSafetyMode.NONE, UpvoteTextFactory(this))
        touchAreaLazy = lazy(LazyThreadSafetyMode.NONE, TouchAreaFactory(this))
        upvoteWidthCache = LruCache9(64)
        // Caps the width at the screen width minus 80dp and 12dp, each rounded to whole pixels on
        // its own.
        this.maxWidth = context.screenWidth - 80.dp.roundToInt() - 12.dp.roundToInt()
        whiteBarBg = lazy(LazyThreadSafetyMode.NONE, WhiteBarFactory(context))
        greyBarBg = lazy(LazyThreadSafetyMode.NONE, GreyBarFactory(context))
    }

    val upvoteTV: TuxTextView
        get() = upvoteTextView.value

    open fun getTouchArea(): View = touchAreaLazy.value

    fun getGreyBarBG(): Drawable {
        return greyBarBg.value
    }

    fun getWhiteBarBG(): Drawable {
        return whiteBarBg.value
    }

    fun measureUpvoteTextWidth(upvoteString: String): Float {
        // A cached 0 counts as a miss, so any string that measures 0, such as an empty one, is
        // measured again on every call.
        return upvoteWidthCache[upvoteString].takeIf { it != null && it != 0f } ?: run {
            upvoteTV.paint.measureText(upvoteString).also {
                upvoteWidthCache.put(upvoteString, it)
            }
        }
    }
}
