package app.ui

import android.content.res.AssetManager
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner

/**
 * Builds the main activity's resource component, which may stand in for the activity's own
 * assets, resources, theme and system services. None are replaced here: each lookup answers null,
 * and the activity uses its own.
 */
object ResourceOptComponentFactory {
    @JvmStatic
    fun create(activity: SafMainActivityBase): SafHostActivity = object : SafHostActivity {
        override fun getHostAssets(): AssetManager? = null

        override fun getHostSystemService(str: String): Any? = null

        override fun setHostTheme(themeId: Int) {}

        override fun getResources(): Resources? = null

        override fun getTheme(): Resources.Theme? = null

        override fun bindLifecycle(owner: LifecycleOwner) {}

        override fun getComponent(holder: ConstantHolder): Any? = null

        override fun setDialogListener(listener: Function1<in DialogEventListener, Unit>) {}

        override fun <T : ModuleBase<*, *>> getModule(type: Class<T>): T? = null
    }
}
