/*
 * Function1 that captures an item name and a checked state. When invoked, it casts its argument to
 * SelectableMusicTab, forwards both values to onItemChecked and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSelectionAction extends LambdaBase implements Function1 {
   public final String itemName;
   public final boolean checked;

   public MusicSelectionAction(String itemName, boolean checked) {
      super(1);
      this.itemName = itemName;
      this.checked = checked;
   }

   @Override
   public final Object invoke(Object tab) {
      ((SelectableMusicTab) tab).onItemChecked(this.itemName, this.checked);
      return Unit.INSTANCE;
   }
}
