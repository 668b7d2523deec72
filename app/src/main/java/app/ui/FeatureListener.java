/*
 * Callback that receives a feature's scope, new value and key whenever its source notifies.
 */
package app.ui;

public interface FeatureListener<T> {
    void onValueChanged(FeatureScope scope, Object t,String featureKey);
}
