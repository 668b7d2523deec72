/*
 * Lists ActionChainDebugInfo entries, one row each, showing type, name, detail and a local
 * HH:mm:ss time. The detail text is coloured by state: orange for "stop", red for "fail", and a
 * fixed colour for anything else. Tapping any of the four text views shows a long toast with the
 * entry's stack info when there is one. Holder creation uses the same parent-detach guard as the
 * effect list adapter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 特效日志适配器
 */
class EffectLogAdapter(
    private val logs: MutableList<ActionChainDebugInfo>
) : RecyclerAdapter() {

    override fun getItemCount(): Int = logs.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rawView = inflate(layoutInflater(viewGroup.context), R.layout.dvq, viewGroup, false)
        val holder = EffectLogViewHolder(rawView)
        try {
            @Suppress("SENSELESS_COMPARISON")
            if (holder.itemView != null) {
                (holder.itemView as? View)?.let { view ->
                    view.setTag(R.id.ec2, tagFor(viewGroup))
                }
            }
        }catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // A freshly inflated view with a parent would be rejected by RecyclerView, so it is
            // detached unless the setting turns the guard off.
            if (holder.itemView.parent != null) {
                val enabled = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                    true
                }
                if (enabled) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder " + EffectLogViewHolder::class.java.name + " parent " + viewGroup.javaClass.name + " viewType " + viewType)
                    val viewGroup = holder.itemView.parent as ViewGroup?
                    if (viewGroup != null) {
                        removeFromParent(holder.itemView, viewGroup)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            e.report()
        }
        CrashContext.lastHolderName = EffectLogViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val vh = viewHolder as EffectLogViewHolder
        val item = ListProtector.get(logs, i)

        vh.typeView.text = item.type
        vh.nameView.text = item.name
        vh.detailView.text = item.detail
        // The timestamp is read as epoch milliseconds and formatted in the device's default time
        // zone and locale. A new formatter is built on every bind.
        vh.timeView.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(item.timestamp))

        // Every state sets a colour, so a recycled row never keeps the colour of an earlier entry.
        when (item.state) {
            "stop" -> vh.detailView.setTextColor(ColorProtector.parseColor("#FF9800"))
            "fail" -> vh.detailView.setTextColor(ColorProtector.parseColor("#F44336"))
            else -> vh.detailView.setTextColor(-16777216)
        }

        // Listeners are replaced on every bind, so a recycled row always toasts the entry it
        // currently shows.
        listOf(vh.typeView, vh.nameView, vh.detailView, vh.timeView).forEach { view ->
            view.setOnClickListener {
                // If the entry has no stack info, the tap does nothing.
                item.getStackInfo()?.let { fullStack ->
                    vh.itemView.context.showLongToast("堆栈长度: ${item.detail}\n${fullStack}")
                }
            }
        }
        vh.bind(item)
    }
}
