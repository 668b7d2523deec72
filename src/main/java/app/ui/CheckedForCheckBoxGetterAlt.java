/*
 * Property reference with the same name, signature and getter as CheckedForCheckBoxGetter: it
 * reads isCheckedForCheckBox from a TtsPanelUiSceneStates receiver cast from the argument.
 */
package app.ui;

public final class CheckedForCheckBoxGetterAlt extends PropertyReference3 {
   public static final CheckedForCheckBoxGetterAlt INSTANCE = new CheckedForCheckBoxGetterAlt();

   public CheckedForCheckBoxGetterAlt() {
      super(TtsPanelUiSceneStates.class, "isCheckedForCheckBox", "isCheckedForCheckBox()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((TtsPanelUiSceneStates)receiver).isCheckedForCheckBox;
   }
}
