/*
 * Handles the result of a local media pick: it checks the returned Intent, reports an upload
 * event, and then routes the selection into an editing flow chosen by the "editor_tab_tool_type"
 * extra. onActivityResult is the single entry point. It fails early through a MediaChooseCallback2
 * built from the same Intent, and checks the result code, the request code, the media list and the
 * ShortVideoContext in that order. The "autocut" branch hands TikTokMediaModel items to
 * AutoCutLauncher. The caption, cutout, end-of-year and new-edit branch fills the MediaManager
 * singleton, builds an edit Intent and passes it to the lazily created MediaChooser, whose result
 * is forwarded through resultCallback.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap

/**
 * maxDuration caps the selection check used for the upload report. The edit branch checks against
 * MediaSelectionHelper.defaultMaxDuration instead.
 */
class MediaChooseResultHandler5(
    val activity: Activity,
    val diContainer: DiContainer,
    val minDuration: Long,
    val maxDuration: Long
) : ActivityResultListener2 {

    /**
     * Set through setResultCallback. It is invoked with the Long that MediaChooser.handleSelection
     * passes back, and stays silent while unset.
     */
    var resultCallback: ((Long) -> Unit)? = null
    /**
     * Built on first access. onBackPressed and the edit branch both read it, so either one can
     * trigger the creation.
     */
    val mediaChooser: LazyValue = LazyFactory2.createLazy { MediaChooser(activity) }

    /**
     * Reading mediaChooser.value here creates the chooser if it does not exist yet, only so that
     * its selection can be cleared.
     */
    override fun onBackPressed() {
        (mediaChooser.value as MediaChooser).clearSelection()
    }

    override fun setResultCallback(callback: (Long) -> Unit) {
        resultCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val context = activity
        val callback = MediaChooseCallback2(data)
        // Each failed check reports a reason string to the callback and returns, so nothing later
        // runs on a cancelled or malformed result.
        if (resultCode != Activity.RESULT_OK) {
            callback.onMediaChooseFail("resultCode!= Activity.RESULT_OK")
            return
        }
        // Only request code 1 is accepted. Any other code fails even when the result code is
        // RESULT_OK.
        if (requestCode != 1) {
            callback.onMediaChooseFail("requestCode!= AVConstants.ChooseMedia.REQUEST_CODE_LOCAL_VIDEO")
            return
        }
        val selectedMedia = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        if (selectedMedia == null) {
            callback.onMediaChooseFail("selectedMediaData is null")
            return
        }
        val shortVideoContext = data.getParcelableExtra<ShortVideoContext>("key_short_video_context")
        if (shortVideoContext == null) {
            callback.onMediaChooseFail("shortVideoContext is null")
            return
        }
        // A thrown exception and a missing extra both become "", and "" matches no branch of the
        // when below. Such a result is therefore only reported, never routed.
        val toolType = try { data.getStringExtra("editor_tab_tool_type") } catch (e: Exception) { "" } ?: ""
        data.getBooleanExtra("editor_tab_is_goto_ep", false)
        // Every tool type except cutout reports the upload event
        if (toolType != "cutout") {
            // Only the second and third values of the returned triple are used here, read as the
            // valid item count and the total duration.
            val (_, totalCount, totalDuration) = MediaSelectionHelper.checkSelection(context, selectedMedia, 0L, maxDuration)
            // The label is built from the valid count and the remainder. For example, 5 picked
            // with 3 valid gives buildLabel(3, 2).
            val contentSummary = ContentLabelUtils.buildLabel(totalCount, selectedMedia.size - totalCount)
            val contentSummary2 = contentSummary
            val contentType = if (selectedMedia.size > 1) "multiple_content" else "single_content"
            // A non-positive count is clamped to 0. hiddenCount2 uses the raw count, so with 4
            // picked and a count of 0 it is 4.
            val validCount2 = if (totalCount > 0) totalCount else 0
            val hiddenCount2 = selectedMedia.size - totalCount
            val isMultiple = selectedMedia.size > 1
            val contentInfo2 = CommaListFormatter.joinWithComma(selectedMedia)
            val isPip = data.getBooleanExtra("is_pip", false)
            val fromAIVideo = MediaCountUtils.countMedia(selectedMedia)
            val replaceItem = data.getBooleanExtra("Key_replace_item", false)
            val albumParams = ChooseMediaIntents.getAlbumMobParams(data)
            val uploadReport = MediaUploadReport(
                null, contentSummary2, contentType, validCount2, hiddenCount2,
                contentSummary2, isMultiple, contentInfo2, true,
                isPip, replaceItem, fromAIVideo, selectedMedia, albumParams
            )
            // The duration is narrowed to Int, and a zero or negative total is sent as 0.
            uploadReport.setDuration(if (totalDuration > 0L) totalDuration.toInt() else 0)
            val eventParams = uploadReport.eventParams
            val shootWay = try { data.getStringExtra("shoot_way") } catch (e: Exception) { "" } ?: ""
            eventParams.putString("shoot_way", shootWay)
            eventParams.putString("creation_id", CreationIdUtils.fromIntent(data).creationId)
            eventParams.putString("creation_id", CreationIdUtils.fromIntent(data).creationId)
            eventParams.putString("upload_method", "click_button")
            val svc = data.getParcelableExtra<ShortVideoContext>("key_short_video_context")
            if (svc != null) {
                CreativeEventHelper.logCreativeModel(svc.creativeModel, eventParams)
            }
            eventParams.putInt(1, "is_from_edit_tab")
            eventParams.putString("edit_tab_entrance", toolType)
            // Unlike shoot_way, this falls back to null on an exception, so the parameter may be
            // put with a null value.
            val nextMethod = try { data.getStringExtra("upload_next_method") } catch (e: Exception) { null }
            eventParams.putString("upload_next_method", nextMethod)
            uploadReport.send()
        }
        // Any tool type other than cutout has already sent the upload report above, and that
        // includes autocut.
        when (toolType) {
            "autocut" -> {
                // autocut reuses the existing EditorProModel only. When it is absent, neither the
                // flag nor the tool type is set.
                val albumEditorProModel = shortVideoContext.creativeFlowData.editorProModel
                if (albumEditorProModel != null) {
                    albumEditorProModel.fromEditorProEntranceInAlbum = false
                }
                val autoCutEditorProModel = shortVideoContext.creativeFlowData.editorProModel
                if (autoCutEditorProModel != null) {
                    autoCutEditorProModel.openEditToolType = "autocut"
                }
                // Only TikTokMediaModel instances are forwarded. Other MediaModel subtypes are
                // dropped, and the list may end up empty.
                val tikTokMedia = ArrayList<TikTokMediaModel>()
                for (media in selectedMedia) {
                    if (media is TikTokMediaModel) {
                        tikTokMedia.add(media)
                    }
                }
                val hostActivity = activity
                // When the activity is not a HostActivity, neither the success nor the fail
                // callback is called.
                if (hostActivity is HostActivity) {
                    callback.onMediaChooseSuccess()
                    AutoCutLauncher.startAutoCut(tikTokMedia, shortVideoContext, "shoot_page_edit_tab", diContainer, hostActivity, false)
                }
            }
            "captions", "cutout", "end_of_year", "new_edit" -> {
                // Only the validity flag is used. An invalid selection leaves the whole branch
                // without a callback or a launch.
                val (selectionValid, _, _) = MediaSelectionHelper.checkSelection(context, selectedMedia, 0L, MediaSelectionHelper.defaultMaxDuration)
                if (selectionValid) {
                    // The singleton is initialized before instance is dereferenced below.
                    if (MediaManager.instance == null) {
                        MediaManager.initialize(context)
                    }
                    val isFromAICreate = data.getIntExtra("from_editor_pro_ai_create", 0) == 1
                    for (media in selectedMedia) {
                        // Items flagged as having no duration and reporting 0 get a duration of
                        // 3000 before they are copied into the manager.
                        if (media.isDurationUnset && media.duration == 0L) {
                            media.duration = 3000L
                        }
                    }
                    // The manager list is rebuilt from scratch. A null element and an item already
                    // present are skipped, so a selection of [a, a, b] yields [a, b].
                    MediaManager.instance.clear()
                    val count = selectedMedia.size
                    var i = 0
                    while (i < count) {
                        val manager = MediaManager.instance
                        val media = ListProtector.get(selectedMedia, i)
                        if (media != null && !manager.mediaList.contains(media)) {
                            manager.mediaList.add(media)
                        }
                        i++
                    }
                    // -1 is the fallback when the caller did not supply the extra. The value is
                    // passed on under a different key, "extra_start_enter_cut_page".
                    val startEditSelector = data.getLongExtra("extra_start_enter_edit_page", -1L)
                    val editIntent = Intent()
                    editIntent.putExtra("extra_start_enter_cut_page", startEditSelector)
                    val isSingleSong = "single_song" == shortVideoContext.shootWay
                    editIntent.putExtra("from_music_detail", isSingleSong)
                    CreativeModelUtils.putCreativeModelIntoIntent(editIntent, shortVideoContext.creativeModel)
                    CreationIdUtils.putCreativeInfo(editIntent, shortVideoContext.creativeInfo)
                    CreativeModelUtils.getCreativeModel(editIntent).eventData.shootEnterMethod = shortVideoContext.enterMethod
                    editIntent.putExtra("shoot_way", shortVideoContext.shootWay)
                    CreativeModelUtils.getCreativeModel(editIntent).recordData.shootMode = shortVideoContext.shootMode
                    editIntent.putExtra("shoot_from", shortVideoContext.mShootFrom)
                    CreativeModelUtils.getCreativeModel(editIntent).editStickerModel.commentVideoModel = shortVideoContext.commentVideoModel
                    editIntent.putExtra("share_id", shortVideoContext.mShareId)
                    editIntent.putExtra("channel", shortVideoContext.clientId)
                    editIntent.putExtra("is_private", shortVideoContext.isPrivate)
                    // The workspace music path is attached when music streaming is enabled and the
                    // path is valid, or else when the file check passes. Otherwise no "path" extra
                    // is set.
                    if (MusicStreamChecker.isMusicStreamEnabled() && MusicPathUtils.isValidPath(shortVideoContext.cameraComponentModel.mWorkspace?.musicPath)) {
                        editIntent.putExtra("path", shortVideoContext.cameraComponentModel.mWorkspace?.musicPath ?: "")
                    } else if (FileChecker2.checkMusicFile(context, shortVideoContext.cameraComponentModel.mWorkspace?.musicPath)) {
                        editIntent.putExtra("path", shortVideoContext.cameraComponentModel.mWorkspace?.musicPath ?: "")
                    }
                    if (isFromAICreate) {
                        CreativeModelUtils.getCreativeModel(editIntent).editorProAIGCInfoModel.editorTabAlbumAICreate.fromEditorTabAICreate = "ai_create"
                    }
                    CreativeModelUtils.getCreativeModel(editIntent).microAppModel = shortVideoContext.microAppModel
                    val creativeModel = CreativeModelUtils.getCreativeModel(editIntent)
                    val flowData = shortVideoContext.creativeFlowData
                    // A default EditorProModel is created when absent, so that openEditToolType
                    // can always be recorded for this branch.
                    if (flowData.editorProModel == null) {
                        flowData.editorProModel = EditorProModel(
                            false, null, false, false, "", false,
                            0L, null, null, false,
                            ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                            false, false, false, 0, false, false, false, false,
                            0, false, false, null, false,
                            ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                            false, -1, -1, "",
                            false, false, null, null, ArrayList(), null,
                            ArrayList(), ArrayList(),
                            ArrayList(), LinkedHashMap(), ArrayList(), ArrayList(), ArrayList(), null,
                            null, ArrayList(), ArrayList(), ArrayList(),
                            ArrayList(), null, ArrayList(),
                            ConcurrentHashMap<String, Effect>(), ArrayList(), false, false, "", -1L, false
                        )
                    }
                    val editorProModel = flowData.editorProModel
                    if (editorProModel != null) {
                        editorProModel.openEditToolType = toolType
                    }
                    // The flow data, now carrying the tool type, is attached to the creative model
                    // inside editIntent before routing.
                    creativeModel.creativeFlowData = flowData
                    // Routes the Intent from the RECORD stage to the CUT stage using the wrapped
                    // shoot context. The enterFrom and album fields written below are set after
                    // this call.
                    EditorRouter.route(editIntent, ShootContextWrapper(shortVideoContext), EditStage.RECORD, EditStage.CUT)
                    // "douplus" also copies the mention model. Any other non-empty enterFrom is
                    // copied as is, and an empty one leaves the event data untouched.
                    if (TextUtils.equals(shortVideoContext.enterFrom, "douplus")) {
                        CreativeModelUtils.getCreativeModel(editIntent).initialModel.mentionUserModel = shortVideoContext.mentionUserModel
                        CreativeModelUtils.getCreativeModel(editIntent).eventData.enterFrom = "douplus"
                    } else if (!TextUtils.isEmpty(shortVideoContext.enterFrom)) {
                        CreativeModelUtils.getCreativeModel(editIntent).eventData.enterFrom = shortVideoContext.enterFrom
                    }
                    CreativeModelUtils.getCreativeModel(editIntent).albumModel.uploadMethod = shortVideoContext.uploadMethod
                    val tabNames = shortVideoContext.uploadTabNameList
                    if (tabNames != null) {
                        // The tab list is copied, so later changes to the context's list do not
                        // reach the creative model.
                        CreativeModelUtils.getCreativeModel(editIntent).albumModel.uploadTabNameList = ArrayList(tabNames)
                    }
                    editIntent.putExtra("upload_next_method", shortVideoContext.albumPreviewNextMethod)
                    editIntent.putExtra("reuse_original_sound_url", shortVideoContext.reuseOriginalSoundUrl)
                    editIntent.putExtra("reuse_original_sound_id", shortVideoContext.reuseOriginalSoundId)
                    editIntent.putExtra("reuse_original_sound_length", shortVideoContext.reuseOriginalSoundLength)
                    editIntent.putExtra("music_origin", shortVideoContext.musicOrigin)
                    // The && binds first. Clipped music counts only when the upload switch is on,
                    // while extended or trimmed music always adds the start and end extras.
                    if (shortVideoContext.isMusicClipped && ReuseSoundClippedUploadSwitch.isReuseSoundClippedUploadEnabled() || shortVideoContext.isMusicExtended || shortVideoContext.isMusicTrimmed) {
                        editIntent.putExtra("music_start", shortVideoContext.cameraComponentModel.mMusicStart)
                        editIntent.putExtra("extra_music_end", shortVideoContext.cameraComponentModel.musicEndTime)
                    }
                    val wordingStr = shortVideoContext.creativeModel.initialModel.profileParametersModel.guideWording
                    if (!TextUtils.isEmpty(wordingStr)) {
                        editIntent.putExtra("wording", wordingStr)
                    }
                    (mediaChooser.value as MediaChooser).handleSelection(selectedMedia, data, editIntent, callback) {
                        resultCallback?.invoke(it)
                    }
                }
            }
            else -> return
        }
    }
}
