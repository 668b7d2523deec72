/*
 * Supplies the value from FeatureCollector.collectVolume under the VolumeKey setting and files it
 * in the request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class BatteryLevelSource extends UploadFeatureSource<Float> implements ValueSupplier6 {

    public BatteryLevelSource() {
        super(VolumeKey.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        Float volume = FeatureCollector.collectVolume(null,false);
        // A null reading falls back to the setting's default instead of being returned.
        if(volume == null){
            return setting.defaultValue;
        }
        return volume;
    }
}
