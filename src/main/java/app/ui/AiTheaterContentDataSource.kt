/*
 * Supplies AI theater content for source type 1, but only when the plugged-in
 * AITheaterProfileService reports its profile delegate as enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

class AiTheaterContentDataSource : ContentSource {
    val enabled: Boolean

    init {
        val feature = pluggableSpi(AITheaterProfileService::class.java)
        // Evaluated once at construction; a missing service or delegate counts as disabled.
        enabled = feature?.getTheaterProfileDelegate()?.isEnabled() ?: false
    }

    override fun getSourceType(): Int = 1

    override fun fetchAiContentList(params: ContentParams): Observable4<List<AlbumAiContent>> {
        // When disabled, this logs a warning and returns the shared empty result without creating
        // an observable.
        if (!enabled) {
            ToolsLog.warn(TAG, "AiTheaterCDS", "AI Theater not enabled")
            return EmptyResult10.EMPTY as Observable4<List<AlbumAiContent>>
        }
        return trackFetch(Observable4.create(SubscribeDispatcher(this, params, 6)), "AiTheaterCDS", "fetchAiContentList")
    }
}
