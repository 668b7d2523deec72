/*
 * Maps an Aweme's follow status onto a 0/1 flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class AwemeFollowUtils {
   public AwemeFollowUtils() {
   }

   public static final int getFollowFlag(Aweme aweme) {
      byte flag;
      // Gives 1 only when the status is exactly 1; a null aweme or any other status, such as 2,
      // gives 0.
      if(aweme != null && AwemeExtKt.getFollowStatus(aweme) == 1) {
         flag = 1;
      } else {
         flag = 0;
      }

      return flag;
   }
}
