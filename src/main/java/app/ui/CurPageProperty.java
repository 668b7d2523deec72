/*
 * Property reference to curPage on SubOnlyLiveVipListState; get boxes the int with Integer.valueOf
 * so it can return Object.
 */
package app.ui;

public final class CurPageProperty extends StatePropertyReference {
   public static final CurPageProperty INSTANCE = new CurPageProperty();

   public CurPageProperty() {
      super(SubOnlyLiveVipListState.class, "curPage", "getCurPage()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return Integer.valueOf(((SubOnlyLiveVipListState)state).curPage);
   }
}
