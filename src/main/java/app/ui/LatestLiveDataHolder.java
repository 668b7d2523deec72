/*
 * ValueHolder specialised to LatestLiveData, passing the given value straight to the base
 * constructor.
 */
package app.ui;

import com.bytedance.android.livesdkapi.model.LatestLiveData;

public final class LatestLiveDataHolder extends ValueHolder<LatestLiveData> {
    public LatestLiveDataHolder(LatestLiveData latestLiveData) {
        super(latestLiveData);
    }
}
