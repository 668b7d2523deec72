/*
 * Property reference that reads the fetchAllPanelDataSucceed field of
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchAllPanelDataSucceededProperty extends PropertyReference1Impl {
    public static final FetchAllPanelDataSucceededProperty INSTANCE = new FetchAllPanelDataSucceededProperty();

    public FetchAllPanelDataSucceededProperty() {
        // The string name fetchAllPanelDataSucceed must match the field that get reads, even
        // though the class name spells it differently.
        super(VideoMixEditingMaterialStates.class, "fetchAllPanelDataSucceed", "getFetchAllPanelDataSucceed()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns the field value as an Object; the cast fails for any other receiver type.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).fetchAllPanelDataSucceed;
    }
}
