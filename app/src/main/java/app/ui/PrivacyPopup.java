/*
 * A popup contract that exposes integer LiveData for mode, state and title, plus hooks to check
 * whether it is enabled, to show it and to react when it is shown.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface PrivacyPopup {
    MutableLiveData<Integer> getModeLive();

    MutableLiveData<Integer> getStateLive();

    MutableLiveData<Integer> getTitleLive();

    boolean isEnabledFor(int i);

    void onShow();

    void show(Context context);
}
