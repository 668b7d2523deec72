/*
 * Supplies the current wall-clock time in milliseconds under key local_time_stamp, filed in the
 * request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class CurrentTimeSource extends UploadFeatureSource implements ValueSupplier6 {
    public CurrentTimeSource() {
        super(LocalTimeStampSetting.INSTANCE);
    }

    @Override
    public void refresh() {
        // Each refresh pushes a fresh timestamp to listeners.
        notifyListeners(System.currentTimeMillis());
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public void release() {

    }

    @Override
    public Object getDefault() {
        // Returns the time of the call, not the setting's stored default of 0.
        return System.currentTimeMillis();
    }

    @Override
    public Object get() {
        return System.currentTimeMillis();
    }
}
