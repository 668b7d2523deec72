/*
 * Singleton accessor for the selectReason set of a CreatorPanelState. The base gets the owner
 * class, name and getter signature, and get reads the field.
 */
package app.ui;

import X._18oh;

public final class PanelSelectionProperty extends _18oh {

    public final static PanelSelectionProperty INSTANCE = new PanelSelectionProperty();

    public PanelSelectionProperty() {
        super(CreatorPanelState.class, "selectReason", "getSelectReason()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object target) {

        return ((CreatorPanelState) target).selectReason;
    }
}
