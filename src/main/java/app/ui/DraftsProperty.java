/*
 * Exposes the drafts list of AddDraftsStates as a property accessor through one shared singleton.
 */
package app.ui;

public final class DraftsProperty extends PropertyAccessor {
   public static final DraftsProperty INSTANCE = new DraftsProperty();

   @Override
   public final Object get(Object receiver) {
      // Returns the list field itself, not a copy.
      return ((AddDraftsStates)receiver).drafts;
   }

   public DraftsProperty() {
      super(AddDraftsStates.class, "drafts", "getDrafts()Ljava/util/List;", 0);
   }
}
