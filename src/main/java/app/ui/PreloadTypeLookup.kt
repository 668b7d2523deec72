/*
 * Finds the ScreenAdaptType whose value equals the given string, or returns null if none matches.
 */
package app.ui

internal object PreloadTypeLookup {
  fun fromValue(value: String?): ScreenAdaptType? =
    ScreenAdaptType.values().firstOrNull { it.value == value }
}
