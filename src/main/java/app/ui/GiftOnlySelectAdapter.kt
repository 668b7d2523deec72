/*
 * Binds gift-only match rows to PlaybookViewHolder according to each item's type, sharing one
 * GiftOnlySelectPanel across all rows. Type 0 rebinds that panel to the row's views, and on the
 * adapter's first such bind seeds it with the latest response's gift description. Each newly
 * created holder is recorded as lastViewHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class GiftOnlySelectAdapter(
    val guideDialog: GuideDialog?,
    val fragment: Fragment,
    val channel: DataChannel
) : BaseAdapter() {

    var panel: GiftOnlySelectPanel = GiftOnlySelectPanel(fragment)
    /**
     * Set to false after the first type-0 bind, so later rebinds skip seeding the select state
     * again.
     */
    var isFirstBind: Boolean = true
    var lastViewHolder: PlaybookViewHolder? = null

    init {
        // Reads the non-clean gift state and starts observing the selected gift mode, with the
        // fragment as lifecycle owner.
        panel.refreshMatchState(false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: Any?) {
        val viewHolder: PlaybookViewHolder = holder as PlaybookViewHolder
        val itemData: MatchModeGiftOnlyItem? = item as MatchModeGiftOnlyItem?
        val type = itemData!!.type
        if (type == 0) {
            ViewUtils5.setItemVisibility(0, viewHolder.container)
            ViewUtils5.setItemVisibility(0, viewHolder.contentView)
            ViewUtils5.setViewVisibility(viewHolder.placeholderView, 8)
            viewHolder.adapter.panel.bindView(
                viewHolder.itemView,
                viewHolder.adapter.guideDialog,
                AwS540S0100000_13(viewHolder.adapter, 870)
            )
            if (viewHolder.adapter.isFirstBind) {
                val updateMatchPkResponse: MultiMatchPrepareResponse? = BattleResultHolder.latestResponse
                // With no latest response, a Text with an empty default pattern is passed instead.
                val giftEventDesc = updateMatchPkResponse?.giftEventDesc ?: Text().apply {
                    defaultPattern = ""
                }
                viewHolder.adapter.panel.updateSelectState(false, giftEventDesc, true)
                viewHolder.adapter.isFirstBind = false
                return
            }
            return
        } else if (type == 1) {
            ViewUtils5.setItemVisibility(0, viewHolder.container)
            ViewUtils5.setItemVisibility(8, viewHolder.contentView)
            ViewUtils5.setViewVisibility(viewHolder.placeholderView, 0)
        } else if (type != 2) {
            return
        } else {
            ViewUtils5.setItemVisibility(8, viewHolder.contentView)
            ViewUtils5.setViewVisibility(viewHolder.placeholderView, 8)
            ViewUtils5.setItemVisibility(8, viewHolder.container)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): RecyclerView.ViewHolder {
        val viewHolder =
            PlaybookViewHolder(
                this,
                ViewUtils5.inflate(inflater, R.layout.h65, parent, false)
            )
        // Overwritten on every creation, so only the newest holder is kept.
        lastViewHolder = viewHolder
        return viewHolder
    }
}
