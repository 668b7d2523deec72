/*
 * Pairs access key and scene with a nullable on-demand update flag.
 */
package app.ui

data class GeckoScene(
    val accessKey: String,  val scene: String,  val updateMTGeckoOnDemand: Boolean?
)
