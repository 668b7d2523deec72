/*
 * Property reference to PdpBodyState's targetFocusModuleByBrickName, shared through INSTANCE; get
 * casts the receiver and reads the field directly.
 */
package app.ui;

public final class BundlePanelTargetFocusModuleByBrickNameProperty extends PropertyRef {
    public static final BundlePanelTargetFocusModuleByBrickNameProperty INSTANCE =
            new BundlePanelTargetFocusModuleByBrickNameProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpBodyState) obj).targetFocusModuleByBrickName;
    }

    public BundlePanelTargetFocusModuleByBrickNameProperty() {
        // The signature records an AssemEvent return type for the getter.
        super(PdpBodyState.class, "targetFocusModuleByBrickName",
                "getTargetFocusModuleByBrickName()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
