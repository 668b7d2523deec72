/*
 * Exposes a close event and generation-state updates as LiveData streams.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public interface AILiveStateSource extends ComponentMarker {
    LiveData<Unit> getCloseEvent();

    LiveData<GenerationState> getPromptLiveData();
}
