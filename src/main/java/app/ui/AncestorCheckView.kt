/*
 * Walks a view's parent chain to tell whether that view lies inside this one, and registers an
 * attach-state listener when constructed.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class AncestorCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CommentRecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnAttachStateChangeListener(
            AttachStateListener()
        )
    }

    /**
     * Climbs parents until it reaches this view or a parent that is not a View. It returns true
     * for this view itself, and false for null or for a view outside this one.
     */
    fun containsView(view: View?): Boolean {
        var view = view
        while (view != null && view != this) {
            val parent: View = view.parent.run {
                if (this is View) this else null
            } ?: break
            view = parent
        }
        return view == this
    }

}
