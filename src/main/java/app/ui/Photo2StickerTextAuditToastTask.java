/*
 * Coroutine body that shows a fixed localized message as a toast on the captured activity, with
 * code 1009. create copies only the activity into a new instance, and invoke runs that instance's
 * invokeSuspend at once with Unit. The body does not suspend, so the whole toast is shown within
 * the invoke call, which then returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent$textAudit$3", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerTextAuditToastTask extends CoroutineLambda implements Function2 {
    public final Activity activity;

    public Photo2StickerTextAuditToastTask(Activity activity, CoroutineContinuation<? super Photo2StickerTextAuditToastTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new Photo2StickerTextAuditToastTask(this.activity, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.textAudit$3");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Activity activity = this.activity;
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        // The string is resolved through the activity's getString, so the text follows that
        // activity's resources and locale. A null activity would throw a NullPointerException
        // here.
        creativeToastBuilder.message(activity.getString(com.ss.android.ugc.tiktok.lite.R.string.yi6));
        ToastHelper5.show(activity, 1009, creativeToastBuilder);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("Photo2StickerTopBarComponent@4618.textAudit$3");
        return unit;
    }
}
