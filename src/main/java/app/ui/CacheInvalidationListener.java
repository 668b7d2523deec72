/*
 * Feature listener that first passes each change on to an optional delegate. It then reads the
 * current scene from the manager's triggerStateHolder and switches that scene's feature reporter
 * off when the scene is enabled and the changed key is one of its trigger keys.
 */
package app.ui;

import java.util.HashSet;

public final class CacheInvalidationListener implements FeatureListener<Object> {

    public final FeatureListener<Object> delegate;
    public final StrategyDecisionManager manager;

    public CacheInvalidationListener(FeatureListener<Object> featureListener, StrategyDecisionManager strategyDecisionManager) {
        delegate = featureListener;
        manager = strategyDecisionManager;
    }

    @Override
    public final void onValueChanged(FeatureScope scope, Object value, String key) {
        FeatureListener<Object> listener = delegate;
        if (listener != null) {
            // The delegate runs first, so it still sees the change even when the reporter is
            // disabled below.
            listener.onValueChanged(scope, value, key);
        }
        // The scene is fetched again on every change, so a scene replaced in the holder is used
        // from the next callback on.
        StrategyScene3 scene = (StrategyScene3) manager.triggerStateHolder.getValue();
        // Example: with enabled true and triggerKeys {"age"}, a change to "age" disables the
        // reporter, while "hot_level" leaves it as it was.
        if (((Boolean) scene.enabled.getValue()).booleanValue() && ((HashSet) scene.triggerKeys.getValue()).contains(key)) {
            ((FeatureReporter) scene.featureReporter.getValue()).setEnabled(false);
        }
    }
}
