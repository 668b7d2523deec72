/*
 * Holds a view, a lazily created recycler view, an insertion-ordered listener set without
 * duplicates, and a delegate built with this holder.
 */
package app.ui

import android.view.View

class PublishViewHolder(val view: View) {
    val viewLazy = LazyFactory2.create { recyclerView() }
    val listeners: MutableSet<PublishViewListener> = LinkedHashSet()
    val delegate: PublishViewDelegate = PublishViewDelegate(this)
}
