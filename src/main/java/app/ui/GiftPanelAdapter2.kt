/*
 * Creates gift panel view holders, sizing each by view type and screen shape and tagging it with
 * its parent. onCreateViewHolder can time holder creation and log a sampled event. It then applies
 * layout params and detaches an itemView that already has a parent before returning it. The lazy
 * size fields are computed once, on first use, from the context given to the constructor. The two
 * notify helpers call dispatchPending on the recycler's item animator before posting a change, and
 * skip that step for a null recycler.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.gift.GiftPanelOptimiseMetrics
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelFoldScreenSetting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class GiftPanelAdapter2(
        items: LinkedList<GiftPanelItem2<out BaseModel>>,
        dataChannel: DataChannel,
        context: Context
) : GiftAdapterBase(items, dataChannel) {
    /**
     * This is 3 dp in pixels only on a fold screen with the fold setting enabled, otherwise 0.
     * itemHeight adds it to its 72 dp base.
     */
    val spacingValue by lazy {
        (if (FoldScreenChecker.isFoldScreen() && LiveGiftPanelFoldScreenSetting.isEnable()) dpToPx(3) else 0)
    }
    val itemHeight: Int by lazy { dpToPx(72f + spacingValue) }
    val fullWidth: Int by lazy { (ResourceUtils4.getWindowWidth(context) / 2F).toInt() }
    val columnCount: Int by lazy { DisplayUtils2.getColumnCountScale(context) }
    fun notifyItemChangedWithPayload(position: Int, payload: Any?, recyclerView: GiftPanelRecycler?) {
        recyclerView?.let {
            it.itemAnimator?.dispatchPending()
        }
        notifyItemChanged(position, payload)
    }

    fun notifyItemChangedAnimated(recycler: GiftPanelRecycler?, position: Int) {
        recycler?.let {
            it.itemAnimator?.dispatchPending()
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the first holder created after needsStart is set records the start time and clears
        // the flag, so later holders don't overwrite it.
        if (GiftPerfStats.needsStart) {
            GiftPerfStats.needsStart = false
            GiftPerfStats.startTime = SystemClock.uptimeMillis()
        }

        var view: GiftViewHolder

        // Timing is skipped when it is disabled or the panel is marked optimised. Otherwise the
        // creation duration is measured in milliseconds with uptimeMillis.
        if (timingDisabled || GiftPanelOptimiseMetrics.isOptimised) {
            view = createItemHolder(viewType, parent)
        } else {
            val startTime = SystemClock.uptimeMillis()
            val (giftView, duration) = run {
                val holder = createItemHolder(viewType, parent)
                return@run Pair(holder, SystemClock.uptimeMillis() - startTime)
            }

            view = giftView
            val duration2 = duration
            val tag = view.getLogTag()
            val sampler = ExperimentHelper4.provider
            // The event is logged whenever no sampler is provided, and otherwise only when the
            // sampler accepts the 0.1 rate.
            if (TextUtils.isEmpty("gift_view_holder_create_time") || sampler == null || sampler.isSampled(0.1f)) {
                val event = EventFactory.createEvent("gift_view_holder_create_time")
                event.putValue(duration2, "time")
                event.putValue(tag, "type")
                event.eventLogger()
            }
        }

        // Types 16 and 18 use full width and wrapped height. For other types off an enabled fold
        // screen, the width is columnCount times 4 for types 20, 223 and 15, times 2 for 13, and
        // times 1 otherwise; for example, columnCount 3 with type 13 gives 6. On an enabled fold
        // screen the width is -1 (MATCH_PARENT). Types 15, 20 and 223 keep their inflated height,
        // and all others use itemHeight.
        val layoutParams = if (viewType == 16 || viewType == 18) ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ) else {
            var giftLayoutParams = ViewGroup.LayoutParams(
                    if (!FoldScreenChecker.isFoldScreen() || !LiveGiftPanelFoldScreenSetting.isEnable()) columnCount * when (viewType) {
                        18, 20, 223, 15, 16 -> 4
                        13 -> 2
                        else -> 1
                    } else (-1), if (viewType == 15 || viewType == 16 ||
                    viewType == 18 || viewType == 20 ||
                    viewType == 223) view.itemView.layoutParams.height else itemHeight
            )
            giftLayoutParams
        }
        if (view.itemView.context != null) {
            ViewUtils2.applyLayoutParams(view.itemView, layoutParams)
        }
        // A failure while finding the fragment is ignored, so the holder is still returned, just
        // without this tag.
        try {
            view.itemView?.setTag(R.id.ec2, FragmentFinder.find(parent))
        } catch (th: Throwable) {
        }
        view.itemView.setTag(R.id.xrv, parent.hashCode())

        // RecyclerView rejects a new holder whose view is already attached. So when the setting
        // allows it, the case is reported and the view is removed from its old parent. The setting
        // defaults to true and is also treated as true if reading it throws.
        try {
            if (view.itemView.parent != null) {
                var bool = true
                try {
                    SettingsManager.getInstance()
                    bool = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }

                if (bool) {
                    var s = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    s.append(view.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType)
                    ErrorReporter19.report(s.toString())
                    var parent = view.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeViewFromParent(view.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        // Records the class name of the most recently created holder.
        CrashContext.holderClass = view.javaClass.name
        return view
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }
}
