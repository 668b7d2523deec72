package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_receiverOrDefault;

    public LifecycleOwnerSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_receiverOrDefault = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$this_receiverOrDefault.getCurrentLifeCycleOwner();
        // A custom view model scope needs a real lifecycle owner. A null owner is rejected with
        // IllegalArgumentException instead of being returned.
        if (currentLifeCycleOwner == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }
}
