/*
 * Coroutine body that shows a toast on the captured activity. The toast has a fixed message, lasts
 * 3 s, uses a set style and a 60 dp bottom margin, and can stay across activities. create copies
 * the activity into a fresh instance for a new continuation. invoke builds an instance that way
 * and runs invokeSuspend straight away with Unit. The work sits between TraceLogger begin and end
 * calls, and the body returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel$deleteBot$2$2", f = "BotDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class BotDeleteToast extends SuspendLambda implements Function2 {
    public final Activity activity;

    public BotDeleteToast(Activity activity, Continuation<? super BotDeleteToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotDeleteToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BotDeleteToast) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BotDetailViewModel@6175.deleteBot$2$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumption carried a failure, so no toast is shown after an error.
        ResultUtils.throwOnFailure($result);
        ToastBuilder5 builder = new ToastBuilder5(this.activity);
        builder.setMessageRes(R.string.sp0);
        builder.setDuration(3000L);
        builder.params.gravity = 0;
        builder.params.type = 3;
        builder.setThemeRes(R.style.y5);
        builder.setBottomMargin(DimensionUtils2.toSafeDimension(DpConverter2.dpToPx(BoxingUtils.boxInt(60))));
        builder.setAcrossActivities(true);
        builder.show();
        Unit unit0 = Unit.INSTANCE;
        TraceLogger.end("BotDetailViewModel@6175.deleteBot$2$2");
        return unit0;
    }
}
