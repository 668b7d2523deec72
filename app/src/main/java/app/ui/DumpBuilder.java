/*
 * Holds two dump settings: a fixed interval of 100 and a background task time limit that starts at
 * 3000 and may be reassigned later. Equality, hashing and toString all cover both fields, and
 * toString labels the object Builder.
 */
package app.ui;

public final class DumpBuilder {

   public final int dumpInterval;
   /**
    * This field is mutable, and equals and hashCode read it, so set it before the object is stored
    * in a hash-based collection.
    */
   public long maxBackgroundTaskTime;


   /**
    * The int argument is ignored, so both constructors produce the same defaults.
    */
   public DumpBuilder(int unused) {
      this.dumpInterval = 100;
      this.maxBackgroundTaskTime = 3000L;
   }

   public DumpBuilder() {
      this(0);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DumpBuilder)) {
         return false;
      } else {
         DumpBuilder builder = (DumpBuilder)other;
         if(this.dumpInterval != builder.dumpInterval) {
            return false;
         } else {
            long thisTime = this.maxBackgroundTaskTime;
            long otherTime = builder.maxBackgroundTaskTime;
            return thisTime == otherTime;
         }
      }
   }

   public final int hashCode() {
      // Returns hash(maxBackgroundTaskTime) + dumpInterval * 31; with the defaults that is
      // hash(3000) + 3100.
      return ViewUtils5.hashLong(this.maxBackgroundTaskTime) + this.dumpInterval * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Builder(dumpInterval=");
      builder.append(this.dumpInterval);
      builder.append(", maxBackgroundTaskTime=");
      builder.append(this.maxBackgroundTaskTime);
      builder.append(')');
      return builder.toString();
   }
}
