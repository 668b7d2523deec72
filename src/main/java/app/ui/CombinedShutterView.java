/*
 * Full-size record button wrapped in a FrameLayout that turns the button's callbacks into five
 * event channels: take photo, record start, record stop, UI radius and record scale. The
 * constructor creates each channel once, then stores it a second time in a public "Flow" field
 * that is the same object. CombinedRecordListener and CombinedRadiusListener emit into the source
 * fields, while callers subscribe through the FlowSource3 getters. Clicks go through a layered
 * listener, and touches received by this view are forwarded to the button. The retake-toast flag
 * here feeds the button listener's readiness check.
 */
package app.ui;

import Y.ACListenerS139S0100000_21;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.click3.TrackingClickListener;
import app.click.ClickListenerWrapper;

public final class CombinedShutterView extends FrameLayout implements View.OnTouchListener {

    /**
     * Each source/flow pair below refers to a single channel: listeners emit into the source, and
     * getters return the flow field, which is the same object.
     */
    public final EventFlow2<Unit> onTakePhotoSource;
    public final EventFlow2<Unit> onTakePhotoFlow;
    public final EventFlow2<Unit> recordStartSource;
    public final EventFlow2<Unit> onRecordStartFlow;
    public final EventFlow2<Unit> onRecordStopSource;
    public final EventFlow2<Unit> onRecordStopFlow;
    public final EventFlow2<Float> onUIRadiusChangedSource;
    public final EventFlow2<Float> onUIRadiusChangedFlow;
    public final EventFlow2<Pair<Float, Float>> onRecordScaledSource;
    public final EventFlow2<Pair<Float, Float>> onRecordScaled;
    /**
     * Stored through setMultiTouchHandler; nothing in this class reads it.
     */
    public TouchEventListener5 multiTouchHandler;
    public final RecordButton photoButton;
    /**
     * Two-element x and y buffer that CombinedRecordListener.onRecordStart fills with the photo
     * button's screen location.
     */
    public final int[] screenLocation;
    /**
     * Starts true; CombinedRecordListener.isReady returns it as the button's readiness.
     */
    public boolean hasShowRetakeFullToast;

    public CombinedShutterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // All five channels are created with identical arguments (0, 1, null, 4), so they share
        // the same buffering behaviour.
        onTakePhotoSource = ChannelFactory2.create(0, 1, null, 4);
        onTakePhotoFlow = onTakePhotoSource;
        recordStartSource = ChannelFactory2.create(0, 1, null, 4);
        onRecordStartFlow = recordStartSource;
        onRecordStopSource = ChannelFactory2.create(0, 1, null, 4);
        onRecordStopFlow = onRecordStopSource;
        onUIRadiusChangedSource = ChannelFactory2.create(0, 1, null, 4);
        onUIRadiusChangedFlow = onUIRadiusChangedSource;
        onRecordScaledSource = ChannelFactory2.create(0, 1, null, 4);
        onRecordScaled = onRecordScaledSource;
        screenLocation = new int[]{0, 0};
        hasShowRetakeFullToast = true;
        RecordButton photoButton = new RecordButton(context, attrs, 0);
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the button fills this
        // frame.
        ViewUtils5.setLayoutParams(photoButton, new FrameLayout.LayoutParams(-1, -1));
        addView(photoButton);
        this.photoButton = photoButton;
        // The click listener is wrapped in layers: the base listener, then ClickListenerWrapper
        // only when FeatureFlags134.canClick is set, and then TrackingClickListener around that
        // result in every case.
        View.OnClickListener listener = new ACListenerS139S0100000_21(this, 69);
        if (FeatureFlags134.canClick) {
            listener = (View.OnClickListener) new ClickListenerWrapper(listener);
        }

        View.OnClickListener clickListener = (View.OnClickListener) (new TrackingClickListener(listener));
        // When offline, the view-listener injection runs before the click listener is attached to
        // this view.
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }

        this.setOnClickListener(clickListener);
        this.photoButton.setCombineTakePhoto(true);
        this.photoButton.setPhotoIdleStyle(ControlMode.PHOTO);
        // Unlike PhotoShutterView, which passes true as the third flag and turns press recording
        // off, this view passes false and leaves press recording at the button's setting.
        this.photoButton.setModeWithFlags(3, true, false, false);
        // These listeners are what connect the button to this view's channels; without them no
        // event would reach the getters' flows.
        this.photoButton.setRecordListener(new CombinedRecordListener(this));
        this.photoButton.setRecordLayoutUIChangedListener(new CombinedRadiusListener(this));
        // Gesture events from the button are routed back to this view through TouchEventForwarder.
        this.photoButton.setOnGestureListener(new TouchEventForwarder(this));
    }

    public final boolean getHasShowRetakeFullToast() {
        return hasShowRetakeFullToast;
    }

    public final FlowSource3<Pair<Float, Float>> getOnRecordScaled() {
        return onRecordScaled;
    }

    public final FlowSource3<Unit> getOnRecordStartFlow() {
        return onRecordStartFlow;
    }

    public final FlowSource3<Unit> getOnRecordStopFlow() {
        return onRecordStopFlow;
    }

    public final FlowSource3<Unit> getOnTakePhotoFlow() {
        return onTakePhotoFlow;
    }

    public final FlowSource3<Float> getOnUIRadiusChangedFlow() {
        return onUIRadiusChangedFlow;
    }

    /**
     * Forwards every touch to the photo button and returns false, so the event is not consumed and
     * normal handling, including the click listener, still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.photoButton.onTouch(v, event);
        return false;
    }

    public final void setCombineTakePhoto(boolean combineAll) {
        this.photoButton.setCombineTakePhoto(combineAll);
    }

    public final void setHasShowRetakeFullToast(boolean hasShowRetakeFullToast) {
        this.hasShowRetakeFullToast = hasShowRetakeFullToast;
    }

    public final void setMultiTouchHandler(TouchEventListener5 handler) {
        multiTouchHandler = handler;
    }

    /**
     * Maps true to ControlMode.PHOTO and false to ControlMode.DEFAULT.
     */
    public final void setPhotoIdleStyle(boolean isPhotoStyle) {
        this.photoButton.setPhotoIdleStyle(isPhotoStyle ? ControlMode.PHOTO : ControlMode.DEFAULT);
    }
}
