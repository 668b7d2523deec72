/*
 * Sends a live-setting change request built from a script card's author id and suspends until the
 * call returns; the response is discarded and any exception propagates to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.ChangeLiveSettingRequest
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.HighlightsNetApi

suspend fun changeLiveSettingSuspend(scriptCardView: ScriptCardView) {
    ApiCreator.create(HighlightsNetApi::class.java).changeLiveSetting(
        ChangeLiveSettingRequest(
            sourceType = 7,
            changeType = "2",
            sourceId = scriptCardView.authorId
        )
    )
}
