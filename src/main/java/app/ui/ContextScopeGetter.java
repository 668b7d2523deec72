package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Turns the host's context into an activity, reading the context again on each call.
 */
public final class ContextScopeGetter extends Lambda implements Function0<Object> {
    public final CellHost host;
    public ContextScopeGetter(CellHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(host.getContext());
    }
}
