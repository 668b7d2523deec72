/*
 * View holder for GroupChatViewData rows with two text views, each found by id on first access.
 */
package app.ui

import android.view.View
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class PairViewHolder2(
    itemView: View,
) : BaseViewHolder9<GroupChatViewData>(itemView) {
    val primaryView: TextView by lazy { itemView.findViewById(R.id.i4t) }

    val secondaryView: TextView by lazy { itemView.findViewById(R.id.i4s) }
}
