/*
 * Returns the host's current lifecycle owner and refuses a null one, throwing
 * IllegalArgumentException with a message about the custom view-model scope instead of returning
 * null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomLifecycleOwnerProvider extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public CustomLifecycleOwnerProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLC = owner.getCurrentLifeCycleOwner();
        // The owner is read once into a local, so the null check and the returned value refer to
        // the same object.
        if (currentLC != null) {
            return currentLC;
        }
        String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.";
        message.toString();
        throw new IllegalArgumentException(message);
    }
}
