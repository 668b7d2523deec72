/*
 * Bundles the scene, strategy and package rows loaded by one query, plus a scene type.
 */
package app.ui

data class StrategyResult3(
    val sceneList: List<SceneEntity>,
    val strategyList: List<StrategyEntity>,
    val packageList: List<PackageEntity>,
    val sceneType: Int,
) {
    /**
     * Prints every field under the shorter name Result.
     */
    override fun toString(): String =
        "Result(sceneList=$sceneList, strategyList=$strategyList, packageList=$packageList, sceneType=$sceneType)"
}
