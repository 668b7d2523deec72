/*
 * Kotlin property reference to RepostPanelState.buttonState, shared as one instance; get casts the
 * state object passed in and returns its field directly.
 */
package app.ui;

public final class RepostButtonStateProperty extends PropertyReference {
    public static final RepostButtonStateProperty INSTANCE = new RepostButtonStateProperty();

    public RepostButtonStateProperty() {
        super(RepostPanelState.class, "buttonState", "getButtonState()Lcom/ss/android/ugc/aweme/upvote/detail/panel/ButtonState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RepostPanelState) obj).buttonState;
    }
}
