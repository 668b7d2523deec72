/*
 * A coroutine body that shows the prompt text carried by the captured EnterRoomPrompt as a toast
 * on the captured activity. It runs on CoroutineLambda, CoroutineContinuation, CoroutineIntrinsics
 * and ResultUtils in place of the Kotlin types the other files use, but follows the same shape:
 * create copies both captures into a fresh instance and invoke runs it with Unit in one step.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.EnterRoomPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.ECAudienceShopBagIconWidget$handleEnterRoomPrompt$1$1$1", f = "ECAudienceShopBagIconWidget.kt", l = {}, m = "invokeSuspend")
public final class EnterRoomPromptToast extends CoroutineLambda implements Function2 {
    public final Activity $activity;
    // Only its promptText field is read; a null prompt makes the body throw when that field is
    // read.
    public final EnterRoomPrompt $prompt;

    public EnterRoomPromptToast(Activity activity, EnterRoomPrompt enterRoomPrompt, CoroutineContinuation<? super EnterRoomPromptToast> continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$prompt = enterRoomPrompt;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EnterRoomPromptToast(this.$activity, this.$prompt, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EnterRoomPromptToast) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAudienceShopBagIconWidget@216e.handleEnterRoomPrompt$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before the toast is built, so nothing is shown in
        // that case.
        ResultUtils.throwOnFailure(obj);
        ToastBuilder toastBuilder = new ToastBuilder(this.$activity);
        toastBuilder.setText(this.$prompt.promptText);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECAudienceShopBagIconWidget@216e.handleEnterRoomPrompt$1$1$1");
        return unit;
    }
}
