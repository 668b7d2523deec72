/*
 * Holds the common part of a state request: a scene number, the caller's own Player, and four long
 * ids for live, channel, app and group channel. Each field is named through a FieldName
 * annotation.
 */
package alrelin.linkmic.common;

import app.ui.FieldName;

import com.bytedance.android.livesdk.model.message.linkcore.Player;

public final class StateReqCommon {
   @FieldName("scene")
   public int scene;
   @FieldName("myself")
   public Player myself;
   @FieldName("live_id")
   public long liveId;
   @FieldName("channel_id")
   public long channelId;
   @FieldName("app_id")
   public long appId;
   @FieldName("group_channel_id")
   public long groupChannelId;
}
