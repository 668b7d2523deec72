/*
 * Names one strategy package with its md5, engine type and content.
 */
package app.ui

data class StrategyPackage(
    val name: String,
    val md5: String,
    val engineType: Int,
    val content: String
)
