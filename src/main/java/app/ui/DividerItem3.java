/*
 * Item whose type is fixed to ButtonType3.DIVIDER; it carries no other data.
 */
package app.ui;

public final class DividerItem3 extends ItemBase {
   public DividerItem3() {
      super(ButtonType3.DIVIDER);
   }
}
