/*
 * Mutable holder that createSimilarStickerGrid fills with a view and callbacks.
 */
package app.ui

import android.view.View

data class SimilarStickerGrid(
    var view: View? = null,
    var onSendGifListener: (() -> Unit)? = null,
    var dismissAction: (() -> Unit)? = null
)
