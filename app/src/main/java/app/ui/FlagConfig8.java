/*
 * Lazily creates one shared instance holding two boolean settings, both true by default, using a
 * null check, then a second check under the class lock.
 */
package app.ui;

public final class FlagConfig8 {
   public static FlagConfig8 cachedInstance;
   public boolean allowRetry = true;
   public boolean allowSkip = true;

   public static FlagConfig8 getInstance() {
      if (cachedInstance == null) {
         synchronized (FlagConfig8.class) {
            if (cachedInstance == null) {
               cachedInstance = new FlagConfig8();
            }
         }
      }

      return cachedInstance;
   }
}
