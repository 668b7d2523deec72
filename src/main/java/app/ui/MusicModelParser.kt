/*
 * Looks up an AVMusic for a music resource by its ID. The coroutine suspends until the fetch
 * callback resumes it.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.ugc.aweme.creation.base.MusicResModel
import kotlin.coroutines.suspendCoroutine
import services.AccountService

internal class MusicModelParser :
    ModelParser<MusicResModel, AVMusic> {
    override suspend fun parse(model: MusicResModel, parameters: ParameterHolder) : AVMusic? {
        val musicId : String? = model.musicId
        // No ID means no music: null is returned and no fetch is started.
        if (musicId == null || musicId.isEmpty()) {
            return null
        }
        return suspendCoroutine<AVMusic?> { continuation ->
            AccountService.instance.fetchMusic(
                ServiceLocator.context.asContext(),
                musicId,
                MusicDownloadCallback(continuation)
            )
        }
            ?: throw ModelParseException("MusicResModelParser Failed", null)
    }
}
