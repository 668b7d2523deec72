/*
 * Deletes the file at a captured path as a suspend lambda, reporting any exception from the delete
 * instead of propagating it. invoke calls create to build a fresh instance with the same path and
 * runs invokeSuspend with Unit. Once the result check passes, the body returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent$onDestroy$1$1", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerCleanupTask extends SuspendLambda implements Function2 {
    public final String $path;

    public Photo2StickerCleanupTask(String str, Continuation<? super Photo2StickerCleanupTask> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.onDestroy$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Exceptions from building the LocalFile or deleting it are caught and reported under a
        // fixed tag, so a bad path does not fail the coroutine.
        try {
            new LocalFile(this.$path).delete();
        } catch (Exception e) {
            ErrorReporter19.reportError(e, "Photo2StickerDeleteFileToCleanUp");
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("Photo2StickerTopBarComponent@4618.onDestroy$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation photo2StickerCleanupTask = new Photo2StickerCleanupTask(this.$path, (Continuation) continuation);
        return (Continuation<Unit>) photo2StickerCleanupTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Photo2StickerCleanupTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
