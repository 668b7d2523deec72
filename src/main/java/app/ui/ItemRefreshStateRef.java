/*
 * Exposes the refresh state of an ItemListState through one shared INSTANCE; get casts its
 * argument and reads the value via ListStateDefaults.
 */
package app.ui;

public final class ItemRefreshStateRef extends StatePropertyReference {
   public static final ItemRefreshStateRef INSTANCE = new ItemRefreshStateRef();

   public ItemRefreshStateRef() {
      super(ItemListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public Object get(Object state) {
      return ListStateDefaults.getRefreshState((ItemListState) state);
   }
}
