package app.ui

import android.os.Bundle

/**
 * Gives each saved bundle the activity's class loader, so the scenes' parcelables read back.
 */
class ClassLoaderStateSaveStrategy(private val classLoader: ClassLoader) : StateSaveStrategy {
    override fun prepare(bundle: Bundle) {
        bundle.classLoader = classLoader
    }
}
