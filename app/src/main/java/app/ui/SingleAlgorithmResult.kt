/*
 * Holds one algorithm output, with a separate optional face result.
 */
package app.ui

internal data class SingleAlgorithmResult(val result: String? = null, val faceResult: String? = null)
