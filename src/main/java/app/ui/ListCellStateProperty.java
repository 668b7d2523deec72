/*
 * Exposes MentionListState3's listCellState field as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class ListCellStateProperty extends PropertyAccessor {
   public static final ListCellStateProperty INSTANCE = new ListCellStateProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a MentionListState3; any other type throws ClassCastException.
      return ((MentionListState3)receiver).listCellState;
   }

   public ListCellStateProperty() {
      super(MentionListState3.class, "listCellState",
            "getListCellState()Lcom/ss/android/ugc/aweme/aiuikit/api/components/mentionlist/MentionListCellUIState;",
            0);
   }
}
