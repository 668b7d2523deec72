/*
 * Singleton property reference whose get casts its argument to MaskAdjustPreviewState and returns
 * the enableCenterLine field, named with a Boolean getter signature.
 */
package app.ui;

public final class EnableCenterLineProperty extends PropertyReference3 {
    public static final EnableCenterLineProperty INSTANCE = new EnableCenterLineProperty();

    public EnableCenterLineProperty() {
        super(MaskAdjustPreviewState.class, "enableCenterLine", "getEnableCenterLine()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).enableCenterLine;
    }
}
