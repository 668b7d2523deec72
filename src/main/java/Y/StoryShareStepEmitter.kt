/*
 * Handles each collected value in one of seven ways, chosen by `kind`, and casts the three
 * captured values differently for each kind. A handler must therefore be built with captures that
 * match its kind, or the casts throw. Kinds 0 and 1 interpolate a view's bottom margin and start
 * margin linearly between two captured (x, y) pairs and also set its alpha. Kinds 2 and 3 build a
 * share-to-story intent, adding an "@author" text sticker when the old canvas style is in use, and
 * launch it with SchemeRouter4. Kind 4 forwards values only while a scope is active. Kinds 5 and 6
 * update and save a template draft before emitting downstream.
 */
package Y

import X.AsyncTasksScene
import X.AuthorNameFormatter
import X.AutoCutTemplateUtils
import X.CanvasStickerConfig
import X.CanvasVideoFactory
import X.CommentCanvasConfig
import X.CoroutineContextHolder
import X.CoroutineScopeFactory2
import X.CreationIdUtils
import X.CreativeModelUtils
import X.DownloadEffectDoneState
import X.Emitter2
import X.ForwardCanvasDataWrapper
import X.SchemeRouter4
import X.ServiceLocator30
import X.ShareIntentBuilder
import X.SharedCommentIntentHelper
import X.StoryEditOriginHelper
import X.StringBuilderUtils
import X.TemplateContext
import X.TemplateType
import X.ValueErrorCollector
import X.ValueTriple
import X.ViewAttachTracker
import X.ViewUtils5
import X.VisibilityState
import X._02e8
import X.markTemplateNodes
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * Flow collector whose body is selected by `kind`:
 *   0 — interpolates alpha and margins of the scene's root view.
 *   1 — interpolates alpha and margins of the scene's progress view.
 *   2 — shareToStoryWithCanvas.
 *   3 — shareToStoryWithoutCanvas.
 *   4 — forwards values while the scope is active, flagging download-done states.
 *   5 — saves the template to a draft and emits a pair.
 *   6 — saves the template to a draft and emits a triple with a false flag.
 */
class StoryShareStepEmitter(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    private val kind: Int,
) : _02e8<Any?> {

    /**
     * The value is (alpha, progress); firstCapture is the start (x, y) and secondCapture is the
     * end. For example, going from (10, 200) to (50, 100) with progress 0.5 gives x = 10 + 20 = 30
     * and y = 200 - 50 = 150.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitCanvasTransition(value: Any?) {
        val v = value as Pair<*, *>
        val alpha = (v.first as Number).toFloat()
        val progress = (v.second as Number).toFloat()
        val fromX = ((firstCapture as Pair<*, *>).first as Number).toInt()
        val fromY = (firstCapture.second as Number).toInt()
        val toX2 = ((secondCapture as Pair<*, *>).first as Number).toInt()
        val toY2 = (secondCapture.second as Number).toInt()
        // toInt truncates toward zero after the multiply, so a delta of -10 at progress 0.25 gives
        // -2.5, which becomes -2, not -3.
        val toX = fromX + ((toX2 - fromX) * progress).toInt()
        val toY = fromY + ((toY2 - fromY) * progress).toInt()
        val view2 = (thirdCapture as AsyncTasksScene).rootView
        // With no root view nothing happens. Alpha is applied whenever the view exists, but the
        // margins change only while the visibility state says show.
        if (view2 != null) {
            ViewUtils5.setViewAlpha(view2, alpha)
            if ((thirdCapture.stateHolder.value as VisibilityState).show) {
                // Assumes the root view sits in a parent whose layout params support margins; any
                // other params type throws here.
                val lp = view2.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = toY
                lp.marginStart = toX
                ViewUtils5.applyLayoutParams(view2, lp)
            }
        }
        return
    }

    /**
     * Uses the same interpolation as kind 0 but drives the progress view. Unlike kind 0, the
     * margins are applied with no visibility check.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitProgressBarTransition(value: Any?) {
        val v = value as Pair<*, *>
        val alpha = (v.first as Number).toFloat()
        val progress = (v.second as Number).toFloat()
        val fromX = ((firstCapture as Pair<*, *>).first as Number).toInt()
        val fromY = (firstCapture.second as Number).toInt()
        val toX2 = ((secondCapture as Pair<*, *>).first as Number).toInt()
        val toY2 = (secondCapture.second as Number).toInt()
        val toX = fromX + ((toX2 - fromX) * progress).toInt()
        val toY = fromY + ((toY2 - fromY) * progress).toInt()
        val view3 = (thirdCapture as AsyncTasksScene).progressView
        if (view3 != null) {
            ViewUtils5.setProgressAlpha(view3, alpha)
            val lp2 = view3.layoutParams as ViewGroup.MarginLayoutParams
            lp2.bottomMargin = toY
            lp2.marginStart = toX
            ViewAttachTracker.trackLayoutUpdate(view3)
            // The mutated params are assigned back to the view so the new margins take effect.
            view3.layoutParams = lp2
        }
        return
    }

    /**
     * Builds the intent step by step, in this order: creative model, creation id, share info,
     * optional stickers, canvas video data, mob params and comment. It then routes the intent with
     * the captured Context.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shareToStoryWithCanvas(value: Any?) {
        val shareData = value as ForwardCanvasDataWrapper
        val defaultTag: Context = firstCapture as Context
        val forwardMedia: ForwardMedia = secondCapture as ForwardMedia
        val canvasConfig: CanvasStickerConfig = thirdCapture as CanvasStickerConfig

        val photoModeIndex: Int? = shareData.canvasConfig.videoShareInfoStruct?.photomodeIndex
        // Both a missing index and -1 map to the first image. For example, photomodeIndex 3
        // selects the fourth entry in the image list.
        val index: Int = if (photoModeIndex == null || photoModeIndex == -1) {
            0
        } else {
            photoModeIndex
        }

        // A null anywhere in this chain leaves imageInfo null. The cover size then falls back to
        // 0f, which forces the fixed 0.5 ratio below.
        val imageInfo: PhotoModeImageUrlModel? = forwardMedia.photoModeImageInfo?.imageList
            ?.let { arr -> ListProtector.get(arr, index) }
        val shareCoverWidth: Float = imageInfo?.displayImageNoWatermark?.width?.toFloat() ?: 0f
        val shareCoverHeight: Float = imageInfo?.displayImageNoWatermark?.height?.toFloat() ?: 0f

        val stickerItemModels: ArrayList<StickerItemModel> = ArrayList()

        // The style flag is read from shareData's own canvasConfig, not from thirdCapture. The
        // text sticker is added only when the new style is off.
        if (!(shareData.canvasConfig as CanvasStickerConfig).useCanVasNewStyle) {
            val displayName2: String = AuthorNameFormatter.formatAuthorName(forwardMedia.author)
            val coverSize: Pair<Float, Float> = Pair<Float, Float>(shareCoverWidth, shareCoverHeight)

            // The sticker text is "@" followed by the formatted author name, for example "@abc".
            val textExtra = TextStickerData(
                text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(displayName2)),
            )
            val startTime: Int = 0
            val horizonOffset: Float = 0.5f
            val verticalOffSet: Float = 0.5f
            val endTime: Int = -2
            val path: String = ""
            val textPlacer: StickerItemModel = StickerItemModel().also { m ->
                m.stickerId = ""
                m.type = 1000
                m.layerWeight = 1000000
                m.currentOffsetX = horizonOffset
                m.currentOffsetY = verticalOffSet
                m.startTime = startTime
                m.endTime = endTime
                m.path = path
                m.extra = GsonProtectorUtils.toJson(ServiceLocator30.getInstance().getGson(), textExtra)
            }

            // translateRate holds the cover width and width holds the cover height.
            val translateRate: Float = coverSize.first
            val width: Float = coverSize.second
            // Reference story canvas size
            val alignX: Float = 1080f
            val alignY: Float = 1920f

            // Computes ratio = (1080 / coverWidth) * coverHeight / 1920. A 540x960 cover gives 2 *
            // 960 / 1920 = 1.0, and a 1080x1080 cover gives 0.5625. If either dimension is 0, the
            // code uses 0.5 instead of dividing by zero.
            if (translateRate != 0f && width != 0f) {
                textPlacer.photoModeShareToStoryRatio = (alignX / translateRate) * width / alignY
            } else {
                textPlacer.photoModeShareToStoryRatio = 0.5f
            }
            stickerItemModels.add(textPlacer)
        }

        // Only a CommentCanvasConfig supplies comment info and switches the event name to
        // share_comment_to_story. Every other config sends a null comment.
        val isCommentCanvasConfig: Boolean = canvasConfig is CommentCanvasConfig
        // The timestamp is taken once and passed to the mob params, so all share logging uses the
        // same time.
        val shareTimestamp: Long = AuthorNameFormatter.timeProvider.now()
        val commentCanvasConfig: CommentCanvasConfig? = if (isCommentCanvasConfig) {
            canvasConfig as CommentCanvasConfig
        } else {
            null
        }
        val comment: CommentVideoModel? = commentCanvasConfig?.getCommentInfo()
        val event: String = if (isCommentCanvasConfig) "share_comment_to_story" else "share_to_story"

        val shareToStoryIntent: Intent = Intent()
        CreativeModelUtils.putCreativeModelIntoIntent(
            shareToStoryIntent,
            CreativeModelUtils.createDefaultCreativeModel(),
        )
        CreationIdUtils.putCreationId(shareToStoryIntent, shareData.creationId)
        ShareIntentBuilder.putShareInfo(shareToStoryIntent, shareData.shareParams, shareData.creationId, shareData.extraParams)
        // Stickers are written only when the list is non-empty, which happens only when the
        // old-style text sticker was added.
        if (stickerItemModels.isNotEmpty()) {
            ShareIntentBuilder.putStickers(shareToStoryIntent, shareData.creationId, stickerItemModels)
        }
        // These writes go through getCreativeModel on the same intent, so they come after the
        // creative model has been put into it.
        CreativeModelUtils.getCreativeModel(shareToStoryIntent).canvasVideoData =
            CanvasVideoFactory.createCanvasVideoData(CanvasVideoFactory.INSTANCE, shareData, 12)

        val stickerItemModel: CommonMobParamModel = CreativeModelUtils.getCreativeModel(shareToStoryIntent).commonMobModel
        val isIMShareMentionVideoToPost: Boolean? = shareData.shareParams.isIMShareMentionVideoToPost()
        // A null flag from the share params is stored as false.
        stickerItemModel.isIMShareVideoToPost = isIMShareMentionVideoToPost ?: false

        ShareIntentBuilder.putMobParams(shareToStoryIntent, shareData, shareTimestamp, event, "share", "upload")
        SharedCommentIntentHelper.attachComment(shareToStoryIntent, comment, event)

        // When the origin feature is enabled, the intent starts through startWithOrigin with a
        // false flag; otherwise it uses plain start. Both use the captured Context.
        if (StoryEditOriginHelper.isStoryEditOriginEnabled()) {
            SchemeRouter4.getInstance().startWithOrigin(defaultTag, shareToStoryIntent, false)
        } else {
            SchemeRouter4.getInstance().start(defaultTag, shareToStoryIntent)
        }
        return
    }

    /**
     * Applies the same sticker and comment rules as the canvas variant but sets no size ratio on
     * the sticker. buildShareIntent assembles the whole intent in one call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shareToStoryWithoutCanvas(value: Any?) {
        val shareData = value as ForwardCanvasDataWrapper
        val defaultTag: Context = firstCapture as Context
        val forwardMedia: ForwardMedia = secondCapture as ForwardMedia
        val canvasConfig: CanvasStickerConfig = thirdCapture as CanvasStickerConfig

        val stickerItemModels: ArrayList<StickerItemModel> = ArrayList()

        // Here the style flag comes from thirdCapture, unlike the canvas variant, which reads it
        // from shareData.
        if (!canvasConfig.useCanVasNewStyle) {
            val displayName2: String = AuthorNameFormatter.formatAuthorName(forwardMedia.author)
            val textExtra = TextStickerData(
                text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(displayName2)),
            )
            val startTime: Int = 0
            val horizonOffset: Float = 0.5f
            val verticalOffSet: Float = 0.5f
            val endTime: Int = -2
            val path: String = ""
            val textPlacer: StickerItemModel = StickerItemModel().also { m ->
                m.stickerId = ""
                m.type = 1000
                m.layerWeight = 1000000
                m.currentOffsetX = horizonOffset
                m.currentOffsetY = verticalOffSet
                m.startTime = startTime
                m.endTime = endTime
                m.path = path
                m.extra = GsonProtectorUtils.toJson(ServiceLocator30.getInstance().getGson(), textExtra)
            }
            stickerItemModels.add(textPlacer)
        }

        val isCommentCanvasConfig: Boolean = canvasConfig is CommentCanvasConfig
        val shareTimestamp: Long = AuthorNameFormatter.timeProvider.now()
        val commentCanvasConfig: CommentCanvasConfig? = if (isCommentCanvasConfig) {
            canvasConfig as CommentCanvasConfig
        } else {
            null
        }
        val comment: CommentVideoModel? = commentCanvasConfig?.getCommentInfo()
        val event: String = if (isCommentCanvasConfig) "share_comment_to_story" else "share_to_story"
        val intent: Intent = ShareIntentBuilder.buildShareIntent(
            forwardMedia,
            shareData,
            stickerItemModels,
            shareTimestamp,
            comment,
            event,
            null,
            192,
        )
        if (StoryEditOriginHelper.isStoryEditOriginEnabled()) {
            SchemeRouter4.getInstance().startWithOrigin(defaultTag, intent, false)
        } else {
            SchemeRouter4.getInstance().start(defaultTag, intent)
        }
        return
    }

    /**
     * Values arriving after the captured scope becomes inactive are dropped. A
     * DownloadEffectDoneState also records true in the collector and is then forwarded like any
     * other value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitTaskState(value: Any?) {
        if (!CoroutineScopeFactory2.isActive(firstCapture as CoroutineContextHolder)) {
            return
        }
        if (value is DownloadEffectDoneState) {
            (secondCapture as ValueErrorCollector<Any?>).acceptValue(true)
        }
        (thirdCapture as Emitter2).dispatch(value)
        return
    }

    /**
     * The value is (nle model, nullable template). When the template is null, all template work is
     * skipped and (nle model, null) is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitAutoCutTemplate(value: Any?) {
        val emitter = firstCapture as _02e8<Any?>
        val pair = value as Pair<*, *>
        val nleModel = pair.first
        val templateModel = pair.second as NLETemplateModel?
        val templateDraftData = templateModel?.let {
            AutoCutTemplateUtils.applyTemplateInfo(
                secondCapture as TemplateContext,
                it,
                AutoCutTemplateUtils.isPostableMusicAsset(thirdCapture as Asset),
                TemplateType.AUTOCUT_TEMPLATE,
            )
            // Template info is applied with the autocut type, but nodes are marked with the
            // cut-same type value and the captured asset's id.
            markTemplateNodes(it, TemplateType.CUT_SAME.value, (thirdCapture as Asset).asset_id)
            NLETemplateModel.saveToDraft(it)
        }
        // Emits on the downstream collector captured as firstCapture, suspending until that
        // collector returns.
        emitter.emit(Pair(nleModel, templateDraftData))
        return
    }

    /**
     * Does the same draft work as kind 5 but emits a triple whose third element is always false.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitAutoCutTemplateTriple(value: Any?) {
        val emitter = firstCapture as _02e8<Any?>
        val pair = value as Pair<*, *>
        val nleModel = pair.first
        val templateModel = pair.second as NLETemplateModel?
        val templateDraftData = templateModel?.let {
            AutoCutTemplateUtils.applyTemplateInfo(
                secondCapture as TemplateContext,
                it,
                AutoCutTemplateUtils.isPostableMusicAsset(thirdCapture as Asset),
                TemplateType.AUTOCUT_TEMPLATE,
            )
            markTemplateNodes(it, TemplateType.CUT_SAME.value, (thirdCapture as Asset).asset_id)
            NLETemplateModel.saveToDraft(it)
        }
        emitter.emit(ValueTriple(nleModel, templateDraftData, false))
        return
    }

    /**
     * Any kind outside 0..6 ignores the value without error.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitCanvasTransition(value)
            1 -> emitProgressBarTransition(value)
            2 -> shareToStoryWithCanvas(value)
            3 -> shareToStoryWithoutCanvas(value)
            4 -> emitTaskState(value)
            5 -> emitAutoCutTemplate(value)
            6 -> emitAutoCutTemplateTriple(value)
            else -> {}
        }
    }
}
