/*
 * Contract for reacting to icon clicks and tab selection, both given nullable tab names.
 */
package app.ui

import android.view.View

interface IconActionListener {
    fun onIconClick(v: View, tabName: String?, callback: () -> Unit)
    fun onTabSelected(tabName: String?)
}
