/*
 * Property accessor for multiSelectPromoteMap on PaidContentCollectionListState. The constructor
 * registers the name and the Map getter signature with _18oh, and get casts its argument and
 * returns the field.
 */
package app.ui;

import X._18oh;

public final class MultiSelectPromoteMapProperty extends _18oh {
    public static final MultiSelectPromoteMapProperty INSTANCE = new MultiSelectPromoteMapProperty();

    public MultiSelectPromoteMapProperty() {
        super(PaidContentCollectionListState.class, "multiSelectPromoteMap", "getMultiSelectPromoteMap()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).multiSelectPromoteMap;
    }
}
