/*
 * Runs parseLazySetting only on first access, then reuses that result.
 */
package app.ui

object LazySettingHolder {
    val lazySetting by lazy { parseLazySetting() }
}
