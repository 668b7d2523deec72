/*
 * Reads the coroutine scope debugging setting once, then caches it.
 */
package app.ui

object LazyDebugFlag {
  val enabledLazy = lazy {
    dynamicBoolean<Settings>(Enable_Coroutine_Scope_Debugging_In_Android_S).value
  }

  val isEnabled get() = enabledLazy.value
}
