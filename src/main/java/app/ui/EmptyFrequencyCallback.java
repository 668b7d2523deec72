/*
 * Frequency-control callback whose start, success and failure handlers all do nothing, so every
 * result is discarded.
 */
package app.ui;

import webcast.api.room.FrequencyControlData;

public final class EmptyFrequencyCallback implements FrequencyControlCallback {
    @Override
    public final void onRequestStart() {

    }

    @Override
    public final void onSuccess(FrequencyControlData data) {

    }

    @Override
    public final void onFailed() {

    }
}
