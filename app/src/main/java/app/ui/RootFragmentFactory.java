/*
 * Creates the activity's root fragment by calling newInstance on the class the activity reports,
 * with no arguments. Every failure propagates to the caller as is.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RootFragmentFactory extends Lambda<SafFragment> implements Function0<SafFragment> {
    public final SafActivity activity;

    public RootFragmentFactory(SafActivity safActivity) {
        super(0);
        this.activity = safActivity;
    }

    @Override
    public final SafFragment invoke() {
        try {
            Class rootFragmentClz = this.activity.getRootFragmentClz();
            // A null class means no root fragment class was set on the activity, and this is
            // reported as an IllegalArgumentException.
            if (rootFragmentClz != null) {
                return (SafFragment) rootFragmentClz.newInstance();
            }
            throw new IllegalArgumentException("rootFragmentClz should be filled when saf enabled.".toString());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
