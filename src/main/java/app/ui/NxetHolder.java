/*
 * Holds a deferred Nxet enable flag built from NxetAndroidEnabledProvider, plus a shared
 * NxetBridge instance.
 */
package app.ui;

public final class NxetHolder {

    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new NxetAndroidEnabledProvider());

    public static final NxetBridge bridge = new NxetBridge();
}
