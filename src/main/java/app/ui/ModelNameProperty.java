/*
 * Exposes ItemFilterState's modelName string as a property accessor through a shared singleton.
 */
package app.ui;

public final class ModelNameProperty extends PropertyAccessor {
   public static final ModelNameProperty INSTANCE = new ModelNameProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than an ItemFilterState throws ClassCastException.
      return ((ItemFilterState)receiver).modelName;
   }

   public ModelNameProperty() {
      super(ItemFilterState.class, "modelName", "getModelName()Ljava/lang/String;", 0);
   }
}
