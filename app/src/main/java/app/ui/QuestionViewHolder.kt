/*
 * Holds one question row's text view and the click callback that receives that row's position.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class QuestionViewHolder(view: View, val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
    val textView = view.findViewById<TuxTextView>(R.id.eir)
}
