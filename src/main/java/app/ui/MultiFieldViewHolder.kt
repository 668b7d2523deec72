/*
 * View holder for MutualFeedMessage rows. Each of its seven child views is looked up by id on
 * first access and then cached by the lazy delegate, so nothing is looked up when the holder is
 * created.
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class MultiFieldViewHolder(itemView: View) : BaseViewHolder9<MutualFeedMessage>(itemView) {
    val coverView: ImageView by lazy { itemView.findViewById(R.id.ij6) }

    val titleView: TextView by lazy { itemView.findViewById(R.id.ij5) }

    val durationView: TextView by lazy { itemView.findViewById(R.id.ij3) }

    val countView: TextView by lazy { itemView.findViewById(R.id.ij4) }

    val infoView: TextView by lazy { itemView.findViewById(R.id.ij2) }

    val checkBoxView: CheckBox by lazy { itemView.findViewById(R.id.icw) }

    val checkView: TextView by lazy { itemView.findViewById(R.id.i__) }
}
