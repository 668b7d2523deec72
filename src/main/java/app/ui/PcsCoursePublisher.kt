/*
 * Builds and services a publish edit model for the "pcs_course" entry flow, behind the
 * PublishService3 interface. createModel fills a VideoPublishEditModel from an Aweme and writes
 * the shared PublishParamsHolder.mobParams. The host then drives cover handling: startChooseCover
 * opens the picker, handleResult applies the chosen cover, and saveCover and showCover store and
 * display it, all reading the cover data kept in the model. validateTimeline is separate from that
 * flow: it extracts the audio of an NLE timeline's first slot into a file.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.creative.model.PcsCourseVideoModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEUtils

class PcsCoursePublisher : PublishService3 {

    override fun getPublishConfig(): PublishSettings2 {
        return PcsCourseVideoPublishScheduler
    }

    /**
     * A null model is never ready; otherwise PublishEditHelper.isPublishable decides.
     */
    override fun isEditModelReady(model: VideoPublishEditModel?): Boolean {
        return model != null && PublishEditHelper.isPublishable(model)
    }

    override fun resolvePath(path: String?): String? {
        return PublishEditHelper.resolveCoverPath(path)
    }

    override fun startChooseCover(activity: HostActivity, model: VideoPublishEditModel?) {
        // Passes 4, which is one of the two codes (4 and 9) that handleResult accepts. The token
        // string is forwarded as it stands.
        ApiCallHooks.hookChooseCoverStart(
            activity,
            model,
            4,
            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2pdZreyTDVYNBMgPqHglj45UEzDSsE+hsJes5+T5hU6+rpeGuXeLHOuY+WS+MpCWPSxpxi5chwT8qRtZYpKQ==", null)
        )
    }

    /**
     * A null model is ignored without error, but a null coverPath is still forwarded to the
     * helper.
     */
    override fun updateCoverPath(model: VideoPublishEditModel?, coverPath: String?) {
        if (model != null) {
            PublishEditHelper.setCustomCoverPath(model, coverPath)
        }
    }

    override fun createModel(aweme: Aweme?, activity: Activity?): VideoPublishEditModel {
        // Overwrites the shared PublishParamsHolder.mobParams on every call, so the most recently
        // created model's params are the ones kept. With a null aweme, groupId and authorId become
        // empty strings and awemeType is null.
        PublishParamsHolder.mobParams = EditPostMobParams(0).apply {
            val awemeId = aweme?.aid ?: ""
            val authorId = aweme?.let { getAuthorUid(it) } ?: ""
            groupId = awemeId
            this.authorId = authorId
            enterFrom = "pcs_course"
            awemeType = aweme?.awemeType
        }

        val model = VideoPublishEditModel().apply {
            mShootWay = "pcs_edit_post"
            // The cover path is reset to empty before fillFromAweme runs, so any cover path
            // present afterwards came from that fill.
            PublishEditHelper.setCustomCoverPath(this, "")
        }

        if (aweme != null) {
            PublishEditHelper.fillFromAweme(model, aweme, activity)
        }

        // Set after fillFromAweme, so this course media model with both values zero replaces
        // whatever the fill put there.
        model.creativeModel.pcsPaidVideoMediaModel = PcsCourseVideoModel(0L, 0L)

        // A default cover path is computed from creativeInfo as it stands after the fill. It is
        // written only when record data exists and its cover path is null or empty.
        model.multiEditVideoRecordData?.let { musicRecordData ->
            if (musicRecordData.coverImagePath.isNullOrEmpty()) {
                musicRecordData.coverImagePath = CoverPathResolver.getDefaultPath(model.creativeInfo)
            }
        }

        return model
    }

    /**
     * Walks the tracks in order and takes only the first slot of the first track that has any. It
     * returns error -1 when no track has a slot or when NLESegmentAudio.LJ yields null for that
     * slot. Otherwise it asks VEUtils.detachAudioFromVideos to write that single segment's audio
     * to outputPath and wraps the returned code.
     */
    override fun validateTimeline(
        outputPath: String,
        model: NLEModel
    ): NLEError {
        // First slot of the first track that has any slots
        val firstSlot = model.tracks
            .asSequence()
            .flatMap { it.LJIILLIIL().asSequence() }
            .firstOrNull()
            ?: return NleErrorFactory.create(-1)

        val audioSegment = NLESegmentAudio.LJ(firstSlot.LJIJJLI())
            ?: return NleErrorFactory.create(-1)

        // These are parallel lists with one entry each, all at index 0 for the single source path.
        // The long lists hold -1 and the float list holds 1f.
        val audioPaths = ArrayList<String>()
        val noise0 = ArrayList<Long>()
        val noise1 = ArrayList<Long>()
        val noise2 = ArrayList<Long>()
        val noise3 = ArrayList<Long>()
        val noise4 = ArrayList<Float>()

        audioPaths.add(audioSegment.LIZIZ().LIZJ())
        noise0.add(-1L)
        noise1.add(-1L)
        noise4.add(1f)
        noise2.add(-1L)
        noise3.add(-1L)

        return NleErrorFactory.create(
            VEUtils.detachAudioFromVideos(
                outputPath,
                audioPaths.toTypedArray(),
                noise0.toLongArray(),
                noise1.toLongArray(),
                noise2.toLongArray(),
                noise3.toLongArray(),
                -1L,
                -1L,
                noise4.toFloatArray(),
                1,
                131072,
                16000,
                VEUtils.CompatibleMode.Fill_silence
            )
        )
    }

    override fun handleResult(
        requestCode: Int,
        intent: Intent?,
        model: VideoPublishEditModel?,
        callback: () -> Unit
    ) {
        // The callback runs only for request code 4 or 9 with a non-null intent; any other result
        // does nothing at all. When getChooseCoverData yields null, the callback still runs.
        if ((requestCode == 4 || requestCode == 9) && intent != null) {
            val chooseCoverData = VideoPublishIntents.getChooseCoverData(intent)
            chooseCoverData?.applyTo(model)
            callback()
        }
    }

    override fun saveCover(
        model: VideoPublishEditModel?,
        bitmap: Bitmap?,
        filePath: String?,
        callback: () -> Unit
    ) {
        // The gate is read once, so a single call follows one branch throughout.
        val isEnabled = FeatureGate.isEnabled()

        if (isEnabled) {
            if (model != null) {
                // Saves as PNG at quality 100 to the path from CoverSaver.getCoverFilePath. The
                // callback runs only when the saver invokes its completion lambda, and the
                // lambda's argument is discarded.
                CoverSaver.saveBitmap(
                    model,
                    bitmap,
                    CoverSaver.getCoverFilePath(model),
                    2,
                    filePath,
                    100,
                    Bitmap.CompressFormat.PNG,
                    { _ -> callback() }
                )
            } else {
                // Without a model, nothing is saved, but the caller is still notified.
                callback()
            }
        } else {
            // The configured cover path is only read here. The callback fires right after the
            // async save is started, without waiting for it to finish.
            val configuredPath = model?.multiEditVideoRecordData?.coverImagePath
            VideoCoverHelper.saveBitmapAsync(bitmap, filePath, configuredPath, null)
            callback()
        }
    }

    override fun showCover(
        activity: HostActivity,
        owner: LifecycleOwner,
        coverView: RemoteImageView,
        model: VideoPublishEditModel?,
        callback: (String?) -> Unit
    ) {
        // The String callback is wrapped in CoverCallbackWrapper before it is handed to the
        // singleton, together with the lifecycle owner.
        CoverHelperSingleton.showCoverImage(
            model,
            coverView,
            activity,
            CoverCallbackWrapper(callback),
            owner
        )
    }
}
