/*
 * Static live data for the selected photo, starting at null, plus a helper that reads the value of
 * a deferred shared view model.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;

public final class PhotoSelectionHolder {
    public static final MutableLiveData<String> selectedPhoto = new MutableLiveData<>(null);

    public static final PhotoSharedViewModel getSharedModel(DeferredValue<PhotoSharedViewModel> sharedModel) {
        return sharedModel.getValue();
    }
}
