/*
 * Open base adapter that binds advertiser rows into AdvertiserItemViewHolder. createViewHolder is
 * final, so subclasses may change layouts and binding but not the holder type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import unnamed.AdvertiserModel

open class AdvertiserBaseAdapter : BaseListAdapter<AdvertiserItemViewHolder, AdvertiserModel>() {
    override fun getItemLayoutId(i: Int): Int {
        return R.layout.fsx
    }

    final override fun createViewHolder(view: View): AdvertiserItemViewHolder {
        return AdvertiserItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: AdvertiserItemViewHolder, i: Int): Unit = viewHolder.run {
        // A position without a model leaves the holder as it was last bound.
        val data = getItem(i) ?: return

        cell?.title = data.advName
        when (val accessory = cell?.accessory) {
            is SwitchCell -> {
                (accessory as? SwitchCell)?.apply {
                    val checked = data.advStatus == 1
                    setChecked(checked)

                    // The callback gets the switch, the row's model, the new state and the
                    // position captured at bind time.
                    setInterceptToggleListener { _, checked ->
                        onSwitchToggled?.invoke(this, data, checked, i)
                        true
                    }
                }
            }
        }
    }
}
