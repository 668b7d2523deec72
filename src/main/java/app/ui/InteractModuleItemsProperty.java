/*
 * Property reference for the interactModuleItems field of MultiTopLiveInteractModuleState, kept as
 * one shared instance. get reads the field directly from a receiver that must be that state type.
 */
package app.ui;

public final class InteractModuleItemsProperty extends StatePropertyRef {

   public static final InteractModuleItemsProperty INSTANCE = new InteractModuleItemsProperty();

   public InteractModuleItemsProperty() {
      super(MultiTopLiveInteractModuleState.class, "interactModuleItems", "getInteractModuleItems()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((MultiTopLiveInteractModuleState) receiver).interactModuleItems;
   }
}
