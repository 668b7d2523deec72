/*
 * Applies the immersion bar to each attached fragment, then keeps it updated. It skips this when
 * the current ConfigOptions is enabled, or when the parent is a TuxSheet. After one immediate
 * apply, it observes the ConfigOptions LiveData in the fragment's state store through two mapped
 * properties. On each change, it re-reads the registry's current options and reapplies the bar.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet

class FragmentProcessor : FragmentRefHolder() {

    /**
     * Fallback used by state when the registry has no ConfigOptions.
     */
    val defaultOptions = ConfigOptions()

    /**
     * Looked up again on every read, so the observers use the options registered at the time of
     * the change.
     */
    val state: ConfigOptions
        get() = registry.items.find { it is ConfigOptions } as? ConfigOptions ?: defaultOptions

    override fun onFragmentAttached(fragment: BaseFragment) {
        val state = state
        // Fragments hosted in a TuxSheet are left untouched, as are all fragments while the
        // options are enabled.
        if (state.enabled || fragment.parentFragment is TuxSheet) return
        TuxImmersionBarHelper.apply(TuxImmersionBarHelper.applyToFragment(fragment, state, false, true), state)

        // Watch the bar option in the fragment's shared state store
        val barProperty = TuxImmersionBarProperty.instance
        // The mapped value is ignored; the callback reapplies using the registry's current state.
        val barCallback: (Any?) -> Unit = { _ ->
            val current = this@FragmentProcessor.state
            TuxImmersionBarHelper.apply(TuxImmersionBarHelper.applyToFragment(fragment, current, false, true), current)
        }
        // Last mapped value seen. Repeats that compare equal to it do not trigger the callback.
        val barLast = ValueHolder<Any?>()
        val barRef = ref
        if (barRef != null) {
            val owner = barRef.get() as BaseFragment?
            if (owner != null) {
                // An entry under the ConfigOptions key is created when it is absent or null, so
                // the observers always have a LiveData to watch.
                val store = owner.getBaseViewModel().stateStore()
                if (!store.values.containsKey(ConfigOptions::class.java)) {
                    store.values[ConfigOptions::class.java] = MutableLiveData<ConfigOptions>()
                }
                val map = store.values
                var data = map[ConfigOptions::class.java] as LiveData<ConfigOptions>?
                if (map.containsKey(ConfigOptions::class.java) && data == null) {
                    data = MutableLiveData()
                    map[ConfigOptions::class.java] = data
                }
                if (data != null) {
                    // Observation is tied to the owner fragment as LifecycleOwner.
                    Transformations.map(data) { barProperty.invoke(it) }
                        .observe(owner, Observer { value ->
                            if (barLast.value != value) {
                                barLast.value = value
                                barCallback(value)
                            }
                        })
                }
            }
        }

        // Watch the second option in the same store
        val attachProperty = FragmentAttachHolder.instance
        val attachCallback: (Any?) -> Unit = { _ ->
            val current = this@FragmentProcessor.state
            TuxImmersionBarHelper.apply(TuxImmersionBarHelper.applyToFragment(fragment, current, false, true), current)
        }
        // Separate holder, so this property's changes are tracked independently of the bar
        // property.
        val attachLast = ValueHolder<Any?>()
        val attachRef = ref
        if (attachRef != null) {
            val owner = attachRef.get() as BaseFragment?
            if (owner != null) {
                val store = owner.getBaseViewModel().stateStore()
                if (!store.values.containsKey(ConfigOptions::class.java)) {
                    store.values[ConfigOptions::class.java] = MutableLiveData<ConfigOptions>()
                }
                val map = store.values
                var data = map[ConfigOptions::class.java] as LiveData<ConfigOptions>?
                if (map.containsKey(ConfigOptions::class.java) && data == null) {
                    data = MutableLiveData()
                    map[ConfigOptions::class.java] = data
                }
                if (data != null) {
                    Transformations.map(data) { attachProperty.invoke(it) }
                        .observe(owner, Observer { value ->
                            if (attachLast.value != value) {
                                attachLast.value = value
                                attachCallback(value)
                            }
                        })
                }
            }
        }
    }
}
