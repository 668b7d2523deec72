/*
 * Binds ChannelItem entries into RecyclerView rows, each with an icon view, a label and a
 * checkbox. Checking a box writes the new state into its ChannelItem and hands the channel and
 * checkbox to selectionListener. Tapping a row checks its box if needed and then calls
 * onLabelClick.closeOnChannelClick. onCreateViewHolder inflates the row and, when a remote setting
 * allows it, logs and detaches an item view that already has a parent.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class ChannelAdapter(
    val channels: List<ChannelItem>,
    val context: Context,
    val selectionListener: SelectionListener12,
    val onLabelClick: SheetDismissListener9
) : RecyclerAdapter() {

    override fun getItemCount(): Int = channels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MixMallItemViewHolder
        val item = ListProtector.get(channels, position)

        // The channel is stored as the icon view's tag and its key as the content description.
        vh.primaryView.value.setTag(item.target)
        vh.primaryView.value.setContentDescription(item.target.getKey())
        vh.primaryView.value.setIconRes(item.target.getCheckedIconRes())

        val builder = IconDrawableBuilder()
        builder.iconRes = item.target.getCheckedIconRes()
        // Only the SAVE_LOCAL icon gets a tint attribute.
        if (item.target.getKey() == ShareChannel2.SAVE_LOCAL.getKey()) {
            builder.tintAttr = R.attr.a10
        }
        vh.primaryView.value.setTuxIcon(builder)

        // The old listener is removed before setChecked; otherwise rebinding a recycled row would
        // fire the previous item's listener with this item's state.
        vh.checkBox.value.setOnCheckedChangeListener(null)
        vh.checkBox.value.setChecked(item.checked)
        vh.labelView.value.setText(item.target.getLabel())

        // Captures this position's item, so item.checked follows the box as the user toggles it.
        val stateListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(cb: CompoundButton?, isChecked: Boolean) {
                selectionListener.onSelected(item.target, cb as GroupCheckBox)
                item.checked = isChecked
            }
        }
        // Wrapped in CheckedListenerWrapper only while FeatureFlags134.enabled is set.
        vh.checkBox.value.setOnCheckedChangeListener(if (FeatureFlags134.enabled) {
            CheckedListenerWrapper(stateListener)
        } else stateListener)

        // 点击整个条目时选中该频道
        ViewUtils5.setClickListener(View.OnClickListener {
            // A row tap only ever checks: an already checked box stays checked, and
            // closeOnChannelClick runs either way.
            if (!vh.checkBox.value.isChecked) {
                vh.checkBox.value.setChecked(true)
            }
            onLabelClick.closeOnChannelClick()
        }, vh.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = ViewUtils5.inflate(ViewUtils5.inflaterOf(context), R.layout.fch, parent, false)
        val holder = MixMallItemViewHolder(view)
        try {
            // Failure to set this tag is ignored, and the holder is still created.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var flag = true
                try {
                    // Stays true when the setting is absent or reading it throws.
                    flag = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (flag) {
                    val sb = StringBuffer()
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                    sb.append(MixMallItemViewHolder::class.java.name)
                    sb.append(" parent ")
                    sb.append(parent.javaClass.name)
                    sb.append(" viewType ")
                    sb.append(viewType)
                    ErrorReporter22.log(sb.toString())
                    // Detached from its current parent so RecyclerView can attach it.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the guard goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.holderName = MixMallItemViewHolder::class.java.name
        return holder
    }

}
