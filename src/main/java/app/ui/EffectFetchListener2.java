/*
 * Adapts an effect fetch listener to four kinds of receiver, chosen by kind, with source and
 * callback holding the objects each kind casts to. Kind 0 forwards a success to source and a
 * failure's exception to callback, both as functions. Kind 1 resumes a continuation once, guarded
 * by a shared boolean holder. Kind 2 hands the effect, or null on failure, to the calculator's
 * resumeFetch. Kind 3 emits to a sink unless it is disposed. onStart does nothing for any kind.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public class EffectFetchListener2 implements IFetchEffectListener {
    // Selects which of the fetch behaviours below this instance runs.
    public final int kind;

    /**
     * Their roles differ by kind: for kind 0, source is the success function and callback the
     * failure function, while kind 3 keeps in callback the effect to emit rather than using the
     * one delivered.
     */
    public Object source, callback;

    public EffectFetchListener2(Object first, Object second, int kind) {
        this.kind = kind;
        source = first;
        callback = second;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult result) {
        switch (kind) {
        case 0 : {
            onFailForCallback(this, effect, result);
            return;
        }
        case 1 : {
            onFailForContinuation(this, effect, result);
            return;
        }
        case 2 : {
            onFailForCalculator(this, effect, result);
            return;
        }
        case 3 : {
            onFailForSink(this, effect, result);
            return;
        }
        }
    }

    public static final void onFailForCallback(EffectFetchListener2 listener, Effect effect, ExceptionResult result) {
        ((Function1) listener.callback).invoke(result.getException());
    }

    public static final void onFailForContinuation(EffectFetchListener2 listener, Effect effect, ExceptionResult error) {
        BooleanHolder resumed = (BooleanHolder) listener.source;
        // The holder is shared with the success path, so whichever of success or failure arrives
        // first resumes the continuation, and any later call is only reported, never resumed a
        // second time.
        if (!resumed.element) {
            resumed.element = true;
            ResultContinuation continuation = (ResultContinuation) listener.callback;
            // The fetch exception becomes the cause of a new Throwable, and the waiter receives it
            // wrapped in a ResultFailure rather than as a thrown exception.
            ResultFailure failure = new ResultFailure(new Throwable("download effect failed", error.getException()));
            ResultBox.constructor_impl(failure);
            continuation.resumeWith(failure);
            return;
        }
        ExceptionMonitor.reportErrorStr(new Exception("downloadEffect already resumed"), "downloadEffect already resumed");
    }

    public static final void onFailForCalculator(EffectFetchListener2 listener, Effect effect, ExceptionResult error) {
        BachScoreCalculator bachScoreCalculator = (BachScoreCalculator) listener.source;
        EffectContinuation continuation = (EffectContinuation) listener.callback;
        // getClass() throws if source is null, before resumeFetch runs.
        bachScoreCalculator.getClass();
        // A failure goes to the same resumeFetch as a success, with null in place of the effect.
        BachScoreCalculator.resumeFetch(null, continuation);
    }

    public static final void onFailForSink(EffectFetchListener2 listener, Effect effect, ExceptionResult result) {
        CompletionSink sink = (CompletionSink) listener.source;
        // A disposed sink receives nothing, so an error that arrives after disposal is dropped.
        if (!sink.isDisposed()) {
            sink.onError(new Exception("Cannot download head effect"));
        }
    }

    @Override
    public final void onStart(Effect effect) {
        switch (kind) {
        case 0 : {
            onStartForCallback(this, effect);
            return;
        }
        case 1 : {
            onStartForContinuation(this, effect);
            return;
        }
        case 2 : {
            onStartForCalculator(this, effect);
            return;
        }
        case 3 : {
            onStartForSink(this, effect);
            return;
        }
        }
    }

    public static final void onStartForCallback(EffectFetchListener2 listener, Effect effect) {
    }

    public static final void onStartForContinuation(EffectFetchListener2 listener, Effect effect) {
    }

    public static final void onStartForCalculator(EffectFetchListener2 listener, Effect effect) {
    }

    public static final void onStartForSink(EffectFetchListener2 listener, Effect effect) {
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
        case 0 : {
            onSuccessForCallback(this, obj);
            return;
        }
        case 1 : {
            onSuccessForContinuation(this, obj);
            return;
        }
        case 2 : {
            onSuccessForCalculator(this, obj);
            return;
        }
        case 3 : {
            onSuccessForSink(this, obj);
            return;
        }
        }
    }

    public static final void onSuccessForCallback(EffectFetchListener2 listener, Object obj) {
        ((Function1) listener.source).invoke(obj);
    }

    public static final void onSuccessForContinuation(EffectFetchListener2 listener, Object obj) {
        Effect effect = (Effect) obj;
        BooleanHolder resumed = (BooleanHolder) listener.source;
        if (!resumed.element) {
            resumed.element = true;
            ResultContinuation continuation = (ResultContinuation) listener.callback;
            // The waiter receives the effect's unzip path, not the effect itself.
            String unzipPath = effect.getUnzipPath();
            ResultBox.constructor_impl(unzipPath);
            continuation.resumeWith(unzipPath);
            return;
        }
        ExceptionMonitor.reportErrorStr(new Exception("downloadEffect already resumed"), "downloadEffect already resumed");
    }

    public static final void onSuccessForCalculator(EffectFetchListener2 listener, Object effect) {
        BachScoreCalculator bachScoreCalculator = (BachScoreCalculator) listener.source;
        EffectContinuation continuation = (EffectContinuation) listener.callback;
        bachScoreCalculator.getClass();
        BachScoreCalculator.resumeFetch(effect, continuation);
    }

    public static final void onSuccessForSink(EffectFetchListener2 listener, Object obj) {
        CompletionSink sink = (CompletionSink) listener.source;
        if (!sink.isDisposed()) {
            // Emits the effect captured at construction in callback, not the object this call
            // received.
            sink.onNext((Effect) listener.callback);
        }
    }
}
