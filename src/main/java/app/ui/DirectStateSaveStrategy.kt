/*
 * Saves scene state directly inside the host bundle under one fixed key and reads it back from
 * there on restore; clearState does nothing.
 */
package app.ui

import android.os.Build
import android.os.Bundle

class DirectStateSaveStrategy(
    val classLoader: ClassLoader
) : StateSaveStrategy {

    override fun onRestoreInstanceState(bundle: Bundle): Bundle? {
        val dataBundle = bundle.getBundle("saf_state_save_strategy")
        val sdkInt = Build.VERSION.SDK_INT
        // On API levels 28 and 29, a restored bundle still holding the boot class loader is
        // switched to the supplied loader.
        if (sdkInt == 29 || sdkInt == 28) {
            val loader = dataBundle?.classLoader
            val name = (loader as? Object)?.javaClass?.name
            if (name == "java.lang.BootClassLoader" && dataBundle != null) {
                dataBundle.classLoader = this.classLoader
            }
        }
        return dataBundle
    }

    override fun clearState() {
    }

    override fun saveState(bundle: Bundle, bundleToSave: Bundle) {
        saveBundle(bundle, bundleToSave, "saf_state_save_strategy")
    }

}
