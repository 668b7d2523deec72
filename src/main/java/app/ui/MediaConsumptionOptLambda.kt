/*
 * Calls fetchAndBindMessage with the given, possibly null, Aweme between trace markers, leaving
 * any null handling to that method.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent
import com.ss.android.ugc.aweme.feed.model.Aweme

suspend fun MediaConsumptionOptLambda(iMDetailPageComponent: IMDetailPageComponent, aweme: Aweme?): Unit {
    TraceLogger.begin("IMDetailPageComponent@9866.handleMediaConsumptionOpt${'$'}1${'$'}1")
    iMDetailPageComponent.fetchAndBindMessage(aweme)
    TraceLogger.end("IMDetailPageComponent@9866.handleMediaConsumptionOpt${'$'}1${'$'}1")
}
