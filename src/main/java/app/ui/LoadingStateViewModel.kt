/*
 * Exposes the loading flag as lazily created integer LiveData that changes only when the flag
 * actually flips.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class LoadingStateViewModel : BaseFeature() {

    private var isLoading: Boolean = false
    override val loadingState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    // Publishes 0 while loading and 1 once loading has stopped
    fun setLoading(loading: Boolean) {
        // Calls with the current value return early. Because isLoading starts false, a first
        // setLoading(false) publishes nothing.
        if (loading == isLoading) return
        isLoading = loading
        loadingState.value = if (loading) 0 else 1
    }
}
