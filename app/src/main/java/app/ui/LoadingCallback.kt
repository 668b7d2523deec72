/*
 * Holds a single no-argument callback function, exposed as the callback property.
 */
package app.ui

class LoadingCallback(
    val callback: () -> Unit,
)
