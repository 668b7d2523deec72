/*
 * Wraps a TEBundle and reports it valid without inspecting its contents.
 */
package app.ui;

import com.ss.pusher.core.base.TEBundle;

public final class BundleValidatable implements Validatable {
    public final TEBundle bundle;

    public BundleValidatable(TEBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
