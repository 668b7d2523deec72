/*
 * Supplies the value of FeatureCollector.collectWatchLandscape under RoomFeatureSetting, filed in
 * the request's roomFeature map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class RoomFeatureSource extends UploadFeatureSource<Integer> implements ValueSupplier6 {
    public RoomFeatureSource() {
        super(RoomFeatureSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.roomFeature;
    }

    @Override
    public Object get() {
        Integer value = FeatureCollector.collectWatchLandscape( null,false);
        // A null reading is replaced by the setting's default.
        if (value == null) {
            value = setting.defaultValue;
        }
        return value;
    }
}
