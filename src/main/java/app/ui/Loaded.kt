/*
 * Success case of EventPayload, carrying the loaded item of type T.
 */
package app.ui

data class Loaded<T>(val loadedItem: T): EventPayload<T>()
