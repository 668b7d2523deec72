/*
 * Binds one slot row and is built once per created view. Construction resolves the child views,
 * sizes the default cover from dp values, and wires the checkbox and item clicks to the toggle
 * callback the adapter passes in. bitmapCache is the adapter's map, so every holder created by one
 * adapter reads and writes a single cover cache. The companion suspends until one decoded frame
 * arrives, and skips alpha writes that would change nothing.
 */
package app.ui

import X._0zeD
import X._0zh7
import X._0zo5
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.suspendCancellableCoroutine

class PUgcSlotViewHolder(
    view: View,
    map: HashMap<String, _0zh7<_0zeD>>,
    function: Function2<Int, Boolean, *>
) : RecyclerView.ViewHolder(view) {
    private var fixedAll: Boolean = false
    val bitmapCache: HashMap<String, _0zh7<_0zeD>>
    val checkbox: TuxCheckBox
    val circleBorder: CircleBorderView
    val coverHeight: Int
    val coverImage: _0zo5?
    val coverWidth: Int
    val durationText: TuxTextView?
    val hintText: TuxTextView?
    val aiIcon: TuxIconView?
    var slotData: PUgcSlotData? = null

    init {
        this.bitmapCache = map
        // The default cover is 113dp by 64dp; at density 3 that is 339 by 192 pixels.
        this.coverWidth = DisplayUtils.dpToPx(113.0f, view.getContext()).toInt()
        this.coverHeight = DisplayUtils.dpToPx(64.0f, view.getContext()).toInt()
        val roundedLayout = view.findViewById<RoundedFrameLayout>(R.id.uxt)
        this.coverImage = view.findViewById<_0zo5>(R.id.uxs)
        this.durationText = view.findViewById<TuxTextView>(R.id.uxw)
        this.hintText = view.findViewById<TuxTextView>(R.id.tur)
        this.aiIcon = view.findViewById<TuxIconView>(R.id.afu)
        this.circleBorder = view.findViewById<CircleBorderView>(R.id.t_h)
        this.checkbox = view.findViewById<TuxCheckBox>(R.id.km5)
        // Hands the checkbox and four equal 10dp pixel values to its parent.
        ParentViewPoster.postRectToParent(
            checkbox,
            DimensionUtils2.roundToInt(DpConverter2.toPx(10.0f)),
            DimensionUtils2.roundToInt(DpConverter2.toPx(10.0f)),
            DimensionUtils2.roundToInt(DpConverter2.toPx(10.0f)),
            DimensionUtils2.roundToInt(DpConverter2.toPx(10.0f))
        )
        checkbox.setInterceptToggleListener(SlotInterceptToggleListener(this, view))
        ViewUtils5.setOnCheckedChangeListener(
            checkbox,
            SlotCheckedChangeListener(function, this)
        )
        if (roundedLayout != null) {
            roundedLayout.setRadius(DpConverter2.toPx(6).toInt())
        }
        ViewUtils5.setItemClickListener(SlotItemClickListener(this, function), view)
    }

    fun getFixedAll(): Boolean {
        return this.fixedAll
    }

    fun setFixedAll(z: Boolean) {
        this.fixedAll = z
    }

    companion object {

        /**
         * Suspends until FrameToBitmapProcessor resumes the continuation. Only the frame at the
         * slot's start time, truncated to Int, is requested, and i is passed through as the fourth
         * argument; the cover loader fills it with the target height.
         */
        suspend fun extractVideoFrame(data: PUgcSlotData, i: Int): Any {
            return suspendCancellableCoroutine {
                VEUtils.getVideoFrames(data.videoPath, intArrayOf(data.startTime.toInt()), 0, i, false, FrameToBitmapProcessor(it))
            }
        }

        fun setAlphaIfChanged(view: View, f: Float) {
            // Reading first avoids a redundant setAlpha when a rebound row already holds that
            // value.
            if (view.getAlpha() != f) {
                ViewUtils5.setAlpha(view, f)
            }
        }
    }
}
