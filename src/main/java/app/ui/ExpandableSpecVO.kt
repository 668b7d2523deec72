/*
 * Holds the display data for one spec entry plus a SpecState that a binder can swap in.
 */
package app.ui

import app.spec.SpecState
import app.specimpl.DefaultSpecState

/**
 * data class for spec info
 */
data class ExpandableSpecVO(
    val name: String,
    val variation: ExpandableSpecVariationList,
    val size: SpecSize,
    val radioSize: Float?,
    val hasDisplayPrice: Boolean,
) : ExpandableSpecListener {
    /**
     * Starts as a DefaultSpecState; only bindSpecState replaces it, and onSpecUnbind leaves the
     * last bound state in place.
     */
    var specState: SpecState = DefaultSpecState()

    override fun bindSpecState(state: SpecState) {
        specState = state
    }

    override fun onSpecUnbind() {
    }
}
