/*
 * Holds static state for username exit reporting: an enter time (-1 when unset), the last
 * username, a Keva store, and an exit event carrying stay time, entry source and result.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class IllegalUsernameReporter {
   public static final IllegalUsernameReporter INSTANCE = new IllegalUsernameReporter();
   public static long enterTime = -1L;
   public static String lastUsername = "";
   public static final Keva kevaRepo = Keva.getRepo("new_illegal_username_keva");

   public static final void reportExit(long stayTime, String enterFrom, String result) {
      Builder builder = new Builder();
      builder.putSanitized("enter_from", enterFrom);
      builder.putSanitized("result", result);
      builder.appendLong(stayTime, "stay_time");
      EventTracker43.trackEventAll("exit_username", builder.params);
   }
}
