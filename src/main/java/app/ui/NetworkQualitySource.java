/*
 * Supplies network quality from FeatureCollector.collectNetworkQuality, filed in the request's
 * performance map, unlike most sources here, which use baseInfo.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class NetworkQualitySource extends UploadFeatureSource<Integer> implements ValueSupplier6 {

    public NetworkQualitySource() {
        super(NetworkQualitySetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.performance;
    }

    @Override
    public Object get() {
        Integer netWork = FeatureCollector.collectNetworkQuality(null,false);
        // A null reading is replaced by the setting's default of 0.
        if(netWork == null){
            return setting.defaultValue;
        }
        return netWork;
    }
}
