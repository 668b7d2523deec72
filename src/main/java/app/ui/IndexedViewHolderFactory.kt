/*
 * Supplies the view holder for one row type by inflating a layout without attaching it to the
 * parent. It then hands that view, together with the onItemBound callback, to a
 * GuestPlaybookViewHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.tiktok.lite.R

/**
 * 创建 [GuestPlaybookViewHolder]，并将 [onItemBound] 回调传递给它
 */
class IndexedViewHolderFactory(val onItemBound: (Int) -> Unit) : BaseDelegate() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GuestPlaybookViewHolder(
            ViewUtils2.inflate(
                layoutInflater,
                R.layout.h8m,
                parent,
                false
            ), onItemBound
        );
    }

}
