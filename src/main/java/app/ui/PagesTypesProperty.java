/*
 * Singleton property reference to the pagesTypes list of SubOnlyLiveVipListState; get casts the
 * state and returns the list as stored.
 */
package app.ui;

public final class PagesTypesProperty extends StatePropertyReference {
   public static final PagesTypesProperty INSTANCE = new PagesTypesProperty();

   public PagesTypesProperty() {
      super(SubOnlyLiveVipListState.class, "pagesTypes", "getPagesTypes()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((SubOnlyLiveVipListState)state).pagesTypes;
   }
}
