/*
 * Property reference to activeStatusState on GroupTitleBarState, shared through INSTANCE; get
 * reads the field directly instead of calling the getter named in the signature string.
 */
package app.ui;

/** Accessor for 'activeStatusState' in GroupTitleBarState */
public final class ActiveStatusStateAccessor extends PropertyReference {
    public static final ActiveStatusStateAccessor INSTANCE = new ActiveStatusStateAccessor();

    public ActiveStatusStateAccessor() {
        super(GroupTitleBarState.class, "activeStatusState", "getActiveStatusState()Lcom/ss/android/ugc/aweme/titlebar/viewmodel/GroupActiveStatusState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupTitleBarState) obj).activeStatusState;
    }
}
