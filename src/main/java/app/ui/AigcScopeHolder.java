/*
 * Creates one Job when the class loads and exposes it as a constant.
 */
package app.ui;

public final class AigcScopeHolder {
    public static final Job scope;

    static {
        Object previous = AigcScopeHolder.scope;
        scope = FlowUtils.getJob(StateFlowSymbols.of(null));
    }
}
