/*
 * Starts the pro editor's change-ban-music flow for the aweme, passing the helper's activity,
 * music key and id, and a callback from callbackFactory built for the same aweme and start time.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.external.ui.ChangeBanMusicConfig

internal suspend fun ReplaceMusicWithMovieHelper.editorChangeBanMusic(
    service: AsyncAVService,
    aweme: Aweme,
    startRecordTime: Long,
    config: ChangeBanMusicConfig
) {
    service.uiService().editService().startEditorProChangeBanMusic(
        aweme,
        activity,
        startRecordTime,
        config,
        callbackFactory(aweme, startRecordTime),
        musicKey,
        musicId
    )
}
