/*
 * Implements its six listener callbacks with empty bodies, so any progress, error, range, item,
 * cancel or start event delivered to it is ignored.
 */
package app.ui;

import java.util.List;

public final class EmptyTrackListener implements VoiceChangeListener {
    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void onError(int errorCode, VoiceChangeError errorMsg) {
    }

    @Override
    public void onRangeChanged(int start, int end) {
    }

    @Override
    public void onItemsChanged(int itemCount, List list) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart(int resultCode) {
    }
}
