/*
 * Property reference to PdpBodyState's targetFocusModuleByGodaNodeId, shared through INSTANCE; get
 * casts the receiver and reads the field directly.
 */
package app.ui;

public final class BundlePanelTargetFocusModuleByGodaNodeIdProperty extends PropertyRef {
    public static final BundlePanelTargetFocusModuleByGodaNodeIdProperty INSTANCE =
            new BundlePanelTargetFocusModuleByGodaNodeIdProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpBodyState) obj).targetFocusModuleByGodaNodeId;
    }

    public BundlePanelTargetFocusModuleByGodaNodeIdProperty() {
        // The signature records an AssemEvent return type for the getter.
        super(PdpBodyState.class, "targetFocusModuleByGodaNodeId",
                "getTargetFocusModuleByGodaNodeId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
