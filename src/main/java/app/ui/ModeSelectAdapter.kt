/*
 * A RecyclerView adapter that lists live modes from `items`. Each row shows an icon, title and
 * description, is checked when its mode equals the current `LiveModeChannel` value, and gets a
 * `ModeItemClickAction`. View creation tags the new item view. It also detaches the view if it is
 * still attached to a parent, and any failure there is logged and reported instead of thrown.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3

class ModeSelectAdapter(
    @JvmField val dataChannel: DataChannel?,
    onModeClick: AwS530S0100000_3
) : RecyclerAdapter() {
    @JvmField
    val onModeClick: () -> Unit = onModeClick

    @JvmField
    val items: MutableList<ModeItem> = mutableListOf()

    /**
     * Stays -1 until a bound row matches the channel's mode. It is written only then, so it holds
     * the position of the last matching row bound.
     */
    @JvmField
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = ModeViewHolder(inflateView(R.layout.gt5, parent, false))
        // Tag the item view with data taken from its parent and with the parent's identity
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
            }
        } catch (e: Throwable) {
        }
        // Outside any try, so a failure here propagates, unlike the tag set just above.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach an item view that is already attached to a parent, unless disabled by settings
        try {
            if (holder.itemView.parent != null) {
                // True is both the fallback when the settings lookup throws and the lookup's
                // default, so detaching happens unless the setting is explicitly false.
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HolderLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ModeViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            ThrowableLogger.log(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = ModeViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ModeViewHolder
        val item = ListProtector.get(items, position)
        val context = holder.itemView.context
        holder.iconView.setIconAttr(item.iconAttr)
        holder.titleView.setText(
            context?.resources?.getString(item.titleRes) ?: ""
        )
        holder.descView.setText(
            context?.resources?.getString(item.descRes) ?: ""
        )
        if (dataChannel?.getChannel(LiveModeChannel::class.java) == item.mode) {
            holder.checkBox.setChecked(true)
            selectedPosition = holder.adapterPosition
        } else {
            holder.checkBox.setChecked(false)
        }
        // Only the voice mode row passes its red-dot data to `showRedDot`.
        if (item.mode == LiveMode.LIVE_VOICE) {
            showRedDot(
                RedDotType.LIVE_BROADCAST_PREVIEW_VOICE_CHAT,
                holder.redDotView,
                item.redDot
            )
        }
        // The checkbox does not take clicks, so a tap reaches the item view and the check state
        // changes only through the row's click action.
        holder.checkBox.setClickable(false)
        ViewUtils5.setClickListener(
            ModeItemClickAction(this, position, item, holder),
            holder.itemView
        )
    }
}
