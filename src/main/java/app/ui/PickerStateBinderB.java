/*
 * Same as PickerStateBinderA: bound to a LifecycleOwner, with an onStateChanged that ignores every
 * argument.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PickerStateBinderB extends AbstractJediView {
    public PickerStateBinderB(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final void onStateChanged(Fragment fragment, HostActivity hostActivity, ViewModel viewModel, List list) {
    }
}
