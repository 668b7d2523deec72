/*
 * Property reference that selects editTextContentChange from a
 * ProfileEditPronounsSearchAndDisplayState so observers can watch that event field; get casts its
 * argument to that state class.
 */
package app.ui;

public final class EditTextContentChangeProperty extends StatePropertyReference {
    public static final EditTextContentChangeProperty INSTANCE = new EditTextContentChangeProperty();

    @Override
    public final Object get(Object obj) {
        return ((ProfileEditPronounsSearchAndDisplayState) obj).editTextContentChange;
    }

    public EditTextContentChangeProperty() {
        super(ProfileEditPronounsSearchAndDisplayState.class, "editTextContentChange", "getEditTextContentChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
