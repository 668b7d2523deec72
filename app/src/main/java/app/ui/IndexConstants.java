/*
 * Holds a default index constant whose value is zero.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class IndexConstants {
   public static final int DEFAULT_INDEX = 0;

   static {
      TimeUnit.HOURS.toMillis(1L);
   }
}
