/*
 * Singleton property reference for SchoolPostListState's listItemState. Its get casts the argument
 * and delegates to ListStateExtensions.getListItems.
 */
package app.ui;

public final class ListItemStateAccessor3 extends PropertyGetterReference {
   public static final ListItemStateAccessor3 INSTANCE = new ListItemStateAccessor3();

   public ListItemStateAccessor3() {
      super(SchoolPostListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SchoolPostListState throws ClassCastException.
      return ListStateExtensions.getListItems((SchoolPostListState) state);
   }
}
