/*
 * Singleton accessor for PdpHeaderState.itemNodeList, a List per its descriptor; get returns the
 * field from the cast receiver.
 */
package app.ui;

public final class ItemNodeListProperty extends _18oh {
    public static final ItemNodeListProperty INSTANCE = new ItemNodeListProperty();
    public ItemNodeListProperty() {
        super(PdpHeaderState.class, "itemNodeList", "getItemNodeList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((PdpHeaderState) instance).itemNodeList;
    }
}
