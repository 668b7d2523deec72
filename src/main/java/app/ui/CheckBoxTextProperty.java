/*
 * Property reference to the checkBoxText string of TtsPanelUiSceneStates; get casts its argument
 * unchecked and returns that field.
 */
package app.ui;

public final class CheckBoxTextProperty extends PropertyReference {
    public static final CheckBoxTextProperty INSTANCE = new CheckBoxTextProperty();

    public CheckBoxTextProperty() {
        super(TtsPanelUiSceneStates.class, "checkBoxText", "getCheckBoxText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TtsPanelUiSceneStates) obj).checkBoxText;
    }
}
