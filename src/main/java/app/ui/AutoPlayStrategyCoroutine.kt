/*
 * Suspending extension that builds the given strategy's flow from this controller's event channel
 * and collects it into a SwitchingCollector. TraceLogger.end is reached only after collect
 * returns.
 */
package app.ui

import app.lambda.SwitchingCollector
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController

/**
 * 初始化策略，注册事件监听
 */
suspend fun TakoAutoPlayController.initStrategy(strategy: AutoPlayStrategy) {
    TraceLogger.begin("TakoAutoPlayController@e714.initStrategy\$1")
    val flow = strategy.buildFlow(
        eventFlow = this.eventChannel.toFlow()
    )

    flow.collect(SwitchingCollector(this, 20))
    TraceLogger.end("TakoAutoPlayController@e714.initStrategy\$1")
}
