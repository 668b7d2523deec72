/*
 * Finishes the music-share setup step that is suspended on the cover image, using the share
 * launcher's creative info to locate output files. When a bitmap arrives, it computes story data
 * from it and passes the start and end colors into the compile params. It then writes the cover as
 * music_cover.jpg and a vertical color gradient as source.png before resuming. Failure and a null
 * bitmap resume without producing data, so the caller's boxes stay as they were.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData;

import kotlin.Pair;
import kotlin.Unit;

public final class MusicStoryCoverLoaderAlt extends BitmapLoadCallback {
    /**
     * Filled with the JPEG cover path; the caller reads it after resumption.
     */
    public final ValueBox<String> coverPath;

    public final ResumableContinuation<Unit> continuation;

    /**
     * Filled with data derived from the bitmap before any file is written.
     */
    public final ValueBox<MusicShareStoryData> storyData;
    public final MusicShareLauncher infoProvider;

    public final CanvasCompileParams params;

    public MusicStoryCoverLoaderAlt(ResumableContinuationImpl resumableContinuation, ValueBox<MusicShareStoryData> valueBox, CanvasCompileParams canvasCompileParams, MusicShareLauncher musicShareLauncher, ValueBox<String> valueBox2) {
        this.continuation = resumableContinuation;
        this.storyData = valueBox;
        this.params = canvasCompileParams;
        this.infoProvider = musicShareLauncher;
        this.coverPath = valueBox2;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            ResumableContinuation<Unit> cont = this.continuation;
            Unit unit = Unit.INSTANCE;
            ResultCompat.constructor_impl(unit);
            cont.resumeWith(unit);
            return;
        }
        ValueBox<MusicShareStoryData> valueBox = this.storyData;
        if (bitmap == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        valueBox.element = MusicShareStoryFactory.createStoryData(bitmap);
        // bgColors holds the start color first and the end color second, the same order the
        // gradient below uses.
        this.params.bgColors = new Pair<>(this.storyData.element.getBgStartColor(), this.storyData.element.getBgEndColor());
        PathService pathService = ServiceLocator.getInstance().getAppServices().getPathService();
        CreativeInfo creativeInfo = this.infoProvider.getCreativeInfo();
        PathType pathType = PathType.SHARE_T0_STORY;
        String resolvePath = pathService.resolvePath(creativeInfo, pathType, "", true);
        this.coverPath.element = new LocalFile(resolvePath, "music_cover.jpg").getPath();
        BitmapSaver.saveBitmap(bitmap, this.coverPath.element, Bitmap.CompressFormat.JPEG, 100);
        // Creative info is fetched again from the launcher for the gradient image's directory;
        // both files use the same path type.
        String resolvePath2 = ServiceLocator.getInstance().getAppServices().getPathService().resolvePath(this.infoProvider.getCreativeInfo(), pathType, "", true);
        String path2 = new LocalFile(resolvePath2, "source.png").getPath();
        // Background image: vertical gradient between the story's start and end colors
        Bitmap createBitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        int bgStartColor = this.storyData.element.getBgStartColor();
        int bgEndColor = this.storyData.element.getBgEndColor();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // Example: with 960 as the gradient end, row 480 is roughly an even blend of the two
        // colors, and rows 0 and 959 are near the pure start and end colors.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 960.0f, bgStartColor, bgEndColor, tileMode);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(linearGradient);
        canvas.drawRect(0.0f, 0.0f, 540.0f, 960.0f, paint);
        BitmapSaver.saveBitmap(createBitmap, path2, Bitmap.CompressFormat.PNG, 100);
        // The gradient image, not the cover, becomes the source path handed on through the compile
        // params.
        this.params.sourcePath = path2;
        ResumableContinuation<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultCompat.constructor_impl(unit);
        cont.resumeWith(unit);
    }

    @Override
    public final void onFailed(Throwable th) {
        // A failed load resumes with Unit just like a null bitmap, so the suspended caller is
        // never left waiting on a failure.
        ResumableContinuation<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultCompat.constructor_impl(unit);
        cont.resumeWith(unit);
    }
}
