/*
 * Property reference to the previous relation button state of VideoRelationBtnStateV2, under the
 * name relationButtonPreviousState.
 */
package app.ui;

public final class RelationButtonPreviousStateProperty extends PropertyRefBase {
    public static final RelationButtonPreviousStateProperty INSTANCE = new RelationButtonPreviousStateProperty();

    public RelationButtonPreviousStateProperty() {
        super(VideoRelationBtnStateV2.class, "relationButtonPreviousState", "getRelationButtonPreviousState()Lcom/ss/android/ugc/aweme/feed/assem/relationbtn/RelationButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the previousState field, which the property name relationButtonPreviousState
        // refers to.
        return ((VideoRelationBtnStateV2) obj).previousState;
    }
}
