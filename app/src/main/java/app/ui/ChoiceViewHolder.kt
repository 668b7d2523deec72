/*
 * Holds one choice row's view, its text view, and the click callback the adapter invokes with
 * position and mob.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class ChoiceViewHolder(val view: View, val onClick: (Int, String) -> Unit) :
    RecyclerView.ViewHolder(view) {
        val textView: TuxTextView = view.findViewById(R.id.wcz)
    }
