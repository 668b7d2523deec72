/*
 * Styles each created activity's system bars and keeps them in step with later configuration
 * changes. On API 26 exactly, it first sets or clears the light navigation bar from a theme
 * attribute. It then reads the current ConfigOptions from the registry. Unless that options object
 * is enabled, it applies the immersion bar once. It then installs three observers on the owner's
 * ConfigOptions LiveData, one each for the dark-font, status-bar and nav-bar properties. Each
 * observer reapplies the bar when its mapped property changes.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.tiktok.lite.R

class ActivityStyleProcessor : ActivityRefHolder() {

    /**
     * Fallback returned by state whenever the registry holds no ConfigOptions entry.
     */
    val defaultOptions = ConfigOptions()

    /**
     * Recomputed on every read, so callbacks that read it later pick up whatever ConfigOptions is
     * registered at that moment.
     */
    val state: ConfigOptions
        get() = registry.items.find { it is ConfigOptions } as? ConfigOptions ?: defaultOptions

    override fun onActivityCreated(activity: BaseActivity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        // On Android O the light navigation bar follows the theme attribute
        if (SdkInfo.sdkLevel == Build.VERSION_CODES.O) {
            val typedValue = TypedValue()
            val window = activity.window
            // The bar counts as light only if the attribute resolves and its data is non-zero; an
            // unresolved attribute leaves it dark.
            val lightNavigationBar = activity.theme.resolveAttribute(R.attr.useLightNavigationBar, typedValue, true) && typedValue.data != 0
            val systemUiVisibility = window.decorView.systemUiVisibility
            // When light, the translucent navigation flag is cleared and bar backgrounds are
            // drawn. Otherwise, only the light bit is removed and the window flags stay as they
            // are.
            val newUi = if (lightNavigationBar) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            // The decor view is written only when the bits actually changed.
            if (newUi != systemUiVisibility) {
                window.decorView.systemUiVisibility = newUi
            }
        }
        val options = state
        // When enabled is true, neither the one-off apply nor any of the three observers is set
        // up.
        if (options.enabled) return
        TuxImmersionBarHelper.applyToActivity(activity, options)

        val darkFontProperty = IsDarkFontProperty.instance
        // The mapped value is ignored; the callback re-reads state, so it applies the registry's
        // current options, not the LiveData value.
        val darkFontCallback: (Any?) -> Unit = { _ -> TuxImmersionBarHelper.applyToActivity(activity, this@ActivityStyleProcessor.state) }
        // Holds the last mapped value seen. The callback fires only when a new mapped value is not
        // equal to it, so a sequence A, A, B triggers at most twice.
        val darkFontLast = ValueHolder<Any?>()
        val darkFontRef = ref
        // With no ref, or a cleared one, only the single apply above happens and nothing is
        // observed.
        if (darkFontRef != null) {
            val owner = darkFontRef.get() as BaseActivity?
            if (owner != null) {
                val store = owner.getViewModel_2().stateStore()
                // Makes sure the store has a LiveData under the ConfigOptions key; the null check
                // below also covers a key that maps to null.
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
                    // Transformations.map turns each ConfigOptions emission into the dark-font
                    // property value before the change check.
                    LiveDataHelper.observeSafely(Transformations.map(data) { darkFontProperty.invoke(it) }, owner,
                        Observer { value ->
                            if (darkFontLast.value != value) {
                                darkFontLast.value = value
                                darkFontCallback(value)
                            }
                        })
                }
            }
        }

        // Same pattern for the status-bar property. Its own holder means a change to several
        // properties reapplies the bar once per changed property.
        val statusBarProperty = StatusBarProvider.instance
        val statusBarCallback: (Any?) -> Unit = { _ -> TuxImmersionBarHelper.applyToActivity(activity, this@ActivityStyleProcessor.state) }
        val statusBarLast = ValueHolder<Any?>()
        val statusBarRef = ref
        if (statusBarRef != null) {
            val owner = statusBarRef.get() as BaseActivity?
            if (owner != null) {
                val store = owner.getViewModel_2().stateStore()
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
                    LiveDataHelper.observeSafely(Transformations.map(data) { statusBarProperty.invoke(it) }, owner,
                        Observer { value ->
                            if (statusBarLast.value != value) {
                                statusBarLast.value = value
                                statusBarCallback(value)
                            }
                        })
                }
            }
        }

        // Same pattern again for the navigation-bar property, with a separate last-value holder.
        val navBarProperty = NavBarProvider.instance
        val navBarCallback: (Any?) -> Unit = { _ -> TuxImmersionBarHelper.applyToActivity(activity, this@ActivityStyleProcessor.state) }
        val navBarLast = ValueHolder<Any?>()
        val navBarRef = ref
        if (navBarRef != null) {
            val owner = navBarRef.get() as BaseActivity?
            if (owner != null) {
                val store = owner.getViewModel_2().stateStore()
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
                    LiveDataHelper.observeSafely(Transformations.map(data) { navBarProperty.invoke(it) }, owner,
                        Observer { value ->
                            if (navBarLast.value != value) {
                                navBarLast.value = value
                                navBarCallback(value)
                            }
                        })
                }
            }
        }
    }
}
