/*
 * Singleton accessor for the reasons list of a UserPanelState; the base gets the owner class, name
 * and getter signature.
 */
package app.ui;

import X._18oh;

public final class ReasonListProperty extends _18oh {

    public final static ReasonListProperty INSTANCE = new ReasonListProperty();

    public ReasonListProperty() {
        super(UserPanelState.class, "reasons", "getReasons()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object target) {

        return ((UserPanelState) target).reasons;
    }
}
