/*
 * Holds a RecyclerView together with a name string, as a data class compared by value.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

data class FpsInfo(val fpsList: RecyclerView, val fpsName: String)
