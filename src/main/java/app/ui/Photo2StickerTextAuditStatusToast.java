/*
 * Coroutine body that shows the review response's status message as a toast on the given activity.
 * The response and activity are captured at construction, and create copies both into each new
 * instance. invoke creates one and runs invokeSuspend right away, which finishes without
 * suspending. The return value shows whether a toast was shown: Unit when it was, null when the
 * response had no message.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.video2sticker.api.Video2StickerTextReviewResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent$textAudit$2", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerTextAuditStatusToast extends CoroutineLambda implements Function2 {
    public final Video2StickerTextReviewResponse response;
    public final Activity activity;

    public Photo2StickerTextAuditStatusToast(Video2StickerTextReviewResponse video2StickerTextReviewResponse, Activity activity, CoroutineContinuation<? super Photo2StickerTextAuditStatusToast> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.response = video2StickerTextReviewResponse;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new Photo2StickerTextAuditStatusToast(this.response, this.activity, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.textAudit$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        String str = this.response.status_msg;
        Unit unit;
        // Only a null status_msg skips the toast; any non-null message is shown as it is, whatever
        // its content.
        if (str != null) {
            Activity activity = this.activity;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.message(str);
            // Passes the literal message text rather than a resource, with the same code 1009 that
            // Photo2StickerTextAuditToastTask uses for its fixed-message toast.
            ToastHelper5.show(activity, 1009, creativeToastBuilder);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("Photo2StickerTopBarComponent@4618.textAudit$2");
        return unit;
    }
}
