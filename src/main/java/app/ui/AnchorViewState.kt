/*
 * Holds a lazily created LiveData for anchor state and the current AnchorView.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class AnchorViewState(private val holder: PaidContentAnchorView) {
    /**
     * The LiveData is created only when value is first read.
     */
    val anchorStateLazy = lazy { MutableLiveData<AnchorState>() }
    var anchorView: AnchorView? = null
}
