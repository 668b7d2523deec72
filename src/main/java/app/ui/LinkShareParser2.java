/*
 * Handles the image loaded for a music link share and resumes a coroutine with the finished
 * CanvasVideoData. A null image or a load error resumes with a ResultFailure. Otherwise it masks
 * the image to rounded corners and saves it under the LINK_SHARE path. Background colors come from
 * the link-share config when they parse, and from the image otherwise. It copies an optional
 * background image, then builds the background, a CanvasExtra sized to the screen width and an
 * optional scale transform before resuming. Each config lookup reads
 * parser.creationConfig.getLinkShare() again, and each one is null-checked on its own.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.composer.model.LinkShareData;
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

/**
 * 描述: 把加载好的分享图片做成圆角封面，并生成链接分享的画布数据。
 */
public final class LinkShareParser2 extends BitmapCallback {

    public final CreativeInfo creativeInfo;
    public final LinkShareParser parser;
    public final MusicShareStoryInputData storyInput;
    public final Context context;
    public final CancellableContinuation3<CanvasVideoData> continuation;

    public LinkShareParser2(CreativeInfo creativeInfo, LinkShareParser parser, MusicShareStoryInputData storyInput, Context context, CancellableContinuation2 continuation) {
        this.creativeInfo = creativeInfo;
        this.parser = parser;
        this.storyInput = storyInput;
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        String bkgImagePath = null;
        if (bitmap == null) {
            // A null bitmap ends the coroutine with an exception, and nothing is drawn or saved.
            this.continuation.resumeWith(Result2.constructor_impl(new ResultFailure(new Exception("Getting shared image failed"))));
        } else {
            Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The new ARGB_8888 bitmap is cleared to transparent so that pixels outside the
            // rounded mask stay empty.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            // 圆角遮罩
            canvas.drawRoundRect(rectF, DpConverter2.toDp(Integer.valueOf(10)), DpConverter2.toDp(Integer.valueOf(10)), paint);
            // The order matters: the rounded rectangle is drawn first as a mask, and SRC_IN then
            // keeps source pixels only where the mask exists. Without the mask the whole rectangle
            // would be copied with square corners. Bitmap.createBitmap rejects non-positive sizes,
            // so a zero-sized image throws above.
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawBitmap(bitmap, rect, rect, paint);

            String saveBitmapPath = ServiceLocator30.getInstance()
                    .getServices()
                    .getPathService()
                    .resolvePath(this.creativeInfo, PathScene.LINK_SHARE, "", true);
            // This saved cover path is the one later registered as the video data's source info.
            String saveBitmapfilePath = new LocalFile(saveBitmapPath, "sticker_cover.jpg").getPath();
            BitmapSaver5.save(roundBitmap, saveBitmapfilePath, Bitmap.CompressFormat.PNG, 100);
            LinkShareData linkShare = this.parser.creationConfig.getLinkShare();
            int startColor = 0;
            int endColor = 0;
            if (linkShare != null) {
                LinkShareData.BackgroundColor backgroundColor = linkShare.getBackgroundColor();
                if (backgroundColor != null) {
                    // Color.parseColor throws IllegalArgumentException on a bad string, and the
                    // exception is swallowed. If the top color fails, the bottom color is never
                    // parsed and stays 0.
                    try {
                        String topColorHex = backgroundColor.getTopColorHex();
                        if (topColorHex != null) {
                            startColor = Color.parseColor(topColorHex);
                        }
                        String bottomColorHex = backgroundColor.getBottomColorHex();
                        if (bottomColorHex != null) {
                            endColor = Color.parseColor(bottomColorHex);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
            // 配置的颜色缺失或无效时，从图片中取主色和次色
            if (startColor == 0 || endColor == 0) {
                // Both colors are replaced here even when one of them parsed. A parsed value of 0,
                // which is fully transparent black, also counts as missing. For example, a valid
                // top color with a null bottom color still ends with both colors taken from the
                // image.
                MainColorConfig lshow = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, (Rect) null));
                lshow.setChromaWeight(0.0F);
                lshow.setBlendParams(0.0F, 0.2F, 0.2F, 0.35F, 0.0F);
                lshow.setLightnessBias(0.0F);
                Integer pcor = lshow.getPrimaryColor();
                // Each extracted color falls back to opaque black (-16777216) when the config
                // returns null.
                int primary = pcor != null ? pcor : -16777216;
                Integer sc = lshow.getSecondaryColor();
                int secondary = sc != null ? sc : -16777216;
                Pair colorPair = new Pair<>(primary, secondary);
                startColor = ((Number) colorPair.getFirst()).intValue();
                endColor = ((Number) colorPair.getSecond()).intValue();
            }

            String saveBackgroundPath = (new LocalFile(saveBitmapPath, "background.png")).getPath();
            LinkShareData backgroundImage = this.parser.creationConfig.getLinkShare();
            if (backgroundImage != null) {
                String backgroundImagePath = backgroundImage.getBackgroundImagePath();
                if (backgroundImagePath != null) {
                    Bitmap b = UriUtils6.loadBitmap(backgroundImagePath, null);
                    if (b != null) {
                        BitmapSaver5.save(b, saveBackgroundPath, Bitmap.CompressFormat.PNG, 100);
                    }
                    // The path is set whenever a background image path is configured, and it is
                    // what switches the canvas background type below.
                    bkgImagePath = saveBackgroundPath;
                }
            }

            // A null song name falls back to the music's own name for PGC music and to the
            // R.string.lat resource otherwise.
            String str = this.storyInput.getSongName();
            if (str == null) {
                if (!this.storyInput.getMusic().isPgc()) {
                    str = this.context.getString(R.string.lat);
                } else {
                    str = this.storyInput.getMusic().getName();
                }
            }

            // The background is type 3 when a background file path was set and type 2 otherwise,
            // and the start and end colors are set in both cases.
            int canvasBgType = (bkgImagePath != null) ? 3 : 2;
            CanvasBackground bgCanvas = new CanvasBackground(canvasBgType);
            bgCanvas.setFilePath(bkgImagePath);
            bgCanvas.setStartColor(startColor);
            bgCanvas.setEndColor(endColor);

            LinkShareData linkShare1 = this.parser.creationConfig.getLinkShare();

            // The configured cover scale is halved, and it defaults to 0.56 / 2 = 0.28 when there
            // is no link-share config.
            float scaleFactor_ = (linkShare1 != null ? linkShare1.getCoverImageScale() : 0.56F) / 2;
            int w_ = ResourceHelper4.getResources2().getDisplayMetrics().widthPixels;
            // The image height is scaled to the screen width with integer math. For example, a
            // 1000×500 image on a 1080px-wide screen gives 500 * 1080 / 1000 = 540.
            int canvasHeight = bitmap.getHeight() * ResourceHelper4.getResources2().getDisplayMetrics().widthPixels / bitmap.getWidth();
            CanvasGestureConfig canvasGestureConfig = new CanvasGestureConfig(true, true, true, true, false, 2, false, false, false);
            // 组装画布内容
            CanvasExtra canvasExtra = new CanvasExtra(0, w_, canvasHeight, 0, 0, scaleFactor_, 20.0F, true, canvasGestureConfig, null, 1.0F, 0L, 0);
            CanvasVideoData videoData = new CanvasVideoData(null, null, bgCanvas, null, canvasExtra, 0, null, 0, null, null, null, null, 4075, null);
            videoData.setSourceInfo(ListUtils16.listOf(saveBitmapfilePath));
            LinkShareData scaleShare = this.parser.creationConfig.getLinkShare();
            if (scaleShare != null) {
                CanvasFilterParam filterParam = new CanvasFilterParam();
                // The transform uses the full configured scale, while the CanvasExtra above
                // received half of it. This step is skipped entirely without a link-share config.
                filterParam.setScaleFactor(scaleShare.getCoverImageScale());
                videoData.putTransform(filterParam);
            }
            this.continuation.resumeWith(Result2.constructor_impl(videoData));
        }
    }

    /**
     * Logs the error message, which is null when e is null, and replaces a null throwable with a
     * RuntimeException so that the failure result always carries an error.
     */
    @Override
    public void onFailed(Throwable e) {
        String message = e != null ? e.getMessage() : null;
        Logger6.error("LinkShareParser", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Loading image failed: ").append(message)));
        CancellableContinuation3<CanvasVideoData> continuation = this.continuation;
        Throwable error;
        if (e == null) {
            error = (Throwable) (new RuntimeException("Loading shared image failed"));
        } else {
            error = e;
        }

        continuation.resumeWith(Result2.constructor_impl(new ResultFailure(error)));
    }

}
