/*
 * Wraps the gift delegate player service to play one video file into a container and report each
 * start. The service is looked up once in the constructor and may be null, so each call into it is
 * guarded. initPlayer creates the listener and controller that play and stop act on. stop cancels
 * playback but keeps the controller. release frees the controller and drops the service; after
 * that, initPlayer creates nothing and play reaches no service.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.live.gift.ILiveGiftDelegatePlayerService;

import org.json.JSONObject;

public final class LiveGiftPlayer {
    public final Context context;
    public final FrameLayout container;
    public ILiveGiftDelegatePlayerService playerService;
    /**
     * Controller returned by the service; null before initPlayer and after release.
     */
    public Object playerInstance;
    public final boolean supportsAlpha;
    public Object playListener;
    /**
     * Reported by play; stop and release reset it to empty.
     */
    public String videoName;
    public String channelName;
    /**
     * Wrapped by the service into playListener during initPlayer; release nulls it.
     */
    public LiveGiftPlayListener playStateListener;

    public LiveGiftPlayer(Context context, FrameLayout container, boolean supportsAlpha) {
        this.context = context;
        this.container = container;
        this.supportsAlpha = supportsAlpha;
        this.playerService = ServiceLocator26.getService(ILiveGiftDelegatePlayerService.class);
        this.videoName = "";
        this.channelName = "";
        this.playStateListener = new LiveGiftPlayListener(this);
    }

    public final void stop() {
        this.videoName = "";
        this.channelName = "";
        ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService = this.playerService;
        if (iLiveGiftDelegatePlayerService != null) {
            iLiveGiftDelegatePlayerService.tryCancel(this.playerInstance);
        }
        ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService2 = this.playerService;
        if (iLiveGiftDelegatePlayerService2 != null) {
            iLiveGiftDelegatePlayerService2.clearMasks(this.playerInstance);
        }
    }

    public final void initPlayer() {
        // Acts only while no controller exists and a context is present; a repeat call while
        // playerInstance is set does nothing.
        if (this.playerInstance == null && this.context != null) {
            ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService = this.playerService;
            // Built before the controller because the controller is created with this listener.
            this.playListener = iLiveGiftDelegatePlayerService != null ? iLiveGiftDelegatePlayerService.buildDelegateGiftPlayListener(this.playStateListener) : null;
            Object controller = null;
            ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService2 = this.playerService;
            if (iLiveGiftDelegatePlayerService2 != null) {
                LifecycleHolder lifecycleHolder = null;
                Context playerContext = this.context;
                if (playerContext != null) {
                    lifecycleHolder = LiveUtilsKt.getLifecycleHolder(playerContext);
                }
                controller = iLiveGiftDelegatePlayerService2.createLiveGiftPlayController(playerContext, lifecycleHolder, this.playListener, this.container);
            }
            this.playerInstance = controller;
        }
    }

    public final void release() {
        this.channelName = "";
        this.videoName = "";
        ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService = this.playerService;
        // The service gets the controller, listener and container before these fields are nulled;
        // afterwards every guarded call is skipped.
        if (iLiveGiftDelegatePlayerService != null) {
            iLiveGiftDelegatePlayerService.releasePlayer(this.playerInstance, this.playListener, this.container);
        }
        this.playStateListener = null;
        this.playerInstance = null;
        this.playListener = null;
        this.playerService = null;
    }

    /**
     * Starts fileName from position 0 with auto release turned off, then reports a status event.
     */
    public final void play(String fileName) {
        View alphaView;
        String str;
        String str2;
        if (this.supportsAlpha) {
            // Mirror the alpha video for right-to-left layouts
            if (DisplayUtils3.isRtl()) {
                ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService = this.playerService;
                if (!(iLiveGiftDelegatePlayerService == null || (alphaView = iLiveGiftDelegatePlayerService.getAlphaView(this.playerInstance)) == null)) {
                    ViewUtils5.setRotation(alphaView, 180.0f);
                }
            } else {
                // Resets the alpha view to 0 degrees in left-to-right layouts, so an earlier
                // right-to-left rotation does not persist.
                ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService2 = this.playerService;
                if (!(iLiveGiftDelegatePlayerService2 == null || (alphaView = iLiveGiftDelegatePlayerService2.getAlphaView(this.playerInstance)) == null)) {
                    ViewUtils5.setRotation(alphaView, 0.0f);
                }
            }
        }
        ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService3 = this.playerService;
        if (iLiveGiftDelegatePlayerService3 != null) {
            iLiveGiftDelegatePlayerService3.setAutoReleaseParam(this.playerInstance, false);
        }
        ILiveGiftDelegatePlayerService iLiveGiftDelegatePlayerService4 = this.playerService;
        if (iLiveGiftDelegatePlayerService4 != null) {
            iLiveGiftDelegatePlayerService4.start(this.playerInstance, fileName, 0L);
        }
        // The event always carries play_status 0, even when no service exists; a null channel or
        // video name is replaced by the fixed placeholder text.
        String str3 = this.channelName;
        String str4 = this.videoName;
        JSONObject value = new JSONObject();
        JSONObject stats = new JSONObject();
        JSONObject extra = new JSONObject();
        JSONObject ext = new JSONObject();
        JsonUtils9.putInt(0, "play_status", value);
        if (str3 == null) {
            str = "unkown";
        } else {
            str = str3;
        }
        JsonUtils9.putString("channel", str, value);
        if (str4 == null) {
            str2 = "unkown";
        } else {
            str2 = str4;
        }
        JsonUtils9.putString("videoname", str2, value);
        JsonUtils9.putNested("extra", ext, extra);
        ErrorReporter18.report("ttlive_barrage_player_status_event", value, stats, ext);
    }
}
