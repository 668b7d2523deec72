/*
 * Wraps the remove and replace listeners as the two lambdas that ImageCardHolder2 expects, and
 * adds nothing else.
 */
package app.ui

import android.view.View

class ImageSelectorEmptyViewHolder(
    itemView: View,
    removeListener: RemoveImageListener,
    replaceListener: ReplaceImageListener
) : ImageCardHolder2(itemView, { removeListener.onRemove(it) }, { replaceListener.onReplace(it) })
