/*
 * Shared local key for the beyond-bounds runner, defaulting to null.
 */
package app.ui

object LazyBeyondBoundsKeyHolder {
    val beyondBoundsKey = ComputedValue<CheckedRunner?> { null }
}
