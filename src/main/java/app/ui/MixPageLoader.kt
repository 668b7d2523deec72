/*
 * Holds a mixed page's event channel, item list and converted page parameters. It starts list
 * observation in the owner's lifecycle scope and publishes state changes to a LiveData from any
 * thread.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MixPageLoader(
    val owner: LifecycleOwner,
    eventSender: MutableEventChannel<MixEvent>,
    val stateLiveData: MutableLiveData<MixStateEvent>,
    pageParams: Map<String, @JvmSuppressWildcards Any?>
) {
    val eventChannel: EventChannel<MixEvent> = eventSender
    val itemList = MixItemList()
    val eventMap = MixSearchCacheConverter(pageParams)

    init {
        // The property initializers above run before this block, so the observer already sees
        // them. The coroutine is cancelled when the owner's lifecycle is destroyed.
        owner.lifecycleScope.launch {
            observeListData(this@MixPageLoader)
        }
    }

    fun postState(state: MixStateEvent) {
        // setValue is allowed only on the main thread. postValue from other threads delivers later
        // and keeps only the last of several quick posts.
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            stateLiveData.value = state
        } else {
            stateLiveData.postValue(state)
        }
    }
}
