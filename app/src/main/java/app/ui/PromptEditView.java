/*
 * A view contract that takes an error code and message and exposes a loading LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface PromptEditView {
    void setError(int errorCode, String errorMessage);

    MutableLiveData isLoading();
}
