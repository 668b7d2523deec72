/*
 * Scan task config that collects the requested model types and mirrors them into the SDK's short
 * set.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ModelType;
import com.bytedance.ilasdk.jni.ScanScene;
import com.bytedance.ilasdk.jni.ScanTaskConfig;
import com.bytedance.ilasdk.jni.ShortSet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ModelTypeScanConfig extends ScanTaskConfig {

    public final Set<ModelType> modelTypes = new LinkedHashSet<>();

    public ModelTypeScanConfig(ScanScene scanScene) {
        super(scanScene);
    }

    /**
     * Types go into an insertion-ordered set, so repeats are dropped, and each call rebuilds the
     * ShortSet from the whole set. Adding A and then B leaves both, each narrowed from swigValue
     * to short.
     */
    public final void addModelTypes(ModelType... types) {
        for (ModelType type : types) {
            this.modelTypes.add(type);
        }
        final ArrayList<Short> shortValues = new ArrayList<>(IterableUtils.collectionSizeOrDefault(this.modelTypes, 10));
        for (ModelType type : this.modelTypes) {
            shortValues.add((short) type.swigValue());
        }
        this.setModel_type_(new ShortSet(shortValues));
    }
}
