/*
 * Implements the edit service by delegating to model factories, loggers, feature gates and forward
 * helpers. The forward checks reject bad input at once through the callback; otherwise they hand
 * the callback to a coroutine launched in the helper's scope. Drafts are built and restored
 * through EditModelFactory, keyed by the DraftExtraInfo source.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.LighteningExtraInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import kotlinx.coroutines.launch

class EditServiceImpl : EditService2 {
    /**
     * Returns true only for a logged-in account that also passes AbTestGate4 or is an advanced
     * edit draft.
     */
    public override fun canForwardComment(model: VideoPublishEditModel): Boolean {
        return ServiceLocator30.get().getAccountService().isLogin()
                && (AbTestGate4.isEnabled() || v4.isAdvancedEditDraft(model))
    }

    public override fun checkCommentForward(model: VideoPublishEditModel, callback: (Boolean) -> Unit): Unit {
        val startTime: Long = System.currentTimeMillis()
        val forwardModel: CommentForwardModel? = model.creativeModel.commentForwardModel
        // Without a forward model the callback gets false at once, on the calling thread.
        if (forwardModel == null) {
            callback(false)
            return
        }
        // enableSmallVideoCard selects the small-card preparation; otherwise the normal style
        // runs. In both cases this method returns before the callback fires.
        if (forwardModel.config.enableSmallVideoCard) {
            val media: ForwardMedia = forwardModel.media
            CommentForwardResolver.scope.launch {
                CommentForwardResolver.prepareForwardResSmallCardStyle(forwardModel, media, model, startTime, callback)
            }
            return
        }
        val media: ForwardMedia = forwardModel.media
        CommentForwardResolver.scope.launch {
            CommentForwardResolver.prepareForwardResNormalStyle(forwardModel, media, model, startTime, callback)
        }
    }

    public override fun createDraft(model: VideoPublishEditModel, info: DraftExtraInfo): AwemeDraft {
        // The edit code reaches the factory as a string and entranceCode as an int.
        val awemeDraft: AwemeDraft = EditModelFactory(info.source).toDraft(model, info.editCode.toString())
        awemeDraft.lastEditTime = System.currentTimeMillis()
        val editCode: Int = info.editCode
        awemeDraft.entranceCode = editCode
        // Code 16 attaches empty lightening extra info, and codes 21 and 36 mark the draft
        // unsaved. Other codes change neither field.
        if (editCode == 16) {
            awemeDraft.extraInfo.lighteningExtraInfo = LighteningExtraInfo("")
        } else if (editCode == 21) {
            awemeDraft.draftSaved = false
        } else if (editCode == 36) {
            awemeDraft.draftSaved = false
        }
        awemeDraft.extraInfo.saveDraftAppVersion = ServiceLocator30.get().getVersionCode()
        val awemeType: Int
        // Negative entrance codes become 0: -1 gives draftAwemeType 0, while 5 stays 5.
        if (PublishEditHelper3.getEditEntranceCode(model) >= 0) {
            awemeType = PublishEditHelper3.getEditEntranceCode(model)
        } else {
            awemeType = 0
        }
        awemeDraft.baseInfo.draftInfoModel.draftAwemeType = awemeType
        return awemeDraft
    }

    public override fun isEditable(model: VideoPublishEditModel): Boolean {
        return v4.isStoryOnlyEntry(model)
    }

    public override fun logEditEntry(model: VideoPublishEditModel): Unit {
        CreationEventLogger.logEvent(model, "")
    }

    public override fun logEditPageEnter(model: VideoPublishEditModel, label: String?): Unit {
        CreationEventLogger.logEnter(model, "video_edit_page", label)
    }

    /**
     * This factory uses the fixed source label internal_edit_service instead of a DraftExtraInfo
     * source.
     */
    public override fun parseEditModelFromIntent(intent: Intent): VideoPublishEditModel {
        return EditModelFactory("internal_edit_service").fromIntent(intent)
    }

    public override fun prepareCanvasForward(
            info: CanvasVideoData,
            reactionId: String,
            callback: (Boolean, Boolean, String?) -> Unit
    ): Unit {
        // Invalid data answers (true, false, reactionId) at once.
        if (info.isInvalidParam()) {
            callback(true, false, reactionId)
            return
        }
        // Only the first source path and the first transform are used; an empty or null list
        // yields null.
        val sourcePath: String? = info.sourceInfo?.firstOrNull()
        val filterParam: CanvasFilterParam? = info.transformList?.firstOrNull()
        val video: ForwardVideo? = info.extra?.forwardCanvasExtra?.video
        // The async path needs both a video and a filter param; sourcePath is passed on even when
        // it is null.
        if (video != null && filterParam != null) {
            ForwardOptimizationHelper.scope.launch {
                ForwardOptimizationHelper.resolveCanvasInfo(sourcePath, filterParam, callback, reactionId, info, video)
            }
            return
        }
        // A missing video or filter answers (false, false, reactionId) synchronously.
        callback(false, false, reactionId)
    }

    public override fun restoreEditModel(draft: AwemeDraft, info: DraftExtraInfo): VideoPublishEditModel {
        return EditModelFactory(info.source).toEditModel(draft, false)
    }
}
