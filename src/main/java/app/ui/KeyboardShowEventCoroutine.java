/*
 * Coroutine body that sends a referrer_spark_keyboard_did_show event to a KitView, with a JSON
 * payload of the popup and keyboard heights. The launcher builds one instance. create copies it
 * with a fresh continuation, and invoke runs create and then invokeSuspend directly. Nothing
 * suspends, so invokeSuspend finishes in one pass and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.incentive.crossplatform.utils.IncentiveSparkEventUtils$sendKeyboardShow$1", f = "IncentiveSparkEventUtils.kt", l = {}, m = "invokeSuspend")
public final class KeyboardShowEventCoroutine extends SuspendLambda implements Function2 {
    public final float $keyboardHeight;
    public final KitView $kitView;
    public final float $popupHeight;

    public KeyboardShowEventCoroutine(KitView kitView, float popupHeight, float keyboardHeight, Continuation<? super KeyboardShowEventCoroutine> continuation) {
        // Arity 2 matches Function2's arguments: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$kitView = kitView;
        this.$popupHeight = popupHeight;
        this.$keyboardHeight = keyboardHeight;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new KeyboardShowEventCoroutine(this.$kitView, this.$popupHeight, this.$keyboardHeight, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a new copy bound to the given continuation rather than this instance; the captured
        // view and heights carry over unchanged.
        return ((ContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceSection.beginOldStr("IncentiveSparkEventUtils@15c4.sendKeyboardShow$1");
            CoroutineSingletons.getCoroutineSuspended();
            // If the resumed result holds a failure, it is rethrown here, before any JSON is built
            // or event sent.
            ResultUtils.throwOnFailure(result);
            KitView kitView = this.$kitView;
            // A null view sends no event, but the coroutine still completes with Unit.
            if (kitView != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("popupHeight", BoxingUtils.boxFloat(this.$popupHeight));
                jSONObject.put("keyboardHeight", BoxingUtils.boxFloat(this.$keyboardHeight));
                kitView.sendEvent("referrer_spark_keyboard_did_show", jSONObject);
            }
            Unit unit = Unit.INSTANCE;
            TraceSection.end("IncentiveSparkEventUtils@15c4.sendKeyboardShow$1");
            return unit;
        } catch (Throwable th) {
            // JSONObject.put declares a checked exception; rethrow anything unchanged
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
