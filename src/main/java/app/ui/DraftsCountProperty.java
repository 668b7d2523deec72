/*
 * Exposes AddDraftsStates' integer draftsCount as a property accessor through a shared singleton.
 */
package app.ui;

public final class DraftsCountProperty extends PropertyAccessor {
   public static final DraftsCountProperty INSTANCE = new DraftsCountProperty();

   @Override
   public final Object get(Object receiver) {
      // The int field is returned boxed as an Integer.
      return ((AddDraftsStates)receiver).draftsCount;
   }

   public DraftsCountProperty() {
      super(AddDraftsStates.class, "draftsCount", "getDraftsCount()I", 0);
   }
}
