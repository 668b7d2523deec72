/*
 * Watches an integer LiveData and, on each change, resets the state of the playbook controller
 * currently published on the data channel and then runs its refresh hook. The observer is
 * registered only if the feature flag is on at construction. getCurrentPlaybook checks the same
 * flag again on every call and also filters by type.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.sdk.datachannel.Channel
import com.bytedance.ies.sdk.datachannel.DataChannel

class Emitter<T : Channel<PlaybookEntity<O>>, O>(
    private val channel: DataChannel?,
    private val clazz: Class<T>,
    private val data: MutableLiveData<Int>
) {
    /**
     * Created lazily, so the observer object exists only once init registers it.
     */
    private val lazyObserver by lazy {
        Observer<Int> { invokeCurrentCallback() }
    }

    init {
        if (FeatureFlags78.isEnabled()) {
            data.observeForever(lazyObserver)
        }
    }

    fun getCurrentPlaybook(): DialogController3? {
        if (!FeatureFlags78.isEnabled()) return null
        val channel = channel ?: return null
        val current = channel.get(clazz)
        // Only values typed "playbook_entity" or "scheme" yield a controller; other types, a null
        // value or a missing channel give null.
        return if (current != null && (current.type == "playbook_entity" || current.type == "scheme")) {
            current.controller
        } else {
            null
        }
    }

    fun invokeCurrentCallback() {
        val current = getCurrentPlaybook()
        if (current != null) {
            System.currentTimeMillis()
            current.updateState(0)
            // Fetched again after updateState, so onRefresh comes from whichever controller is
            // current at that point; a null onRefresh is skipped.
            getCurrentPlaybook()?.let {
                val playbook = it.config
                val function = playbook.onRefresh
                function?.invoke()
            }
        }
    }
}
