/*
 * Singleton accessor for the selectReason set of a UserPanelState. The base gets the owner class,
 * name and getter signature, and get reads the field.
 */
package app.ui;

import X._18oh;

public final class ReasonSelectionProperty extends _18oh {

    public final static ReasonSelectionProperty INSTANCE = new ReasonSelectionProperty();

    public ReasonSelectionProperty() {
        super(UserPanelState.class, "selectReason", "getSelectReason()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object target) {

        return ((UserPanelState) target).selectReason;
    }
}
