/*
 * Lookup table that turns a TextEditEntrance ordinal into a case number: EditPageAdd is 1,
 * EditorProAddNew is 2 and EditorProEdit is 3. Any other entrance reads 0.
 */
package app.ui;

public final class EditPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$TextEditEntrance;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[TextEditEntrance.values().length];
        try {
            mapping[TextEditEntrance.EditPageAdd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextEditEntrance.EditorProAddNew.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextEditEntrance.EditorProEdit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TextEditEntrance = mapping;
    }

    public EditPageSwitchMap() {
    }
}
