/*
 * Strategy row whose extraJson is parsed as BizStrategy and whose packageName selects its package.
 */
package app.ui

data class StrategyEntity(
    val id: Long,
    val strategyKey: String,
    val engineType: Int,
    val optType: Int,
    val md5: String,
    val packageName: String,
    val extraJson: String,
)
