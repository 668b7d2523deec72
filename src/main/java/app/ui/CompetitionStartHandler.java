/*
 * Reacts to a competition platform message by sending a FinishBattle event with the message's
 * battle type to dataChannel.nU, keyed by CompetitionActionEvent. Nothing is sent when the channel
 * is null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.competition.event.actions.CompetitionActionEvent;
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CompetitionStartHandler implements PlatformMessageHandler {
  @Override
  final public void handleMessage(
      final Context context,
      final DataChannel dataChannel,
      final Object data
  ) {
    final CompetitionPlatformMessage message = (CompetitionPlatformMessage) data;
    if (dataChannel != null) {
      dataChannel.nU(CompetitionActionEvent.class, new FinishBattle(message.battleType));
    }
  }
}
