/*
 * Converts the host's current lifecycle owner to a Fragment. It then looks the fragment up in the
 * ViewModelRegistry of the activity that the fragment is attached to.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelSupplierA extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public FragmentViewModelSupplierA(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        HostActivity hostActivity = fragment.getActivity();
        // A fragment with no attached activity yields null here, with no registry lookup.
        if (hostActivity == null) {
            return null;
        }
        return ViewModelRegistry.of(hostActivity).get(fragment);
    }
}
