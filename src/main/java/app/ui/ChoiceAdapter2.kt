/*
 * Adapter that shows two radio-style rows, each a CellView with a title, an icon and a RadioCell
 * accessory. Binding marks a row checked when its position equals the mutable selectedPosition,
 * and hands checked changes to PhoneCameraLinkListener with the adapter, position, radio and cell.
 * Creating a holder inflates and tags the row; when a setting allows, it also detaches an itemView
 * still attached to another parent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class ChoiceAdapter2(val view: View, var selectedPosition: Int, val dataChannel: DataChannel) :
    RecyclerAdapter<LinkTypeViewHolder?>() {

    /**
     * Positions map to these items by index, so getItemCount is 2 and row 0 is the first item.
     */
    val choices = listOf(
        LinkTypeItem(DisplayUtils3.getStringResource(R.string.vzc), 0),
        LinkTypeItem(DisplayUtils3.getStringResource(R.string.vzb), 1)
    )

    override fun getItemCount(): Int = choices.size

    override fun onBindViewHolder(holder: LinkTypeViewHolder?, position: Int) {
        holder?.apply {
            // getOrNull makes an out-of-range position bind nothing instead of throwing.
            val item = adapter.choices.getOrNull(position)
            item?.let {
                (itemView.findViewById<View>(R.id.d_f) as CellView).apply {
                    title = item.title

                    // Row 0 gets a built drawable with the wifi icon and colour; other rows only
                    // set the colour through the builder callback.
                    if (position == 0) {
                        setIcon(IconDrawableBuilder().apply {
                            icon = R.raw.icon_wifi
                            colorRes = R.attr.eqw
                        })
                    } else {
                        setIcon { builder -> builder.colorRes = R.attr.eqw }
                    }

                    accessory =
                        RadioCell(context).also {
                            // With selectedPosition 1, row 0 shows unchecked and row 1 checked;
                            // the listener gets the adapter so it can change the selection.
                            it.isChecked = adapter.selectedPosition == position
                            it.setOnCheckedChangeListener(
                                PhoneCameraLinkListener(
                                    adapter,
                                    position,
                                    it,
                                    this
                                )
                            )
                        }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): LinkTypeViewHolder? {
        val holder = LinkTypeViewHolder(this, inflateView(R.layout.gm7, parent, false))
        try {
            holder.itemView?.setTag(R.id.ec2, ParentTagHelper.getTag(parent))
        } catch (e: Throwable) {
        }
        // parent must be non-null from here; its hashCode is stored as a tag on the row.
        holder.itemView.setTag(R.id.xrv, parent!!.hashCode())
        // 复用的 itemView 仍挂在旧父布局上时，按开关将其移除以避免崩溃
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // The switch defaults to true, and stays true if reading the setting throws.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LinkTypeViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.detachFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are handled and reported, and the holder is still returned.
            ErrorHandler.handle(e)
            ErrorReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = LinkTypeViewHolder::class.java.name
        return holder
    }
}
