/*
 * Holds debug maps for expressions, expression errors and functions, each defaulting to empty.
 */
package app.ui

data class NimbleDebugInfo(
    val debugExprMap: Map<String, Any> = mutableMapOf(),
    val debugExprErrorMap: Map<String, Any> = mutableMapOf(),
    val debugFunMap: Map<String, Any> = mutableMapOf(),
)
