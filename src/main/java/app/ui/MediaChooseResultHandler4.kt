/*
 * Handles the result of a media-choose screen. The result must be OK with a non-empty list whose
 * first item has a file path. It then resets MediaManager, reads the shoot and content extras and
 * reports the export and upload events. Last, it publishes the first media item through the scheme
 * router. Back presses and result callbacks are ignored.
 */
package app.ui

import android.content.Intent
import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS567S0100000_5

class MediaChooseResultHandler4(val activity: HostActivity) : ActivityCallbacks2 {
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // -1 is Activity.RESULT_OK, so any other code returns here with nothing reset or reported.
        if (resultCode != -1) return
        val extList = intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data") ?: return
        if (extList.isEmpty()) return

        val first = extList[0]
        // Only the first item's path is checked; later items are reported but never validated.
        if (TextUtils.isEmpty(first.filePath)) return

        MediaManager.instance.reset()
        val mediaModel = extList[0]
        val custom = intent.getParcelableExtra<Effect>("key_custom_effect_sticker")
        // Each string extra falls back to an empty string when it is missing or when reading it
        // throws.
        val shootWay = try {
            intent.getStringExtra("shoot_way") ?: ""
        } catch (_: Exception) {
            ""
        }
        val contentSource = try {
            intent.getStringExtra("content_source") ?: ""
        } catch (_: Exception) {
            ""
        }
        val contentType = try {
            intent.getStringExtra("content_type") ?: ""
        } catch (_: Exception) {
            ""
        }
        val creativeInfo = CreationIdUtils.getCreativeInfo(intent)
        AlbumExportReporter.report(ChooseMediaIntents.buildExtras(intent, ChooseResultStatus.SUCCESS, ""))
        // The upload report's eventValue and chooseMode both follow list size. One item gives
        // single_content and false; two or more give multiple_content and true.
        MediaUploadReport(
            uploadType = intent.getParcelableExtra<ShortVideoContext>("key_short_video_context"),
            record = "photo",
            eventValue = if (extList.size <= 1) "single_content" else "multiple_content",
            sourceSize = 0,
            elementsCount = 1,
            contentLabel = ContentLabelHelper.build(0, 1),
            chooseMode = extList.size > 1,
            fromSource = MediaSourceHelper.fromSource(extList),
            mediaCount = MediaCountUtils.countMedia(extList),
            mediaModels = extList,
            albumMobParams = ChooseMediaIntents.getAlbumMobParams(intent)
        ).send()
        // Only the first chosen item is published, even when several were picked. The common
        // params carry the three string extras and the creation id.
        SchemeRouter4.router().publish(
            activity,
            mediaModel,
            creativeInfo,
            custom,
            ShortVideoCommonParams(
                shootWay,
                contentSource,
                contentType,
                creativeInfo.creationId,
                0,
                0,
                0,
                0,
                "",
                null,
                "",
                "",
                ""
            )
        )
    }

    override fun onBackPressed() {}

    override fun setResultCallback(resultCallback: AwS567S0100000_5) {}
}
