/*
 * Provides one lazily created instance; synchronized initialization makes concurrent first
 * accesses share it.
 */
package app.ui

class EditorHolder {
    companion object {
        @JvmField
        val instance: Lazy<EditorHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EditorHolder() }
    }
}
