/*
 * Contract for binding a view's show callback, reporting parameters and reacting when the view is
 * shown.
 */
package app.ui

import android.view.View

interface ShowTrackable {

    fun bind(view: View, callback: () -> Unit)

    fun report(params: Map<String, String>)

    fun onShow()
}
