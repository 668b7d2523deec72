/*
 * Property reference to the relationBtnShowEvent of VideoRelationBtnState, shared through its
 * static INSTANCE.
 */
package app.ui;

public final class RelationBtnShowEventProperty extends PropertyRefBase {
    public static final RelationBtnShowEventProperty INSTANCE = new RelationBtnShowEventProperty();

    public RelationBtnShowEventProperty() {
        super(VideoRelationBtnState.class, "relationBtnShowEvent", "getRelationBtnShowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and returns the event field unchanged.
        return ((VideoRelationBtnState) obj).relationBtnShowEvent;
    }
}
