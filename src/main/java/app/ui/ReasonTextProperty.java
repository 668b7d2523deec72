/*
 * Singleton accessor for the text of a UserPanelState; the base gets the owner class, name and
 * getter signature.
 */
package app.ui;

import X._18oh;

public final class ReasonTextProperty extends _18oh {

    public final static ReasonTextProperty INSTANCE = new ReasonTextProperty();

    public ReasonTextProperty() {
        super(UserPanelState.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object target) {

        return ((UserPanelState) target).text;
    }
}
