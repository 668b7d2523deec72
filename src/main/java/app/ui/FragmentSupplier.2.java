package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public FragmentSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The fragment is resolved from the current lifecycle owner, read at call time.
        return ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
    }

}
