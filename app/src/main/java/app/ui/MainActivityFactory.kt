package app.ui

/**
 * Builds the parts of the main activity that it takes from outside: its proxy and its lifecycle
 * registry.
 */
object MainActivityFactory {
    @JvmStatic
    fun createActivityProxy(): MainActivityProxy = MainActivityProxy()

    @JvmStatic
    fun createLifecycleRegistry(activity: SafMainActivityBase): LifecycleState = SafActivityLifecycleRegistry(activity)
}
