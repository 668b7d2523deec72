/*
 * Binds each advertiser row. The name goes in the cell title, and a switch accessory that is also
 * a CheckCell shows advStatus 1 as on. Toggles are passed to onSwitchToggled with the row
 * position.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import unnamed.AdvertiserModel

class AdvertiserAdapter(context: Context) : BaseListAdapter<RecyclerView.ViewHolder, AdvertiserModel>() {
    /**
     * Read once at construction, and shown as the subtitle of rows whose switch is off.
     */
    private val emptyText = context.getString(R.string.wa)
    override fun getItemLayoutId(i: Int): Int {
        return R.layout.cxs
    }

    override fun createViewHolder(view: View): AdvertiserViewHolder {
        return AdvertiserViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as AdvertiserViewHolder
        holder.labelTitle.title = ListProtector.get(items, i).advName

        when (val accessory = holder.labelTitle.accessory) {
            is SwitchCell -> {
                (accessory as? CheckCell)?.apply {
                    val checked = ListProtector.get(items, i).advStatus == 1
                    setChecked(checked)
                    // Clearing the subtitle for checked rows keeps a recycled holder from showing
                    // the previous row's text.
                    if (!checked) holder.labelTitle.subtitle = emptyText else holder.labelTitle.subtitle = ""

                    setInterceptToggleListener { _, checked ->
                        onSwitchToggled?.invoke(i, checked)
                        true
                    }
                }
            }
        }
    }
}
