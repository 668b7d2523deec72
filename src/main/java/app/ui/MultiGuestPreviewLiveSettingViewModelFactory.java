/*
 * Supplies ViewModelProvider with a preview live setting view model that is built from a data
 * channel and a name. These are constructor arguments that a no-argument factory could not pass
 * in.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestPreviewLiveSettingViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;
    public final String name;

    public MultiGuestPreviewLiveSettingViewModelFactory(DataChannel dataChannel, String str) {
        this.channel = dataChannel;
        this.name = str;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the view model class or any of its supertypes, so a request for
        // ViewModel.class also gets this type. Any unrelated class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MultiGuestPreviewLiveSettingViewModel.class)) {
            return (T) new MultiGuestPreviewLiveSettingViewModel(channel, name);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
