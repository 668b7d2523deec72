/*
 * Collects the view model's state flow through a TransformingFlow that reads showTranslation,
 * between matching begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity

suspend fun CreatorCaptionEditActivity.collectStateFlow() {
    TraceLogger.begin("CreatorCaptionEditActivity@fad2.onCreate\$6")
    val stateFlow = viewModel.stateFlow
    val transformedFlow = TransformingFlow({ showTranslation }, stateFlow)
    Flows.collect(transformedFlow)
    TraceLogger.end("CreatorCaptionEditActivity@fad2.onCreate\$6")
}
