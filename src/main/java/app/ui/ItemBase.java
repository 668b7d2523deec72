/*
 * Abstract base for items; each item's ButtonType3 is fixed at construction.
 */
package app.ui;

public abstract class ItemBase {
   public final ButtonType3 itemType;

   public ItemBase(ButtonType3 itemType) {
      this.itemType = itemType;
   }
}
