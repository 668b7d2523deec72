/*
 * Resolves the host's current lifecycle owner to a Fragment through
 * ActivityFragmentUtil.toFragment, reading the owner again on each call so a later owner change is
 * seen.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public FragmentOwnerProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toFragment(this.$this_vmLazy.getCurrentLifeCycleOwner());
    }
}
