/*
 * Supplies the charging flag from FeatureCollector.collectCharging for upload, filed in the
 * request's baseInfo map under is_charging.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class ChargingSource extends UploadFeatureSource<Boolean> implements ValueSupplier6{
    public ChargingSource() {
        super(ChargingSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        Boolean isCharing = FeatureCollector.collectCharging(null,false);
        // When the collector has no reading, the setting's default of false is returned instead.
        if (isCharing == null) {
            isCharing = setting.defaultValue;
        }
        return isCharing;
    }
}
