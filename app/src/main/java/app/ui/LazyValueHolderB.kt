/*
 * Holds one fixed package-style name string, created the first time it is read.
 */
package app.ui

object LazyValueHolderB {
  val lazyValue = lazy { "com.example.app" }
}
