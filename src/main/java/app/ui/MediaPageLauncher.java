/*
 * Posts, with zero delay, a task that opens the media page.
 */
package app.ui;

import android.content.Context;

public final class MediaPageLauncher {
   public static void launchMediaPage(Context context, int singleClickFlag, int enterSource, int selectionMode, int defaultSelectionMode) {
      int selectionModeFinal;
      // Bit 8 of the last argument replaces the selection mode with -1
      if ((defaultSelectionMode & 8) != 0) {
         // Example: a last argument of 12 has the 8 bit set, giving -1; 4 does not, so
         // selectionMode passes through.
         selectionModeFinal = -1;
      } else {
         selectionModeFinal = selectionMode;
      }
      ThreadDispatchHelper.postDelayed(0L, new MediaPageLauncher$executeMediaPageTask$1(context, singleClickFlag,enterSource, selectionModeFinal, null));
   }
}
