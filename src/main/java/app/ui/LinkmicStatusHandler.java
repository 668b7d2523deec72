/*
 * Contract for building pending and inviting item lists and updating them from a link-mic status
 * response, gated by isEnabled.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;

import java.util.Set;

public interface LinkmicStatusHandler {
  boolean isEnabled();

  ItemList createPendingList();

  ItemList createInvitingList();

  void updateStatus(
      ItemList itemList,
      boolean z,
      Set<Integer> set,
      MGetUserLinkmicStatusResponse.ResponseData responseData);
}
