/*
 * Contract for a list view that takes items, returns one by position, and accepts a data source, a
 * click listener and a placeholder drawable.
 */
package app.ui

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.AwS576S0100000_14

interface ItemListView3 {
    fun setItems(items: List<NativeTypeBase>)
    fun getItem(position: Int): NativeTypeBase
    fun setDataSource(source: StringMatcher)
    fun setItemClickListener(listener: AwS576S0100000_14)
    fun setPlaceholder(drawable: Drawable)
}
