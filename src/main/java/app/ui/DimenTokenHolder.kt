/*
 * Holds dimension token 144, looked up lazily on the first read.
 */
package app.ui

object DimenTokenHolder {
  val dimenToken144 = lazyValue { getDimenToken(144) }
}
