/*
 * Supplies the is_local_volume flag from FeatureCollector.collectLocalVolume for upload, filed in
 * the request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class  LocalVolumeSource extends UploadFeatureSource<Boolean> implements ValueSupplier6 {

    public LocalVolumeSource() {
        super(LocalVolumeSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        Boolean isLocalVolume = FeatureCollector.collectLocalVolume( null,false);
        // Without a reading the setting's default of true is returned.
        if (isLocalVolume == null) {
            isLocalVolume = setting.defaultValue;
        }
        return isLocalVolume;
    }
}
