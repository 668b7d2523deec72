package app.ui

/**
 * What a SafActivity offers its pages: listeners for the page intents that it dispatches, kept by
 * the intent's class.
 */
abstract class SceneActivity {
    abstract fun <T : Any> register(type: Class<T>, listener: (T) -> Unit)

    inline fun <reified T : Any> register(noinline listener: (T) -> Unit) = register(T::class.java, listener)
}
