/*
 * Carries a native strategy's name and parameters, plus an optional next-PSP scene name, strategy
 * name and parameters, which all default to null.
 */
package app.ui

data class NativeStrategyContext(
    val nativeStrategyName: String,
    val nativeStrategyParams: Map<String, Any>,
    val nextPSPSceneName: String? = null,
    val nextPSPStrategyName: String? = null,
    val nextPSPStrategyParams : Map<String, Any>? = null
){
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
