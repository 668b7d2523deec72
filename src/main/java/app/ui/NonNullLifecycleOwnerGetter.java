package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host's current lifecycle owner and throws rather than ever returning null.
 */
public final class NonNullLifecycleOwnerGetter extends Lambda implements Function0<LifecycleOwner> {
    public final CellHost host;
    public NonNullLifecycleOwnerGetter(CellHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public LifecycleOwner invoke() {
        LifecycleOwner nn = host.getCurrentLifeCycleOwner();
        // A null owner ends the call with IllegalArgumentException.
        if (nn == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        } else return nn;
    }
}
