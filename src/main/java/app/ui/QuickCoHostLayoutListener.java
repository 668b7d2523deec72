/*
 * Layout callback for the quick cohost flow. It reports layout as always enabled and reacts only
 * before a layout switch; every other callback is empty. Before a switch it logs the layout and
 * its business type. Then, if the coordinator is waiting and quick cohost allows a layout change,
 * it sends a cross-room state change through the coordinator's channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostLayoutChangeSetting;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

public final class QuickCoHostLayoutListener implements LayoutCallback4 {
  /**
   * Supplies the cohost status and the DataChannel consulted in onPreLayoutSwitch.
   */
  public final QuickCoHostManager coordinator;

  public QuickCoHostLayoutListener(QuickCoHostManager quickCoHostManager) {
    this.coordinator = quickCoHostManager;
  }

  @Override
  public final boolean isLayoutEnabled() {
    return true;
  }

  @Override
  public final void onLayoutSwitched(LayoutInfo3 info, int result) {

  }

  @Override
  public final void onLayoutReset() {

  }

  @Override
  public final void onMapUpdated(Map maps) {

  }

  @Override
  public final void onWindowAdded(LayoutView p1, int p2) {

  }

  @Override
  public final void onWindowRemoved(LayoutView p1) {

  }

  @Override
  public final void onUserLinked(LinkUser user) {

  }

  @Override
  public final void onPreLayoutSwitch(LayoutInfo3 layoutInfo) {
    Logger.info(
        "QuickCoHostManager",
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPreLayoutSwitch, layout = ").append(layoutInfo)
            .append(' ').append(layoutInfo.getLayoutBusinessType()))
    );
    // Only WAITED proceeds, so for example NONE or PREPARED leave the switch unannounced.
    if (coordinator.getStatus() == CoHostStatus.WAITED) {
      QuickCoHostModel quickCoHostModel = LiveInteractServices.getQuickCoHostService().getCurrentModel();

      // All of these must hold: a current model with cohost enabled, the layout change setting on,
      // no union session, and a non-null channel.
      if (quickCoHostModel != null && quickCoHostModel.coHostEnabled && LiveCohostLayoutChangeSetting
          .INSTANCE.isEnable()) {
        if (!UnionSessionHelper.isInUnionSession()) {
          DataChannel dataChannel = coordinator.channel;
          if (dataChannel != null) {
            // Sends a CrossRoomLinkEvent with value 6 and a reason text, keyed by
            // LinkCrossRoomStateChangeEvent.
            dataChannel.nU(
                LinkCrossRoomStateChangeEvent.class, new CrossRoomLinkEvent(6, "multi-guest switch layout")
            );
          }
        }
      }
    }
  }

  @Override
  public final void onLinkStateChanged(
      CohostVideoView p1,
      LinkState2 p2,
      LinkState2 p3,
      ExtraInfo7 p4
  ) {
  }

  @Override
  public final void onSeiData(SeiAppData p1) {
  }

  @Override
  public final void onUsersUpdated(List p1, boolean p2) {
  }

  @Override
  public final void onLayoutDestroyed() {
  }

  @Override
  public final void onSlotChanged(int p1, List p2)

  {
  }

}
