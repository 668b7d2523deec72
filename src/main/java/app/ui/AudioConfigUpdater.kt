/*
 * Switches audio focus handling for a BaseActivity and records the choice as an AudioConfig.
 * Enabling unhooks audio focus and disabling hooks it, both on a background executor. It then
 * registers AudioConfig(!enabled) and publishes it to the state store's LiveData only when it
 * differs from the current value. Any other context is ignored.
 */
package app.ui

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.foundation.activity.BaseActivity

object AudioConfigUpdater {

    var sharedHolder: AudioController3? = null

    fun updateAudioConfig(context: Context, enabled: Boolean) {
        if (context !is BaseActivity) return
        if (!enabled) {
            ExecutorHolder11.getExecutor().execute { context.hookAudioFocus() }
        } else {
            ExecutorHolder11.getExecutor().execute { context.unHookAudioFocus() }
        }
        // The cast assumes the activity also implements ViewModelProvider2; if it does not, this
        // throws ClassCastException.
        val provider = context as ViewModelProvider2
        val store = provider.provideBaseViewModel().stateStore().values
        if (!store.containsKey(AudioConfig::class.java)) {
            store[AudioConfig::class.java] = MutableLiveData<BtmConfigContract>()
        }
        if (!store.containsKey(AudioConfig::class.java)) return
        var live = store[AudioConfig::class.java] as MutableLiveData<BtmConfigContract>?
        if (live == null) {
            live = MutableLiveData()
            store[AudioConfig::class.java] = live
        }
        val registry = provider.provideBaseViewModel().processorRegistry()
        // The current value comes from the LiveData first, then from the registry, and otherwise
        // from a newly created AudioConfig.
        val current = live.value
            ?: registry.items.find { it is AudioConfig }
            ?: AudioConfig::class.java.newInstance()
        val config = AudioConfig(!enabled)
        // Registration happens before the comparison, so the registry is updated even when the
        // LiveData is left alone.
        registry.register(config)
        if (current == config) return
        // LiveData only allows setting the value on the main thread, so other threads post it.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            live.postValue(config)
        } else {
            live.value = config
        }
    }
}
