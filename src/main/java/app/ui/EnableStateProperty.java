/*
 * Kotlin property reference to MaskAdjustPreviewState.enableState: the shared INSTANCE's get reads
 * that field from the given object and boxes it as a Boolean.
 */
package app.ui;

public final class EnableStateProperty extends PropertyReference3 {
    public static final EnableStateProperty INSTANCE = new EnableStateProperty();

    public EnableStateProperty() {
        super(MaskAdjustPreviewState.class, "enableState", "getEnableState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((MaskAdjustPreviewState) obj).enableState);
    }
}
