/*
 * Forwards a competition rotate instruction as a SwitchTurn event carrying the battle type and the
 * next performer id. The event goes to dataChannel.nU, keyed by CompetitionActionEvent.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.competition.event.actions.CompetitionActionEvent;
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 'rotate' 命令：切换到下一位表演者
 */
public final class CompetitionRotateHandler implements PlatformMessageHandler {
  @Override
  final public void handleMessage(
      final Context context,
      final DataChannel dataChannel,
      final Object data
  ) {
    final CompetitionPlatformMessage message = (CompetitionPlatformMessage) data;
    final CompetitionPlatformMessage.CompetitionRotateInfo rotateInfo = message.rotateInfo;
    // A missing rotate info, a next performer id of 0 or a null channel each suppress the event,
    // so no turn switch is sent.
    if (rotateInfo != null && rotateInfo.nextPerformerId != 0 && dataChannel != null) {
      dataChannel.nU(CompetitionActionEvent.class, new SwitchTurn(
          message.battleType,
          rotateInfo.nextPerformerId));
    }
  }
}
