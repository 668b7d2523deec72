/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. Each instance
 * holds a target object and an integer action id, and onClick passes itself to the matching static
 * handler, which casts the target to the type that handler expects. Most handlers are short: they
 * close a picker or dialog, send a tracking event, or call one method on the target. The handler
 * for action 57 builds a music replacement request from the editing fragment's model. It then
 * either runs that request itself on a background task for photo creation, or fills the pluggable
 * replace-music service and posts, publishes or finishes the scene.
 */
package Y

import android.view.View
import app.ui.AwemeLogger
import app.ui.DialogUtils2
import app.ui.DialogUtils4
import app.ui.DoubleSideGuideDialog
import app.ui.EditorState3
import app.ui.EventBus13
import app.ui.EventTracker43
import app.ui.HostActivity
import app.ui.InputBottomSheetDialog
import app.ui.IqaFailedDialog
import app.ui.JsonParams3
import app.ui.LoadingDialog3
import app.ui.MapUtilsKt
import app.ui.MusicEditFragment
import app.ui.MusicEditReporter
import app.ui.MusicPathUtils
import app.ui.MusicPickerState
import app.ui.OriginSoundState
import app.ui.ParamsBuilder
import app.ui.PendingRequestHolder
import app.ui.PublishEditHelper2
import app.ui.PublishEditHelper3
import app.ui.PublishEditUtils2
import app.ui.ReplaceMusicApi
import app.ui.ReplaceMusicCallback2
import app.ui.SceneNavigationUtils
import app.ui.ServiceLocator30
import app.ui.ShootEventReporter2
import app.ui.TaskExecutor9
import app.ui.ToastHelper7
import app.ui.TrackedEvent
import app.ui.ViewUtils5
import com.bytedance.android.live.kyc.KYCCameraActivity
import com.bytedance.android.livesdk.browser.emote.CropEmoteFragment
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.edit.EditMusicStruct
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.edit.MultiMusicEditStruct
import com.ss.android.ugc.aweme.services.edit.MultiMusicFusionType
import com.ss.android.ugc.aweme.services.edit.MusicEditScene
import com.ss.android.ugc.aweme.services.edit.MusicInfoStruct
import com.ss.android.ugc.aweme.services.edit.MusicTimeStruct
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrack
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrackEditType
import com.ss.android.ugc.aweme.services.edit.PromoteReplaceMusicRequest
import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest
import com.ss.android.ugc.aweme.services.edit.StripMusicPostType
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayActivity
import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import com.zhihu.matisse.internal.ui.PreviewItemFragment
import java.util.Collections
import org.json.JSONObject

/**
 * Every handler casts targetObject without a null check, so a null target or a target of the wrong
 * type makes the cast throw; actionId is fixed at construction.
 */
class ACListenerS147S0100000_29(@JvmField var targetObject: Any?, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 6 and 55 to 67 have branches; any other action id falls through and the click does
        // nothing.
        when (this.actionId) {
            55 -> `onClick$55`(this, view)
            56 -> `onClick$56`(this, view)
            57 -> `onClick$57`(this, view)
            58 -> `onClick$58`(this, view)
            59 -> `onClick$59`(this, view)
            6 -> `onClick$6`(this, view)
            60 -> `onClick$60`(this, view)
            61 -> `onClick$61`(this, view)
            62 -> `onClick$62`(this, view)
            63 -> `onClick$63`(this, view)
            64 -> `onClick$64`(this, view)
            65 -> `onClick$65`(this, view)
            66 -> `onClick$66`(this, view)
            67 -> `onClick$67`(this, view)
        }
    }

    companion object {
        @JvmStatic
        fun `onClick$55`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.targetObject as MusicPickerState).boardsAbility.onCancel()
            // The boards ability is told to cancel before the picker is marked as not showing and
            // hidden, so a cancel never depends on the close.
            val fragment = listener.targetObject as MusicPickerState
            fragment.showing = false
            ViewUtils5.hide(fragment)
        }

        @JvmStatic
        fun `onClick$56`(listener: ACListenerS147S0100000_29, view: View) {
            // A false result from onConfirm leaves the picker open with showing untouched; only a
            // confirmed choice closes it.
            if (!(listener.targetObject as MusicPickerState).boardsAbility.onConfirm()) {
                return
            }
            val fragment = listener.targetObject as MusicPickerState
            fragment.showing = false
            ViewUtils5.hide(fragment)
        }

        @JvmStatic
        fun `onClick$57`(listener: ACListenerS147S0100000_29, view: View) {
            // When no replace-music implementation is found the click does nothing at all, not
            // even the toast below.
            val service = pluggableSpi(IReplaceMusicService::class.java) ?: return
            val music = (listener.targetObject as MusicEditFragment).model57.creativeModel.musicBuzModel.extractAVMusic()
            // Mixed origin sound counts only when the stripped origin sound was added and the
            // origin sound store still has it selected; a null replaceMusicModel makes the first
            // test false.
            val insertMixedSoundInPost = (listener.targetObject as MusicEditFragment).model57.replaceMusicModel?.addedStrippedOriginSound == true &&
                ((listener.targetObject as MusicEditFragment).originSoundStore().state as OriginSoundState).originSoundSelected
            // With neither music nor mixed origin sound there is nothing to post, so a toast is
            // shown and the handler stops.
            if (music == null && !insertMixedSoundInPost) {
                val activity = (listener.targetObject as MusicEditFragment).requireActivity()
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.lmf)
                ToastHelper7.show(activity, 3038, builder)
                return
            }

            // editMusicStruct stays empty when music is null, which past the check above happens
            // only in the mixed-sound case.
            val editMusicStruct = EditMusicStruct()
            if (music != null) {
                editMusicStruct.musicID = music.musicId
                // Volume is stored as an integer string on a halved percent scale: 1.0 gives "50",
                // 2.0 gives "100", and toInt truncates, so 0.333 gives "16".
                editMusicStruct.musicVolume = ((listener.targetObject as MusicEditFragment).model57.musicVolume * 100f / 2f).toInt().toString()
                val musicTimeStruct = MusicTimeStruct()
                musicTimeStruct.startTime = (listener.targetObject as MusicEditFragment).model57.mMusicStart
                // A missing editor state is treated as duration 0 when the end time is computed.
                val totalDuration = ((listener.targetObject as MusicEditFragment).editPreviewApi71.stateLiveData().value as EditorState3?)?.duration ?: 0
                musicTimeStruct.endTime = MusicPathUtils.computeEndTime((listener.targetObject as MusicEditFragment).model57, totalDuration)
                editMusicStruct.musicTime = musicTimeStruct
            }

            // Reporting uses the music's mid, while the struct above carries musicId; both fall
            // back to defaults when music is null.
            val musicId = music?.mid ?: ""
            val innerRecommendReason = music?.similarTag ?: 0
            // Photo creation runs the request itself and returns, so none of the service fields
            // below are set in that mode.
            if (PublishEditHelper3.isPhotoCreationMode((listener.targetObject as MusicEditFragment).model57)) {
                // Photo mode needs real music: mixed origin sound alone is not enough, so the same
                // toast is shown.
                if (music == null) {
                    val activity = (listener.targetObject as MusicEditFragment).requireActivity()
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.lmf)
                    ToastHelper7.show(activity, 3038, builder)
                    return
                }

                // An edit-music shoot is reported as publish_edit_music and gets scene 1; any
                // other photo flow is reported as a replacement and gets scene 2.
                if (PublishEditUtils2.isMusicEditShoot((listener.targetObject as MusicEditFragment).model57)) {
                    val params = MusicEditReporter.createEditMusicParams((listener.targetObject as MusicEditFragment).model57, musicId).params
                    EventTracker43.trackEventAll("publish_edit_music", params)
                    editMusicStruct.musicEditScene = 1
                } else {
                    MusicEditReporter.reportReplaceMusic((listener.targetObject as MusicEditFragment).model57, musicId, innerRecommendReason, false)
                    editMusicStruct.musicEditScene = 2
                }

                val replaceMusicModel57 = (listener.targetObject as MusicEditFragment).model57.replaceMusicModel
                val request = ReplaceMusicRequest()
                // Falls back to the source item id only when the stored aid is empty, not when it is missing
                var itemId = ""
                val aid = replaceMusicModel57?.aid
                if (aid != null) {
                    // A null fromItemId also ends as an empty itemID.
                    itemId = if (aid.isEmpty()) (listener.targetObject as MusicEditFragment).model57.fromItemId ?: "" else aid
                }
                request.itemID = itemId
                request.editMusicStruct = editMusicStruct
                val fragment = listener.targetObject as MusicEditFragment
                // Without a scene context no loading dialog is made and null is passed on; when
                // made, it ignores back presses and outside taps, so it stays up until code closes
                // it.
                val dialog = fragment.sceneContext?.let { context ->
                    LoadingDialog3(context).apply {
                        setMessageRes(R.string.yil)
                        setBackCancelable(false)
                        setOutsideCancelable(false)
                        DialogUtils2.showDialog(this)
                    }
                }
                // The scene flag chooses the stay params for the callback: scene 1 reuses the
                // edit-music params, and scene 2 builds personal_homepage params with
                // is_long_video fixed at 0 and photo_mode as the content type.
                val isMusicEditScene1 = request.editMusicStruct.musicEditScene == 1
                val stayParams = if (isMusicEditScene1) {
                    // music is non-null here because the null case returned earlier in this
                    // branch.
                    MusicEditReporter.createEditMusicParams(fragment.model57, music.musicId)
                } else {
                    val builder = ParamsBuilder()
                    builder.putString("enter_from", "personal_homepage")
                    builder.putInt(music.similarTag, "is_similar_music")
                    builder.putString("music_id", fragment.model57.replaceMusicModel?.mid)
                    builder.putString("replace_music_id", music.musicId)
                    builder.putString("creation_id", fragment.model57.creationId)
                    builder.putInt(0, "is_long_video")
                    builder.putString("replace_music_content_type", "photo_mode")
                    builder
                }
                // The request runs in the background through ACallableS411S0100000_21 with 1, and
                // ReplaceMusicCallback2 then continues on the UI thread executor with the dialog,
                // fragment, params, music and request.
                TaskExecutor9.callInBackground(ACallableS411S0100000_21(request, 1))
                    .continueWith(ReplaceMusicCallback2(dialog, fragment, stayParams, music, request, isMusicEditScene1), TaskExecutor9.UI_THREAD_EXECUTOR, null)
                return
            }

            // clickPost is set before the replaceMusicModel check, so it stays true even when that
            // check returns.
            service.clickPost = true
            val replaceMusicModel57 = (listener.targetObject as MusicEditFragment).model57.replaceMusicModel ?: return
            val request = ReplaceMusicRequest()
            request.itemID = replaceMusicModel57.aid
            request.originalVid = replaceMusicModel57.vid
            request.creationId = (listener.targetObject as MusicEditFragment).model57.creationId
            request.musicId = replaceMusicModel57.mid
            // voiceVolume is set only when a recorder param exists, on the same halved scale as
            // music volume (2.0 gives 100); otherwise it is null.
            request.voiceVolume = if ((listener.targetObject as MusicEditFragment).model57.veAudioRecorderParam != null) ((listener.targetObject as MusicEditFragment).model57.voiceVolume * 100f / 2f).toInt() else null
            val fragment = listener.targetObject as MusicEditFragment
            // The third delegated property, index 2, is read as a ReplaceMusicApi to learn whether
            // the strip result was applied.
            request.applyStripResult = (fragment.stripResultDelegate.getValue(fragment, MusicEditFragment.propertyDelegates[2]) as ReplaceMusicApi).isStripResultApplied()
            var stripInfoValid = false
            // A stripped-sound request is prepared only when the model has a stripped audio vid.
            if (replaceMusicModel57.strippedAudioVid != null) {
                val stripMusicRequest = StripMusicRequest()
                val gson = ServiceLocator30.getInstance().gson
                stripMusicRequest.itemID = replaceMusicModel57.aid
                stripMusicRequest.originalVid = replaceMusicModel57.vid
                // A voice volume of exactly 0 drops the original audio track, while a null volume
                // keeps it at the default of 50.
                stripMusicRequest.originalAudioTrack = if (request.voiceVolume == 0) null
                    else OriginalAudioTrack(request.voiceVolume ?: 50, false, null, replaceMusicModel57.strippedAudioVid, OriginalAudioTrackEditType.ORIGINAL_AUDIO_TRACK_EDIT_TYPE_COPYRIGHT_INFRINGEMENT_REPLACEMENT.value)
                // stripInfoValid is true only when that track exists, and it feeds both the strip
                // post params and the final replacement report.
                stripInfoValid = stripMusicRequest.originalAudioTrack != null
                // With music this is a one-entry list whose volume uses the same halved scale as a
                // double (1.0 gives 50.0) plus start and computed end; without music it is null.
                stripMusicRequest.multiMusicEditInfo = music?.let {
                    newMusicEditInfo -> val lastDuration = ((listener.targetObject as MusicEditFragment).editPreviewApi71.stateLiveData().value as EditorState3?)?.duration ?: 0
                    MultiMusicEditStruct(Collections.singletonList(MusicInfoStruct(newMusicEditInfo.musicId, null, null, ((listener.targetObject as MusicEditFragment).model57.musicVolume * 100.0 / 2.0), (listener.targetObject as MusicEditFragment).model57.mMusicStart, MusicPathUtils.computeEndTime((listener.targetObject as MusicEditFragment).model57, lastDuration), 0, true)), MultiMusicFusionType.MULTI_MUSIC_FUSION_TYPE_UNKNOWN.value)
                }
                stripMusicRequest.musicEditScene = MusicEditScene.MUSIC_EDIT_SCENE_VIDEO_GENERAL.value
                // The extra JSON sets add_song_only to false and marks the post as coming from
                // replace-with-strip.
                stripMusicRequest.extra = GsonProtectorUtils.toJson(gson, MapUtilsKt.mapOfPairs("add_song_only" to false, "post_type" to StripMusicPostType.POST_FROM_REPLACE_WITH_STRIP))
                stripMusicRequest.version = 2
                stripMusicRequest.stripAudioExist = replaceMusicModel57.strippedAudioVid != null
                service.replaceMusicWithStrippedSoundRequest = stripMusicRequest
                service.stripMusicPostMobParams = AwemeLogger.buildStripPostParams((listener.targetObject as MusicEditFragment).model57, stripInfoValid)
            }

            // The request carries the same struct built earlier, which is empty when only mixed
            // origin sound is posted.
            request.editMusicStruct = editMusicStruct
            service.replaceMusicRequest = request
            service.cover = replaceMusicModel57.cover
            service.replaceMusicContentType = if (PublishEditHelper3.isPhotoCreationMode((listener.targetObject as MusicEditFragment).model57)) "photo_mode" else "video"
            service.similarTag = innerRecommendReason
            service.muteReason = if ("change_ban_music" == (listener.targetObject as MusicEditFragment).model57.mShootWay) "copyright" else "other"
            service.replaceStartTime = System.currentTimeMillis()
            // A video counts as long only when it runs over 61000 ms; exactly 61000 gives 0.
            service.longVideo = if (PublishEditHelper2.getVideoDuration((listener.targetObject as MusicEditFragment).editPreviewApi71) > 61000) 1 else 0

            // In the promote scene the host must be a HostActivity, or the handler stops with the
            // service fields already set; the request then goes out together with a promote
            // request.
            if ((listener.targetObject as MusicEditFragment).model57.creativeModel.commerceModel.musicContext.inPromoteReplaceMusicScene) {
                val activity = (listener.targetObject as MusicEditFragment).mActivity
                if (activity !is HostActivity) return
                val promoteRequest = PromoteReplaceMusicRequest()
                promoteRequest.originalMusicID = replaceMusicModel57.mid
                promoteRequest.itemID = replaceMusicModel57.aid
                promoteRequest.replaceMusicRequest = request
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.r7p)
                ToastHelper7.show(activity, 3038, builder)
                // The holder returned here is not kept; the pending promote request is stored on
                // PendingRequestHolder.
                ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).getRequestHolder()
                PendingRequestHolder.pendingRequest = promoteRequest
                service.doRequest(replaceMusicModel57.cover, request, activity, promoteRequest)
                // This branch always reports false instead of stripInfoValid.
                MusicEditReporter.reportReplaceMusic((listener.targetObject as MusicEditFragment).model57, musicId, innerRecommendReason, false)
            } else {
                // From the unmute posts page the post is sent from here rather than by publishing:
                // the click flag moves from the service to the batch replace banner.
                if ("unmute_posts_page" == (listener.targetObject as MusicEditFragment).model57.enterFrom) {
                    val activity = (listener.targetObject as MusicEditFragment).mActivity
                    if (activity !is HostActivity) return
                    service.clickPost = false
                    BatchReplaceBannerServiceImpl.getInstance().setClickPost(true)

                    // The stripped-sound request takes precedence; the plain request with its
                    // cover is sent only when no stripped request was prepared.
                    val replaceMusicWithStrippedSoundRequest = service.replaceMusicWithStrippedSoundRequest
                    if (replaceMusicWithStrippedSoundRequest != null) {
                        service.doReeditRequestV2(activity, replaceMusicWithStrippedSoundRequest)
                    } else {
                        service.doRequest(service.cover, service.replaceMusicRequest, activity)
                    }

                    // The bulk replacement event carries the aweme id, which is null when there is
                    // no replaceMusicModel, and the host scene is finished afterwards.
                    val params = JSONObject()
                    val replaceMusicModel = (listener.targetObject as MusicEditFragment).model57.replaceMusicModel
                    params.put("awemeID", replaceMusicModel?.aid)
                    val jsonParams = JsonParams3(params)
                    EventBus13.post(TrackedEvent(System.currentTimeMillis(), jsonParams, "bulk_replacement_post_notify"))
                    SceneNavigationUtils.getHostScene(listener.targetObject as MusicEditFragment)?.finish()
                } else {
                    (listener.targetObject as MusicEditFragment).proceedToPublish()
                }
                // Both the unmute path and the publish path report with stripInfoValid.
                MusicEditReporter.reportReplaceMusic((listener.targetObject as MusicEditFragment).model57, musicId, innerRecommendReason, stripInfoValid)
            }
        }

        @JvmStatic
        fun `onClick$58`(listener: ACListenerS147S0100000_29, view: View) {
        }

        @JvmStatic
        fun `onClick$59`(listener: ACListenerS147S0100000_29, view: View) {
            // When LL is null the click does nothing; otherwise onItemClick is called on it.
            val fragment = listener.targetObject as PreviewItemFragment
            (fragment.LL ?: return).onItemClick()
        }

        @JvmStatic
        fun `onClick$6`(listener: ACListenerS147S0100000_29, view: View) {
            // The result callback, if set, gets an empty string and 2 before the fragment is
            // dismissed; with no callback the fragment is only dismissed.
            val c = (listener.targetObject as CropEmoteFragment).resultCallback
            if (c != null) {
                c.invoke("", 2)
            }
            (listener.targetObject as CropEmoteFragment).dismiss()
        }

        @JvmStatic
        fun `onClick$60`(listener: ACListenerS147S0100000_29, view: View) {
            // The two view ids are checked one after another: jk7 records a click and dismisses,
            // cds records done and hands pendingAction to the callback before dismissing, and any
            // other id does nothing.
            if (view.id == R.id.jk7) {
                val fragment = listener.targetObject as InputBottomSheetDialog
                fragment.actionType = "click"
                fragment.dismiss()
                DialogUtils4.trackDismiss(fragment)
            }
            if (view.id == R.id.cds) {
                val fragment = listener.targetObject as InputBottomSheetDialog
                fragment.actionType = "done"
                val callback = fragment.callback
                // The callback gets pendingAction before dismiss and trackDismiss run, and a
                // missing callback skips only this step.
                callback?.accept(fragment.pendingAction)
                val fragment1 = listener.targetObject as InputBottomSheetDialog
                fragment1.dismiss()
                DialogUtils4.trackDismiss(fragment1)
                return
            }
        }

        @JvmStatic
        fun `onClick$61`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.targetObject as KYCCameraActivity
            // A retake clears the captured images with an empty list and false, then reports the
            // retake with the activity's side type, page name and KYC scene.
            activity.setCapturedImages(ArrayList(), false)
            ShootEventReporter2.reportRetake(activity.sideType, activity.pageName, activity.kycScene)
        }

        @JvmStatic
        fun `onClick$62`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.targetObject as DoubleSideGuideDialog
            // A documentType of 3 is reported as double_side; every other value is reported as
            // single_side.
            val type = if (fragment.documentType == 3) "double_side" else "single_side"
            ShootEventReporter2.reportClick(type, "photo_guidance", "shoot_now", fragment.scene)
            val fragment1 = listener.targetObject as DoubleSideGuideDialog
            fragment1.dismiss()
            // The click is reported before dismiss and trackDismiss run on the same dialog.
            DialogUtils4.trackDismiss(fragment1)
        }

        @JvmStatic
        fun `onClick$63`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.targetObject as IqaFailedDialog
            // The side label comes from isDoubleSide, and the reshoot click is reported before the
            // dialog is dismissed and tracked.
            val type = if (fragment.isDoubleSide) "double_side" else "single_side"
            ShootEventReporter2.reportClick(type, "iqa_failed", "reshoot", fragment.scene)
            val fragment1 = listener.targetObject as IqaFailedDialog
            fragment1.dismiss()
            DialogUtils4.trackDismiss(fragment1)
        }

        @JvmStatic
        fun `onClick$64`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.targetObject as ShoutoutsPlayActivity).finish()
        }

        @JvmStatic
        fun `onClick$65`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.targetObject as ShoutoutsPlayActivity).onActionClick(true)
        }

        /**
         * Same call as action 65: both pass true to onActionClick.
         */
        @JvmStatic
        fun `onClick$66`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.targetObject as ShoutoutsPlayActivity).onActionClick(true)
        }

        @JvmStatic
        fun `onClick$67`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.targetObject as ShoutoutsPlayActivity
            // Without a video nothing is tracked or downloaded.
            val video = fragment.video ?: return
            // The download event is built with true, false and 2 and tracked before the download
            // service is asked to fetch the video.
            val params = ShoutoutsPlayActivity.buildEventParams(fragment, true, false, 2).params
            EventTracker43.trackEventAll("download", params)
            fragment.downloadService().download(fragment, video)
        }
    }
}
