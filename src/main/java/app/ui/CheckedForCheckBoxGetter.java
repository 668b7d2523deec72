/*
 * Singleton property reference that reads the isCheckedForCheckBox flag from a
 * TtsPanelUiSceneStates receiver; get casts its argument, so any other receiver type throws
 * ClassCastException.
 */
package app.ui;

public final class CheckedForCheckBoxGetter extends PropertyReference3 {
   public static final CheckedForCheckBoxGetter INSTANCE = new CheckedForCheckBoxGetter();


   public CheckedForCheckBoxGetter() {
      super(TtsPanelUiSceneStates.class, "isCheckedForCheckBox", "isCheckedForCheckBox()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((TtsPanelUiSceneStates)receiver).isCheckedForCheckBox;
   }
}
