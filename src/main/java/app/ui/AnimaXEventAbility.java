/*
 * Bridges AnimaX animation callbacks to Lynx. Each callback is forwarded as a named event through
 * the host's event emitter, tagged with the UI's sign. Errors and warnings are also raised as
 * LynxError on the host unless the log box is disabled. Host and UI are held weakly, so once
 * either is collected, events stop.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.animax.ability.BaseAbility;
import com.zenlafen.animax.util.LynxAnimaX;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lynx.LynxContext;

/**
 * 用于支持event和logbox的AnimaX能力
 *
 * used to send animax-related events
 */
public final class AnimaXEventAbility extends BaseAbility implements AnimationListener {

    /**
     * Read once in the constructor. When true, reportError returns at once, but events are still
     * emitted.
     */
    public final boolean disableLogBox;
    /**
     * Weak references mean sendEvent and reportError silently do nothing after the UI or host is
     * collected.
     */
    public final WeakReference<LynxBaseUI> uiRef;
    public final WeakReference<LynxContext> hostRef;
    /**
     * Gates only onUpdate. The other callbacks always emit.
     */
    public boolean showUpdateEvents = true;

    public AnimaXEventAbility(LynxContext host, LynxBaseUI ui) {
        this.uiRef = new WeakReference<>(ui);
        this.hostRef = new WeakReference<>(host);
        ((CopyOnWriteArrayList) LIZ).add(this);

        this.disableLogBox = AnimaXSettings.parseBoolean(AnimaXSettings.read(this, "ANIMAX_DISABLE_SHOW_EVENT_LOGBOX"));
    }

    @Override
    public AnimaXScope LJIIL() {
        return LynxAnimaX.inst().getScope();
    }

    @Override
    public String LJIILIIL(String key) {
        // Returns the key unchanged when the host is gone. Otherwise the key is resolved against
        // the host through AssetPaths with a false flag.
        Context host = hostRef.get();
        if (host == null) {
            return key;
        }
        return AssetPaths.resolve(host, key, false);
    }

    public void sendEvent(AnimationEvent event, String type) {
        LynxBaseUI mUI = uiRef.get();
        LynxContext host = hostRef.get();
        if (mUI == null || host == null) {
            return;
        }
        AnimaXEventEmitter emitter = host.eventEmitter;
        if (emitter == null) return;
        // The payload carries the UI sign, the event type string and the event's own params.
        emitter.emit(new AnimaXEventPayload(mUI.getSign(), type, event.params));
    }


    public void reportError(ServiceResponse response, String type) {
        if(disableLogBox) return;
        LynxContext host = hostRef.get();
        if (host == null) {
            return;
        }
        int errorCode = response.getCode();
        String message = response.getMessage();
        // Built from the response's code and message with a fixed -2 and an empty string, and the
        // caller's type, which is "error" or "warn".
        LynxError error = new LynxError(errorCode,
                -2, message, "",
                type);
        error.LIZ = true;
        host.onLynxError(error);
    }

    @Override
    public void onCancel(AnimationEvent event) {
        sendEvent(event, "cancel");
    }

    @Override
    public void onStart(AnimationEvent event) {
        sendEvent(event, "start");
    }

    @Override
    public void onReady(AnimationEvent event) {
        sendEvent(event, "ready");
    }

    @Override
    public void onError(ServiceResponse response) {
        int errorCode = response.getCode();
        // The two video-player error codes are neither emitted nor reported. Every other code is
        // both emitted as "error" and raised on the host.
        if (errorCode != VideoErrorCode.VIDEO_PLAYER_ERROR.getErrorCode() && errorCode != VideoErrorCode.VIDEO_PLAYER_ERROR_HAS_OCCURRED.getErrorCode()) {
            sendEvent(response, "error");
            reportError(response, "error");
        }
    }

    @Override
    public void onRepeat(AnimationEvent event) {
        sendEvent(event, "repeat");
    }

    @Override
    public void onTapLayers(AnimationUpdateEvent event) {
        sendEvent(event, "taplayers");
    }

    @Override
    public void onCompletion(AnimationEvent event) {
        sendEvent(event, "completion");
    }

    @Override
    public void onUpdate(AnimationEvent event) {
        // Update events arrive every frame, so this flag lets them be muted independently.
        if (showUpdateEvents) {
            sendEvent(event, "update");
        }
    }

    @Override
    public void onFirstFrame(AnimationEvent event) {
        sendEvent(event, "firstframe");
    }

    @Override
    public void onFps(AnimationFrameEvent event) {
        sendEvent(event, "fps");
    }

    @Override
    public void onCompositionReady(AnimationEvent event) {
        sendEvent(event, "compositionready");
    }

    @Override
    public void onWarning(ServiceResponse response) {
        // Warnings go through the same path as errors but with type "warn", and they are likewise
        // suppressed when disableLogBox is set.
        sendEvent(response, "warning");
        // 默认在卡片内部上报警告信息
        reportError(response, "warn");
    }


}
