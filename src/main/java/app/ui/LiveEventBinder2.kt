package app.ui

import Y.ClickActionListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.liveevent.LiveEventModule
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS200S0000000_22

class LiveEventBinder2(xd: AnchorListHost) : ExploreItemBinder(xd) {
    @JvmField
    val switchEnabled: Lazy<Boolean> = lazy(AFwS200S0000000_22.`get$arr$`(669) as () -> Boolean)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = UTextView4.inflate(inflater, R.layout.cxx, parent, false)
        return ExploreItemViewHolder(this, view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val viewHolder = holder as ExploreItemViewHolder
        val item = data as LiveEventModule
        val liveEvent = item

        val request = ImageLoader.load(R.drawable.c9y)
        request.targetView = viewHolder.iconView
        UTextView4.display(request)

        // With the switch on, the title row shows the (periodic) title or the start time
        var title: String? = if (viewHolder.binder.isSwitchEnabled) {
            if (liveEvent.hasPeriodicSettings()) {
                if (!liveEvent.hasPeriodicSettings()) liveEvent.title else {
                    val p = liveEvent.periodicTitle
                    if (p.isNullOrEmpty()) liveEvent.title else p
                }
            } else {
                RelativeTime.formatEpochSecondsBrief(liveEvent.startTime)
            }
        } else {
            liveEvent.title
        }
        viewHolder.titleView.text = title

        viewHolder.subtitleView.text = if (viewHolder.binder.isSwitchEnabled) {
            liveEvent.title
        } else {
            RelativeTime.formatEpochSecondsBrief(liveEvent.startTime)
        }

        viewHolder.checkBox.isChecked = liveEvent.isEnabled
        if (liveEvent.isHidden) {
            UTextView4.setVisibility(8, viewHolder.badgeView)
        } else {
            UTextView4.setVisibility(0, viewHolder.badgeView)
        }
        if (viewHolder.binder.isSwitchEnabled) {
            ViewDimensionUtils.apply(DimensionResolver.resolve(DpValue.of(16)), viewHolder.subtitleView)
        }
        UTextView4.updateVisibility(if (viewHolder.binder.isSwitchEnabled) 8 else 0, viewHolder.iconView)
        UTextView4.setOnClickListener(
            ClickActionListener(viewHolder, liveEvent, viewHolder.binder, 11),
            viewHolder.itemView
        )
    }

    val isSwitchEnabled: Boolean
        get() = (switchEnabled as Lazy<*>).value as Boolean
}
