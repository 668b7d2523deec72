/*
 * Immutable value that records three change flags: user edits, advanced edits and audio changes.
 * Two instances are equal only when all three flags match, and the hash code combines the flags in
 * the same order, so equal states hash alike. The text form lists the flags by name.
 */
package app.ui;

public final class DiffState {
   public final boolean hasUserEdited;
   public final boolean hasAdvanceEdited;
   public final boolean hasAudioChanged;

   /**
    * With no arguments, all three flags start as false.
    */
   public DiffState() {
      this(false, false, false);
   }

   public DiffState(boolean hasUserEdited, boolean hasAdvanceEdited, boolean hasAudioChanged) {
      this.hasUserEdited = hasUserEdited;
      this.hasAdvanceEdited = hasAdvanceEdited;
      this.hasAudioChanged = hasAudioChanged;
   }

   @Override
   public final boolean equals(Object other) {
      // Checks the same instance first, then the type, then each flag in turn, and returns false
      // at the first difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof DiffState)) {
         return false;
      } else {
         DiffState state = (DiffState) other;
         if (this.hasUserEdited != state.hasUserEdited) {
            return false;
         } else if (this.hasAdvanceEdited != state.hasAdvanceEdited) {
            return false;
         } else {
            return this.hasAudioChanged == state.hasAudioChanged;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes each flag's hash with the usual multiplier of 31, so the same flags in a different
      // order give a different value.
      return (ViewUtils.hashBoolean(this.hasUserEdited) * 31 + ViewUtils.hashBoolean(this.hasAdvanceEdited)) * 31 + ViewUtils.hashBoolean(this.hasAudioChanged);
   }

   @Override
   public final String toString() {
      // The builder comes from StringBuilderUtils and goes back through release, whose result is
      // the returned string.
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("DiffState(hasUserEdited=");
      builder.append(this.hasUserEdited);
      builder.append(", hasAdvanceEdited=");
      builder.append(this.hasAdvanceEdited);
      builder.append(", hasAudioChanged=");
      builder.append(this.hasAudioChanged);
      builder.append(')');
      return StringBuilderUtils.release(builder);
   }
}
