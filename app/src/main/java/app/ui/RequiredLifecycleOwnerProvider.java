/*
 * Supplies the host's current lifecycle owner as a no-argument Kotlin function. The owner is read
 * once per invoke, and a null owner is rejected with IllegalArgumentException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequiredLifecycleOwnerProvider  extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // Only null is rejected; a non-null owner of any LifecycleOwner type is returned without
        // further checks.
        if (owner != null) {
            return owner;
        }
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString());
    }

    public RequiredLifecycleOwnerProvider(LifecycleContextHost cellHost) {
        super(0);
        this.host = cellHost;
    }
}
