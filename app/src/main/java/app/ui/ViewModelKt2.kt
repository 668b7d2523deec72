package app.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene

object ViewModelKt2 {
    /**
     * The view-model provider of a scene: its activity's store, with the factory given or the
     * default one. The mask marks which of factory and extras were left to their defaults.
     */
    @JvmStatic
    fun getViewModelProvider(scene: Scene, factory: ViewModelProvider.Factory?, extras: Any?, mask: Int): ViewModelProvider {
        val owner = scene.requireActivity() as ViewModelStoreOwner
        return if (factory != null) ViewModelProvider(owner, factory) else ViewModelProvider(owner)
    }
}
