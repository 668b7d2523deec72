/*
 * Photo-only shutter: a full-size record button in a FrameLayout whose take-photo callback drives
 * a capture animation instead of a plain event. The constructor creates the event channels, a
 * countdown state starting at 0, a 200 ms linear fade from alpha 1 to 0, and a 0-to-1 progress
 * animator. The photo record listener gives the progress animator its duration and listeners when
 * a photo is taken. Clicks go through the same layered listener used by the combined shutter, and
 * touches are forwarded to the button. The animating flag, set by the listener, keeps a second
 * capture from starting while one is underway.
 */
package app.ui;

import Y.ACListenerS139S0100000_21;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import kotlin.Unit;

import app.ui.click3.TrackingClickListener;
import app.click.ClickListenerWrapper;

/**
 * 拍照快门按钮
 */
public final class PhotoShutterView extends FrameLayout implements View.OnTouchListener {

    /**
     * Exposed directly by getOnTakePhotoFlow; unlike the other channels it has no separate flow
     * field.
     */
    public final EventFlow2<Unit> onTakePhotoSource;
    public final EventFlow2<Unit> onRecordStartSource;
    public final EventFlow2<Unit> onRecordStartFlow;
    public final EventFlow2<Unit> onRecordStopSource;
    public final EventFlow2<Unit> onRecordStopFlow;
    public final EventFlow2<Float> onUIRadiusChangedSource;
    public final EventFlow2<Float> onUIRadiusChangedFlow;
    /**
     * Countdown state starting at 0; timerCountdownFlow is the same object, returned read-only as
     * a ValueState.
     */
    public final MutableState<Long> timerCountdownState;
    public final MutableState<Long> timerCountdownFlow;
    public final RecordButton photoButton;
    /**
     * Fades this whole view from alpha 1 to 0 over 200 ms at a constant rate; it is started by
     * PhotoShutterRecordListener.onTakePhoto.
     */
    public final ObjectAnimator alphaAnimator;
    /**
     * Runs 0 to 1; its duration, interpolator and listeners are set only when a photo is taken,
     * not here.
     */
    public final ValueAnimator progressAnimator;
    /**
     * Set to true by the record listener before a capture animation starts; while true, further
     * take-photo callbacks are ignored.
     */
    public boolean animating;
    public PhotoShutterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        onTakePhotoSource = ChannelFactory2.create(0,1,null,4);
        onRecordStartSource = ChannelFactory2.create(0,1,null,4);
        onRecordStartFlow = onRecordStartSource;
        onRecordStopSource = ChannelFactory2.create(0,1,null,4);
        onRecordStopFlow = onRecordStopSource;
        onUIRadiusChangedSource = ChannelFactory2.create(0,1,null,4);
        onUIRadiusChangedFlow = onUIRadiusChangedSource;
        timerCountdownState = StateFlowSymbols.of(0L);
        timerCountdownFlow = timerCountdownState;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        alphaAnimator = animator;
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        RecordButton photoButton = new RecordButton(context, attrs, 0);
        ViewUtils5.setLayoutParams(photoButton, new FrameLayout.LayoutParams(-1, -1));
        addView(photoButton);
        this.photoButton = photoButton;
        // Same click layering as the combined shutter: the base listener, ClickListenerWrapper
        // when FeatureFlags134.canClick is set, and then TrackingClickListener in every case.
        View.OnClickListener listener = new ACListenerS139S0100000_21(this, 68);
        if (FeatureFlags134.canClick) {
            listener = (View.OnClickListener) new ClickListenerWrapper(listener);
        }

        View.OnClickListener clickListener = (View.OnClickListener) (new TrackingClickListener(listener));
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }

        this.setOnClickListener(clickListener);
        this.photoButton.setCombineTakePhoto(true);
        this.photoButton.setPhotoIdleStyle(ControlMode.PHOTO);
        // The third flag is true here and press recording is disabled, so holding the button is
        // not meant to start a recording in this photo-only shutter.
        this.photoButton.setModeWithFlags(3, true, true, false);
        this.photoButton.setEnablePressRecording(false);
        // These listeners tie the button to this view's animation and radius channel; no gesture
        // listener is set, unlike the combined shutter.
        this.photoButton.setRecordListener(new PhotoShutterRecordListener(this));
        this.photoButton.setRecordLayoutUIChangedListener(new PhotoShutterRadiusListener(this));
    }

    public FlowSource3<Unit> getOnRecordStartFlow() {
        return onRecordStartFlow;
    }

    public FlowSource3<Unit> getOnRecordStopFlow() {
        return onRecordStopFlow;
    }

    public FlowSource3<Unit> getOnTakePhotoFlow() {
        return onTakePhotoSource;
    }

    public FlowSource3<Float> getOnUIRadiusChangedFlow() {
        return onUIRadiusChangedFlow;
    }

    public ValueState<Long> getTimerCountdownFlow() {
        return timerCountdownFlow;
    }

    /**
     * Passes each touch to the button and returns false, so the touch is not consumed and the
     * view's own click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.photoButton.onTouch(v, event);
        return false;
    }
}
