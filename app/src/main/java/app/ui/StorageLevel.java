/*
 * Storage choices for traced properties, each carrying the long code that native engine calls
 * receive.
 */
package app.ui;

public enum StorageLevel {
   MEMORY_ONLY(1L),
   MEMORY_AND_DISK(2L);

   public final long nativeValue;

   private StorageLevel(long nativeValue) {
      this.nativeValue = nativeValue;
   }

   public final long getNativeValue() {
      return this.nativeValue;
   }
}
