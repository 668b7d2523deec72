/*
 * Builds the preview-live layout view model around the data channel given at construction. Any
 * other requested class throws IllegalArgumentException.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.widget.previewlive.layoutwidiget.MultiGuestPreviewLiveLayoutViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLiveLayoutViewModelFactory implements ViewModelProvider.Factory {

    public final DataChannel dataChannel;

    public PreviewLiveLayoutViewModelFactory(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts a supertype of the view model, so asking for ViewModel
        // itself returns this model.
        if (cls.isAssignableFrom(MultiGuestPreviewLiveLayoutViewModel.class)) {
            return (T) new MultiGuestPreviewLiveLayoutViewModel(this.dataChannel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
