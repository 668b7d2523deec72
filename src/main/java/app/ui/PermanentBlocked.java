package app.ui;

/**
 * BlockState that records the reason for a permanent block. Equality and hashing depend only on
 * that reason.
 */
public final class PermanentBlocked extends BlockState {
   public final BlockInfo2 reason;

   public PermanentBlocked(BlockInfo2 reason) {
      this.reason = reason;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PermanentBlocked)) {
         return false;
      } else {
         PermanentBlocked other = (PermanentBlocked)o;
         // The reason is compared by reference, so equal states must share the same BlockInfo2
         // instance.
         return this.reason == other.reason;
      }
   }

   public int hashCode() {
      // reason must be non-null, because its hashCode is called directly.
      return this.reason.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("PermanentBlocked(reason=");
      builder.append(this.reason);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
