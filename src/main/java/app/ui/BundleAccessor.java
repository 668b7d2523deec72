/*
 * Singleton property reference that returns the Android Bundle held in the bundle field of a
 * BundleValue.
 */
package app.ui;

public final class BundleAccessor extends PropertyReference {
    public static final BundleAccessor INSTANCE = new BundleAccessor();

    public BundleAccessor() {
        super(BundleValue.class, "bundle", "getBundle()Landroid/os/Bundle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BundleValue) obj).bundle;
    }
}
