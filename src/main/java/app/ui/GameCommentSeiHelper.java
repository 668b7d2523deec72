/*
 * Rotates game live video to match orientation data carried in SEI JSON. Each parse reads a
 * rotation code and maps it to a PlayerRotation. When that differs from the last applied rotation,
 * it swaps the cached stream width and height for 90 or 270 degrees, stores the new size in the
 * data channel and posts a rotate event. It then resizes the player and render path and reports
 * the change. adjustForScreenRecord later reads that stored size to decide orientation for
 * screen-record rooms.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.GameAutoRotateVideoTriggerEvent;
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

import org.json.JSONObject;

public final class GameCommentSeiHelper {
  public final LiveMode mode;
  public final Room room;
  public final DataChannel channel;
  /**
   * Original stream size, read from the render view on the first parse where both are 0 and kept
   * after that. Rotation swaps always start from these values, never from a rotated size.
   */
  public int streamWidth;
  public int streamHeight;
  /**
   * Last rotation applied. It starts at 0 degrees, so a first parse that maps to 0 changes
   * nothing.
   */
  public PlayerRotation currentRotation;
  /**
   * Set true on the first applied rotation; nothing in this class sets it back.
   */
  public boolean rotated = false;

  public GameCommentSeiHelper(LiveMode liveMode, Room room, DataChannel dataChannel) {
    this.channel = dataChannel;
    this.mode = liveMode;
    this.room = room;
    this.currentRotation = PlayerRotation.VeLivePlayerRotation0;
  }

  /**
   * Returns whether a screen-record stream is wider than tall, using the size stored by the last
   * applied rotation; stored (1920, 1080) gives true and (1080, 1920) gives false. For any other
   * stream type, or with no channel or stored size, it returns z unchanged.
   */
  public final boolean adjustForScreenRecord(boolean z, Room room) {
    DataChannel dataChannel = this.channel;
    Pair pair = null;
    if (dataChannel != null) {
      pair = (Pair) dataChannel.get(NullPairState.class);
    }
    if (room != null && room.getStreamType() == LiveMode.SCREEN_RECORD && pair != null) {
      return ((Number) pair.getFirst()).intValue() > ((Number) pair.getSecond()).intValue();
    }
    return z;
  }

    public final void tryParseAdjustScreenInfo(JSONObject seiJson, LivePlayFragmentLoggerHolder livePlayFragmentLoggerHolder, RenderViewHolder renderViewHolder, PlayerCallback playerCallback, PipVideoViewContainDialog pipVideoViewContainDialog) {
        // All three holders must be non-null; otherwise the method only logs a warning at the end.
        if (livePlayFragmentLoggerHolder != null && renderViewHolder != null && playerCallback != null) {
            DataChannel dataChannel = this.channel;
            Long clickTime;
            long lastClickTime;
            // A missing channel or stored click time counts as 0, which never blocks the parse.
            if (dataChannel != null && (clickTime = (Long) dataChannel.get(ZeroLongStateB.class)) != null) {
                lastClickTime = clickTime;
            } else {
                lastClickTime = 0L;
            }
            // Skips the parse when the last full-video button click was 5000 ms ago or less.
            if (System.currentTimeMillis() - lastClickTime <= 5000L) {
                LiveLogger.warn("GameLiveCommentSeiHelper", "tryParseIntelligentAdjustScreenInfo. return. full video button click time less than 10s");
                return;
            }
            // Skips the parse while the picture-in-picture dialog is showing, if that feature is
            // on.
            if (PipSettings.isEnabled() && pipVideoViewContainDialog != null && pipVideoViewContainDialog.isShowing()) {
                LiveLogger.warn("GameLiveCommentSeiHelper", "tryParseIntelligentAdjustScreenInfo. return. current is pip mode");
                return;
            }
            try {
                JSONObject orientation = seiJson.optJSONObject("game_orientation");
                // Without a game_orientation object the method does nothing.
                if (orientation != null) {
                    // Filled only while both are still 0, so if the view reports a 0, the next
                    // parse tries again.
                    if (this.streamWidth == 0 && this.streamHeight == 0) {
                        this.streamWidth = ((VideoRenderView) renderViewHolder.view).getStreamWidth();
                        this.streamHeight = ((VideoRenderView) renderViewHolder.view).getStreamHeight();
                    }
                    if (this.streamWidth == 0 || this.streamHeight == 0) {
                        LiveLogger.warn("GameLiveCommentSeiHelper", "return!!  because originVideoWidth or originVideoHeight is 0");
                        return;
                    }
                    // Map the SEI rotation code to a player rotation
                    int rotationCode = orientation.optInt("rotation");
                    PlayerRotation rotation;
                    // Code 1 or any unlisted value, including a missing key read as 0, gives 0
                    // degrees. Code 3 gives 180, 6 gives 90 and 8 gives 270.
                    if (rotationCode != 1) {
                        if (rotationCode != 3) {
                            if (rotationCode != 6) {
                                if (rotationCode != 8) {
                                    rotation = PlayerRotation.VeLivePlayerRotation0;
                                } else {
                                    rotation = PlayerRotation.VeLivePlayerRotation270;
                                }
                            } else {
                                rotation = PlayerRotation.VeLivePlayerRotation90;
                            }
                        } else {
                            rotation = PlayerRotation.VeLivePlayerRotation180;
                        }
                    } else {
                        rotation = PlayerRotation.VeLivePlayerRotation0;
                    }
                    // The same rotation as last applied means no change and no report.
                    if (this.currentRotation != rotation) {
                        int width;
                        int height;
                        // For 90 and 270 degrees the sides swap: a 1920 x 1080 stream with code 6
                        // becomes width 1080 and height 1920.
                        switch (rotation) {
                            case VeLivePlayerRotation0:
                            case VeLivePlayerRotation180:
                                width = this.streamWidth;
                                height = this.streamHeight;
                                break;
                            default:
                                width = this.streamHeight;
                                height = this.streamWidth;
                                break;
                        }
                        DataChannel sizeChannel = this.channel;
                        if (sizeChannel != null) {
                            // This stored pair is what adjustForScreenRecord compares.
                            sizeChannel.put(NullPairState.class, new Pair<>(width, height));
                        }
                        DataChannel eventChannel = this.channel;
                        if (eventChannel != null) {
                            eventChannel.postEvent(GameAutoRotateVideoTriggerEvent.class);
                        }
                        playerCallback.onVideoSizeChanged(width, height);
                        // currentRotation changes only after the channel and player are updated.
                        // If an earlier step throws, the catch logs it and the same rotation is
                        // tried again on the next parse.
                        this.currentRotation = rotation;
                        livePlayFragmentLoggerHolder.setHadGamePreviewLiveVideoRotated(false);
                        livePlayFragmentLoggerHolder.dynamicOpenTextureRender();
                        livePlayFragmentLoggerHolder.setRenderRotation(rotation);
                        this.rotated = true;
                        this.reportSmartSteering(rotation);
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or the update steps is logged and passed to the
                // exception logger.
                LiveLogger.warn("GameLiveCommentSeiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tryParseIntelligentAdjustScreenInfo(). catch exception. e=").append(e.getMessage())));
                ExceptionLogger.logException(e);
            }
            return;
        }
        LiveLogger.warn("GameLiveCommentSeiHelper", "tryParseIntelligentAdjustScreenInfo. return. because roomPlayer/renderView/playerCallback might be null");
    }

    /**
     * Sends one event per applied rotation with anchor, room, live type, user, adjust_state 2
     * (INNER_LIVE's value) and the rotation in degrees.
     */
    public final void reportSmartSteering(PlayerRotation rotation) {
        LiveEvent event = LiveEventFactory.createEvent("livesdk_live_game_audience_smart_steering_event");
        User owner = this.room.getOwner();
        String anchorId;
        // A missing owner gives an empty anchor id.
        if (owner == null || (anchorId = Long.valueOf(owner.getId()).toString()) == null) {
            anchorId = "";
        }
        // putValue takes the value first, then the key
        event.putValue(anchorId, "anchor_id");
        event.putValue(String.valueOf(this.room.getId()), "room_id");
        event.putValue(this.mode.logStreamingType, "live_type");
        event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        event.putValue(LiveEntryType.INNER_LIVE.value, "adjust_state");
        event.putValue(rotation.degree, "sei_rotation");
        event.send();
    }
}
