/*
 * Immutable snapshot of a view's height, width, id, visibility, parent and index.
 */
package app.ui

import android.view.ViewGroup

data class OriginLayoutParam(val height: Int,val width: Int,val id: Int,val visibility: Int,val parent: ViewGroup,val originalIndex: Int)
