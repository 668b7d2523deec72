/*
 * Builds a list of GuidanceChecker instances in fixed order, AnchorGiftChecker then
 * FansClubGiftManager, both given the same DataChannel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class GuidanceCheckerList {
  public final List<GuidanceChecker> checkers = new ArrayList<>();

  public GuidanceCheckerList(DataChannel dataChannel) {
    checkers.add(new AnchorGiftChecker(dataChannel));
    checkers.add(new FansClubGiftManager(dataChannel));
  }
}
