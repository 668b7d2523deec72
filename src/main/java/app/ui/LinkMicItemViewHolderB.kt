/*
 * RecyclerView holder that exposes its item view through the value built by toDeferred.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinkMicItemViewHolderB(view: View) : RecyclerView.ViewHolder(view) {
    val lazyView = toDeferred { view }
}
