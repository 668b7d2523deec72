/*
 * Holds one Android Bundle in a final public field.
 */
package app.ui;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
