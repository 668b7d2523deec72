/*
 * Property reference to StateCopier's isPanelShowing flag; get casts its argument to StateCopier
 * and returns the flag boxed as a Boolean.
 */
package app.ui;

import X._18oh;

public final class PanelShowingProperty extends _18oh {
    public static final PanelShowingProperty INSTANCE = new PanelShowingProperty();

    public PanelShowingProperty() {
        super(StateCopier.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StateCopier) obj).isPanelShowing);
    }
}
