/*
 * Supplies no extra params and ignores lifecycle calls; every override is final, so subclasses
 * cannot change them.
 */
package app.ui

open class NoOpExtraParams : ExtraParamsLifecycle {
    final override fun getExtraParam(): Map<String, String> = emptyMap()
    final override fun onResume() {}
    final override fun onPause() {}
    final override fun onStart() {}
    final override fun onStop() {}
    final override fun onRelease() {}
}
