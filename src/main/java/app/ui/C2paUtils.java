/*
 * Helpers for C2PA data: one starts an asynchronous metadata write on the IO dispatcher, and the
 * other turns a numeric result code into a readable message. Code 0 is named OK. Negative codes
 * and some positive ones have fixed texts, and anything else falls back to a generic write error.
 */
package app.ui;

import android.content.Context;

public final class C2paUtils {
   public static final int OK = 0;

   /**
    * mask is a bit set of arguments to replace with defaults; mask 5 both drops the context and
    * sets flag to false.
    */
   public static final void startAigcWrite(
      Context context, String path, boolean flag, AigcEventType eventType, int mask
   ) {
      // Default-argument mask: bit 0 drops the context, bit 2 resets the flag
      if ((mask & 1) != 0) {
         context = null;
      }

      if ((mask & 4) != 0) {
         flag = false;
      }

      // The write runs in a new scope on the IO dispatcher, so this method returns before any data
      // is written.
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.IO), null, null, new AigcMetadataWriteTask(path, null, flag, context, eventType, null), 3);
   }

   public static String getErrorMessage(int code) {
      String message;
      switch (code) {
         case -15:
            message = "Error dir check fail";
            break;
         case -14:
            message = "Error cert verify";
            break;
         case -7:
         case -6:
            message = "Error download cert";
            break;
         case -5:
         case -4:
         case -3:
            message = "Local cert read error";
            break;
         case -2:
            message = "Error cert not ready";
            break;
         case -1:
            message = "Error SDK init";
            break;
         case 28:
            message = "Error cose invalid cert";
            break;
         case 31:
            message = "Error cose cert expiration";
            break;
         case 32:
            message = "Error cose cert revoked";
            break;
         case 33:
            message = "Error cose cert untrusted";
            break;
         case 83:
            message = "Error remote cert mismatch";
            break;
         default:
            // Codes not matched above reach this inner switch: -102 maps to the service init text,
            // and 0 falls through to the generic message.
            switch (code) {
               case -103:
                  message = "Error file does not exist";
                  break;
               case -102:
                  message = "Error c2pa service init";
                  break;
               case -101:
                  message = "Error invalid file path";
                  break;
               default:
                  message = "Something went wrong while writing c2pa data";
            }
      }

      return message;
   }
}
