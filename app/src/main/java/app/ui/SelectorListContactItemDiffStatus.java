/*
 * Immutable value holding eight boolean change flags for a contact row in a selector list: avatar,
 * name, description, keyword, selected, disabled, select box and variant. Two instances are equal
 * only when all eight flags match. hashCode folds the same eight flags in the same order, so equal
 * objects always hash alike. toString prints every flag by name.
 */
package app.ui;

public final class SelectorListContactItemDiffStatus {
   public final boolean isAvatarChange;
   public final boolean isNameChange;
   public final boolean isDescChange;
   public final boolean isKeywordChanged;
   public final boolean isSelectedChanged;
   public final boolean isDisableChanged;
   public final boolean isSelectBoxChange;
   public final boolean isVariantChanged;

   /**
    * Arguments are positional booleans in field order, so swapping two at a call site still
    * compiles; keep callers in this exact order.
    */
   public SelectorListContactItemDiffStatus(boolean isAvatarChange, boolean isNameChange, boolean isDescChange, boolean isKeywordChanged, boolean isSelectedChanged, boolean isDisableChanged, boolean isSelectBoxChange, boolean isVariantChanged) {
      this.isAvatarChange = isAvatarChange;
      this.isNameChange = isNameChange;
      this.isDescChange = isDescChange;
      this.isKeywordChanged = isKeywordChanged;
      this.isSelectedChanged = isSelectedChanged;
      this.isDisableChanged = isDisableChanged;
      this.isSelectBoxChange = isSelectBoxChange;
      this.isVariantChanged = isVariantChanged;
   }

   @Override
   public boolean equals(Object obj) {
      // Identity short-circuits to true; because instanceof is false for null, a null argument
      // falls into the unequal branch.
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SelectorListContactItemDiffStatus)) {
         return false;
      } else {
         SelectorListContactItemDiffStatus other = (SelectorListContactItemDiffStatus)obj;
         // Flags are compared one by one, returning false at the first mismatch; when the first
         // seven all match, the last flag alone decides the result.
         if (this.isAvatarChange != other.isAvatarChange) {
            return false;
         } else if (this.isNameChange != other.isNameChange) {
            return false;
         } else if (this.isDescChange != other.isDescChange) {
            return false;
         } else if (this.isKeywordChanged != other.isKeywordChanged) {
            return false;
         } else if (this.isSelectedChanged != other.isSelectedChanged) {
            return false;
         } else if (this.isDisableChanged != other.isDisableChanged) {
            return false;
         } else if (this.isSelectBoxChange != other.isSelectBoxChange) {
            return false;
         } else {
            return this.isVariantChanged == other.isVariantChanged;
         }
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold over the flags in declaration order, with ViewUtils5.hashBoolean
      // turning each flag into an int. For two flags a and b the result is h(a)*31 + h(b); with
      // eight flags the first term is weighted by 31^7, which exceeds the int range and wraps. Any
      // new field must be added both here and in equals.
      return ((((((ViewUtils5.hashBoolean(this.isAvatarChange) * 31 + ViewUtils5.hashBoolean(this.isNameChange)) * 31
                              + ViewUtils5.hashBoolean(this.isDescChange)) * 31
                        + ViewUtils5.hashBoolean(this.isKeywordChanged)) * 31
                  + ViewUtils5.hashBoolean(this.isSelectedChanged)) * 31
            + ViewUtils5.hashBoolean(this.isDisableChanged)) * 31
         + ViewUtils5.hashBoolean(this.isSelectBoxChange)) * 31
         + ViewUtils5.hashBoolean(this.isVariantChanged);
   }

   @Override
   public String toString() {
      // Produces text like SelectorListContactItemDiffStatus(isAvatarChange=true,
      // isNameChange=false, ...), listing all eight flags in field order and ending with a closing
      // parenthesis.
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("SelectorListContactItemDiffStatus(isAvatarChange=")
            .append(this.isAvatarChange)
            .append(", isNameChange=")
            .append(this.isNameChange)
            .append(", isDescChange=")
            .append(this.isDescChange)
            .append(", isKeywordChanged=")
            .append(this.isKeywordChanged)
            .append(", isSelectedChanged=")
            .append(this.isSelectedChanged)
            .append(", isDisableChanged=")
            .append(this.isDisableChanged)
            .append(", isSelectBoxChange=")
            .append(this.isSelectBoxChange)
            .append(", isVariantChanged=")
            .append(this.isVariantChanged)
            .append(')')
      );
   }
}
