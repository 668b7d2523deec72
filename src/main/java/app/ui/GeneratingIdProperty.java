/*
 * Singleton property reference returning generatingId from a DividerState receiver, after giving
 * the base its owner class, name and getter signature.
 */
package app.ui;

public final class GeneratingIdProperty extends PropertyGetter {
   public static final GeneratingIdProperty INSTANCE = new GeneratingIdProperty();

   public GeneratingIdProperty() {
      super(DividerState.class, "generatingId", "getGeneratingId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DividerState)receiver).generatingId;
   }
}
