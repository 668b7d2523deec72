/*
 * Exposes the list item state of an ItemListState through one shared INSTANCE; get casts its
 * argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ItemListStateRef extends StatePropertyReference {
   public static final ItemListStateRef INSTANCE = new ItemListStateRef();

   public ItemListStateRef() {
      super(ItemListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getListItemState((ItemListState) state);
   }
}
