/*
 * Property reference to the addANoteButtonShowEvent of VideoRelationBtnState, passed to
 * PropertyRefBase with owner, name and getter signature.
 */
package app.ui;

public final class AddANoteButtonShowEventProperty extends PropertyRefBase {
    public static final AddANoteButtonShowEventProperty INSTANCE = new AddANoteButtonShowEventProperty();

    public AddANoteButtonShowEventProperty() {
        super(VideoRelationBtnState.class, "addANoteButtonShowEvent", "getAddANoteButtonShowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field itself rather than calling the getter.
        return ((VideoRelationBtnState) obj).addANoteButtonShowEvent;
    }
}
