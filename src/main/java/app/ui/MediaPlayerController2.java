/*
 * Implements the player API on top of a BaseMediaView. Stop, pause, duration and the listener
 * setters are forwarded to the view and its controller, and the view step is skipped when no view
 * is attached. Engine options are applied directly to the engine held weakly in engineRef, or kept
 * in pendingOptions while no engine is reachable. Callback methods report result codes: 0 for
 * success, and 7 when the duration is asked for before preparation. destroy tears down the
 * controller's engine, so later view commands find no engine and do nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

/**
 * Base class for media player controllers backed by a BaseMediaView.
 */
public abstract class MediaPlayerController2 implements MediaPlayerApi2 {
    public final Context context;
    public VideoItem5 videoModel;
    /**
     * This may be null. Every method checks it before use.
     */
    public BaseMediaView mediaView;
    /**
     * Holds the options received while no engine was reachable.
     */
    public Map<Integer, ? extends Pair<? extends Object, ? extends OptionType5>>
            pendingOptions;
    /** Weak reference to the player engine. */
    public WeakReference<TTVideoEngine> engineRef;

    public MediaPlayerController2(Context context) {
        this.context = context;
    }

    @Override
    public final void stop(PlayerCallback8 callback) {
        // A view without a controller makes hasController log an error, and the stop is skipped.
        if (mediaView != null && mediaView.hasController()) {
            VideoController2 ctrl = mediaView.controller;
            TTVideoEngine engine = ctrl.engine;
            if (engine != null) engine.stop();
        }
        // Success (0) is reported whether or not an engine was actually stopped.
        if (callback != null) {
            callback.onResult(0, null, 0, null);
        }
    }

    @Override
    public final void pause(PlayerCallback8 callback) {
        if (mediaView != null) {
            mediaView.pause();
        }
        if (callback != null) {
            callback.onResult(0, null, 0, null);
        }
    }

    @Override
    public final void applyOptions(Map<Integer, ? extends Pair<? extends Object,
            ? extends OptionType5>> options) {
        // A reference whose engine has been garbage-collected counts as having no engine.
        boolean hasEngine = engineRef != null && engineRef.get() != null;
        if (!hasEngine) {
            // The whole map replaces any map stored earlier. The two are not merged.
            pendingOptions = options;
        } else {
            applyOptionsToEngine(options);
        }
    }

    @Override
    public final int getDuration(PlayerAsyncCallback callback) {
        // The prepared check runs only when a view exists. A null view skips to the success
        // callback and returns -1.
        if (mediaView != null && !mediaView.isPrepared()) {
            if (callback != null) {
                // Code 7 with the message reports the not-prepared case. The return value is -1
                // here too.
                callback.onResult(7, null, -1, "player is not prepared");
            }
            return -1;
        }
        if (callback != null) {
            // The callback receives a MediaCommand wrapping this controller, not the duration. The
            // duration comes back as the return value: -1 with no controller, 0 with no engine.
            callback.onResult(0, new MediaCommand(this), 0, null);
        }
        return mediaView != null ? mediaView.getDuration() : -1;
    }

    @Override
    public final void setMediaEngineCallback(MediaVideoEngineCallback callback) {
        if (mediaView != null) {
            mediaView.setMediaVideoEngineCallback(callback);
        }
    }

    public final void applyOptionsToEngine(
            Map<Integer, ? extends Pair<? extends Object, ? extends OptionType5>> opts) {
        // The weak reference is read again because the engine may have been collected since the
        // caller checked. In that case nothing is applied.
        TTVideoEngine engine = engineRef != null ? engineRef.get() : null;
        if (engine == null) return;

        for (Map.Entry<Integer, ? extends Pair<? extends Object, ? extends OptionType5>> entry :
                opts.entrySet()) {
            int key = entry.getKey();
            Object value = entry.getValue().getFirst();
            OptionType5 valueType = entry.getValue().getSecond();
            // A null type throws NullPointerException in the switch. Each value must match its
            // declared type, or the cast throws ClassCastException; for example, TYPE_INT with a
            // Long value throws.
            switch (valueType) {
                case TYPE_STRING:
                    engine.LIZ(key, (String) value);
                    break;
                case TYPE_FLOAT:
                    engine.LJIIIZ((float) ((Float) value), key);
                    break;
                case TYPE_INT:
                    engine.LJII(key, (int) ((Integer) value));
                    break;
                case TYPE_LONG:
                    engine.LIZIZ(key, (long) ((Long) value));
                    break;
                // Types outside these four are skipped without error.
                default:
                    break;
            }
        }
    }

    public boolean hasPlaybackOptions(Map<String, ? extends Object> options) {
        // Only key presence counts, so a map holding "speed" mapped to null returns true, and an
        // empty map returns false.
        if (options.containsKey("muted")) return true;
        if (options.containsKey("loop")) return true;
        return options.containsKey("speed");
    }

    // --- Engine callback wiring ---

    @Override
    public final void setVideoEngineInfoListener(MediaMonitor listener) {
        if (mediaView != null) {
            mediaView.setVideoEngineInfoListener(listener);
        }
    }

    @Override
    public final void setVideoEngineCallback(PlayerEventListener12 callback) {
        if (mediaView != null) {
            mediaView.setVideoEngineCallback(callback);
        }
    }

    @Override
    public final void setDataSource(MediaDataSource dataSource) {
        if (mediaView != null) {
            mediaView.setDataSource(dataSource);
        }
    }

    /**
     * Destroy the engine controller and release resources.
     */
    @Override
    public final void destroy() {
        // Teardown runs only when the view has a controller and that controller's engine exists.
        // Otherwise the call returns without effect.
        if (mediaView != null && mediaView.hasController()) {
            VideoController2 controller = mediaView.controller;
            if (controller.engine != null) {
                if (controller.handler != null) {
                    // Queued messages with code 201 are dropped before the engine is torn down.
                    controller.handler.removeMessages(201);
                }
                controller.prepared = false;
                controller.attached = false;
                controller.engine.LJIIZILJ();
                // Clearing the engine makes later view calls such as pause and setLoop do nothing,
                // and makes getDuration return 0.
                controller.engine = null;
            }
        }
    }
}
