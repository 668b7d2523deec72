/*
 * Returns the CutoutResCheckState registered in the service registry.
 */
package app.ui;

public final class CutoutResCheckStateAccessorKt {
    public static final CutoutResCheckState getService() {
        return ServiceLookupKt.getService(CutoutResCheckState.class);
    }
}
