/*
 * Feature2 holder for two float scores, device and record, both starting at
 * FloatDefaults.UNSET_VALUE. copyFrom copies both from another DeviceFeature and ignores null or
 * other types, and resolveScene always yields null.
 */
package app.ui;

public final class DeviceFeature implements Feature2 {
    public float deviceScore = FloatDefaults.UNSET_VALUE;
    public float recordScore = FloatDefaults.UNSET_VALUE;

    @Override
    public final void copyFrom(Feature2 feature) {
        if (feature == null || !(feature instanceof DeviceFeature)) {
            return;
        }
        deviceScore = ((DeviceFeature) feature).deviceScore;
        recordScore = ((DeviceFeature) feature).recordScore;
    }

    @Override
    public final LiveScene2 resolveScene(Feature2 feature) {
        return null;
    }

    @Override
    public String toString() {
        return "TTLHDeviceFeature{" + "deviceScore=" + deviceScore + ", recordScore=" + recordScore + '}';
    }
}
