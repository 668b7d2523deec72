/*
 * Holds two fixed key strings, each created the first time it is read.
 */
package app.ui

internal object LazyKeyPairHolder {
  val lazyFirst = lazy { "experiment_first" }
  val lazySecond = lazy { "experiment_second" }
}
