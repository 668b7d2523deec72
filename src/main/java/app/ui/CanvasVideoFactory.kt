/*
 * Builds the canvas video data used when a media item is forwarded. In forward mode it sizes the
 * canvas to fit the screen while keeping the source aspect ratio, and gathers the media's
 * metadata, share extras and an optional comment reference into a forward extra wrapped in a
 * canvas extra. The result is combined with the canvas id, background and AIGC label type, and a
 * transform filter is attached only when a style config exists. The object's initializer registers
 * a pass-through label provider once, when the object is first accessed.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasExtra
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra
import com.ss.android.ugc.aweme.creative.model.forward.ForwardComment

object CanvasVideoFactory {
    init {
        AigcLabelProviders.registerPassThroughProvider(AigcCanvasPredicate())
    }

    /**
     * Returns the largest size with the canvas aspect ratio that fits inside the screen, or the
     * screen size unchanged when no canvas size is given; callers pass null rather than a size
     * with a zero side, as createCanvasVideoData does.
     */
    fun scaleToFit(screenSize: Pair<Int, Int>, canvasSize: Pair<Int, Int>?): Pair<Int, Int> {
        if (canvasSize == null) return screenSize
        val screenRatio = screenSize.first / screenSize.second.toFloat()
        val canvasRatio = canvasSize.first / canvasSize.second.toFloat()
        // A canvas that is proportionally wider than the screen is bounded by width, otherwise by
        // height. On a 1080x1920 screen, a 1920x1080 canvas gives 1080x607, and a 1080x1920 canvas
        // on a 1080x1080 screen gives 607x1080, with fractions truncated by toInt.
        if (canvasRatio > screenRatio) {
            return Pair(screenSize.first, (screenSize.first / canvasRatio).toInt())
        }
        return Pair((screenSize.second * canvasRatio).toInt(), screenSize.second)
    }

    /**
     * When forward is false the canvas extra is null. The status flag is passed straight into
     * CanvasVideoData, and scale is used only as the filter scale factor when a style config is
     * present.
     */
    fun createCanvasVideoData(
        data: ForwardCanvasData,
        status: Boolean = true,
        forward: Boolean = true,
        scale: Float = 0.7f
    ): CanvasVideoData {
        val videoExtra: CanvasExtra? = if (forward) {
            // Story media always use forward type 5 in place of the forward type carried by the
            // data.
            val forwardType = if (data.media.isStory) 5 else data.forwardType
            val mediaType = data.shareToStoryMediaType
            // The source size is used only when both dimensions are non-zero; otherwise null makes
            // scaleToFit return the full screen size.
            val canvasSize = if (data.media.video.sourceWidth != 0 && data.media.video.sourceHeight != 0) {
                Pair(data.media.video.sourceWidth, data.media.video.sourceHeight)
            } else null
            val size = scaleToFit(data.screenSize, canvasSize)
            val screenWidth = size.first
            val screenHeight = size.second
            val duration = data.media.video.sourceDuration
            val config = CanvasGestureConfig(true, true, true, false, false, 1, false, true, false)
            val sourceMeta = data.media.video.sourceMeta
            val awemeType = data.media.awemeType
            // True only when the media author is the current account user; the cast requires the
            // service locator to return AccountUserServiceImpl.
            val isRoot = data.media.author.uid == (ServiceLocator31.getService() as AccountUserServiceImpl).curUserId
            val videoInfo = data.shareExtra.videoShareInfoStruct
            val mentionStruct = data.shareExtra.videoShareBackwardsMentionStruct
            val forwardSticker = data.media.forwardMusic
            val targetVolumeLoud = data.media.targetVolumeLoud
            val forwardVideo = data.media.video
            val shareExtra = data.shareExtra
            // A forward comment exists only for CommentForwardConfig2 extras; its comment id and
            // commenter uid stay null when commentInfo or its user is null.
            val forwardComment = if (shareExtra is CommentForwardConfig2) {
                ForwardComment(
                    shareExtra.commentInfo?.cid,
                    shareExtra.commentInfo?.user?.uid,
                    data.media.video.awemeId,
                    data.media.author.uid,
                    true
                )
            } else null
            val enableFollow = false
            // Falls back to 8 when the style config or any link in its forward type chain is null.
            val filterId = data.styleConfig?.forwardTypeHolder?.forwardType?.value ?: 8
            val singleControlQuque = ForwardCanvasExtra(
                forwardType,
                0,
                sourceMeta,
                awemeType,
                isRoot,
                videoInfo,
                mentionStruct,
                forwardSticker,
                targetVolumeLoud,
                forwardVideo,
                forwardComment,
                filterId,
                enableFollow,
                mediaType
            )
            // Carries the fitted width and height and the source duration; the other arguments are
            // fixed constants.
            CanvasExtra(
                0,
                screenWidth,
                screenHeight,
                0,
                duration,
                0.4f,
                0.8f,
                true,
                config,
                singleControlQuque,
                1.0f,
                0L,
                0
            )
        } else null

        // Wraps the single canvas id in a list; videoExtra is null here when not forwarding.
        val canvas = CanvasVideoData(
            CanvasVideoDataUtils.asList(data.canvasInfo.canvasId),
            null,
            data.canvasInfo.canvasBackground,
            null,
            videoExtra,
            status,
            null,
            data.originVideoAIGCLabelType
        )

        // Without a style config no transform is attached and the scale argument has no effect.
        data.styleConfig?.let { style ->
            val filterParam = CanvasFilterParam().apply {
                setClipIndex(0)
                setBorderColor(-1)
                setBorderWidthPx(0)
                setScaleFactor(scale)
                setTransX(0.0f)
                setTransY(0.0f)
                setAnimPath(style.animPath)
                setAnimJsonParam(ViewUtils5.parseAnimParams(style.forwardTypeHolder.toJson()))
                setEffectId(style.effectId)
                setAnimStartTime(0)
                // The end time of Int.MAX_VALUE leaves the animation with no practical end.
                setAnimEndTime(Int.MAX_VALUE)
                setNickNameStyle(1)
            }
            canvas.putTransform(filterParam)
        }

        return canvas
    }
}
