/*
 * Mutable value holder for native allocation totals, split into malloc-backed and non-malloc
 * counts and bytes. It offers field-by-field equality, a matching hash and a readable string form.
 * All four fields start at zero and callers fill them in directly.
 */
package app.ui;

public final class NativeAllocStat {
   public long mallocedCount = 0L;
   public long mallocedBytes = 0L;
   public long nonmallocedCount = 0L;
   public long nonmallocedBytes = 0L;

   public NativeAllocStat() {
      this(0);
   }

   /**
    * The flags argument is ignored; both constructors leave all four fields at zero.
    */
   public NativeAllocStat(int flags) {
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only when the other object is a NativeAllocStat and all four longs match pairwise.
      if (this == other) {
         return true;
      } else if (!(other instanceof NativeAllocStat)) {
         return false;
      } else {
         NativeAllocStat stat = (NativeAllocStat)other;
         if (this.mallocedCount != stat.mallocedCount) {
            return false;
         } else if (this.mallocedBytes != stat.mallocedBytes) {
            return false;
         } else if (this.nonmallocedCount != stat.nonmallocedCount) {
            return false;
         } else {
            return this.nonmallocedBytes == stat.nonmallocedBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the four field hashes with the multiplier 31 in declaration order, using the same
      // fields as equals so equal stats hash alike.
      return (
            (
                  (ViewUtils5.hashLong(this.mallocedCount) * 31 + ViewUtils5.hashLong(this.mallocedBytes)) * 31
                     + ViewUtils5.hashLong(this.nonmallocedCount)
               )
               * 31
         )
         + ViewUtils5.hashLong(this.nonmallocedBytes);
   }

   @Override
   public final String toString() {
      // Appends text in the form NativeAllocStat(mallocedCount=3, mallocedBytes=96,
      // nonmallocedCount=0, nonmallocedBytes=0).
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("NativeAllocStat(mallocedCount=")
            .append(this.mallocedCount)
            .append(", mallocedBytes=")
            .append(this.mallocedBytes)
            .append(", nonmallocedCount=")
            .append(this.nonmallocedCount)
            .append(", nonmallocedBytes=")
            .append(this.nonmallocedBytes)
            .append(')')
      );
   }
}
