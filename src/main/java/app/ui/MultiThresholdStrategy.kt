/*
 * Multi-container strategy that matches whenever the params operator is an AdaptionParamsOperator
 * with enableMultiContainer set; it has no StickerAreaProvider check. It keeps the default isAsync
 * of false, so AdaptionManager runs all its handlers synchronously.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams

internal class MultiThresholdStrategy(
    val strategyFactory: () -> FeedMultiContainerThresholdStrategyContext
) : AdaptionStrategy() {

    override val name: String = "multi_threshold"

    val factoryHolder = LazyFactory.createLazy { strategyFactory() }

    override val handlerFactory: VideoAdaptionContext
        get() = factoryHolder.value

    override fun matches(params: VideoAdaptionParams): Boolean {
        // A null operator, or one that is not an AdaptionParamsOperator, fails the check and
        // returns false.
        val operator = params.paramsOperator as? AdaptionParamsOperator

        return if (operator?.enableMultiContainer == true) {
            if (!AdaptionLogger.logDisabled) {
                trackEvent(null, null, null) { "enableMultiContainer opened" }
            }
            true
        } else {
            if (!AdaptionLogger.logDisabled) {
                AdaptionTracer.traceFinish(this, null, params, null) { "enableMultiContainer closed, operator: $operator" }
            }
            false
        }
    }
}
