/*
 * Creates list row holders: each call inflates the hdd layout through a wrapped inflater of the
 * parent's context and hands the view, with the edit callback, to NoticeBoardTemplateViewHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class NoticeboardItemHolderFactory(
    dataChannel: DataChannel,
    val onEditClick: (DraftItem2) -> Unit,
) : EoyBaseAdapter() {

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        val view = ViewUtils5.inflate(
            LayoutInflaterWrapper.wrap(ViewUtils5.unwrap(group.context)),
            R.layout.hdd,
            group,
            false
        )
        return NoticeBoardTemplateViewHolder(view, onEditClick)
    }
}
