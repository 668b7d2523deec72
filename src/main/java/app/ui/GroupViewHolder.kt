/*
 * RecyclerView holder that keeps its parent container and makes a deferred value through
 * LazyFactory2.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AwS533S0100000_6

internal class GroupViewHolder(
    view: View,
    private val container: ViewGroup
) : RecyclerView.ViewHolder(view) {

    private val deferredValue = LazyFactory2.create(AwS533S0100000_6(this@GroupViewHolder, 17))
}
