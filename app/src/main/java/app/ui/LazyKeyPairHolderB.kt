/*
 * Holds two fixed topic strings, each created the first time it is read.
 */
package app.ui

object LazyKeyPairHolderB {
  val lazyFirst = lazy { "topic_first" }
  val lazySecond = lazy { "topic_second" }
}
