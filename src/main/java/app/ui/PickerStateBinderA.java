/*
 * A view bound to a LifecycleOwner whose onStateChanged has an empty body, so state changes reach
 * it without any effect.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PickerStateBinderA extends AbstractJediView {

    public PickerStateBinderA(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final void onStateChanged(Fragment fragment, HostActivity hostActivity, ViewModel viewModel, List list) {
    }
}
