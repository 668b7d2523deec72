/*
 * Feature listener that forwards every change, with its scope, value and key unchanged, to
 * dispatch on the target manager's source.
 */
package app.ui;

public final class ForwardingListener implements app.ui.FeatureListener<java.lang.Object> {
    public final app.ui.StrategyManager4 target;

    public ForwardingListener(app.ui.StrategyManager4 strategyManager4) {
        this.target = strategyManager4;
    }

    @Override
    public final void onValueChanged(app.ui.FeatureScope<? extends java.lang.Object> featureScope, java.lang.Object obj, java.lang.String str) {
        this.target.source.dispatch(featureScope, obj, str);
    }
}
