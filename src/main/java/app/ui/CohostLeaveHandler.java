/*
 * Handles a cohost platform message by leaving the current multi-host link, but only when a link
 * exists and it is in multi-guest mode. The message content itself is ignored, and the decision is
 * logged either way.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CohostLeaveHandler implements PlatformMessageHandler {
  @Override
  public final void handleMessage(
      final Context context,
      final DataChannel dataChannel,
      final Object data
  ) {
    final LinkSession currentLink = LiveInteractServices.getMultiHostService().getCurrentLink();
    // A null current link counts as not cohosting, so nothing is left.
    final boolean isInCohosting = currentLink != null && LinkUserFilters.isMultiGuestMode(currentLink);
    Logger.info(
        "CohostLeavePlatformAction",
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isInCohosting=").append(isInCohosting)));
    if (isInCohosting) {
      LeaveParam leaveParam = new LeaveParam("leave_with_cohost_platform_message", 0, 10086, 58);
      // The no-op callback means the outcome of the leave request is not observed here.
      LiveInteractServices.getMultiHostService().leave(leaveParam, new NoOpRequestCallback());
    }
  }
}
