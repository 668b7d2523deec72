/*
 * Coroutine lambda that passes a captured bitmap and fragment to a SearchTop1BackgroundAssem's
 * initDrawables. create builds a fresh instance with the same captured assem, bitmap and fragment,
 * bound to a new continuation. invoke runs that instance's invokeSuspend with Unit. The body never
 * suspends, so one resume runs it to completion.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem$loadPictureSourceWithCache$1$1", f = "SearchTop1BackgroundAssem.kt", l = {}, m = "invokeSuspend")
public final class PictureSourceLoadContinuation extends CoroutineLambda implements Function2 {
    public final Bitmap $bitmap;
    public final Fragment $fragment;
    public final SearchTop1BackgroundAssem this$0;

    public PictureSourceLoadContinuation(SearchTop1BackgroundAssem searchTop1BackgroundAssem, Bitmap bitmap, Fragment fragment, CoroutineContinuation<? super PictureSourceLoadContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = searchTop1BackgroundAssem;
        this.$bitmap = bitmap;
        this.$fragment = fragment;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PictureSourceLoadContinuation(this.this$0, this.$bitmap, this.$fragment, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PictureSourceLoadContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
TraceLogger.begin("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // Any failure passed in on resume is rethrown before drawables are built.
        ResultUtils.throwOnFailure(obj);

        // Unlike BitmapLoadCallback, this path records no load metrics and caches nothing; it only
        // builds drawables from the bitmap.
        this.this$0.initDrawables(this.$bitmap, this.$fragment);
        Unit unit = Unit.INSTANCE;
TraceLogger.end("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache$1$1");
        return unit;
    }
}
