package app.ui

import android.os.Bundle

/**
 * Reads the saved fragment entries out of an activity's saved state: every bundle under a key,
 * at any depth, in the order met.
 */
object SavedFragmentStates {
    @JvmStatic
    fun read(bundle: Bundle, classLoader: ClassLoader): List<SavedFragmentState> {
        val out = ArrayList<SavedFragmentState>()
        collect(bundle, classLoader, out)
        return out
    }

    private fun collect(bundle: Bundle, classLoader: ClassLoader, out: MutableList<SavedFragmentState>) {
        bundle.classLoader = classLoader
        for (key in bundle.keySet()) {
            val value = bundle.getBundle(key) ?: continue
            out.add(SavedFragmentState(key, value))
            collect(value, classLoader, out)
        }
    }
}
