/*
 * Immutable value holding six boolean change flags for a selector list header: title, hint, icon,
 * end icon, gray state and visibility. equals requires all six to match, and hashCode mixes the
 * same six in the same order, so the two stay consistent.
 */
package app.ui;

public final class SelectorListHeaderItemDiffStatus {
   public final boolean isTitleChange;
   public final boolean isHintChange;
   public final boolean isIconChange;
   public final boolean isEndIconChange;
   public final boolean isGrayChanged;
   public final boolean isVisibilityChange;

   /**
    * Positional booleans in field order; a swapped pair at a call site would not be caught by the
    * compiler.
    */
   public SelectorListHeaderItemDiffStatus(boolean isTitleChange, boolean isHintChange, boolean isIconChange, boolean isEndIconChange, boolean isGrayChanged, boolean isVisibilityChange) {
      this.isTitleChange = isTitleChange;
      this.isHintChange = isHintChange;
      this.isIconChange = isIconChange;
      this.isEndIconChange = isEndIconChange;
      this.isGrayChanged = isGrayChanged;
      this.isVisibilityChange = isVisibilityChange;
   }

   @Override
   public boolean equals(Object obj) {
      // Identity returns true at once, and null or any other type is unequal because instanceof
      // fails.
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SelectorListHeaderItemDiffStatus)) {
         return false;
      } else {
         SelectorListHeaderItemDiffStatus other = (SelectorListHeaderItemDiffStatus)obj;
         // Stops at the first differing flag; isVisibilityChange decides only when the first five
         // agree.
         if (this.isTitleChange != other.isTitleChange) {
            return false;
         } else if (this.isHintChange != other.isHintChange) {
            return false;
         } else if (this.isIconChange != other.isIconChange) {
            return false;
         } else if (this.isEndIconChange != other.isEndIconChange) {
            return false;
         } else if (this.isGrayChanged != other.isGrayChanged) {
            return false;
         } else {
            return this.isVisibilityChange == other.isVisibilityChange;
         }
      }
   }

   @Override
   public int hashCode() {
      // A 31-based fold in declaration order: with flags a..f it computes
      // ((((h(a)*31+h(b))*31+h(c))*31+h(d))*31+h(e))*31+h(f), so the first flag is weighted by
      // 31^5 = 28,629,151. Overflow simply wraps.
      return ((((ViewUtils5.hashBoolean(this.isTitleChange) * 31 + ViewUtils5.hashBoolean(this.isHintChange)) * 31
                        + ViewUtils5.hashBoolean(this.isIconChange)) * 31
                  + ViewUtils5.hashBoolean(this.isEndIconChange)) * 31
            + ViewUtils5.hashBoolean(this.isGrayChanged)) * 31
         + ViewUtils5.hashBoolean(this.isVisibilityChange);
   }

   @Override
   public String toString() {
      // Lists all six flags by name in field order inside SelectorListHeaderItemDiffStatus(...).
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("SelectorListHeaderItemDiffStatus(isTitleChange=")
            .append(this.isTitleChange)
            .append(", isHintChange=")
            .append(this.isHintChange)
            .append(", isIconChange=")
            .append(this.isIconChange)
            .append(", isEndIconChange=")
            .append(this.isEndIconChange)
            .append(", isGrayChanged=")
            .append(this.isGrayChanged)
            .append(", isVisibilityChange=")
            .append(this.isVisibilityChange)
            .append(')')
      );
   }
}
