/*
 * Decides whether the edit holds a single landscape video and, if so, where that picture sits on
 * the canvas and which border areas the stickers leave free. updateLandscapeState drives it: it
 * resets landscapeVideoModel and takes the canvas size stored by syncSurfaceSize, or else the
 * output video size. It then calls isSingleLandscapeVideo, gets the picture rect from
 * computeMainSlotRect (built on slotSize and fitSize), tests the stickers against that rect,
 * partly through getStickerRect, and writes the results back. Each write to landscapeVideoModel
 * holds that object's lock, so syncSurfaceSize should run after layout and before
 * updateLandscapeState for the live surface size to be used.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LandscapeLayoutUtils {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Returns the axis-aligned bounds of an info sticker on a canvas of fullRect's size. The
     * centre is the sticker's relative offset times the canvas size, each half-extent is scale
     * times the initial size over two, and the box is rotated by rotateAngle about that centre.
     * Example: init 100x50, offsets 0.5, canvas 1000x2000, scale 2 and angle 0 give centre
     * (500,1000) and rect (400,950,600,1050); at 90 degrees the rect becomes (450,900,550,1100).
     */
    public static RectF getStickerRect(
            com.ss.android.ugc.aweme.editSticker.model.StickerItemModel sticker,
            RectF fullRect) {
        float width = sticker.initWidth;
        float height = sticker.initHeight;
        float centerX = sticker.currentOffsetX * fullRect.width();
        float centerY = sticker.currentOffsetY * fullRect.height();
        float scale = sticker.scale;
        float rotation = sticker.rotateAngle;

        float halfWidth = scale * width / 2;
        float halfHeight = scale * height / 2;

        RectF rect = new RectF(
                centerX - halfWidth,
                centerY - halfHeight,
                centerX + halfWidth,
                centerY + halfHeight
        );

        // mapRect replaces rect with the bounding box of its rotated corners, so an angle that is
        // not a multiple of 90 enlarges the box.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, centerX, centerY);
        matrix.mapRect(rect);

        return rect;
    }

    /**
     * Returns a rect at the origin with the view's current size; both sides are 0 until the view
     * has been laid out.
     */
    public static RectF getViewRect(View view) {
        return new RectF(0, 0, view.getWidth(), view.getHeight());
    }


    /**
     * Stores the root view's current pixel size as the landscape canvas size, holding the
     * landscapeVideoModel lock, and does nothing if either argument is null. Before layout this
     * stores 0x0, which updateLandscapeState treats as unknown and replaces with the output video
     * size.
     */
    public static void syncSurfaceSize(View mEditSurfaceRoot, VideoPublishEditModel mModel) {
        if (mEditSurfaceRoot != null && mModel != null) {
            synchronized (mModel.creativeModel.landscapeVideoModel) {
                mModel.creativeModel.landscapeVideoModel.surfaceViewWidth = mEditSurfaceRoot.getWidth();
                mModel.creativeModel.landscapeVideoModel.surfaceViewHeight = mEditSurfaceRoot.getHeight();
            }
        }
    }

    /**
     * Recomputes the landscape fields of model.landscapeVideoModel from the timeline and the
     * stickers. A null argument leaves everything untouched, and no timing report is sent.
     */
    public static void updateLandscapeState(final NLEModel nleModel, final CreativeModel model) {
        final long startTime = System.nanoTime();
        if (model != null && nleModel != null) {
            // 首先重置为默认值
            synchronized (model.landscapeVideoModel) {
                // Resetting first means that any early return below, or a failed rect computation,
                // leaves these defaults in place instead of the result of a previous call.
                model.landscapeVideoModel.isFakeLandscapeVideo = false;
                model.landscapeVideoModel.isLandscapeVideo = false;
                model.landscapeVideoModel.borderTop = 0;
                model.landscapeVideoModel.borderLeft = 0;
                model.landscapeVideoModel.borderRight = 0;
                model.landscapeVideoModel.borderBottom = 0;
                model.landscapeVideoModel.blackLevel = 0;
            }

            float surfaceViewHeight = model.landscapeVideoModel.surfaceViewHeight;
            float surfaceViewWidth = model.landscapeVideoModel.surfaceViewWidth;
            // A zero surface size means syncSurfaceSize has not stored a laid-out size, so the
            // output video size is used instead.
            if (surfaceViewHeight == 0 || surfaceViewWidth == 0) {
                surfaceViewHeight = model.publishModel.outVideoHeight;
                surfaceViewWidth = model.publishModel.outVideoWidth;
            }
            // With no usable size from either source the method returns here, leaving the defaults
            // set and reporting no cost.
            if (surfaceViewHeight == 0 || surfaceViewWidth == 0) {
                return;
            }

            final RectF canvasFullRect = new RectF(
                    0,
                    0,
                    surfaceViewWidth,
                    surfaceViewHeight
            );

            // isLandscapeVideo is written even when no picture rect can be computed below; in that
            // case the borders and blackLevel keep their reset values.
            boolean isSingleLandscapeVideo = isSingleLandscapeVideo(nleModel);
            synchronized (model.landscapeVideoModel) {
                model.landscapeVideoModel.isLandscapeVideo = isSingleLandscapeVideo;
            }
            if (isSingleLandscapeVideo) {
                RectF mainSlotRect = computeMainSlotRect(canvasFullRect, nleModel);

                // 以 mainSlotRect 为基础，计算黑边范围
                if (mainSlotRect != null) {
                    // fakeLandscapeVideo 判定只要判定是否有贴纸超出安全区域即可
                    boolean isFakeLandscapeVideo = false;
                    // 封面裁切变化
                    CoverPublishModel coverPublishModel = model.coverPublishModel;
                    // A cover that needs an expanded compiled size marks the video as fake
                    // landscape without looking at any sticker.
                    if (coverPublishModel != null && coverPublishModel.getNeedExpandCompiledSize()) {
                        isFakeLandscapeVideo = true;
                    } else {

                        // Image stickers are tested here at their stored position: the first
                        // bounding rect not wholly inside the picture rect marks fake landscape
                        // and ends the scan.
                        for (StickerModel sticker : StickerModelsKt.getAllStickers(model.stickerModel)) {
                            if (!mainSlotRect.contains(sticker.getBaseModel().getStickerBoundingRect())) {
                                isFakeLandscapeVideo = true;
                                break;
                            }
                        }

                        // Info stickers are checked only when no image sticker has already decided
                        // the result, using getStickerRect on the same canvas.
                        if (!isFakeLandscapeVideo && model.infoStickerModel != null && model.infoStickerModel.stickers != null) {
                            for (com.ss.android.ugc.aweme.editSticker.model.StickerItemModel sticker : model.infoStickerModel.stickers) {
                                RectF stickerRect = getStickerRect(sticker, canvasFullRect);

                                if (!mainSlotRect.contains(stickerRect)) {
                                    isFakeLandscapeVideo = true;
                                    break;
                                }
                            }
                        }
                    }

                    // The strip is a band of this height directly under the picture that spans the
                    // canvas width; its height comes from 54 passed through DpConverter.toDp and
                    // DimensionUtils.toPx.
                    float stripHeight = DimensionUtils.toPx(DpConverter.toDp(54));

                    // 主画面下方的条带区域
                    RectF bottomRect = new RectF(canvasFullRect.left, mainSlotRect.bottom, canvasFullRect.width(), mainSlotRect.bottom + stripHeight);

                    // 初始均视为无贴纸遮挡
                    boolean checkTop = true;
                    // Each flag stays true only while no sticker reaches its area: checkTop covers
                    // the band above the picture, checkBottom the area below the strip, and
                    // checkBottomStrip the strip itself.
                    boolean checkBottom = true;
                    boolean checkBottomStrip = true;


                    // 贴纸避让
                    // 图片贴纸，移到画布中心后判定
                    for (StickerModel stickerModel : StickerModelsKt.getAllStickers(model.stickerModel)) {

                        BaseStickerModel baseModel;
                        // A zero centre coordinate would cause a division by zero below, so such a
                        // sticker is tested unchanged.
                        if (stickerModel.getBaseModel().getCenterX() == 0 || stickerModel.getBaseModel().getCenterY() == 0) {
                            baseModel = stickerModel.getBaseModel();
                        } else {
                            // These ratios move the sticker's centre to the canvas centre.
                            // Example: a 1080x1920 canvas and a centre of (540,480) give scaleX 1
                            // and scaleY 2, so translateY doubles while scale, which uses only
                            // scaleX, keeps its value.
                            float scaleX = canvasFullRect.width() / 2 / stickerModel.getBaseModel().getCenterX();
                            float scaleY = canvasFullRect.height() / 2 / stickerModel.getBaseModel().getCenterY();

                            BaseStickerModel sourceModel = stickerModel.getBaseModel();
                            // Built via copy with every field taken from the source except the
                            // centre, which becomes the canvas centre, and translateX, translateY
                            // and scale, which are rescaled.
                            baseModel = sourceModel.copy(
                                    sourceModel.id,
                                    sourceModel.zIndex,
                                    sourceModel.type,
                                    sourceModel.left,
                                    sourceModel.top,
                                    canvasFullRect.width() / 2,
                                    canvasFullRect.height() / 2,
                                    sourceModel.width,
                                    sourceModel.height,
                                    sourceModel.containerLeft,
                                    sourceModel.containerTop,
                                    sourceModel.containerWidth,
                                    sourceModel.containerHeight,
                                    sourceModel.mediaWidth,
                                    sourceModel.mediaHeight,
                                    sourceModel.isEmbed,
                                    sourceModel.compilePath,
                                    sourceModel.centerXInVideo,
                                    sourceModel.centerYInVideo,
                                    sourceModel.widthInVideo,
                                    sourceModel.heightInVideo,
                                    stickerModel.getBaseModel().getTranslateX() * scaleX,
                                    stickerModel.getBaseModel().getTranslateY() * scaleY,
                                    stickerModel.getBaseModel().getScale() * scaleX,
                                    sourceModel.rotation,
                                    sourceModel.startTime,
                                    sourceModel.endTime,
                                    sourceModel.isManuallyClipped,
                                    sourceModel.uiStartTime,
                                    sourceModel.uiEndTime,
                                    sourceModel.visible,
                                    sourceModel.alpha,
                                    sourceModel.highlightState,
                                    sourceModel.stickerSource,
                                    sourceModel.keyframes,
                                    sourceModel.enableNLEChange
                            );
                        }

                        RectF stickerRect = baseModel.getStickerBoundingRect();

                        // 检查是否跨越边框
                        if (stickerRect.top < mainSlotRect.top && stickerRect.bottom > canvasFullRect.top) {
                            // The sticker starts above the picture's top edge and reaches below
                            // the canvas top, so it covers part of the top band.
                            checkTop = false;
                        }

                        if (stickerRect.bottom > bottomRect.bottom && stickerRect.top < canvasFullRect.bottom) {
                            // The sticker extends past the bottom of the strip while starting
                            // above the canvas bottom.
                            checkBottom = false;
                        }

                        // 检查底部区域
                        if (RectF.intersects(stickerRect, bottomRect)) {
                            // Any overlap with the strip clears checkBottomStrip, whatever the two
                            // border tests decided.
                            checkBottomStrip = false;
                        }
                    }
                    // 信息贴纸，按相对位置换算为画布坐标后判定
                    if (model.infoStickerModel != null && model.infoStickerModel.stickers != null) {
                        // Info stickers get the same three tests on their getStickerRect bounds,
                        // without being re-centred.
                        for (com.ss.android.ugc.aweme.editSticker.model.StickerItemModel sticker : model.infoStickerModel.stickers) {
                            RectF stickerRect = getStickerRect(sticker, canvasFullRect);

                            // 检查是否跨越边框
                            if (stickerRect.top < mainSlotRect.top && stickerRect.bottom > canvasFullRect.top) {
                                checkTop = false;
                            }

                            if (stickerRect.bottom > bottomRect.bottom && stickerRect.top < canvasFullRect.bottom) {
                                checkBottom = false;
                            }

                            // 检查底部区域
                            if (RectF.intersects(stickerRect, bottomRect)) {
                                checkBottomStrip = false;
                            }
                        }
                    }

                    // 根据判定结果确定 blackLevel
                    int blackLevel = 0;
                    // Decision table: a sticker in the strip always gives 0. Otherwise a free top
                    // and a free bottom give 4, a free top alone gives 2, a free bottom alone
                    // gives 3, and neither gives 1. Example: one sticker crossing only the top
                    // band leaves checkBottom and checkBottomStrip true, so blackLevel is 3.
                    if (checkTop) {
                        if (checkBottom) {
                            if (checkBottomStrip) {
                                blackLevel = 4;
                            } else {
                                blackLevel = 0;
                            }
                        } else if (checkBottomStrip) {
                            blackLevel = 2;
                        } else {
                            blackLevel = 0;
                        }
                    } else {
                        if (checkBottom) {
                            if (checkBottomStrip) {
                                blackLevel = 3;
                            } else {
                                blackLevel = 0;
                            }
                        } else if (checkBottomStrip) {
                            blackLevel = 1;
                        } else {
                            blackLevel = 0;
                        }
                    }


                    synchronized (model.landscapeVideoModel) {
                        model.landscapeVideoModel.isFakeLandscapeVideo = isFakeLandscapeVideo;
                        // The borders are the picture edges as fractions of the canvas. Example: a
                        // 1080x1920 canvas with picture rect (0,656.25,1080,1263.75) stores top
                        // about 0.342, bottom about 0.658, left 0 and right 1.
                        model.landscapeVideoModel.borderTop = (float) mainSlotRect.top / canvasFullRect.height();
                        model.landscapeVideoModel.borderLeft = (float) mainSlotRect.left / canvasFullRect.width();
                        model.landscapeVideoModel.borderRight = (float) mainSlotRect.right / canvasFullRect.width();
                        model.landscapeVideoModel.borderBottom = (float) mainSlotRect.bottom / canvasFullRect.height();
                        model.landscapeVideoModel.blackLevel = blackLevel;
                    }
                }
            }
            // Dividing the elapsed nanoseconds by one million gives milliseconds, so 2,500,000 ns
            // becomes 2.5 ms. The report is handed to ExecutorHolder's executor instead of being
            // run inline.
            final float cost = (System.nanoTime() - startTime) / 1000_000F;
            ExecutorHolder.getExecutor().execute(new CostTimeReporter(cost));
        }
    }

    /**
     * Returns the canvas area the single main-track video fills. It spans the full canvas width,
     * and its height is found by fitting the video's aspect ratio into the canvas and multiplying
     * by the slot's scale, centred vertically. Returns null for a null model, no main track, a
     * count other than one of slots with a video segment, no known size, or any zero dimension.
     */
    public static RectF computeMainSlotRect(RectF canvasFullRect, NLEModel nleModel) {
        // 获取主轨道上唯一的一个视频片段
        if (nleModel == null) {
            return null;
        }
        final NLETrack mainVideoTrack = nleModel.getMainTrack();
        if (mainVideoTrack == null) {
            return null;
        }
        List<NLETrackSlot> slots = new ArrayList<>();
        // Only slots accepted by VideoEditPageUtils.hasVideoSegment count; any other slot on the
        // main track is skipped.
        for (NLETrackSlot nleSlot : mainVideoTrack.LJIILLIIL()) {
            if (VideoEditPageUtils.hasVideoSegment(nleSlot)) {
                slots.add(nleSlot);
            }
        }

        if (slots.size() != 1) {
            return null;
        }

        final NLETrackSlot videoSlot = (NLETrackSlot) ListProtector.get(slots, 0);
        if (videoSlot != null) {
            final Pair<Float, Float> videoSizePair = slotSize(videoSlot);
            if (videoSizePair != null) {
                float baseViewWidth = canvasFullRect.width();
                float baseViewHeight = canvasFullRect.height();

                if (videoSizePair.getFirst() != 0
                        && videoSizePair.getSecond() != 0
                        && baseViewWidth != 0
                        && baseViewHeight != 0) {

                    // Example: a 1920x1080 video on a 1080x1920 canvas has a ratio of about 1.778,
                    // so fitSize returns 1080x607.5, and with scale 1 the rect is
                    // (0,656.25,1080,1263.75).
                    final float videoAspectRatio = videoSizePair.getFirst() / videoSizePair.getSecond();
                    final Pair<Float, Float> fitSize = fitSize(
                            videoAspectRatio,
                            baseViewWidth,
                            baseViewHeight
                    );

                    // The slot scale multiplies only the fitted height; left and right always stay
                    // at the canvas sides, whatever the fitted width.
                    final float scale = videoSlot.getScale();

                    float left = canvasFullRect.left;
                    float top = baseViewHeight * 0.5f - fitSize.getSecond() * scale / 2;
                    float right = canvasFullRect.right;
                    float bottom = baseViewHeight * 0.5f + fitSize.getSecond() * scale / 2;

                    return new RectF(
                            left,
                            top,
                            right,
                            bottom
                    );

                }
            }
        }
        return null;
    }

    /**
     * Returns true only for a plain single landscape clip: one main-track slot holding a video
     * segment, and exactly one slot across all effect tracks. No track may be flagged by
     * TimelineQueries.hasBlockingTrack, the size must be known with width at least height, and the
     * slot must be untransformed at scale 1. The first failed test returns false.
     */
    public static boolean isSingleLandscapeVideo(NLEModel nleModel) {
        if (nleModel == null) {
            return false;
        }
        final NLETrack mainVideoTrack = nleModel.getMainTrack();
        if (mainVideoTrack == null) {
            return false;
        }

        // LJIIZILJ() must hold exactly one entry, and that entry must carry a video segment.
        if (mainVideoTrack.LJIIZILJ().size() != 1) {
            return false;
        }
        for (NLETrackSlot nleSlot : mainVideoTrack.LJIIZILJ()) {
            if (!VideoEditPageUtils.hasVideoSegment(nleSlot)) {
                return false;
            }
        }

        // Slots of every track accepted by TimelineQueries.isEffectTrack are pooled, and a total
        // of zero or of more than one rejects the timeline.
        List<NLETrack> effectTracks = new ArrayList<>();
        for (NLETrack nleTrack : nleModel.getTracks()) {
            if (TimelineQueries.isEffectTrack(nleTrack)) {
                effectTracks.add(nleTrack);
            }
        }

        List<NLETrackSlot> effectSlots = new ArrayList<>();
        for (NLETrack track : effectTracks) {
            CollectionUtils.addAll(track.LJIILLIIL(), effectSlots);
        }

        if (effectSlots.size() != 1) {
            return false;
        }

        for (NLETrack tracks : nleModel.getTracks()) {
            if (TimelineQueries.hasBlockingTrack(tracks)) {
                return false;
            }
        }


        // This is the same filter computeMainSlotRect uses, so when this method returns true that
        // method finds the same single slot.
        List<NLETrackSlot> slots = new ArrayList<>();
        for (NLETrackSlot nleSlot : mainVideoTrack.LJIILLIIL()) {
            if (VideoEditPageUtils.hasVideoSegment(nleSlot)) {
                slots.add(nleSlot);
            }
        }

        if (slots.size() != 1) {
            return false;
        }


        final NLETrackSlot videoSlot = (NLETrackSlot) ListProtector.get(slots, 0);

        final Pair<Float, Float> videoSizePair = slotSize(videoSlot);
        if (videoSizePair == null) {
            return false;
        }
        float width = videoSizePair.getFirst();
        float height = videoSizePair.getSecond();

        // A square clip passes, because only a width below the height fails. Any transform, a
        // nonzero rotation, a scale other than exactly 1, a null NLESegmentVideo.LJJIIZ result or
        // a non-null LJJIJ() on that result each reject the clip.
        if (width < height
                || videoSlot.hasTransformX()
                || videoSlot.hasTransformY()
                || videoSlot.hasTransformZ()
                || TimelineQueries.getSlotRotationValue(videoSlot) != 0
                || videoSlot.getScale() != 1
                || NLESegmentVideo.LJJIIZ(videoSlot.LJIJJLI()) == null
                || NLESegmentVideo.LJJIIZ(videoSlot.LJIJJLI()).LJJIJ() != null) {
            return false;
        }

        return true;
    }

    /**
     * Fits a box of the given width-to-height ratio inside maxWidth x maxHeight, filling whichever
     * dimension limits it. Example: ratio 0.5 in 1080x1920 is height-bound (0.5625 > 0.5) and
     * gives 960x1920, while ratio 1 is width-bound and gives 1080x1080.
     */
    public static Pair<Float, Float> fitSize(float aspectRatio, float maxWidth, float maxHeight) {
        float width;
        float height;

        if (maxWidth / maxHeight > aspectRatio) {
            // 视图更宽，以高度填满为准
            width = aspectRatio * maxHeight;
            height = maxHeight;
            // 非有限值时回退到默认尺寸
            if (!(Math.abs(width) <= Float.MAX_VALUE && Math.abs(height) <= Float.MAX_VALUE)) {
                width = 720f;
                height = 1280f;
            }

        } else {
            // 视图更高，以宽度填满为准
            width = maxWidth;
            // Example: maxWidth 0 takes this branch, since 0 > ratio fails for ratio 0, and 0/0
            // gives NaN, so the fallback below applies.
            height = maxWidth / aspectRatio;

            if (!(Math.abs(width) <= Float.MAX_VALUE && Math.abs(height) <= Float.MAX_VALUE)) {
                width = 720f;
                height = 1280f;
            }
        }

        return new Pair<>(width, height);
    }


    /**
     * Returns the clip's width and height. It first uses the resource node of
     * NLESegmentVideo.LJJIIZ(segment), taking LJI() as width and LIZIZ() as height when both are
     * nonzero, and otherwise looks up VideoFileInfoCache by the segment's resource path. Returns
     * null when neither source gives a size.
     */
    public static Pair<Float, Float> slotSize(NLETrackSlot nleTrackSlot) {
        NLESegmentAudio audioSegment = NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI());
        if (audioSegment != null) {
            NLEResourceNode resourceNode = audioSegment.LJFF();
            if (resourceNode != null && resourceNode.LIZIZ() != 0 && resourceNode.LJI() != 0) {
                return new Pair<>((float) resourceNode.LJI(), (float) resourceNode.LIZIZ());
            }
        }

        // videoPath stays null if the slot has no segment or no resource node, and that null is
        // passed on to the cache lookup.
        String videoPath = null;
        NLESegment segment = nleTrackSlot.LJIJJLI();
        NLEResourceNode pathNode;
        if (segment != null && (pathNode = segment.LIZIZ()) != null) {
            videoPath = pathNode.LIZJ();
        }
        VEUtils.VEVideoFileInfo fileInfo = VideoFileInfoCache.getCachedVideoInfo(videoPath);
        if (fileInfo != null) {
            // Only a rotation that is a multiple of 180 keeps width and height as stored. A
            // rotation of 90 or 270, or -90 because Java's % keeps the sign, returns null instead
            // of swapped sizes.
            if (fileInfo.rotation % 180 == 0) {
                return new Pair<>((float) fileInfo.width, (float) fileInfo.height);
            } else {
                return null;
            }
        }

        return null;
    }



}
