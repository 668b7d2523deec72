/*
 * Holds one FeatureSetting and its listeners; subclasses fetch values in refresh and push them
 * through notifyListeners, which tags each value with the setting's scope and key. release lets
 * subclasses drop whatever they hooked into.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 可观察值
 */
public abstract class FeatureSource<T> {

    public final List<FeatureListener<T>> listeners;
    public final FeatureSetting<T> setting;
    public FeatureSource(FeatureSetting<T> setting) {
        this.setting = setting;
        listeners = new ArrayList<>();
    }

    /**
     * 获取最新值
     */
    public abstract void refresh();

    public T getDefault(){
        return setting.defaultValue;
    }

    /**
     * 通知
     */
    public final void notifyListeners(T value) {
        // Null values are dropped, so listeners never receive null.
        if (value == null) {
            return;
        }
        for (FeatureListener<T> listener : listeners) {
            // Null entries in the list are skipped rather than failing the loop.
            if (listener != null) {
                listener.onValueChanged(setting.scope,value,setting.key);
            }
        }
    }

    public abstract void release();
}
