/*
 * Binds a scene component to a Jedi view model held in the host activity's ViewModelStore. On
 * create it gets the view model once through viewModelProvider and calls bindContent from a
 * subscription to that view model's visible property. On destroy it removes the view model from
 * the store by reflection, but only when no record host is found or the host is finishing or
 * destroyed.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.ui_component.UiState
import java.lang.reflect.Field

abstract class ApiComponentScene<T> : BaseUiComponent(),
    ArchView where T : JediViewModel<out UiState>, T : LifecycleOwner, T : ComponentMarker {

    final override val lifecycleOwnerHolder = ViewModelHolder(this)

    // A non-empty key replaces the view model's canonical name when it is removed from the store
    val viewModelKeyProvider = { "" }

    /**
     * Read without locking, so the first read must come from one thread. The parent scene's
     * activity must be a ViewModelStoreOwner, or the cast throws.
     */
    private val viewModelStore: Any by lazy(LazyThreadSafetyMode.NONE) {
        (parentScene.requireActivity() as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Created on first read, which onCreate triggers, so viewModelProvider runs once per instance.
     */
    val componentInstance: T by lazy(LazyThreadSafetyMode.NONE) { viewModelProvider() }

    // 这里传入一个 Function0 可以用来获得你的 ViewModel
    abstract val viewModelProvider: () -> T

    final override val apiComponent: ComponentMarker
        get() = componentInstance

    final override val lifecycleOwner: LifecycleOwner
        get() = this

    final override val receiverHolder
        get() = this

    final override val receiver
        get() = this

    final override val uniqueOnlyGlobal: Boolean
        get() = true

    open fun onInit() {

    }

    abstract fun bindContent()

    abstract val parentScene: ArchContainer

    override fun onCreate() {
        super.onCreate()
        selectSubscribe(componentInstance, ComponentStateProps.visible, SubscriptionConfigs.uniqueOnly()) {
            bindContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // While the record host exists and is still alive, the view model is left in the store.
        findRecordHost(parentScene.requireActivity(), parentScene)?.let {
            if (!it.isFinishingOrDestroyed) return
        }
        val store = viewModelStore
        // The entry is removed straight from the store's internal map. With an empty key the
        // lookup uses the view model's canonical class name, and remove does nothing if no entry
        // has exactly that key.
        val key = viewModelKeyProvider()
        (storeMapField.value.get(store) as MutableMap<String, ViewModel>)
            .remove(if (key.isEmpty()) componentInstance.javaClass.canonicalName else key)
    }

    companion object {
        val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Looked up once by reflection on ViewModelStore's private map field. getDeclaredField
         * throws NoSuchFieldException on the first removal if that field is absent.
         */
        private val storeMapField: Lazy<Field> = lazy {
            ViewModelStore::class.java.getDeclaredField("mMap").apply {
                isAccessible = true
            }
        }
    }
}
