/*
 * Dismissal callback for the guest props page. When the dialog closes, it reaches the effect
 * manager through the fragment's view model and sets a Boolean LiveData to true. It then reapplies
 * the current effect value through the manager's SDK, passing the manager's effect listener.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestGuestPropsPageFragment;

public final class GuestPropsPageCallback implements DialogCallback2 {
    public final MultiGuestGuestPropsPageFragment fragment;

    public GuestPropsPageCallback(MultiGuestGuestPropsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogDismissed() {
        // A null view model or manager ends the work. A null inner view model or LiveData skips
        // only the flag, and the effect is still reapplied.
        AbsMultiGuestEffectViewModel vm = this.fragment.effectViewModel;
        if (vm != null) {
            MultiGuestEffectManager effectManager =
                    (MultiGuestEffectManager) vm.managerLiveData.getValue();
            if (effectManager != null) {
                AbsMultiGuestEffectViewModel vm2 = effectManager.viewModel;
                if (vm2 != null) {
                    LiveData value = (LiveData) vm2.effectLiveDataE.getValue();
                    if (value != null) {
                        ((MutableLiveData) value).setValue(Boolean.TRUE);
                    }
                }
                EffectSdk sdk = effectManager.getSdk();
                sdk.applyEffect(EffectValueReader.readCurrentValue(), effectManager.effectListener);
            }
        }
    }
}
