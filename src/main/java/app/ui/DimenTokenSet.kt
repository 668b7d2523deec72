/*
 * Holds the border width from dimension token 147, fetched lazily on first use.
 */
package app.ui

object DimenTokenSet {
  val borderWidth = lazyValue { getDimenToken(147) }
}
