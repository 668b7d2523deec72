/*
 * Property reference to the current relation button state of VideoRelationBtnStateV2, under the
 * name relationButtonCurrentState.
 */
package app.ui;

public final class RelationButtonCurrentStateProperty extends PropertyRefBase {
    public static final RelationButtonCurrentStateProperty INSTANCE = new RelationButtonCurrentStateProperty();

    public RelationButtonCurrentStateProperty() {
        super(VideoRelationBtnStateV2.class, "relationButtonCurrentState", "getRelationButtonCurrentState()Lcom/ss/android/ugc/aweme/feed/assem/relationbtn/RelationButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the currentState field, even though the property is registered as
        // relationButtonCurrentState.
        return ((VideoRelationBtnStateV2) obj).currentState;
    }
}
