/*
 * Adapts an argument handler so that subclasses only implement execute. handle runs execute, ends
 * a debug trace and returns execute's result unchanged.
 */
package app.ui;

import java.util.List;

public abstract class AbstractTrackedFunction implements ArgsHandler {
    public abstract Object execute(JsContext context, List<? extends Object> list);

    @Override
    public final Object handle(JsContext context, List<? extends Object> list) {
        Object execute = execute(context, list);
        
        NimbleDebugUtils.instance.getClass();
        NimbleDebugUtils.endTrace();

        return execute;
    }
}
