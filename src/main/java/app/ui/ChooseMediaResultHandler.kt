/*
 * Handles the media picker's result. It rewrites the chosen media as OnThisDayTiktokMediaModel
 * entries, logs how many photos and videos were picked, and hands the intent back as the result of
 * the current scene's record. The same intent carries the input list in and the converted list out
 * under one key, so whoever reads the result sees only the converted list.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import kotlin.jvm.internal.AwS567S0100000_5

class ChooseMediaResultHandler(
    val activity: HostActivity
) : Callbacks {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val chosenMedia = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // Each entry keeps its id but is tagged PHOTO_PICKER. absolutePath is copied only from
        // TikTokMediaModel inputs and is null for any other type. A missing extra leaves the list
        // null.
        val tiktokMediaModels = chosenMedia?.map { tiktokMedia ->
            OnThisDayTiktokMediaModel(tiktokMedia.id, MediaSource4.PHOTO_PICKER)
                .apply {
                    date = tiktokMedia.date
                    height = tiktokMedia.height
                    width = tiktokMedia.width
                    duration = tiktokMedia.duration
                    meta = tiktokMedia.meta
                    absolutePath = (tiktokMedia as? TikTokMediaModel)?.absolutePath
                    type = tiktokMedia.type
                    modify = tiktokMedia.modify
                }
        }

        val localMediaCount = chosenMedia?.size ?: 0
        val localVideoCount = chosenMedia?.count { it.isVideo } ?: 0
        // Photos are counted as everything that is not a video, so 5 items with 2 videos give
        // pic_cnt 3. With no list, all three counts are 0.
        val localPhotoCount = localMediaCount - localVideoCount

        data.putExtra("key_choose_media_data", ListConverter.serialize(tiktokMediaModels))
        val shortVideoContext = data.getParcelableExtra<ShortVideoContext>("key_short_video_context")
        EventParams7()
            .apply {
                PublishLogger.addCreationParams(shortVideoContext?.creativeModel, this)
                CelebrationEventParams.addCelebrationCommonParams(this, shortVideoContext)
                CelebrationEventParams.addCelebrationModelParams(shortVideoContext?.creativeModel, this)
                putInt(localMediaCount, "local_cnt")
                putInt(localPhotoCount, "pic_cnt")
                putInt(localVideoCount, "video_cnt")
            }
            .let {
                EventLogger13.trackEventAll("on_this_day_select_local_content_next", it.params)
            }
        // If there is no scene or record, no result is set and nothing is finished.
        activity.findScene()
            ?.sceneRecord()
            ?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
    }

    override fun onDestroy() {
    }

    override fun onSaveState(outState: AwS567S0100000_5) {
    }
}
