/*
 * Contract for binding a rating input's value callback and clearing its rating.
 */
package app.ui

interface RatingBinder {
  fun bindValueListener(listener: (Int, Boolean?) -> Unit)
  fun reset()
}
