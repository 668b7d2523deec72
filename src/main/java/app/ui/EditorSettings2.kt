/*
 * A mutable bag of editor options whose provider lambdas default to false, empty or null.
 */
package app.ui

class EditorSettings2() {
  var isEnabledProvider: () -> Boolean = { false }
  val arrayRef: () -> Unit = {}
  var isAvailableProvider: () -> Boolean = { false }
  var keyProvider: () -> String = { "" }
  var valueProvider: () -> BitmapCacheHolder? = { null }

  val undoStack = ContextHolder5()
  var isPaused: Boolean = false
  var isReadOnly: Boolean = false
  var isLocked: Boolean = false
  var isMuted: Boolean = false
  var autoSave: Boolean = true
  var timeoutMs: Int = 1000
  /**
   * By default the host is ignored and the runnable runs synchronously on the calling thread.
   */
  var commitHandler: (ComponentHost7, Runnable) -> Unit = { _, runnable -> runnable.run() }
  var enabledFlag: Boolean = true
}
