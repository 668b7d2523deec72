/*
 * Declares the loading overlay contract: enabling generation, showing a loading cover, exposing
 * loading state as live data and handling back presses.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface AIPlaygroundLoadingView extends ComponentMarker {
    void setGenerateEnabled(boolean enabled);
    void showLoading(boolean visible, String coverPath, boolean mask, boolean sceneDraft);

    MutableLiveData<Boolean> getLoadingLiveData();
    boolean getVisibility();

    boolean onBackPressed();
}
