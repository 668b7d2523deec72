/*
 * Builds int lookup tables, indexed by enum ordinal, for three live pusher enums: push status,
 * local audio state and local video state. A switch over one of these enums can index the matching
 * table with a value's ordinal and then branch on the small int it finds there. The static
 * initializer fills the tables once, when the class is first used.
 */
package app.ui;

import com.ss.bytertc.engine.livepusher.LivePusherLocalAudioState;
import com.ss.bytertc.engine.livepusher.LivePusherLocalVideoState;
import com.ss.bytertc.engine.livepusher.LivePusherStatus;

/**
 * Ordinal lookup tables for switches over the live pusher state enums.
 */
public final class PusherStateMaps {
    public static final int[] $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherStatus;
    public static final int[] $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherLocalAudioState;
    public static final int[] $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherLocalVideoState;

    static {
        // The table is sized by values().length, so every ordinal is a valid index. Constants that
        // are not listed keep the default 0: any status other than connecting, success or error
        // maps to 0 and falls to a switch's default branch.
        int[] statusMap = new int[LivePusherStatus.values().length];
        // Each assignment sits in its own try, so if the loaded enum lacks that constant, the
        // NoSuchFieldError leaves only that slot at 0 and class initialization still completes.
        try {
            statusMap[LivePusherStatus.LIVE_PUSH_STATUS_CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LivePusherStatus.LIVE_PUSH_STATUS_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LivePusherStatus.LIVE_PUSH_STATUS_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherStatus = statusMap;
        // The audio and video tables use the same codes: 1 for first frame encoded and 2 for first
        // frame sent.
        int[] audioStateMap = new int[LivePusherLocalAudioState.values().length];
        try {
            audioStateMap[LivePusherLocalAudioState.LIVE_PUSHER_LOCAL_AUDIO_STATE_FIRST_FRAME_ENCODED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            audioStateMap[LivePusherLocalAudioState.LIVE_PUSHER_LOCAL_AUDIO_STATE_FIRST_FRAME_SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherLocalAudioState = audioStateMap;
        int[] videoStateMap = new int[LivePusherLocalVideoState.values().length];
        try {
            videoStateMap[LivePusherLocalVideoState.LIVE_PUSHER_LOCAL_VIDEO_STATE_FIRST_FRAME_ENCODED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            videoStateMap[LivePusherLocalVideoState.LIVE_PUSHER_LOCAL_VIDEO_STATE_FIRST_FRAME_SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$bytertc$engine$livepusher$LivePusherLocalVideoState = videoStateMap;
    }
}
