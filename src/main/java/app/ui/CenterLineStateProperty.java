/*
 * Singleton reference to the centerLineState field of PreviewPanelStates, whose declared type is a
 * CenterLineState object.
 */
package app.ui;

public final class CenterLineStateProperty extends PropertyReference {
   public static final CenterLineStateProperty INSTANCE = new CenterLineStateProperty();

   public CenterLineStateProperty() {
      super(PreviewPanelStates.class, "centerLineState", "getCenterLineState()Lcom/ss/ugc/android/editor/preview/CenterLineState;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).centerLineState;
   }
}
