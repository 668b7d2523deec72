/*
 * A RecyclerView that owns an optional FastScroller and reports fling speed events. Enabled state
 * and fast-scroll listener may be set before the scroller exists: the setters store them in fields
 * and setupFastScroller replays them onto the new scroller, which starts disabled. Window attach
 * hooks the scroller to this view, and detach unhooks its scroll listener again. fling logs a
 * high-speed event above five screen heights of vertical velocity plus a sampled general event,
 * and setVisibility mirrors visibility onto the scroller.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor
import com.ss.android.ugc.tiktok.lite.R
import kotlin.random.Random

class FastScrollRecyclerView : RecyclerView {
    @JvmField
    var fastScroller: FastScroller? = null
    /**
     * Screen height in pixels, read once on first use by fling; 0 when no WindowManager or display
     * is available.
     */
    @JvmField
    val screenHeightLazy: Lazy<Int> = lazy { computeScreenHeight() }
    @JvmField
    var fastScrollEnabled: Boolean? = null
    @JvmField
    var fastScrollListener: FastScrollListener? = null
    @JvmField
    var timeLineListener: TimeLineSelectStateListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        i: Int
    ) : super(context, attributeSet, 0) {
        addOnScrollListener(FastScrollSetupListener(this, context, attributeSet, 0))
        addOnScrollListener(RecyclerScrollListener(this, 3))
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    private fun computeScreenHeight(): Int {
        val windowManager =
            context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val defaultDisplay: Display? = windowManager?.defaultDisplay
        // With 0 returned, the fling threshold becomes 0 and every nonzero vertical fling counts
        // as high speed.
        if (defaultDisplay == null) {
            return 0
        }
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun getScreenHeight(): Int =
        screenHeightLazy.value

    companion object {
        @JvmStatic
        fun setupFastScroller(
            fastScrollRecyclerView: FastScrollRecyclerView,
            context: Context
        ) {
            // New scrollers start disabled; only a stored non-null fastScrollEnabled turns them on
            // below.
            val scroller = FastScroller(context)
            fastScrollRecyclerView.fastScroller = scroller
            scroller.id = R.id.h_7
            fastScrollRecyclerView.fastScroller?.isEnabled = false;
            // timeLineListener is passed to the scroller only here, so setTimeLineListener must
            // run before setup to reach it.
            fastScrollRecyclerView.fastScroller?.setTimeLineSelectStateListener(
                fastScrollRecyclerView.timeLineListener);
            fastScrollRecyclerView.fastScroller?.attach(fastScrollRecyclerView);
            // An adapter set before the scroller exists is picked up here; setAdapter covers the
            // opposite order.
            if (fastScrollRecyclerView.adapter is LabelProvider) {
                fastScrollRecyclerView.fastScroller?.setSectionIndexer(fastScrollRecyclerView.adapter as LabelProvider)
            }
            fastScrollRecyclerView.fastScrollEnabled?.let { bool ->
                fastScrollRecyclerView.fastScroller?.isEnabled = bool;
            };
            fastScrollRecyclerView.fastScrollListener?.let { listener ->
                fastScrollRecyclerView.fastScroller?.setFastScrollListener(listener);
            };
        }
    }

    override fun fling(i: Int, i2: Int): Boolean {
        // i2 is the vertical velocity in pixels per second; with a 2400-pixel screen the threshold
        // is 12000 in either direction.
        if (Math.abs(i2) > getScreenHeight() * 5) {
            val adapter: Adapter<*>? = adapter
            // bufferPercent runs only for album optimisation group 2 with an AlbumAdapter.
            if (AlbumOptiConfig.INSTANCE.getOpenAlbumOptiGroup() == 2 &&
                adapter is AlbumAdapter
            ) {
                (adapter as? AlbumAdapter)?.bufferPercent()
            }
            CreativePerformanceMonitor.logEvent(
                "tool_album_scroll_high_speed",
                500,
                -1L,
                null,
                null
            )
        }
        // Only a sample of flings is reported
        if (Random.Default.nextFloat() < 0.1) {
            // nextFloat returns values in [0, 1), so about one fling in ten gets here, whether or
            // not the high-speed event above fired.
            CreativePerformanceMonitor.logEvent(
                "tool_album_scroll",
                500,
                -1L,
                null,
                null
            )
        }
        // The logging above never changes the fling; the base implementation decides and returns
        // the result.
        return super.fling(i, i2);
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaches after a detach, which cleared the scroller's recyclerView.
        fastScroller?.let {
            it.attach(this);
        };
    }

    override fun onDetachedFromWindow() {
        // Unhooks only while the scroller is still attached; timeLineListener is cleared either
        // way, so it must be set again before a later setupFastScroller.
        fastScroller?.let {
            val recyclerView: RecyclerView? = it.recyclerView;
            if (recyclerView != null) {
                it.selectStateListener = null;
                recyclerView.removeOnScrollListener(it.scrollListener);
                it.recyclerView = null;
            }
        };
        timeLineListener = null;
        super.onDetachedFromWindow();
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter);
        // Adapters that are not a LabelProvider leave the section indexer untouched.
        if (adapter is LabelProvider) {
            fastScroller?.let { it.setSectionIndexer(adapter) }
        };
    }

    /**
     * Stored even without a scroller so setupFastScroller can apply it later.
     */
    fun setFastScrollEnabled(z: Boolean) {
        fastScroller?.let { it.isEnabled = z }
        fastScrollEnabled = z;
    }

    /**
     * Same store-and-replay as the enabled flag; a null listener is passed through and stored too.
     */
    fun setFastScrollListener(listener: FastScrollListener?) {
        fastScroller?.let { fs -> fs.setFastScrollListener(listener) }
        fastScrollListener = listener;
    }

    fun setTimeLineListener(listener: TimeLineSelectStateListener?) {
        timeLineListener = listener;
    }

    /**
     * The scroller takes the same visibility, and the animator receives the old value first, then
     * the new one.
     */
    override fun setVisibility(i: Int) {
        super.setVisibility(i);
        val view: View? = fastScroller
        if (view != null) {
            val visibility = view.visibility
            view.visibility = i;
            VisibilityAnimator.animateVisibility(visibility, i, view);
        }
    }
}
