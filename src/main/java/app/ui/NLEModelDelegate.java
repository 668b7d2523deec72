/*
 * Routes reads and writes of a delegated property to one static field, so every property using
 * this delegate shares the same model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

/**
 * Property delegate backed by {@link AutoCutNleCache#currentModel}.
 */
public final class NLEModelDelegate implements PropertyDelegate2 {

    @Override
    public Object getValue(Object thisObj, KProperty property) {

        return AutoCutNleCache.currentModel;
    }

    @Override
    public void setValue(Object thisObj, KProperty property, Object value) {

        AutoCutNleCache.currentModel = (NLEModel)value;
    }

}
