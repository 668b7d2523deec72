/*
 * Static helper whose userIdOrEmpty returns an empty string for any user argument.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostUser;

public final class HostUserKt {
   public static String userIdOrEmpty(IHostUser user) {
      return "";
   }
}
