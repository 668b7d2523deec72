/*
 * Mutable share status: a shared flag, the last share time and a social model, starting at false,
 * zero and null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;

public final class SocialShareState {
   public boolean shared = false;
   public long lastSharedMillis = 0L;
   public AIGCSocialModel socialModel = null;

   public SocialShareState(int flags) {
   }

   public SocialShareState() {
      this(0);
   }
}
