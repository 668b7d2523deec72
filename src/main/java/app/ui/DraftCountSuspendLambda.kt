/*
 * Runs the draft count query between matching trace begin and end markers and returns the count
 * unchanged.
 */
package app.ui

class DraftCountSuspendLambda(val source: DraftCountSource) {

    suspend fun invoke(): Int {
        TraceSection.begin("GuideCreateVideoWithEffectRepo@1a2.saveDraftCnt\$1\$draftCnt\$1")
        val draftCount = source.queryDraftCount()
        TraceSection.end("GuideCreateVideoWithEffectRepo@1a2.saveDraftCnt\$1\$draftCnt\$1")
        return draftCount
    }
}
