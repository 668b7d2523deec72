/*
 * Singleton reference to the isContrastEnabled flag; its getter signature keeps the "is" prefix
 * instead of "get".
 */
package app.ui;

public final class ContrastEnabledProperty extends PropertyReference {
   public static final ContrastEnabledProperty INSTANCE = new ContrastEnabledProperty();

   public ContrastEnabledProperty() {
      super(PreviewPanelStates.class, "isContrastEnabled", "isContrastEnabled()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).isContrastEnabled;
   }
}
