/*
 * Immutable holder that keeps the four strings bizLine, bizScene, enterFrom and enterMethod
 * together.
 */
package app.ui

data class CommonQuadrupleParams(
	val bizLine: String,
	val bizScene: String,
	val enterFrom: String,
	val enterMethod: String,
)
