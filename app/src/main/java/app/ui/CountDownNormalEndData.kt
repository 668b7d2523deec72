/*
 * Wraps a single string id in a data class with value equality.
 */
package app.ui

internal data class CountDownNormalEndData(val linkMicId: String)
