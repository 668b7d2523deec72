/*
 * Panel item for the no-selection entry, with a mutable selected flag and a fixed enabled flag.
 * Equality and hashCode cover both flags.
 */
package app.ui;

public final class NoSelectItem implements ApplyPanelCallback {

   public boolean selected;
   public final boolean enable;

   public NoSelectItem(boolean selected, int defaultMask) {
      // bit 1 resets selected to false, bit 2 turns enable on
      this.selected = (defaultMask & 1) != 0 ? false : selected;
      // enable never comes from an argument: it is true only when bit 2 is set. For example, mask
      // 1 gives false and mask 3 gives true.
      this.enable = (defaultMask & 2) != 0;
   }

   public NoSelectItem() {
      // Mask 3 yields an unselected, enabled item.
      this(false, 3);
   }

   @Override
   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public void unselect() {
      this.selected = false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof NoSelectItem) {
            NoSelectItem item = (NoSelectItem) other;
            if (this.selected != item.selected) {
               return false;
            } else {
               return this.enable == item.enable;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean getEnable() {
      return this.enable;
   }

   @Override
   public int hashCode() {
      // Folds the same two flags that equals compares, so equal items share a hash.
      return ViewUtils5.hashBoolean(this.selected) * 31 + ViewUtils5.hashBoolean(this.enable);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder()
              .append("NoSelectItem(selected=")
              .append(this.selected)
              .append(", enable=")
              .append(this.enable)
              .append(')');
      return StringBuilderUtils.build(builder);
   }
}
