/*
 * Successful async state holding a LoadState7 and the loaded value; unlike the base class,
 * getValue returns that value.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListResponse;

public final class AsyncSuccess<T> extends AsyncState<T> {
    public final LoadState7 loadState;
    public final T value;

    @Override
    public final T getValue() {
        return this.value;
    }

    public AsyncSuccess(LoadState7 loadState7, MyMomentsVideoListResponse response) {
        this.loadState = loadState7;
        this.value = (T) response;
    }
}
