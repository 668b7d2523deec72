/*
 * Fills in a short-video session's canvas state. applyDefaultExtra gives a CanvasVideoData without
 * an extra a screen-sized CanvasExtra. buildCanvasFromMedia turns picked media into a
 * CanvasVideoData with a colour-derived background, and stores it with the canvas width and height
 * on the session's creative model. isStoryScene tells whether the session was shot from a story
 * entrance or the social album. applyDefaultExtra and isStoryScene act only when
 * CanvasFeatureSwitch's lazy value is 1.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.StoryShootModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class CanvasUtils {

    public static final int defaultCode = 0;

    /**
     * 为缺少配置的画布数据补充默认配置
     */
    public static void applyDefaultExtra(CanvasVideoData canvasVideoData, Context context) {
        // Does nothing unless the switch value is 1, the data is non-null and it has no extra yet,
        // so an existing extra is never overwritten.
        if (((Number) CanvasFeatureSwitch.lazyValue.getValue()).intValue() != 1) return;
        if (canvasVideoData == null) return;
        CanvasExtra extra = canvasVideoData.getExtra();
        if (extra != null) {
            return;
        }
        // The new extra takes its width and height from CanvasFactory.screenSize and turns on all
        // four leading gesture switches.
        Pair<Integer, Integer> pair = CanvasFactory.screenSize(context);
        int width = pair.getFirst();
        int height = pair.getSecond();
        CanvasGestureConfig gestureConfig = new CanvasGestureConfig(true, true, true, true, false, 2, false, false, true);
        CanvasExtra canvasExtra = new CanvasExtra(
                0,
                width,
                height,
                0,
                0,
                0.15f,
                20f,
                false,
                gestureConfig,
                null,
                1.0f,
                0L,
                0
        );
        canvasVideoData.setExtra(canvasExtra);
    }

    /**
     * 根据素材构造画布视频数据并写入创作模型
     */
    public static void buildCanvasFromMedia(Context context, ShortVideoContext shortVideoContext,
                                            List<VideoInfo5> mediaItems, Pair<Integer, Integer> publishCanvasSize) {
        // An empty media list leaves the creative model untouched.
        if (mediaItems.isEmpty()) return;

        ArrayList<String> paths = new ArrayList<>(MapUtils.collectionSizeOrDefault(mediaItems, 10));
        VideoInfo5 firstItem = null;

        // The reference item is the first one for which FileUtils5.deleteDirectory returns false;
        // if every item returns true, the last item is used.
        for (VideoInfo5 item : mediaItems) {
            if (!FileUtils5.deleteDirectory(item.path)) {
                firstItem = item;
                break;
            }
        }

        if (firstItem == null) {
            firstItem = (VideoInfo5) ListUtils17.last(mediaItems);
        }

        Pair<Integer, Integer> canvasSize = CanvasFactory.screenSize(context);

        // Dimensions read from the file win over the item's own width and height, but only when
        // they are positive. If either final dimension is not positive, scaleToFit gets a null
        // video size.
        VEUtils.VEVideoFileInfo videoFileInfo = TransformSync.getVideoInfo(firstItem.path);
        int videoWidth = firstItem.width;
        if (videoFileInfo != null && videoFileInfo.width > 0) { // 过滤异常值
            videoWidth = videoFileInfo.width;
        }
        int videoHeight = firstItem.height;
        if (videoFileInfo != null && videoFileInfo.height > 0) { // 过滤异常值
            videoHeight = videoFileInfo.height;
        }
        Pair<Integer, Integer> videoSize = videoWidth > 0 && videoHeight > 0 ?
                new Pair<Integer, Integer>(videoWidth, videoHeight) : null;
        CanvasVideoFactory canvasVideoFactory = CanvasVideoFactory.INSTANCE;
        Pair<Integer, Integer> canvasVideoSize = canvasVideoFactory.scaleToFit(canvasSize, videoSize);

        CanvasBackground canvasBackground;

        // A non-null publishCanvasSize supplies the gradient's start and end colours, and no frame
        // is decoded.
        if (publishCanvasSize != null) {
            canvasBackground = CanvasBackgroundFactory.gradientBackground(CanvasBackground.Companion, publishCanvasSize.getFirst(), publishCanvasSize.getSecond());
        } else {
            // Any exception in this block, including the NullPointerException from a null path,
            // falls back to a black solid background.
            try {
                String path = firstItem.path;
                int width = firstItem.width;
                int height = firstItem.height;
                if (path.isEmpty()) {
                    canvasBackground = CanvasBackgroundFactory.solidBackground(Color.BLACK);
                } else {
                    // Both sides are divided by one integer factor so the smaller side lands near
                    // 256, with the factor never below 1. Example: 1080x1920 gives min(4, 7) = 4
                    // and a 270x480 frame. 200x300 gives min(0, 1) = 0, clamped to 1, so the frame
                    // stays 200x300. A side that is unknown stays 256.
                    int sw = 256, sh = 256;
                    int ratio = 1;
                    if (width > 0 && height > 0) {
                        ratio = Math.min(width / 256, height / 256);
                        if (ratio < 1) {
                            ratio = 1;
                        }
                    }
                    if (width > 0) {
                        sw = width / ratio;
                    }
                    if (height > 0) {
                        sh = height / ratio;
                    }

                    Bitmap bitmap = (Bitmap) CoroutineLauncher6.runBlocking(new FirstFrameCoroutine(sw, sh, path, null));
                    if (bitmap != null) {
                        Pair<Integer, Integer> gradientColor = new BitmapSizeCalculator(false, SettingHolderU2.isSecondaryEnabled(), 1).calculate(bitmap);
                        int startColor = gradientColor.getFirst();
                        int endColor = gradientColor.getSecond();
                        // The bitmap is recycled only after its gradient colours have been read,
                        // and the recycle point is recorded with BitmapCrashChecker.
                        bitmap.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);

                        canvasBackground = CanvasBackgroundFactory.gradientBackground(CanvasBackground.Companion, startColor, endColor);
                    } else {
                        // A null first frame gives a black solid background.
                        canvasBackground = CanvasBackgroundFactory.solidBackground(Color.BLACK);
                    }
                }
            } catch (Exception e) {
                canvasBackground = CanvasBackgroundFactory.solidBackground(Color.BLACK);
            }
        }
        // Every item's path goes into the clip list in input order, not just the reference item's
        // path.
        for (VideoInfo5 item : mediaItems) {
            paths.add(item.path);
        }

        ArrayList editPaths = new ArrayList(paths);

        // The extra is sized from the scaled canvas, and the same size is written to the publish
        // model below, so the two agree.
        CanvasExtra canvasExtra = new CanvasExtra(
                0,
                canvasVideoSize.getFirst(),
                canvasVideoSize.getSecond(),
                0,
                0,
                0.4f,
                4.0f,
                false,
                new CanvasGestureConfig(true, true, true, true, false, 1, false, false, true),
                null,
                1.0f,
                0,
                0
        );
        CanvasVideoData canvasVideoData = new CanvasVideoData(editPaths, null, canvasBackground, null, canvasExtra, 1, null, 0, null, null, null, null, 4042, null);

        // A single clip-0 transform with scale 1.0 is attached.
        CanvasFilterParam canvasFilterParam = new CanvasFilterParam();
        canvasFilterParam.setClipIndex(0);
        canvasFilterParam.setScaleFactor(1.0f);
        canvasVideoData.putTransform(canvasFilterParam);

        // These writes replace any canvas data and canvas size already on the creative model.
        shortVideoContext.creativeModel.canvasVideoData = canvasVideoData;
        shortVideoContext.creativeModel.publishModel.videoCanvasWidth = canvasVideoSize.getFirst();
        shortVideoContext.creativeModel.publishModel.videoCanvasHeight = canvasVideoSize.getSecond();
    }

    /**
     * 是否来自快拍入口或社交相册拍摄
     */
    public static boolean isStoryScene(int sourceMode, ShortVideoContext shortVideoContext) {
        // Returns false when the switch is not 1, when sourceMode is below 1, or when the context,
        // its creative model or its story model is null. Otherwise it returns true only if the
        // story model reports a social album shot or a story entrance.
        if (((Number) CanvasFeatureSwitch.lazyValue.getValue()).intValue() != 1) return false;
        if (sourceMode < 1) return false;
        boolean inStoryScene = false;
        if (shortVideoContext != null) {
            CreativeModel creativeModel = shortVideoContext.creativeModel;
            if (creativeModel != null) {
                StoryShootModel storyModel = creativeModel.storyModel;
                if (storyModel != null) {
                    if (storyModel.isShootFromSocialAlbum() || storyModel.isStoryEntrance()) {
                        inStoryScene = true;
                    }
                }
            }
        }

        return inStoryScene;
    }
}
