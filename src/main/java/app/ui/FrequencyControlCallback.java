/*
 * Callback for a frequency-control request: start, success with data, or failure.
 */
package app.ui;

import webcast.api.room.FrequencyControlData;

public interface FrequencyControlCallback {
    void onRequestStart();

    void onSuccess(FrequencyControlData data);

    void onFailed();
}
