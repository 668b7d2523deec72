/*
 * Plain mutable record for a linked user; message starts as "" while the other fields start as
 * null or 0.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class LinkUserInfo {
   public ParamHolder logInfo;
   public User user;
   public String label;
   public int index;
   public String message;

   public LinkUserInfo() {
      this.message = "";
   }
}
