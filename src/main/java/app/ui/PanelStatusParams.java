/*
 * Value object for a panel open or close request: whether it is open, autoplay, how it was
 * entered, how it was closed, and whether the selected index needs refreshing. equals and hashCode
 * cover all six fields, so params built from the same arguments compare equal and hash alike.
 * toString lists the fields in declaration order.
 */
package app.ui;

public final class PanelStatusParams {
   public final boolean open;
   public final boolean autoPlay;
   public final EnterMethod4 enterMethod;
   public final boolean closeManually;
   public final boolean closeByToolbarExpanded;
   public final boolean needUpdateSelectIndex;

   @Override
   public boolean equals(Object other) {
      // The same object is always equal. Anything that is not a PanelStatusParams, null included,
      // is unequal. Otherwise the first field that differs decides.
      if (this != other) {
         if (other instanceof PanelStatusParams) {
            PanelStatusParams otherParams = (PanelStatusParams)other;
            if (this.open != otherParams.open) {
               return false;
            }

            if (this.autoPlay != otherParams.autoPlay) {
               return false;
            }

            // Compared by reference, which works because EnterMethod4 constants are enum values.
            if (this.enterMethod != otherParams.enterMethod) {
               return false;
            }

            if (this.closeManually != otherParams.closeManually) {
               return false;
            }

            if (this.closeByToolbarExpanded != otherParams.closeByToolbarExpanded) {
               return false;
            }

            if (this.needUpdateSelectIndex != otherParams.needUpdateSelectIndex) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with a multiplier of 31. A null enterMethod adds
      // 0.
      return ((((ViewUtils5.hashBoolean(this.open) * 31 + ViewUtils5.hashBoolean(this.autoPlay)) * 31 + (this.enterMethod == null ? 0 : this.enterMethod.hashCode()))
               * 31
            + ViewUtils5.hashBoolean(this.closeManually))
            * 31
         + ViewUtils5.hashBoolean(this.closeByToolbarExpanded))
         * 31
         + ViewUtils5.hashBoolean(this.needUpdateSelectIndex);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.buildString(
         StringBuilderUtils.newBuilder()
            .append("PanelStatusParams(open=")
            .append(this.open)
            .append(", autoPlay=")
            .append(this.autoPlay)
            .append(", enterMethod=")
            .append(this.enterMethod)
            .append(", closeManually=")
            .append(this.closeManually)
            .append(", closeByToolbarExpanded=")
            .append(this.closeByToolbarExpanded)
            .append(", needUpdateSelectIndex=")
            .append(this.needUpdateSelectIndex)
            .append(')')
      );
   }

   // Set bits in defaultMask replace the matching arguments with their defaults
   public PanelStatusParams(boolean open, boolean autoPlay, EnterMethod4 enterMethod, boolean closeManually, boolean closeByToolbarExpanded, int defaultMask) {
      // The 1 bit is never checked, so open is always taken as passed. For example, mask 6 forces
      // autoPlay to false and enterMethod to null and keeps the other flags.
      if ((defaultMask & 2) != 0) {
         autoPlay = false;
      }

      if ((defaultMask & 4) != 0) {
         enterMethod = null;
      }

      if ((defaultMask & 8) != 0) {
         closeManually = false;
      }

      if ((defaultMask & 16) != 0) {
         closeByToolbarExpanded = false;
      }
      // There is no argument for this field. Bit 32 sets it to true, and without that bit it is
      // false.
      boolean needUpdateSelectIndex = (defaultMask & 32) != 0;

      this.open = open;
      this.autoPlay = autoPlay;
      this.enterMethod = enterMethod;
      this.closeManually = closeManually;
      this.closeByToolbarExpanded = closeByToolbarExpanded;
      this.needUpdateSelectIndex = needUpdateSelectIndex;
   }
}
