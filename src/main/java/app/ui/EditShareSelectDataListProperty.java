/*
 * Property reference that reads editShareSelectDataList from an EditShareState. get casts its
 * argument, so any other type throws ClassCastException. The descriptor names a getter returning a
 * List.
 */
package app.ui;

public final class EditShareSelectDataListProperty extends StatePropertyReference {
    public static final EditShareSelectDataListProperty INSTANCE = new EditShareSelectDataListProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).editShareSelectDataList;
    }

    public EditShareSelectDataListProperty() {
        super(EditShareState.class, "editShareSelectDataList", "getEditShareSelectDataList()Ljava/util/List;", 0);
    }
}
