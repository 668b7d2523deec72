/*
 * ViewModel factory that builds only the guest match entry view model and passes it the data
 * channel it was given.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestMatchEntryViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    public GuestMatchEntryViewModelFactory(DataChannel ch) { this.channel = ch; }

    @Override
    public ViewModel create(AssemType arg0, CreationExtras arg1) { return ViewModelFactoryHelper.createForType(this, arg0, arg1); }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> arg0) {
        // Accepts any requested type the view model can be assigned to, including ViewModel
        // itself; any other type throws.
        if (!arg0.isAssignableFrom(GuestMatchEntryViewModel.class)) throw new IllegalArgumentException("Unknown ViewModel class");
        return (T) new GuestMatchEntryViewModel(this.channel);
    }

    @Override
    public ViewModel create(Class arg0, CreationExtras arg1) { return ViewModelFactoryHelper.createForClass(this, arg0, arg1); }
}
