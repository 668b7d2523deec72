/*
 * Attaches AIGC info to each chosen media item in an intent and writes the updated list back under
 * the same key. It does nothing if the media list is absent, AIGC status is disabled, or the
 * choose scene is 19. Each item's info comes from its creative info and the manifest timeout.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class C2paReadTask : IntentHandler {
    override fun getName(): String = "c2pa_read_task"

    override suspend fun handleIntent(intent: Intent) {
        val mediaList = intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data") ?: return
        val shortVideoContext = intent.getParcelableExtra<ShortVideoContext>("key_short_video_context")

        if (!AigcStatus.isEnabled()) return

        // Reading extras is guarded, and any exception is treated as no extras.
        val extras = try {
            intent.extras
        } catch (e: Exception) {
            null
        }

        // getInt returns 0 for a missing key, so absent scene data never triggers this skip.
        if (extras != null && extras.getInt("key_choose_scene") == 19) return

        // The copy holds the same item objects, so the aigcInfo set below travels with the list
        // put back at the end.
        val list = ArrayList(mediaList)
        for (media in list) {
            if (media != null) {
                val creativeInfo = shortVideoContext?.creativeInfo
                val timeoutMs = C2paManifestUtils.getTimeoutMs()
                media.aigcInfo = C2paManifestUtils.generateAigcInfo(media, creativeInfo, timeoutMs, null)
            }
        }

        intent.putExtra("key_choose_media_data", list)
    }
}
