/*
 * Drives a live-stream preview player inside a Lynx UI element and reports its state through a
 * LivePlayerCallback. A LynxLivePlayerEventAdapter over this object turns player events into
 * callback calls using the shared isPlaying, isLoaded and sharedToRoom fields. bind must supply
 * the UI before play or invoke. Control methods return null on success or a message string, and
 * they refuse once invoke has handed the stream to a live room.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.base.xelements.LynxUILive;
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.Map;

public final class LynxLivePlayer implements LivePlayerControl {
    public final LivePreviewWidgetApi player;
    public LivePlayerCallback callback;
    /**
     * Set by invoke. While it is true, play, pause, stop and invoke return the refusal message,
     * destroy does nothing and the adapter drops its callbacks; only applyConfig resets it.
     */
    public boolean sharedToRoom;
    public boolean autoPlay = true;
    public int scaleType;
    public String resolution;
    /**
     * The adapter sets isPlaying and isLoaded once per cycle to suppress repeated callbacks.
     * Pause, stop, end and error clear both.
     */
    public boolean isPlaying;
    public boolean isLoaded;
    public LynxUILive lynxUi;
    public final LiveRoomStruct roomStruct = new LiveRoomStruct();

    {
        // Runs during construction, after the field initializers, so every method can rely on
        // player.
        ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
        player = service.createLivePreviewPlayer(new LynxLivePlayerEventAdapter(this));
    }

    @Override
    public void setTag(String tag) {
        // Each call replaces stream_url with fresh objects, so only the pull data from the last
        // tag remains.
        roomStruct.stream_url = new StreamUrlStruct();
        roomStruct.stream_url.liveCoreSDKData = new LiveCoreSDKData();
        LiveCoreSDKData.PullData pullData = new LiveCoreSDKData.PullData();
        pullData.setStreamData(tag);
        roomStruct.stream_url.liveCoreSDKData.setPullData(pullData);
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        int displayMode = 0;
        // Values 0, 1 and 2 pass through unchanged. Any other value, such as 5, falls back to
        // display mode 0, while scaleType still keeps 5 for applyConfig.
        switch (scaleType) {
            case 0:
                displayMode = 0;
                break;
            case 1:
                displayMode = 1;
                break;
            case 2:
                displayMode = 2;
                break;
        }
        PreviewViewWrapper wrapper = player.getPreviewWrapper();
        if (wrapper != null) {
            PreviewViewWrapper.setDisplayMode(wrapper, displayMode);
        }
    }

    @Override
    public String play() {
        if (sharedToRoom) {
            return "The live player is shared to the live room, do not execute it.";
        }
        LynxUI ui = lynxUi;
        if (ui == null) {
            return "Internal error.";
        }
        // autoPlay holds whatever setMuted last stored. The bound UI's mView is cast to
        // FrameLayout, so the bound view must be one.
        player.startPlayback(autoPlay, roomStruct, (FrameLayout) ui.mView, true, "x-live-ng", null, false, null);
        return null;
    }

    @Override
    public String pause() {
        if (sharedToRoom) {
            return "The live player is shared to the live room, do not execute it.";
        }
        // Flags are cleared so the adapter fires onLoading and onPlay again later. The current
        // frame goes to the UI as a pause frame before pausePlayback; onPlayStarted clears it.
        isPlaying = false;
        isLoaded = false;
        Bitmap frame = player.getCurrentFrame();
        if (frame != null) {
            LynxUILive ui = lynxUi;
            if (ui != null) {
                ui.updatePauseFrame(frame);
            }
        }
        player.pausePlayback();
        LivePlayerCallback cb = callback;
        if (cb != null) {
            cb.onPause();
        }
        return null;
    }

    @Override
    public String stop() {
        if (sharedToRoom) {
            return "The live player is shared to the live room, do not execute it.";
        }
        isPlaying = false;
        isLoaded = false;
        Bitmap frame = player.getCurrentFrame();
        if (frame != null) {
            LynxUILive ui = lynxUi;
            if (ui != null) {
                ui.updatePauseFrame(frame);
            }
        }
        player.stopPlayback();
        LivePlayerCallback cb = callback;
        if (cb != null) {
            cb.onStop();
        }
        return null;
    }

    @Override
    public void destroy() {
        if (sharedToRoom) {
            return;
        }
        // Releases by the same "x-live-ng" tag that play passes to startPlayback.
        player.releaseWithTag("x-live-ng", true);
    }

    @Override
    public void setMuted(boolean muted) {
        // Also stored in autoPlay, which play forwards to startPlayback and which applyConfig
        // replays here.
        autoPlay = muted;
        player.setMuted(muted);
    }

    @Override
    public void setResolution(String resolution) {
        this.resolution = resolution;
        player.switchResolution(resolution, null);
    }

    @Override
    public View getView() {
        PreviewViewWrapper wrapper = player.getPreviewWrapper();
        VideoRenderView renderView = null;
        if (wrapper != null) {
            renderView = wrapper.getRenderView();
        }
        // Null when there is no wrapper, no render view, or a render view that is not an Android
        // View.
        if (renderView instanceof View) {
            return (View) renderView;
        }
        return null;
    }

    @Override
    public void setListener(LivePlayerListener listener) {
        callback = listener;
    }

    @Override
    public void bind(LynxUILive ui) {
        lynxUi = ui;
        player.setRoomStruct(roomStruct);
    }

    @Override
    public void applyConfig() {
        // Clears the shared state, then replays the stored settings. Resolution is replayed only
        // if one was set.
        sharedToRoom = false;
        setMuted(autoPlay);
        setScaleType(scaleType);
        String res = resolution;
        if (res != null) {
            setResolution(res);
        }
    }

    @Override
    public String invoke(Map<String, ? extends Object> payload) {
        if (sharedToRoom) {
            return "The live player is shared to the live room, do not execute it.";
        }
        LynxBaseUI ui = lynxUi;
        if (ui == null) {
            return "Internal error.";
        }
        Object roomIdObj = null;
        if (payload != null) {
            roomIdObj = payload.get("room_id");
        }
        Long roomId = null;
        // room_id must arrive as a String. A numeric value such as 123L is rejected as invalid,
        // and so is any string that ObjectToLongConverter.toLong maps to null.
        if (roomIdObj instanceof String) {
            roomId = ObjectToLongConverter.toLong(roomIdObj);
        }
        if (roomId != null) {
            long id = roomId.longValue();
            String tag = player.getPlayerTag();
            String streamData = roomStruct.getMultiStreamData();
            // The player tag and multi-stream data are read before the player is released, and the
            // entry is tagged as general_search.
            EnterRoomConfig cfg = new EnterRoomConfig();
            cfg.mRoomsData.roomIds = new long[]{id};
            cfg.mRoomsData.roomId = id;
            cfg.mRoomsData.enterMethod = "general_search";
            cfg.mRoomsData.sharedEnterFrom = "general_search.mRoomsData.";
            cfg.mRoomsData.enterFromMerge = "general_search";
            cfg.mStreamData.sharePullStreamData = streamData;
            cfg.mRoomsData.warmUpPlayerTag = tag;
            // Marked as shared before the release, so adapter callbacks from then on are dropped.
            sharedToRoom = true;
            player.releasePlayer();
            Bitmap frame = player.getCurrentFrame();
            if (frame != null) {
                LynxUILive liveUi = lynxUi;
                if (liveUi != null) {
                    liveUi.updatePauseFrame(frame);
                }
            }
            ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
            service.getLiveWatcher().watchLive(ui.mContext, cfg);
            return null;
        }
        return "The room_id param is invalid.";
    }
}
