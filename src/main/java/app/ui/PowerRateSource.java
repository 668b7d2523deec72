/*
 * Supplies the power rate from FeatureCollector.collectPowerRate for upload, filed in the
 * request's baseInfo map under power_rate.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

/**
 * 设备电量使用速率
 */
public final class PowerRateSource extends UploadFeatureSource<Float> implements ValueSupplier6 {
    public PowerRateSource() {
        super(PowerRateSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        Float powerRate = FeatureCollector.collectPowerRate(null,false);
        // A null reading is replaced by the setting's default of 0.
        if(powerRate == null){
            return setting.defaultValue;
        }
        return powerRate;
    }
}
