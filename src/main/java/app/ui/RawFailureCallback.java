package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Failure listener that discards the exception and, if a callback was supplied, calls it with
 * false and -1; a null callback leaves failures silent.
 */
public final class RawFailureCallback implements OnFailureListener {
    public final Function2<Boolean, Integer, Unit> callback;

    public RawFailureCallback(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public void onFailure(Exception exc) {
        Function2<Boolean, Integer, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(false, -1);
        }
    }
}
