/*
 * Wraps an Int-taking callback so it can be passed as a typed parameter.
 */
package app.ui

class IntCallbackHolder(
    val callback: (Int) -> Unit
)
