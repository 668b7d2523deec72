/*
 * Scene row whose strategyKey links it to StrategyEntity rows in StrategyRepository2.
 */
package app.ui

data class SceneEntity(
    val uid: Long,
    val sceneKey: String,
    val sceneType: Int,
    val strategyKey: String,
    val uniqueKey: String,
)
