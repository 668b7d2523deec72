/*
 * Singleton accessor for the reasons list of a CreatorPanelState. The base gets the owner class,
 * name and getter signature, and get reads the field directly.
 */
package app.ui;

import X._18oh;

public final class PanelReasonListProperty extends _18oh {

    public final static PanelReasonListProperty INSTANCE = new PanelReasonListProperty();

    public PanelReasonListProperty() {
        super(CreatorPanelState.class, "reasons", "getReasons()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object target) {

        return ((CreatorPanelState) target).reasons;
    }
}
