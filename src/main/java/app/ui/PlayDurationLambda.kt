package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.viewmodel.MusicAggregatedVideoRootViewModel
import kotlin.jvm.internal.AFwS217S0000000_1

suspend fun PlayDurationLambda(elapsed: ElapsedTime, model: MusicAggregatedVideoRootViewModel) {
    TraceLogger.begin("MusicAggregatedVideoRootViewModel@aa0d.startCalculatePlayDuration\$2")
    DelayHelper2.delay(elapsed.element)
    model.playDuration = (model.playDuration + elapsed.element)
    model.setState(AFwS217S0000000_1.`get$arr$`(139))
    TraceLogger.end("MusicAggregatedVideoRootViewModel@aa0d.startCalculatePlayDuration\$2")
}
