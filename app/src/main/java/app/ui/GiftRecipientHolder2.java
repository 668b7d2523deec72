/*
 * Holds a single user reference in a public, mutable field.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class GiftRecipientHolder2 {
  public User user;
}
