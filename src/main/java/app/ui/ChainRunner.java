/*
 * Runs an EventContext2 through a list of Function1 handlers and stores the final result in the
 * owning ChainContext2, where getCurrentContext can read it.
 */
package app.ui;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class ChainRunner extends LambdaBase implements Function1 {
    public final List functions;
    public final ChainContext2 context;

    public ChainRunner(List functions, ChainContext2 context) {
        super(1);
        this.functions = functions;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        Object input = (EventContext2) o;

        // handlers run from last to first, each receiving the previous result
        List fns = this.functions;
        // With an empty list the input is returned unchanged and still stored as the current
        // context.
        if (!fns.isEmpty()) {
            ListIterator iterator = fns.listIterator(fns.size());
            while (iterator.hasPrevious()) {
                input = ((Function1) iterator.previous()).invoke(input);
            }
        }

        // Every handler must return an EventContext2; any other return value makes this cast throw
        // ClassCastException.
        EventContext2 result = (EventContext2) input;
        this.context.currentContext = result;
        return result;
    }
}
