package app.ui

import android.os.Bundle

/**
 * A request to select a sticker, containing all relevant parameters.
 * @DATA Effect type
 */
data class StickerSelectRequest<DATA>(
    val effect: DATA,
    /**
     * A effect adapter position
     */
    val adapterPosition: Int,
    /**
     * A effect category Pos
     */
    val categoryPosition: Int,
    /**
     * Whether can be unselected
     */
    val supportCancel: Boolean = true,
    /**
     * Whether is child effect
     */
    val isChildEffect: Boolean = false,
    /**
     * Whether auto download next or not
     */
    val autoDownloadNext: Boolean = false,
    /**
     * Extra data, can store the selection source and other information
     */
    val extraData: Bundle? = null,
    /**
     * Easy to access other properties, not necessary
     */
    internal val onUpdate: SimpleCallback3? = null,
    internal val doOnCancel: (() -> Unit)? = null,
    internal val doOnSelected: (() -> Unit)? = null
)
