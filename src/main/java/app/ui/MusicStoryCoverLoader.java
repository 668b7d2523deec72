/*
 * Completes a suspended music-story setup step once the cover bitmap arrives. On success it
 * derives story data and background colors from the bitmap and stores the cover as a JPEG and a
 * 540x960 gradient as a PNG in the share-to-story directory. It then records both paths for the
 * caller and resumes the continuation. A null bitmap or a failed load also resumes with Unit but
 * leaves the shared boxes and params untouched, so callers must check them after resuming.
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

public final class MusicStoryCoverLoader extends BitmapLoadCallback {
    /**
     * Output box that receives the path of the saved cover JPEG on success.
     */
    public final ValueBox<String> coverPath;

    public final ResumableContinuation<Unit> continuation;

    /**
     * Output box that receives the story data built from the bitmap; it stays unset on failure.
     */
    public final ValueBox<MusicShareStoryData> storyData;

    public final CreativeInfoProvider infoProvider;

    public final CanvasCompileParams params;

    public MusicStoryCoverLoader(ResumableContinuationImpl resumableContinuation, ValueBox<MusicShareStoryData> valueBox, CanvasCompileParams canvasCompileParams, CreativeInfoProvider creativeInfoProvider, ValueBox<String> valueBox2) {
        this.continuation = resumableContinuation;
        this.storyData = valueBox;
        this.params = canvasCompileParams;
        this.infoProvider = creativeInfoProvider;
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
        // Must run first, since the background colors and the gradient below both read from this
        // story data.
        valueBox.element = MusicShareStoryFactory.createStoryData(bitmap);
        this.params.bgColors = new Pair<>(this.storyData.element.getBgStartColor(), this.storyData.element.getBgEndColor());
        PathService pathService = ServiceLocator.getInstance().getAppServices().getPathService();
        CreativeInfo creativeInfo = this.infoProvider.createCreativeInfo();
        PathType pathType = PathType.SHARE_T0_STORY;
        String resolvePath = pathService.resolvePath(creativeInfo, pathType, "", true);
        // The cover keeps the loaded bitmap itself at full JPEG quality; the gradient image is
        // drawn separately and does not use it.
        this.coverPath.element = new LocalFile(resolvePath, "music_cover.jpg").getPath();
        BitmapSaver.saveBitmap(bitmap, this.coverPath.element, Bitmap.CompressFormat.JPEG, 100);
        String resolvePath2 = ServiceLocator.getInstance().getAppServices().getPathService().resolvePath(this.infoProvider.createCreativeInfo(), pathType, "", true);
        String path2 = new LocalFile(resolvePath2, "source.png").getPath();
        // Background image: vertical gradient between the story's start and end colors
        Bitmap createBitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        int bgStartColor = this.storyData.element.getBgStartColor();
        int bgEndColor = this.storyData.element.getBgEndColor();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // The gradient spans y 0 to 960, matching the bitmap height, so the top row is the start
        // color and the bottom row the end color. CLAMP only matters outside that span.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 960.0f, bgStartColor, bgEndColor, tileMode);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(linearGradient);
        canvas.drawRect(0.0f, 0.0f, 540.0f, 960.0f, paint);
        BitmapSaver.saveBitmap(createBitmap, path2, Bitmap.CompressFormat.PNG, 100);
        // Set after the save call, so the compile params point at the gradient image rather than
        // the cover.
        this.params.sourcePath = path2;
        ResumableContinuation<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultCompat.constructor_impl(unit);
        cont.resumeWith(unit);
    }

    @Override
    public final void onFailed(Throwable th) {
        ResumableContinuation<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultCompat.constructor_impl(unit);
        // A failed load still resumes with Unit, so the suspended caller is not left waiting.
        cont.resumeWith(unit);
    }
}
