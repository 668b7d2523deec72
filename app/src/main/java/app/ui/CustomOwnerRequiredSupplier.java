/*
 * Supplies the host's current lifecycle owner and refuses to return null: a missing owner fails
 * fast with IllegalArgumentException instead of being handed on to the caller.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomOwnerRequiredSupplier extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public CustomOwnerRequiredSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        // The owner is read once into a local, so the null check and the returned value refer to
        // the same object.
        if (currentLifeCycleOwner == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }

}
