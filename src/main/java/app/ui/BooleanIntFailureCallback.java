package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a failure listener to a two-argument callback: on failure the exception is dropped and
 * the callback, if one was supplied, receives false and -1; with a null callback the failure is
 * ignored.
 */
public final class BooleanIntFailureCallback implements OnFailureListener {
    public final Function2<Boolean, Integer, Unit> callback;

    public BooleanIntFailureCallback(Function2<? super Boolean, ? super Integer, Unit> function2) {
        this.callback = (Function2<Boolean, Integer, Unit>) function2;
    }

    @Override
    public void onFailure(Exception exc) {
        Function2<Boolean, Integer, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(false, -1);
        }
    }
}
