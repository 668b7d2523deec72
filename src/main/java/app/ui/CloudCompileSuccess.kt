/*
 * A successful CloudCompileResult that carries the resulting vid string.
 */
package app.ui

data class CloudCompileSuccess(
    val vid: String,
) : CloudCompileResult()
