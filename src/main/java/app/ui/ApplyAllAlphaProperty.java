/*
 * Singleton property reference reading applyAllAlpha from an EpPanelTopBarState; get throws
 * ClassCastException for any other receiver type.
 */
package app.ui;

public final class ApplyAllAlphaProperty extends PropertyReference {
    public static final ApplyAllAlphaProperty INSTANCE = new ApplyAllAlphaProperty();

    public ApplyAllAlphaProperty() {
        super(EpPanelTopBarState.class, "applyAllAlpha", "getApplyAllAlpha()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EpPanelTopBarState) obj).applyAllAlpha;
    }
}
