/*
 * Adapts the three-value onConcatFinished callback to a function taking one RecorderConcatResult.
 * That result is built from the same int and two strings, in the same order.
 */
package app.ui;

import com.ss.android.ugc.asve.recorder.RecorderConcatResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConcatResultCallback implements ConcatListener {
    public final Function1<RecorderConcatResult, Unit> callback;

    public ConcatResultCallback(final Function1<? super RecorderConcatResult, Unit> callback) {
        super();
        this.callback = (Function1<RecorderConcatResult, Unit>) callback;
    }

    @Override
    public final void onConcatFinished(final int n, final String s, final String s2) {
        final Function1<RecorderConcatResult, Unit> callback = this.callback;
        // With a null callback, finished events are dropped without error.
        if (callback != null) {
            callback.invoke(new RecorderConcatResult(n, s, s2));
        }
    }
}
