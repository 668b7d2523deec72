/*
 * Produces a video cover before publishing, for an EditRootScene when type is 0 or a
 * SocialEditRootScene when type is 1. Each path logs a publish step and collects info-sticker
 * image paths unless the model is a text creation. If the boxed cover path is non-empty, it builds
 * a CoverRequestBuilder request with the editor session, path, size, a transform, and failure and
 * result handlers, then passes it to CoverExtractor; with an empty path it finishes or continues
 * publishing at once. In both branches a timeout continuation is also queued on
 * DeferredTask.mainExecutor with the same callback and follow-up values. The untyped fields are
 * cast at use, and the companion helpers either add sticker texts to the editor or complete the
 * callback.
 */
package Y

import X.CoverExtractor
import X.CoverRequestBuilder
import X.CoverSaver
import X.CoverTransform
import X.DeferredTask
import X.EditCoverFailureHandler
import X.EditCoverResultHandler
import X.EditCoverTimeoutContinuation
import X.EditRootScene
import X.EditorResolver
import X.ExceptionFilter
import X.InfoStickerPaths
import X.IntHolder
import X.PlayerUtils
import X.PublishEditHelper
import X.ShortVideoHolder
import X.SocialCoverFailureHandler
import X.SocialCoverResultHandler
import X.SocialCoverTimeoutContinuation
import X.SocialEditRootScene
import X.TraceLogger
import X.ValueBox
import android.text.TextUtils
import kotlin.jvm.internal.AwS577S0100000_15
import tasks.CompletionSource

/**
 * Fields are cast where used: scene to the scene type matching type, coverPathRef to ValueBox,
 * sizeRef to IntHolder, callback to CompletionSource<Unit>, and onCancel, nextAction and onFinish
 * to nullable Runnable.
 */
open class CoverPublishRunnable(
    @JvmField var scene: Any?,
    @JvmField var coverPathRef: Any?,
    @JvmField var sizeRef: Any?,
    @JvmField var onCancel: Any?,
    @JvmField var callback: Any?,
    @JvmField var nextAction: Any?,
    @JvmField var isVideo: Boolean,
    @JvmField var isEdit: Boolean,
    @JvmField var onFinish: Any?,
    @JvmField val type: Int,
) : Runnable {

    companion object {
        /**
         * When the scene has a session that PlayerUtils reports available, each sticker path is
         * added to the resolved editor's text stickers and the callback is left alone;
         * requireNotNull throws if EditorResolver returns null. Otherwise the callback is
         * completed.
         */
        @JvmStatic
        fun applyEditStickerTexts(
            scene: EditRootScene,
            callback: CompletionSource<Unit>,
            stickerPaths: List<String>?
        ) {
            val session = scene.currentEditorSession()
            if (session != null && PlayerUtils.isAvailable(session)) {
                // The session is read again; if it is now null, or stickerPaths is null, nothing
                // is added, but the method still returns without completing the callback.
                val current = scene.currentEditorSession()
                if (current != null && stickerPaths != null) {
                    for (path in stickerPaths) {
                        requireNotNull(EditorResolver.resolve(current)).textStickers().add(path)
                    }
                }
                return
            }
            // Only settle the callback if its task has not already finished
            if (!callback.task.isCompleted() && !callback.task.isCancelled()) {
                callback.complete(null)
            }
        }

        @JvmStatic
        fun applySocialStickerTexts(
            scene: SocialEditRootScene,
            callback: CompletionSource<Unit>,
            stickerPaths: List<String>?
        ) {
            val session = scene.currentEditorSession()
            if (session != null && PlayerUtils.isAvailable(session)) {
                val current = scene.currentEditorSession()
                if (current != null && stickerPaths != null) {
                    for (path in stickerPaths) {
                        requireNotNull(EditorResolver.resolve(current)).textStickers().add(path)
                    }
                }
                return
            }
            // Unlike applyEditStickerTexts, this completes the callback without first checking
            // whether its task already finished or was cancelled.
            callback.complete(null)
        }

        /**
         * Brackets generateEditCover with trace markers; an ignorable throwable is dropped and the
         * end marker is still logged, while any other throwable is rethrown before it.
         */
        @JvmStatic
        fun runEditCoverTask(runnable: CoverPublishRunnable) {
            TraceLogger.begin("EditRootScene@37d3.getCoverOptimizedLogic\$generateVideoCoverTask\$1")
            try {
                runnable.generateEditCover()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.end("EditRootScene@37d3.getCoverOptimizedLogic\$generateVideoCoverTask\$1")
        }

        /**
         * Same wrapping as runEditCoverTask, around generateSocialCover.
         */
        @JvmStatic
        fun runSocialCoverTask(runnable: CoverPublishRunnable) {
            TraceLogger.begin("SocialEditRootScene@8880.getCoverOptimizedLogic\$generateVideoCoverTask\$1")
            try {
                runnable.generateSocialCover()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) throw throwable
            }
            TraceLogger.end("SocialEditRootScene@8880.getCoverOptimizedLogic\$generateVideoCoverTask\$1")
        }
    }

    /**
     * Edit-scene cover path. stickerPaths stays null for text creations or when no session exists,
     * and is handed on to the failure and result handlers.
     */
    @Suppress("UNCHECKED_CAST")
    fun generateEditCover() {
        ShortVideoHolder.helper.step("av_video_publish", "compile_sticker_done")
        val editScene = scene as EditRootScene
        var stickerPaths: List<String>? = null
        if (!PublishEditHelper.isTextCreation(editScene.editModel)) {
            val session = editScene.currentEditorSession()
            if (session != null) {
                stickerPaths = InfoStickerPaths.collectImagePaths(
                    editScene.editModel.infoStickerModel,
                    session
                )
            }
        }

        // Taken before the request is built and passed to the result handler.
        val startTime = System.currentTimeMillis()
        val coverPathBox = coverPathRef as ValueBox<*>
        // TextUtils.isEmpty is true for null or zero-length text, so a missing path takes the
        // finish-or-continue branch.
        if (!TextUtils.isEmpty(coverPathBox.element as CharSequence?)) {
            editScene.editModel.setVideoCoverPath(coverPathBox.element as String?)

            // Canvas-size aware transform unless the model opts out of the canvas size
            val transformBox = ValueBox<Any?>()
            // The scene lambda built with 8 is stored first only so CanvasSizeLambda can wrap it;
            // when the model opts out, it is replaced by the one built with 7 and no wrapper is
            // used.
            transformBox.element = CoverSceneLambda(editScene, 8)
            if (!editScene.editModel.notUseCanvasSize()) {
                transformBox.element = CanvasSizeLambda(transformBox.element as CoverTransform, editScene, 1)
            } else {
                transformBox.element = CoverSceneLambda(editScene, 7)
            }

            // For a duet, the session's canvas is sized to the model's canvas width and height
            // before the request takes that session.
            if (editScene.editModel.isDuet()) {
                val session = editScene.currentEditorSession()
                session?.setCanvasSize(
                    editScene.editModel.videoCanvasWidth,
                    editScene.editModel.videoCanvasHeight
                )
            }

            val builder = CoverRequestBuilder(editScene.editModel)
            val editorSession = editScene.currentEditorSession()
            val request = builder.request
            request.editorSession = editorSession
            request.coverPath = coverPathBox.element as String?
            val coverType = CoverSaver.computeCoverType(editScene.editModel)
            request.coverType = coverType
            request.coverSize = (sizeRef as IntHolder).element
            // The wrapper receives the box itself rather than its current element.
            request.transform = AwS577S0100000_15(transformBox, 364)
            val completion = callback as CompletionSource<Unit>
            request.failureCallback = EditCoverFailureHandler(
                onCancel as Runnable?,
                editScene,
                completion,
                stickerPaths
            )
            // Both handlers share the same completion source; the result handler also gets the
            // start time and the follow-up actions.
            request.resultCallback = EditCoverResultHandler(
                startTime,
                completion,
                editScene,
                stickerPaths,
                nextAction as Runnable?,
                isVideo,
                isEdit,
                onFinish as Runnable?
            )
            CoverExtractor.execute(request)
        } else {
            // With no cover path nothing is extracted; finishOrContinue receives the callback and
            // the same follow-up values the result handler would.
            EditRootScene.finishOrContinue(
                callback as CompletionSource<Unit>,
                nextAction as Runnable?,
                editScene,
                isVideo,
                isEdit,
                onFinish as Runnable?
            )
        }

        // Fallback continuation after 5 seconds
        DeferredTask.delay(5000L).continueWith(
            EditCoverTimeoutContinuation(
                callback as CompletionSource<Unit>,
                nextAction as Runnable?,
                editScene,
                isVideo,
                isEdit,
                onFinish as Runnable?
            ),
            DeferredTask.mainExecutor
        )
    }

    /**
     * Social-scene counterpart of generateEditCover, reading the model through publishEditModel()
     * at each use; the steps match except that no coverType is computed.
     */
    @Suppress("UNCHECKED_CAST")
    fun generateSocialCover() {
        ShortVideoHolder.helper.step("av_video_publish", "compile_sticker_done")
        val socialScene = scene as SocialEditRootScene
        var stickerPaths: List<String>? = null
        if (!PublishEditHelper.isTextCreation(socialScene.publishEditModel())) {
            val session = socialScene.currentEditorSession()
            if (session != null) {
                stickerPaths = InfoStickerPaths.collectImagePaths(
                    socialScene.publishEditModel().infoStickerModel,
                    session
                )
            }
        }

        val startTime = System.currentTimeMillis()
        val coverPathBox = coverPathRef as ValueBox<*>
        if (!TextUtils.isEmpty(coverPathBox.element as CharSequence?)) {
            socialScene.publishEditModel().setVideoCoverPath(coverPathBox.element as String?)

            // Canvas-size aware transform unless the model opts out of the canvas size
            val transformBox = ValueBox<Any?>()
            // Same choice as the edit path, using the lambdas built with 14 and 13 and a
            // CanvasSizeLambda built with 2.
            transformBox.element = CoverSceneLambda(socialScene, 14)
            if (!socialScene.publishEditModel().notUseCanvasSize()) {
                transformBox.element = CanvasSizeLambda(transformBox.element as CoverTransform, socialScene, 2)
            } else {
                transformBox.element = CoverSceneLambda(socialScene, 13)
            }

            if (socialScene.publishEditModel().isDuet()) {
                val session = socialScene.currentEditorSession()
                session?.setCanvasSize(
                    socialScene.publishEditModel().videoCanvasWidth,
                    socialScene.publishEditModel().videoCanvasHeight
                )
            }

            val builder = CoverRequestBuilder(socialScene.publishEditModel())
            val editorSession = socialScene.currentEditorSession()
            val request = builder.request
            request.editorSession = editorSession
            request.coverPath = coverPathBox.element as String?
            request.coverSize = (sizeRef as IntHolder).element
            request.transform = AwS577S0100000_15(transformBox, 801)
            val completion = callback as CompletionSource<Unit>
            request.failureCallback = SocialCoverFailureHandler(
                onCancel as Runnable?,
                socialScene,
                completion,
                stickerPaths
            )
            request.resultCallback = SocialCoverResultHandler(
                startTime,
                completion,
                socialScene,
                stickerPaths,
                nextAction as Runnable?,
                isVideo,
                isEdit,
                onFinish as Runnable?
            )
            CoverExtractor.execute(request)
        } else {
            // With no cover path the callback is completed first, then nextAction runs if given;
            // otherwise continuePublish is called with false as its last argument.
            val completion = callback as CompletionSource<Unit>
            val next = nextAction as Runnable?
            val video = isVideo
            val edit = isEdit
            val finish = onFinish as Runnable?
            completion.complete(null)
            if (next != null) {
                next.run()
            } else {
                socialScene.continuePublish(video, edit, finish, false)
            }
        }

        // Fallback continuation after 5 seconds
        DeferredTask.delay(5000L).continueWith(
            SocialCoverTimeoutContinuation(
                callback as CompletionSource<Unit>,
                nextAction as Runnable?,
                socialScene,
                isVideo,
                isEdit,
                onFinish as Runnable?
            ),
            DeferredTask.mainExecutor
        )
    }

    /**
     * Type 0 runs the edit-scene task and 1 the social one; any other value does nothing.
     */
    final override fun run() {
        when (type) {
            0 -> runEditCoverTask(this)
            1 -> runSocialCoverTask(this)
            else -> return
        }
    }

    /**
     * Prefixes the type to Object.toString; for example, type 1 gives "1_" followed by the class
     * name and hash.
     */
    override fun toString(): String {
        return "${type}_${super.toString()}"
    }
}
