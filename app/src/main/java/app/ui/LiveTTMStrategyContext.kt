/*
 * Carries the inputs a strategy run needs; equality, hashing and text form are written by hand so
 * they also cover uid alongside the constructor values.
 */
package app.ui

/**
 * 执行策略所需要的参数
 */
data class LiveTTMStrategyContext(
    val engineType: Int,
    val sceneType: Int,
    val scene: String,
    val strategy: String,
    val extras: Map<String, Any?>
) {
    /**
     * Fixed at 0L and outside the constructor, so copy() cannot change it and every instance holds
     * the same uid.
     */
    val uid: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveTTMStrategyContext) return false
        return uid == other.uid && scene == other.scene && strategy == other.strategy &&
            engineType == other.engineType && sceneType == other.sceneType && extras == other.extras
    }

    override fun hashCode(): Int =
        ((((uid.hashCode() * 31 + scene.hashCode()) * 31 + strategy.hashCode()) * 31 + engineType) * 31 +
            sceneType) * 31 + extras.hashCode()

    override fun toString(): String =
        "LiveTTMStrategyContext(uid=$uid, scene=$scene, strategy=$strategy, engineType=$engineType, " +
            "sceneType=$sceneType, extras=$extras)"
}
