/*
 * Publishes a comment once its pending media is uploaded, choosing a load type for the
 * first-comment milestone and possibly showing a cached surprise first. Steps run in a fixed
 * order: upload the first image if it lacks a uri, upload the last audio and suspend until a vid
 * comes back, update per-user Keva counters for the milestone, report any sticker, and show a
 * preloaded surprise if one is cached. Finally everything goes to CommentSendService.sendComment.
 * The caller's countRef carries the comment count text through these steps. Audio upload auth is
 * cached in static AudioUploader fields, tied to one user id, so it is reused across calls.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.commentlist.api.CommentApi
import com.ss.android.ugc.aweme.comment.experiment.FirstCommentMilestoneSurpriseConfig
import com.ss.android.ugc.aweme.comment.experiment.FirstCommentSurpriseValidConfig
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentImageUploadAuth
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS383S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.Ref

/**
 * countRef is shared with the caller: it is set to the comment count text, cleared to null when
 * commenting on one's own post, and passed to sendComment as "" when null. The return value is
 * whatever sendComment returns.
 */
suspend fun publishAudioContinuation(
    publishParam: PublishParam,
    viewModel: CommentPublishViewModel,
    comment: Comment,
    countRef: Ref.ObjectRef<String?>,
    aweme: Aweme
): Any? {
    // Paired with endSection just before the return, so the trace spans the image upload, the
    // audio upload, the milestone bookkeeping and the send.
    Trace.beginSection("CommentPublishViewModel@7f7.publishComment\$4\$1\$resp\$1")
    val images = publishParam.images
    var audioList: List<AudioCommentModel>? = null
    // The first image still has no uri, so it has to be uploaded before publishing
    if (images?.let {
            ListProtector.get(
                it,
                0
            )
        }?.let { it.getUri() == null || it.getUri().length == 0 } == true) {
        val images2 = publishParam.images
        images2?.let { ListProtector.get(it, 0) }?.let {
            // The image is bound to the comment's fake id before uploadImage is started for it.
            UploadHelper.bindFakeId(it, comment.getFakeId())
        }
        val images3 = publishParam.images
        viewModel.uploadImage(comment, images3?.let { ListProtector.get(it, 0) })
    }
    val audioModel =
        publishParam.audios?.let {
            // The audio handled is the one ZipListHelper.last returns from the list; a missing
            // list gives null and skips the upload.
            ZipListHelper.last(it)
        }
    // An audio that already has a vid is not uploaded again, and audioList then stays null.
    if (audioModel != null && (audioModel.vid == null || audioModel.vid.length == 0)) {
        // The coroutine suspends here; AudioCommentUploadCallback holds the continuation, and the
        // String it resumes with is stored as the audio's vid.
        audioModel.vid = suspendCoroutine<String> { continuation ->
            val audioUploader = AudioUploader()

            val uploadCallback =
                AudioCommentUploadCallback(audioModel, comment, viewModel, continuation)
            // Start time used to report elapsed milliseconds, both to upload() and to
            // onUploadFailed.
            val currentTimeMillis = System.currentTimeMillis()
            val audioFilePath = audioModel.audioFilePath
            val fileExists = audioFilePath != null &&
                    (FilePathUtils.getFile(LocalFile(""), audioFilePath)?.exists() ?: false)
            // Upload starts only for a non-empty path whose file exists; otherwise the failure
            // branch below reports an error code.
            if (!(audioFilePath == null || audioFilePath.length == 0) && fileExists) {
                // Reload the cached auth when there is none or the user has changed
                if (AudioUploader.authConfig == null
                    || AudioUploader.lastUid != CurrentUserIdHelper.getCurrentUserId()
                ) {
                    // Logs the cached state and the current id together so a user switch can be
                    // seen in logs.
                    Logger17.i(
                        "CommentAudioUploadController",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("authConfig ")
                                .append(AudioUploader.authConfig)
                                .append(" lastUid = ")
                                .append(AudioUploader.lastUid)
                                .append(" curUid = ")
                                .append(CurrentUserIdHelper.getCurrentUserId())
                        )
                    )
                    Logger17.i("CommentAudioUploadController", "get local authConfig")
                    // Cached auth is stored as JSON under "cmt_audio_auth_" plus the current user
                    // id, so each account has its own entry.
                    val localAuth = SharedPrefs.getString(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("cmt_audio_auth_")
                                .append(CurrentUserIdHelper.getCurrentUserId())
                        )
                    )
                    val commentImageUploadAuth: CommentImageUploadAuth?
                    if (StringUtils.isNotEmpty(localAuth)) {
                        // A parse failure is logged and treated like having no stored auth, so the
                        // auth is fetched from the server below.
                        commentImageUploadAuth = try {
                            JsonParser2.get().fromJson(localAuth, CommentImageUploadAuth::class.java)
                                    as CommentImageUploadAuth?
                        } catch (e: Throwable) {
                            Logger17.e("CommentAudioUploadController", "local authConfig parse error")
                            null
                        }
                    } else {
                        Logger17.i("CommentAudioUploadController", "local authConfig is null")
                        commentImageUploadAuth = null
                    }
                    // The result is cached even when null, and lastUid is set at the same time, so
                    // the next call skips this reload unless the auth is null or the user changed.
                    AudioUploader.authConfig = commentImageUploadAuth
                    AudioUploader.lastUid = CurrentUserIdHelper.getCurrentUserId()
                }
                val currentAuth = AudioUploader.authConfig
                // The expiry time is multiplied by 1000 before comparing with milliseconds, so it
                // is read as seconds; an expiry of 100 means 100000 ms. No auth counts as expired.
                val expired =
                    currentAuth == null || System.currentTimeMillis() > currentAuth.getExpiredTime() * 1000
                Logger17.i(
                    "CommentAudioUploadController",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("authConfig is expired: ").append(expired)
                    )
                )
                if (!expired) {
                    Logger17.i("CommentAudioUploadController", "has valid auth, start upload")
                    // Upload goes ahead with the cached auth and the same callback that resumes
                    // the continuation.
                    audioUploader.upload(
                        audioModel,
                        AudioUploader.authConfig,
                        uploadCallback,
                        currentTimeMillis
                    )
                } else {
                    Logger17.i("CommentAudioUploadController", "has invalid auth, fetch authConfig")
                    // The user id is read before the request so the observer gets the id that was
                    // current when the fetch began.
                    val curUserId = CurrentUserIdHelper.getCurrentUserId()
                    // Auth is requested with argument 1 on the IO scheduler and delivered on the
                    // main thread to AudioAuthObserver, which receives the uploader, model,
                    // callback and start time to continue the upload.
                    CommentApi.retrofit.create(CommentApi.RealApi::class.java).fetchUploadAuth(1).subscribeOn(
                        IoScheduler2.io()
                    )
                        .observeOn(MainScheduler2.mainThread()).subscribe(
                            AudioAuthObserver(
                                curUserId,
                                audioUploader,
                                audioModel,
                                uploadCallback,
                                currentTimeMillis
                            )
                        )
                }
            } else {
                Logger17.i(
                    "CommentAudioUploadController",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("upload audio is null or path empty! path = ")
                            .append(audioFilePath)
                    )
                )
                // Error code is 1002 for a null or empty path and 1003 when the file does not
                // exist; size is passed as 0.
                uploadCallback.onUploadFailed(
                    if (audioFilePath == null || audioFilePath.length == 0) 1002L
                    else if (!fileExists) 1003L
                    else 1001L,
                    0L,
                    System.currentTimeMillis() - currentTimeMillis,
                    "upload audio is null or path empty!"
                )
            }
        }
        // audioList is set only after this call has obtained a vid.
        audioList = publishParam.audios
    }

    val commentCount: Long? =
        viewModel.contextSource()?.aweme()?.getStatistics()?.getCommentCount()
    val panelType = publishParam.panelType
    val commonModel = viewModel.contextSource()?.getCommonModel()
    // A null common model counts as landscape, which turns off the milestone logic below.
    val landscapeMode = commonModel == null || commonModel.isLandscapeMode()
    var commentLoadType = CommentLoadType.DEFAULT.getValue()
    // Milestone bookkeeping runs only for a known non-negative count, in the comment panel,
    // outside landscape mode.
    if (commentCount != null && commentCount >= 0L && panelType == CommentPanelType.COMMENT_PANEL && !landscapeMode) {
        countRef.element = commentCount.toString()
        val milestoneConfig = FirstCommentConfigs.milestoneConfig
        // The milestone surprise applies only when the config enable flag is 1 and the post has no
        // comments yet.
        if ((milestoneConfig.value as FirstCommentMilestoneSurpriseConfig).getEnable() == 1
            && countRef.element == "0"
        ) {
            val curUserId = (ServiceLocator14.userService() as AccountService).getCurUserId()
            val author = aweme.getAuthor()
            // Commenting on one's own post clears countRef, which also blocks the cached-surprise
            // path below, since that needs "0".
            if (curUserId == if (author == null) null else author.getUid()) {
                countRef.element = null
            } else {
                val triggerCount =
                    FirstCommentStore.keva().getInt(FirstCommentStore.userKey("first_comment_trigger_count"), 0) ?: 0
                val shouldTrigger: Boolean
                // Triggers outright once the stored count reaches threshold minus one: with a
                // threshold of 3, counts 0 and 1 fall through to the streak check, while count 2
                // triggers.
                if (triggerCount < (milestoneConfig.value as FirstCommentMilestoneSurpriseConfig).getFirstCommentCountThreshold() - 1L) {
                    val lastTriggerDate = FirstCommentStore.keva()
                        .getString(FirstCommentStore.userKey("last_first_comment_trigger_date"), "")
                        ?: ""
                    val yesterday = Calendar.getInstance()
                    FirstCommentStore.resetToStartOfDay(yesterday)
                    // 5 is Calendar.DAY_OF_MONTH
                    yesterday.add(5, -1)
                    var yesterdayText = ""
                    try {
                        yesterdayText = (FirstCommentStore.dateFormat.value as SimpleDateFormat).format(yesterday.time)
                    } catch (e: Exception) {
                    }
                    // The streak only counts when the last stored trigger date equals yesterday's
                    // formatted date.
                    if (lastTriggerDate == yesterdayText) {
                        val consecutiveDaysThreshold =
                            (FirstCommentConfigs.milestoneConfig.value as FirstCommentMilestoneSurpriseConfig).consecutiveDaysThreshold
                        if (consecutiveDaysThreshold > 0L) {
                            val consecutiveDays = FirstCommentStore.keva()
                                .getInt(
                                    FirstCommentStore.userKey("current_first_comment_consecutive_days"),
                                    0
                                ) ?: 0
                            // With a threshold of 3 and 2 stored days, 2 + 1 >= 3 triggers; a
                            // threshold of 0 or less never triggers by streak.
                            shouldTrigger = consecutiveDays + 1 >= consecutiveDaysThreshold
                        } else {
                            shouldTrigger = false
                        }
                    } else {
                        shouldTrigger = false
                    }
                } else {
                    shouldTrigger = true
                }
                if (shouldTrigger) {
                    // On trigger the count, streak and last date are all reset, so the milestone
                    // starts over from zero.
                    commentLoadType =
                        CommentLoadType.FIRST_COMMENT_MILESTONE.getValue()
                    FirstCommentStore.keva().storeInt(
                        FirstCommentStore.userKey(
                            "first_comment_trigger_count"
                        ), 0
                    )
                    FirstCommentStore.setConsecutiveDays(0)
                    FirstCommentStore.setLastTriggerDate("")
                } else {
                    // The non-trigger path reads the stored values again before updating them.
                    val storedTriggerCount =
                        FirstCommentStore.keva()
                            .getInt(FirstCommentStore.userKey("first_comment_trigger_count"), 0) ?: 0
                    val string = FirstCommentStore.keva()
                        .getString(FirstCommentStore.userKey("last_first_comment_trigger_date"), "")
                        ?: ""
                    val consecutiveDays =
                        FirstCommentStore.keva()
                            .getInt(
                                FirstCommentStore.userKey("current_first_comment_consecutive_days"),
                                0
                            ) ?: 0
                    // Every non-triggering first comment adds one to the stored count, even on a
                    // day already recorded.
                    FirstCommentStore.keva()
                        .storeInt(FirstCommentStore.userKey("first_comment_trigger_count"), storedTriggerCount + 1)
                    // A missing or unparseable last date starts a fresh streak of 1 dated today.
                    if (string.length == 0) {
                        FirstCommentStore.setLastTriggerDate(
                            FirstCommentStore.formatDate(
                                System.currentTimeMillis()
                            )
                        )
                        FirstCommentStore.setConsecutiveDays(1)
                    } else {
                        var parse: Date? = null
                        try {
                            parse = (FirstCommentStore.dateFormat.value as SimpleDateFormat).parse(string)
                        } catch (e: Exception) {
                        }
                        if (parse == null) {
                            FirstCommentStore.setLastTriggerDate(
                                FirstCommentStore.formatDate(
                                    System.currentTimeMillis()
                                )
                            )
                            FirstCommentStore.setConsecutiveDays(1)
                        } else {
                            // Both calendars are cut to midnight so that equals() compares days
                            // rather than exact times.
                            val today = Calendar.getInstance()
                            FirstCommentStore.resetToStartOfDay(today)
                            val lastTriggerDay = Calendar.getInstance()
                            lastTriggerDay.time = parse
                            FirstCommentStore.resetToStartOfDay(lastTriggerDay)
                            // Nothing besides the count changes when the last date is already
                            // today, so one day adds at most one to the streak.
                            if (!today.equals(lastTriggerDay)) {
                                FirstCommentStore.setLastTriggerDate(
                                    FirstCommentStore.formatDate(
                                        System.currentTimeMillis()
                                    )
                                )
                                // Steps today back one day, as above; if the last date was
                                // yesterday the streak grows by one, and any older date sets it to
                                // 0.
                                today.add(5, -1)
                                if (today.equals(lastTriggerDay)) {
                                    FirstCommentStore.setConsecutiveDays(consecutiveDays + 1)
                                } else {
                                    FirstCommentStore.setConsecutiveDays(0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The sticker is converted for the send request and, when present, also reported to the IM
    // sticker service as sent.
    val stickerInfo =
        StickerInfoHelper.toStickerInfo(
            publishParam.sticker
        )
    if (publishParam.sticker != null) {
        IMStickerApi.provider.get().getImStickerMessageService().onStickerSent(
            StickerInfoHelper.toImSticker(publishParam.sticker)
        )
    }
    // Only for comments whose surprise was not pre-triggered, on posts with count "0" and a load
    // type value of 0, that is, when no milestone was chosen above.
    if (comment.getHasPreTriggeredFirstCommentSurprise() == false) {
        val element = countRef.element
        val surpriseShownCallback = AwS551S0100000_24(comment, 777)
        if (element == "0" && commentLoadType == 0) {
            if (viewModel.contextSource()?.aweme()?.getCommentConfig()?.getSurprisePreloadConfig()?.getEnableCache() == true) {
                // The cache is used only when the aweme's preload config enables it and its item
                // type matches SURPRISE_ITEMTYPE_COMMMON.
                if (viewModel.contextSource()?.aweme()?.getCommentConfig()?.getSurprisePreloadConfig()?.getSurpriseItemType()?.toInt() == SurpriseItemType.SURPRISE_ITEMTYPE_COMMMON.getValue()) {
                    val validConfig = FirstCommentSurpriseValidConfigs.validConfig
                    val activityId = (validConfig.value as FirstCommentSurpriseValidConfig).activityId
                    // The cache key is built from 1 plus the valid config's effectId and
                    // activityId.
                    val cacheKey = CommentSurpriseCache.buildKey(
                        1,
                        (validConfig.value as FirstCommentSurpriseValidConfig).effectId,
                        activityId
                    )
                    // An empty key is treated as a cache miss.
                    val commentSurprise = if (cacheKey == null || cacheKey.length == 0) {
                        null
                    } else {
                        CommentSurpriseCache.cache.get(cacheKey)
                    }
                    if (commentSurprise == null) {
                        SurpriseHaptics.onCacheMissed(true, false)
                    } else {
                        // On a hit, the surprise struct is marked true, the shown callback runs at
                        // once, and showing it is posted to the UI thread before the send starts.
                        val surpriseStruct = CommentSurpriseStruct(comment, commentSurprise, true)
                        surpriseShownCallback.invoke()
                        viewModel.runOnUIThread(AwS383S0200000_24(
                            viewModel,
                            surpriseStruct,
                            115
                        ))
                    }
                }
            }
        }
    }
    // Images and text extras fall back to empty lists and the count text to "". The event-type
    // argument falls back to "", and the final argument falls back to enterFrom and then to "".
    val result = ((viewModel.operatorProvider.value as OperatorHolder4).getOperator()
            as CommentSendService).sendComment(
        aweme,
        aweme.getAid(),
        publishParam.text?.let { it.toString() },
        publishParam.textExtras ?: emptyList(),
        publishParam.images ?: emptyList(),
        audioList,
        stickerInfo,
        publishParam.replyToComment,
        viewModel.contextSource()?.getCommonModel()?.eventType ?: "",
        publishParam.sceneType,
        publishParam.subSceneType,
        countRef.element ?: "",
        publishParam.enableExtra,
        commentLoadType,
        viewModel.contextSource()?.getCommonModel()?.eventType
            ?: viewModel.contextSource()?.getCommonModel()?.enterFrom ?: ""
    )
    Trace.endSection("CommentPublishViewModel@7f7.publishComment\$4\$1\$resp\$1")
    return result
}
