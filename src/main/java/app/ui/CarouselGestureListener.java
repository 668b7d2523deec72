/*
 * Gesture listener for the carousel that sends flings through a chain of gesture listeners from
 * GestureApi and falls back to a supplied two-event function, while single taps go to a supplied
 * one-event function. onFling first bails out when either event is missing or the slide-slip
 * config disables upslide opening, then declines while recording, then offers the fling to
 * listeners 17, 1, 6 and 16 in that order, and the first that consumes it ends the chain. Both
 * handlers fall back to whether this instance is a GestureMarker.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.effect.panel.EffectPanelView;

import app.gesture.GestureMarker;

public final class CarouselGestureListener extends TouchEventAdapter {
    public final RecordControlApi recorder;
    public final GestureApi gestureApi;
    public final EffectPanelView effectPanel;
    public final Function2<MotionEvent, MotionEvent, Boolean> flingFallback;
    public final Function1<MotionEvent, Boolean> singleTapHandler;

    public CarouselGestureListener(RecordControlApi recordControl, GestureApi gestureApi, EffectPanelView effectPanel, DealGestureFunction dealGestureFunction, SingleTapFunction singleTapFunction) {
        this.recorder = recordControl;
        this.gestureApi = gestureApi;
        this.effectPanel = effectPanel;
        this.flingFallback = dealGestureFunction;
        this.singleTapHandler = singleTapFunction;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || !SlideSlipConfigs.getSlideSlipConfig().supportUpslideOpenPanel) {
            // Returns true only when this instance is a GestureMarker, so the result depends on
            // the runtime type and not on the events.
            return (Object) this instanceof GestureMarker;
        }
        // No fling handling while recording, so neither the listeners nor the fallback see the
        // gesture.
        if ((Boolean) this.recorder.isRecording().getValue()) {
            return false;
        }

        GestureAdapter2 adapter17 = this.gestureApi != null ? this.gestureApi.getGestureListener(17) : null;
        if (adapter17 != null && adapter17.onFling(e1, e2, velocityX, velocityY)) {
            return true;
        }

        GestureApi api = this.gestureApi;
        if (api != null) {
            GestureAdapter2 adapter1 = api.getGestureListener(1);
            // When listener 1 consumes the fling, the fallback still runs unless the current
            // effect matches one of the listed effect checks; either way the result is true.
            if (adapter1 != null && adapter1.onFling(e1, e2, velocityX, velocityY)) {
                EffectPanelView panel = this.effectPanel;
                if (panel != null) {
                    Effect effect = panel.getEffectState().getCurrentEffect();
                    if (effect != null && (EffectFlags.isGameControlEffect(effect) ||
                            EffectUtils7.isRecommendMusic(effect) ||
                            EffectExtraHelper.hasProperty(effect, false, "half_customized") ||
                            UploadPicStickerManager.isUploadPicSticker(effect) ||
                            EffectUtils7.isRecommendMusicEffect(effect))) {
                        return true;
                    }
                }
                // The fallback's return value is ignored here, because consumption by listener 1
                // has already decided the outcome.
                this.flingFallback.invoke(e1, e2);
                return true;
            }
        }

        api = this.gestureApi;
        if (api != null) {
            GestureAdapter2 adapter6 = api.getGestureListener(6);
            if (adapter6 != null && adapter6.onFling(e1, e2, velocityX, velocityY)) {
                return true;
            }
        }

        api = this.gestureApi;
        if (api != null) {
            GestureAdapter2 adapter16 = api.getGestureListener(16);
            if (adapter16 != null && adapter16.onFling(e1, e2, velocityX, velocityY)) {
                return true;
            }
        }

        // No listener consumed the fling, so the fallback's answer becomes the result.
        return this.flingFallback.invoke(e1, e2).booleanValue();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // A null handler, or a null answer from it, falls through to the GestureMarker check
        // below.
        Function1<MotionEvent, Boolean> ignoreTouch = this.singleTapHandler;
        if (ignoreTouch != null) {
            Boolean returnVal = ignoreTouch.invoke(e);
            if (returnVal != null) {
                return returnVal;
            }
        }
        return (Object) this instanceof GestureMarker;
    }
}
