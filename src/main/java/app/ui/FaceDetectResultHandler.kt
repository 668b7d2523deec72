/*
 * Handles a media-pick result by running face detection on the first chosen item and logging how
 * long it took and what it found. When a face is found, a two-button sheet dialog is shown and the
 * result never reaches the scene. The left button reports a continue event, opens
 * VideoRecordNewActivity and finishes this activity. The right button reports a cancel event and
 * finishes. With no face, the intent is passed to the current SelectMaterialScene.
 * reportFaceDetectEvent builds the parameters shared by the pop, continue and cancel events.
 */
package app.ui

import android.content.Intent
import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS567S0100000_5

class FaceDetectResultHandler(private val activity: Activity) : IActivityResultHandler {

    override fun onActivityResult(request: Int, resultCode: Int, data: Intent) {
        // chose media is null, return;
        val chooseMedia = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
            ?: return
        // Only the first item is checked, so an empty list must return before it is indexed.
        if (chooseMedia.isEmpty()) {
            return
        }

        val start = System.currentTimeMillis()
        // The two timestamps bracket this call, so the logged duration covers detection alone.
        val enable = FaceDetectHelper.hasFace(chooseMedia[0])
        val end = System.currentTimeMillis()
        val trace = ErrorTracker.startTrace(
            ErrorTracker.getTag(),
            AigcSceneConfigs.faceDetectScene,
            AiKitTraceKeys.FACE_DETECT
        )
        trace.logTiming("face_detect", DurationMapPutter(end, start), Level.INFO)
        trace.flush()

        ToolsLog.info(
            AutoPickLogTag.TAG,
            "ai theater face detect result:$enable"
        )
        if (enable) {
            val params = data.getAlbumMobParams()
            val dialogBuilder = TuxDialogBuilder(
                TuxSheetDialog(
                    activity, R.style.x2
                )
            )
            dialogBuilder.titleRes = R.string.d2i
            dialogBuilder.messageRes = R.string.d2h
            DialogUtils.configure(dialogBuilder) {
                it.displayTwoButtons(
                    R.string.negative_button_txt, leftActionListener = {
                        reportFaceDetectEvent("ttcrt_discern_face_continue_click", params)
                        activity.startActivity(Intent(activity, VideoRecordNewActivity::class.java).also {
                            // Creation and task ids are added to the record intent only when album
                            // params were present.
                            if (params != null) {
                                fillCreationIdAndTaskId(it)
                            }
                        })
                        activity.finish()
                    }, negative_btn_color = R.color.Y100,
                    R.string.cancel_button_txt, rightActionListener = {
                        reportFaceDetectEvent("ttcrt_discern_face_cancel_click", params)
                        activity.finish()
                    },
                    positive_btn_color = R.color.Y400,
                )
            }
            TuxDialog(dialogBuilder).show()
            reportFaceDetectEvent("ttcrt_discern_face_pop", params)
            // Returning here keeps a face-detected result from reaching the scene's media
            // callback.
            return
        }
        // 拿到对应的场景 执行逻辑
        activity.findVeScene()?.apply {
            (sceneRecord() as? SelectMaterialScene)?.apply {
                // The scene callback is posted to the main handler instead of being run inline.
                MainHandlerUtils.post {
                    onChoseMediaCallBack(data, this@FaceDetectResultHandler)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportFaceDetectEvent(eventName: String, params: AlbumCommonParams?) {
            val eventParams = MobParamsBuilder().apply {
                putString("creation_id", params?.creationId)
                // is_draft is 1 only when params exist and are a draft; null params give 0.
                putInt(if (params == null) 0 else if (params.isDraft) 1 else 0, "is_draft")
                putString("shoot_way", params?.shootWay)
                // Entrance info is appended only when params carry it.
                params?.aigcEntranceInfo?.let {
                    AigcParamsWriter.appendEntranceInfo(
                        this, eventName, it
                    )
                }
            }
            // Every event goes through trackEventAll with the built params map.
            EventLogger13.trackEventAll(eventName, eventParams.params)
        }
    }

    override fun setResultCallback(onLoadFinishCallback: AwS567S0100000_5?) {

    }

    override fun onBackPressed() {

    }
}
