/*
 * Singleton property reference whose get casts its argument to MaskAdjustPreviewState and returns
 * the enableAngleHelpLine field, named with a Boolean getter signature.
 */
package app.ui;

public final class EnableAngleHelpLineProperty extends PropertyReference3 {
    public static final EnableAngleHelpLineProperty INSTANCE = new EnableAngleHelpLineProperty();

    public EnableAngleHelpLineProperty() {
        super(MaskAdjustPreviewState.class, "enableAngleHelpLine", "getEnableAngleHelpLine()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).enableAngleHelpLine;
    }
}
