/*
 * Holds a keyword row. It keeps the row's text view and the keyword and position the adapter sets
 * at bind time. A click on the delete button goes through an ArgClickListener built from this
 * holder and the given callback.
 */
package app.ui

import app.lambda.ArgClickListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS618S0100000_22

class KeywordViewHolder(view: View, callback: AwS618S0100000_22) : RecyclerView.ViewHolder(view) {
    val textView: TextView

    var keyword: String? = null
    var boundPosition: Int? = null

    init {
        textView = view.findViewById<TextView>(R.id.wed)

        val deleteButton = view.findViewById<ImageView>(R.id.f9b)
        ViewHelpers.setOnClickListener(deleteButton, ArgClickListener(this, callback, 8))
    }
}
