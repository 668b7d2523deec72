/*
 * Hosts one VideoController2 for the current video model and forwards playback commands to that
 * controller's engine: pause, loop, mute, speed, resolution and duration. Listeners and the data
 * source are stored on the view and copied onto each controller that setUpController builds.
 * setVideoEngineCallback and setVideoEngineInfoListener also update a controller that already
 * exists. setDataSource only reaches controllers built later. Each command needs setUpController
 * first; without it, hasController logs an error and the command returns without effect. A
 * controller whose engine is still null also makes commands do nothing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zenlafen.base.log.LynxLog;
import com.ss.ttm.player.s;
import com.ss.ttvideoengine.TTVideoEngine;

public class BaseMediaView extends FrameLayout {
    public Boolean prepared = false;
    public VideoController2 controller;
    /**
     * This is the model the current controller was built from. setUpController compares it by
     * reference to decide whether to rebuild.
     */
    public VideoItem5 videoModel;
    /**
     * These are kept on the view so that a controller created later by setUpController receives
     * them.
     */
    public PlayerEventListener12 engineCallback;
    public MediaMonitor engineInfoListener;
    public MediaVideoEngineCallback mediaEngineCallback;
    public MediaDataSource dataSource;

    public BaseMediaView(Context context) {
        super(context, null, 0);
    }

    public final boolean hasController() {
        // The result is true only when both the model and the controller are set. Otherwise the
        // error is logged on every call.
        boolean z = this.videoModel == null || this.controller == null;
        if (!z) {
            return true;
        }
        LynxLog.e("BaseMediaView", "setUpController first before any action");
        return false;
    }

    public final boolean isPrepared() {
        if (prepared) {
            return true;
        }
        VideoController2 controller = this.controller;
        // The view-level flag wins. If it is false, readiness comes from the controller, and a
        // missing controller counts as not prepared.
        return controller != null && controller.prepared;
    }

    public final void pause() {
        if (!hasController()) {
            return;
        }
        VideoController2 controller = this.controller;
        TTVideoEngine engine = controller.engine;
        if (engine != null) {
            engine.pause();
        }
    }

    public void setUpController(VideoItem5 videoModel, VideoOptions options) {
        // Passing the same model instance keeps the existing controller and its state. An equal
        // but distinct instance builds a new controller.
        if (this.videoModel == videoModel) return;

        VideoController2 ctrl = new VideoController2(getContext(), videoModel);
        this.controller = ctrl;
        ctrl.options = options;

        // configure callbacks with the controller
        PlayerEventListener12 engineCallback = this.engineCallback;
        // Null listeners are not copied, so the new controller keeps whatever its constructor set.
        if (engineCallback != null) {
            ctrl.engineCallback = engineCallback;
        }

        MediaMonitor monitor = this.engineInfoListener;
        if (monitor != null) {
            ctrl.engineInfoListener = monitor;
        }

        MediaDataSource ds = this.dataSource;
        // Because the data source is applied only here, setting it after setUpController has no
        // effect until a different model is set up.
        if (ds != null) {
            ctrl.dataSource = ds;
        }

        this.videoModel = videoModel;
    }

    public int getDuration() {
        // Returns -1 with no controller, 0 while the engine has not been created, and otherwise
        // the engine's own value.
        if (!hasController()) {
            return -1;
        }
        VideoController2 controller = this.controller;
        TTVideoEngine engine = controller.engine;
        if (engine != null) {
            return engine.getDuration();
        }
        return 0;
    }

    public void setDataSource(MediaDataSource mediaDataSource) {
        this.dataSource = mediaDataSource;
    }

    public void setLoop(boolean loop) {
        if (!hasController()) {
            return;
        }
        VideoController2 ctrl = this.controller;
        TTVideoEngine engine = ctrl.engine;
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    public void setMediaVideoEngineCallback(MediaVideoEngineCallback callback) {
        this.mediaEngineCallback = callback;
    }

    public void setMute(boolean mute) {
        if (!hasController()) {
            return;
        }
        VideoController2 controller = this.controller;
        TTVideoEngine engine = controller.engine;
        if (engine != null) {
            engine.LJIIL(mute);
        }
    }

    public void setResolution(String str) {
        if (!hasController()) {
            return;
        }
        VideoController2 ctrl = this.controller;
        // Standard is the fallback. A string that equals no value's toString(0) keeps Standard.
        Resolution2 found = Resolution2.Standard;
        for (Resolution2 r : Resolution2.values()) {
            if (TextUtils.equals(str, r.toString(0))) {
                found = r;
                break;
            }
        }
        TTVideoEngine engine = ctrl.engine;
        if (engine != null) {
            engine.LJJJJ(found);
        }
    }

    public void setSpeed(float speed) {
        if (!hasController()) {
            return;
        }
        VideoController2 controller = this.controller;
        TTVideoEngine engine = controller.engine;
        if (engine != null) {
            // The controller's shared params object is changed in place and handed to the engine,
            // so its other fields carry over between calls.
            s pp = controller.playbackParams;

            float current = pp.LIZLLL;
            if (current == -1.0F) {
                pp.LIZLLL = 1.0F;
            }
            pp.LIZLLL = speed;
            engine.LJIIIIZZ(pp);
        }
    }

    public void setVideoEngineCallback(PlayerEventListener12 callback) {
        this.engineCallback = callback;
        // The listener is also pushed to an existing controller so it takes effect without a
        // rebuild. Passing null clears it on both.
        VideoController2 controller = this.controller;
        if (controller != null) {
            controller.engineCallback = callback;
        }
    }

    public void setVideoEngineInfoListener(MediaMonitor monitor) {
        this.engineInfoListener = monitor;
        VideoController2 controller = this.controller;
        if (controller != null) {
            controller.engineInfoListener = monitor;
        }
    }
}
