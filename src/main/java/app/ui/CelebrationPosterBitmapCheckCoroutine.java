package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the poster view into a new bitmap, writes it as JPEG to the captured path, then recycles
 * the source bitmap. The Boolean result reports only whether the file was saved.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.celebration.CelebrationPosterComponent$createPoster$1$2$result2$1$1",
        fileName = "CelebrationPosterComponent.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class CelebrationPosterBitmapCheckCoroutine extends SuspendLambda
        implements Function2<CoroutineScope2, Continuation<? super Boolean>, Object> {

    public final CelebrationPosterComponent component;
    public final View view;
    public final String filePath;
    public final ObjectRef<Bitmap> bitmapRef;

    /**
     * @param component The component holding the bitmap helpers
     * @param view The original poster view
     * @param filePath Path the rendered bitmap is saved to
     * @param bitmapRef Holder for the source bitmap to recycle
     * @param completion The continuation to resume with the result of this coroutine
     */
    public CelebrationPosterBitmapCheckCoroutine(CelebrationPosterComponent component, View view,
                                                  String filePath, ObjectRef<Bitmap> bitmapRef,
                                                  Continuation<? super CelebrationPosterBitmapCheckCoroutine> completion) {
        super(2, (Continuation) completion);
        this.component = component;
        this.view = view;
        this.filePath = filePath;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CelebrationPosterBitmapCheckCoroutine(component, view, filePath, bitmapRef,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope2 scope, Continuation<? super Boolean> completion) {
        return ((CelebrationPosterBitmapCheckCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A leaf resumption point of a coroutine.
     *
     * Draws the view into a new bitmap, saves it to the given path, releases the local
     * bitmap, and recycles the ObjectRef-held source bitmap, recording the recycle
     * point with BitmapCrashChecker. Returns whether saving succeeded.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CelebrationPosterComponent@e211.createPoster$1$2$result2$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        Pair<Bitmap, Canvas> canvasPair = component.createPosterCanvas(view);
        Bitmap localBitmap = canvasPair.getFirst();
        canvasPair.getSecond();
        // Saving must finish before the local bitmap is released, because the save reads from it.
        boolean savedAsJpeg = BitmapComparator.saveBitmapAsJpeg(localBitmap, filePath);
        // The local bitmap is released whether or not saving succeeded.
        ViewUtils2.releaseBitmap(localBitmap);

        Bitmap sourceBitmap = bitmapRef.element;
        // A null holder element skips the recycle. The save result is returned either way.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            // This is recorded right after recycle(), so the checker sees the recycle point of
            // this exact bitmap.
            BitmapCrashChecker.recordBitmapRecyclePoint(sourceBitmap);
        }

        // Autoboxed to fit the Continuation<? super Boolean> result type.
        Boolean returnValue = savedAsJpeg;
        TraceSection.end("CelebrationPosterComponent@e211.createPoster$1$2$result2$1$1");

        return returnValue;
    }
}
