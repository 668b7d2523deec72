package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface AIPlaygroundLoadingView extends ComponentMarker {
    void setGenerateEnabled(boolean z);
    /**
     * Arguments are, in order: visible flag, cover path, mask flag and scene-draft flag.
     */
    void showLoading(boolean z, String str, boolean z2, boolean z3);

    MutableLiveData<Boolean> getLoadingLiveData();
    boolean getVisibility();

    boolean onBackPressed();
}
