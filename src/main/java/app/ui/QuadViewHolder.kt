/*
 * View holder for BotChatSessionVOWrapper rows, exposing an avatar image, name and time texts, and
 * a more image. Each view is found by id once, on first access.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class QuadViewHolder(itemView: View) : BaseViewHolder9<BotChatSessionVOWrapper>(itemView) {
    val avatarView: ImageView by lazy { itemView.findViewById(R.id.i4v) }

    val nameView: TextView by lazy { itemView.findViewById(R.id.i4x) }

    val timeView: TextView by lazy { itemView.findViewById(R.id.i4w) }

    val moreView: ImageView by lazy { itemView.findViewById(R.id.i4u) }
}
