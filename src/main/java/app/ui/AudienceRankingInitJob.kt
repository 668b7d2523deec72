/*
 * Loads the audience ranking entrance data through the view model's use case and posts it to the
 * view model's live data inside a trace section. Because the use case returns null on its own
 * failures, null can be posted.
 */
package app.ui

import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel

class AudienceRankingInitJob(
    private val model: AudienceRankingEntranceViewModel
) {
    suspend fun run() {
        TraceHelper.beginSection("AudienceRankingEntranceViewModel@5276.initAudienceRankingEntranceData\$1")
        try {
            val result = model.entranceUseCase.fetchEntranceData()
            model.responseLiveData.setValue(result)
            Logger20.info("AudienceRankingEntranceViewModel", "init data success")
        } catch (e: Exception) {
            Logger20.error("AudienceRankingEntranceViewModel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("init data failure: ").append(e.message)), e)
        }
        TraceHelper.endSection("AudienceRankingEntranceViewModel@5276.initAudienceRankingEntranceData\$1")
    }
}
