/*
 * Panel item for the customize entry, with flags for selected, enabled, up-to-max,
 * generation-running and a one-shot animation request. Two items are equal only when all five
 * flags match, and hashCode folds the same five flags.
 */
package app.ui;

public final class CustomizeItem implements ApplyPanelCallback {
   /**
    * No constructor argument sets this, so every new item starts unselected.
    */
   public boolean selected = false;
   public boolean enable;
   public final boolean upToMax;
   public final boolean generateRunning;
   /**
    * The customize view holder clears this after running its fade-in.
    */
   public boolean needAnimation;

   @Override
   public boolean isSelected() {
      return this.selected;
   }

   /**
    * constructor without selected
    * */
   public CustomizeItem(boolean enable, boolean upToMax, boolean generateRunning, boolean needAnimation) {
      this.enable = enable;
      this.upToMax = upToMax;
      this.generateRunning = generateRunning;
      this.needAnimation = needAnimation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof CustomizeItem) {
            CustomizeItem item = (CustomizeItem) other;
            if (this.selected != item.selected) {
               return false;
            } else if (this.enable != item.enable) {
               return false;
            } else if (this.upToMax != item.upToMax) {
               return false;
            } else if (this.generateRunning != item.generateRunning) {
               return false;
            } else {
               // needAnimation takes part in equality, so clearing it after the fade changes how
               // this item compares with an otherwise identical one.
               return this.needAnimation == item.needAnimation;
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
      // Folds the five flags with a multiplier of 31 in field order, so equal items hash equally.
      return (
              ((
                      ViewUtils5.hashBoolean(this.selected) * 31
                              + ViewUtils5.hashBoolean(this.enable)
              ) * 31
                      + ViewUtils5.hashBoolean(this.upToMax)
              ) * 31
                      + ViewUtils5.hashBoolean(this.generateRunning)
      ) * 31
              + ViewUtils5.hashBoolean(this.needAnimation);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder()
              .append("CustomizeItem(selected=")
              .append(this.selected)
              .append(", enable=")
              .append(this.enable)
              .append(", upToMax=")
              .append(this.upToMax)
              .append(", generateRunning=")
              .append(this.generateRunning)
              .append(", needAnimation=")
              .append(this.needAnimation)
              .append(')');
      return StringBuilderUtils.build(builder);
   }

   @Override
   public void unselect() {
      // Clears only the selection; the other flags keep their values.
      this.selected = false;
   }
}
