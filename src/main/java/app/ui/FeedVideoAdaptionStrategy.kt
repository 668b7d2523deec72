/*
 * Feed scenario strategy that applies only to params whose operator is a StickerAreaProvider and
 * also has enableSmartCrop set. Its handler context comes from factoryHolder, and isAsync returns
 * the async flag that context reports.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams

internal class FeedVideoAdaptionStrategy(
    val strategyFactory: () -> FeedHandlerFactory
) : AdaptionStrategy() {

    val factoryHolder = LazyFactory.createLazy { strategyFactory() }

    override val handlerFactory: VideoAdaptionContext
        get() = factoryHolder.value

    override val name: String = "feed_video_adaption_scene"

    // Read once when the strategy is created
    val asyncAdaptionEnabled: Boolean = factoryHolder.value.enableAsyncAdaption

    override fun isAsync(): Boolean {
        return asyncAdaptionEnabled
    }

    override fun matches(params: VideoAdaptionParams): Boolean {
        if (params.paramsOperator !is StickerAreaProvider) {
            if (!AdaptionLogger.logDisabled) {
                AdaptionTracer.traceFinish(this, null, params, null) { "not feed params, strategy stopped" }
            }
            return false
        }

        // A null operator, or one that is not an AdaptionParamsOperator, fails the enableSmartCrop
        // check and yields false.
        val operator = params.paramsOperator as? AdaptionParamsOperator

        return if (operator?.enableSmartCrop == true) {
            if (!AdaptionLogger.logDisabled) {
                trackEvent(factoryHolder.value, null, null) { "enableSmartCrop opened" }
            }
            true
        } else {
            if (!AdaptionLogger.logDisabled) {
                AdaptionTracer.traceFinish(this, null, params, null) { "enableSmartCrop closed, operator: $operator" }
            }
            false
        }
    }
}
