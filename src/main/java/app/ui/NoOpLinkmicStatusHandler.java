/*
 * Disabled status handler. isEnabled returns false, each list factory returns a new empty ItemList
 * on every call, and updateStatus ignores its input.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;

import java.util.Set;

public final class NoOpLinkmicStatusHandler implements LinkmicStatusHandler {
  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final ItemList createPendingList() {
    return new ItemList();
  }

  @Override
  public final ItemList createInvitingList() {
    return new ItemList();
  }

  @Override
  public final void updateStatus(
      ItemList itemList,
      boolean z,
      Set<Integer> set,
      MGetUserLinkmicStatusResponse.ResponseData responseData) {}
}
