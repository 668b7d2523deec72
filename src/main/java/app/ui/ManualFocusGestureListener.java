/*
 * Routes GestureDetector callbacks to a behaviour chosen by the constructor's type code, casting
 * the shared target to the class that behaviour needs. Each public override checks type and either
 * runs a private handler or falls back to the base listener. For the camera types, a tap is
 * published on a data channel, turned into a square in the camera's −1000..1000 area coordinates,
 * and applied as focus and metering area before an autofocus run. The panel type tracks a drag
 * started in a handle zone and resizes the panel's layout height, while the state type and the
 * zoom type pass taps to the target's current touch state or zoom callbacks.
 */
package app.ui;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.broadcast.LiveCoverManualFocusEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.profile.business.ur.camera.datachannel.BaseDataChannel;

/**
 * Gesture listener shared by several views; {@link #type} selects the behaviour:
 * - 0 and 4: focus the camera preview on the tapped point.
 * - 1: slide-up panel gesture handling.
 * - 2: forwards touches to the current touch state.
 * - 3: zoom gestures.
 */
public class ManualFocusGestureListener extends GestureListenerBase {
    /**
     * Fixed at construction; every override switches on it, and a value outside 0–4 makes each
     * callback fall through to the base listener.
     */
    public final int type;
    /**
     * Must be an instance of the class the type casts to (CameraController2 for 0,
     * SlideUpPanelLayout for 1, ShortcutRefresher for 2, ZoomableImageState for 3,
     * CameraController3 for 4), or the first callback that casts it throws ClassCastException.
     */
    public Object target;

    /**
     * Any scale other than exactly 1 counts as zoomed, so a view scaled below 1 also skips the
     * callback; only an unscaled view reports onZoomFinish, and every path returns true.
     */
    private boolean zoomOnDoubleTap(MotionEvent e) {
        View pv = ((ZoomableImageState) target).view;
        if (pv.getScaleX() > 1.0f || pv.getScaleX() < 1.0f) {
            // already zoomed
            return true;
        }

        if (((ZoomableImageState) target).callback != null) {
            ((ZoomableImageState) target).callback.onZoomFinish();
        }

        return true;
    }

    private void onLongPressZoom(MotionEvent e) {
        View pv = ((ZoomableImageState) target).view;

        // do nothing, it's already zoomed
        if (pv.getScaleX() > 1.0f || pv.getScaleX() < 1.0f) {
            return;
        }

        // Runs only on an unscaled view whose state has long press enabled.
        ZoomableImageState s = ((ZoomableImageState) target);
        if (!s.longPressEnabled) {
            return;
        }

        if (s.callback != null) {
            s.callback.onZoomClear();
        }

        // Setting interceptBlocked and asking the direct parent not to intercept keeps the rest of
        // this gesture on the view, so an enclosing scroller cannot take over the drag; a parent
        // that is not a ViewGroup is left alone.
        s.interceptBlocked = true;

        ViewParent parent = s.view.getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup p = (ViewGroup) parent;
            if (p != null) {
                p.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private boolean onSingleTapConfirmedZoom(MotionEvent e) {
        // a single tap on a zoomed-in view resets the zoom
        if (((ZoomableImageState) target).view.getScaleX() > 1.0f) {
            ((ZoomableImageState) target).resetZoom();
            return true;
        }
        // Only a scale above 1 resets, so a view scaled below 1 reaches this check like an
        // unscaled one; the method returns true in every case.
        if (ZoomSA.enabled) {
            if (((ZoomableImageState) target).callback != null) {
                ((ZoomableImageState) target).callback.onZoomReset();
            }
        }

        return true;
    }

    /**
     * Returns true on every path, including a null event, a missing preview size or camera, and
     * failed camera calls.
     */
    private boolean onSingleTapUpFocus(MotionEvent ev) {
        if (ev != null) {
            CameraController2 camera = (CameraController2) target;
            DataChannel dataChannel = camera.dataChannel;
            // The tap is published before any focus work, so listeners receive it even when the
            // camera steps below stop early.
            dataChannel.dispatch(LiveCoverManualFocusEvent.class, ev);

            final float x = ev.getX();
            final float y = ev.getY();

            // The square's side is 65dp as a fraction of screen width, scaled to the 2000-unit
            // span of area coordinates; if 65dp is 195px on a 1080px-wide screen, delta is about
            // 0.18 and focusLength 361.
            float delta = (float) DisplayUtils.dpToPx(65.0F) / ScreenUtils.getScreenWidth();
            int focusLength = (int) (2000 * delta);
            Size previewSize = camera.previewSize;
            if (previewSize != null) {
                int previewWidth = previewSize.getWidth();
                Size previewSize1 = camera.previewSize;
                if (previewSize1 != null) {
                    float top = y / ((float) previewSize1.getHeight());
                    int focusTop;
                    int focusLeft;
                    int focusRight;
                    int focusBottom;
                    // The tap's y, as a fraction of preview height, maps to −1000..1000 and
                    // becomes the Rect's left and right edges, while x is mirrored and becomes top
                    // and bottom. With y=960 on a 1920-high preview, originX is 0, giving −180 and
                    // 181; with x=270 on a 1080-wide preview, originY is 500, giving 320 and 681.
                    int originX = (int) (top * 2000 - 1000);
                    focusTop = originX - focusLength / 2;
                    focusTop = MathUtils.clamp(focusTop, -1000, 1000);
                    int originY = (int) ((previewWidth - x) / ((float) previewWidth) * 2000 - 1000);
                    focusLeft = originY - focusLength / 2;
                    focusLeft = MathUtils.clamp(focusLeft, -1000, 1000);
                    // The far edge comes from the already clamped near edge and is clamped again,
                    // so at the low end the square shifts inward at full size (originX −1000 gives
                    // −1000 and −639), while at the high end it shrinks (originX 1000 gives 820
                    // and 1000).
                    focusRight = focusTop + focusLength;
                    focusRight = MathUtils.clamp(focusRight, -1000, 1000);
                    focusBottom = focusLeft + focusLength;
                    focusBottom = MathUtils.clamp(focusBottom, -1000, 1000);
                    Rect focusRect = new Rect(focusTop, focusLeft, focusRight, focusBottom);

                    CoverCameraState cameraProxy = camera.getCameraProxy();
                    // Any running autofocus is cancelled before new areas are set; a
                    // RuntimeException here is logged and the tap still proceeds.
                    try {
                        Camera device = cameraProxy.camera;
                        if (device != null) {
                            device.cancelAutoFocus();
                        }
                    } catch (RuntimeException ex) {
                        Logger.logError("LiveCoverCameraProxy", ex);
                    }
                    Camera device = cameraProxy.camera;
                    if (device != null) {
                        Camera.Parameters parameters = device.getParameters();
                        if (parameters != null) {
                            // Areas are set only when the device reports support for at least one,
                            // each with the maximum Camera.Area weight of 1000.
                            if (parameters.getMaxNumFocusAreas() > 0) {
                                parameters.setFocusAreas(ListUtils.asList(new Camera.Area[]{new Camera.Area(focusRect, 1000)}));
                            }
                            if (parameters.getMaxNumMeteringAreas() > 0) {
                                parameters.setMeteringAreas(ListUtils.asList(new Camera.Area[]{new Camera.Area(focusRect, 1000)}));
                            }
                            parameters.setFocusMode("macro");
                            // Parameters go through the proxy before autoFocus starts, so the
                            // focus run uses the new areas and mode.
                            cameraProxy.setParameters(parameters);
                            try {
                                Camera device1 = cameraProxy.camera;
                                if (device1 != null) {
                                    // Returns at once on success; a failed autoFocus is logged and
                                    // falls through to the final return, which is also true.
                                    device1.autoFocus(CoverFocusCallback.INSTANCE);
                                    return true;
                                }
                            } catch (RuntimeException ex) {
                                Logger.logError("LiveCoverCameraProxy", ex);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private boolean onSingleTapUpLayout(MotionEvent e) {
        // Taps inside the bottom margin, measured up from the layout's bottom edge, never dismiss
        // and return false.
        boolean withinInnerBounds = e.getY() < (((SlideUpPanelLayout) target).getHeight() - ((SlideUpPanelLayout) target).bottomMargin);
        // dismiss when the tap lies above the bottom margin and the panel handles it
        if (withinInnerBounds && ((SlideUpPanelLayout) target).onPanelTouch(e)) {
            ((SlideUpPanelLayout) target).notifyDismiss(1);
            return true;
        }
        return false;
    }

    /**
     * Refreshes the target first, then lets the touch state stored under the current key handle
     * the tap; with no state for that key the tap is not consumed.
     */
    private boolean onSingleTapUpState(MotionEvent e) {
        ((ShortcutRefresher) target).refresh();
        StateContext stateContext = ((ShortcutRefresher) target).getStateContext();
        TouchState state = stateContext.states.get(stateContext.currentState);
        if (state != null) {
            return state.onTap();
        }
        return false;
    }

    public ManualFocusGestureListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Equivalent to type != 3: only the zoom type handles confirmed single taps.
        if (3 - type != 0)
            return super.onSingleTapConfirmed(e);
        return onSingleTapConfirmedZoom(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Type 1 swallows long presses with an empty handler instead of reaching the base
        // listener.
        switch (type) {
        case 1:
            onLongPressNone(e);
            break;
        case 3:
            onLongPressZoom(e);
            break;
        default:
            super.onLongPress(e);
            break;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (1 - type != 0)
            return super.onScroll(e1, e2, distanceX, distanceY);
        return onScrollLayout(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (3 - type != 0)
            return super.onDoubleTap(e);
        return zoomOnDoubleTap(e);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (type) {
        case 1:
            return onDownLayout(e);
        case 2:
            return onDownState(e);
        default:
            return super.onDown(e);
        }
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        if (1 - type != 0) {
            super.onShowPress(e);
            return;
        }
        onShowPressNone(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Types 0 and 4 share the focus algorithm but differ in controller class, how the tap is
        // published and how camera errors are handled; type 3 falls to the base here, as its taps
        // arrive through onSingleTapConfirmed.
        switch (type) {
        case 0:
            return onSingleTapUpFocus(e);
        case 1:
            return onSingleTapUpLayout(e);
        case 2:
            return onSingleTapUpState(e);
        case 4:
            return onSingleTapUpController(e);
        default:
            return super.onSingleTapUp(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (1 - type != 0)
            return super.onFling(e1, e2, velocityX, velocityY);
        // For the panel type a fling is never reported as consumed.
        return onFlingNone(e1, e2, velocityX, velocityY);
    }

    /**
     * Empty so that type 1 long presses and show-press events do nothing.
     */
    private void onLongPressNone(MotionEvent e) {
    }

    private void onShowPressNone(MotionEvent e) {
    }

    private boolean onFlingNone(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private boolean onDownLayout(MotionEvent e) {
        View panelView = ((SlideUpPanelLayout) target).panelHolder.getView();
        // A down within handleZoneHeight pixels below the panel view's top starts a drag that
        // onScrollLayout acts on; any other down goes to onPanelTouch, whose result decides
        // whether it is consumed.
        if (e.getY() >= panelView.getTop() && e.getY() < (panelView.getTop() + ((SlideUpPanelLayout) target).handleZoneHeight)) {
            ((SlideUpPanelLayout) target).touchStarted = true;
            return true;
        } else {
            return ((SlideUpPanelLayout) target).onPanelTouch(e);
        }
    }

    /**
     * Resizes only after a down in the handle zone and always returns false. GestureDetector's
     * distanceY is the previous y minus the current y, so dragging up 20px adds 20 to the height,
     * and dragging down shrinks it with no lower bound here.
     */
    private boolean onScrollLayout(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View panelView = ((SlideUpPanelLayout) target).panelHolder.getView();
        if (!((SlideUpPanelLayout) target).touchStarted) {
            return false;
        }
        // In state 1 at or beyond maxPanelHeight, an upward drag stops; once height exceeds
        // maxPanelHeight in any state, no scroll changes it. One step can still pass the maximum,
        // as 990 plus 30 gives 1020 against a 1000 limit.
        if (((SlideUpPanelLayout) target).currentState == 1 && panelView.getLayoutParams().height >= ((SlideUpPanelLayout) target).maxPanelHeight && distanceY > 0) {
            return false;
        } else if (panelView.getLayoutParams().height > ((SlideUpPanelLayout) target).maxPanelHeight) {
            return false;
        } else {
            panelView.getLayoutParams().height = panelView.getLayoutParams().height + (int) distanceY;
            // Needed because only the LayoutParams field was changed, which does not by itself
            // trigger a new layout.
            panelView.requestLayout();
            ((SlideUpPanelLayout) target).heightChanged = true;
            return false;
        }
    }

    /**
     * Same lookup as onSingleTapUpState but without the refresh, so for a tap the current state's
     * onTap is called on both the down and the up event.
     */
    private boolean onDownState(MotionEvent e) {
        StateContext stateContext = ((ShortcutRefresher) target).getStateContext();
        TouchState state = stateContext.states.get(stateContext.currentState);
        if (state != null) {
            return state.onTap();
        }
        return false;
    }

    private boolean onSingleTapUpController(MotionEvent ev) {
        if (ev != null) {
            CameraController3 camera = (CameraController3) target;
            BaseDataChannel dataChannel = camera.dataChannel;
            // After a session change the event is posted, which LiveData delivers later on the
            // main thread; otherwise setValue delivers it to observers immediately and must run on
            // the main thread.
            if (dataChannel.isSessionChanged()) {
                MutableLiveData liveData = dataChannel.getOrCreate(com.ss.android.ugc.profile.business.ur.camera.LiveCoverManualFocusEvent.class);
                if (liveData != null) {
                    liveData.postValue(ev);
                }
            } else {
                MutableLiveData liveData = dataChannel.getOrCreate(com.ss.android.ugc.profile.business.ur.camera.LiveCoverManualFocusEvent.class);
                if (liveData != null) {
                    liveData.setValue(ev);
                }
            }

            final float x = ev.getX();
            final float y = ev.getY();

            // Uses the window's current bounds width rather than a screen width, so a narrower
            // window gives a larger square in area coordinates.
            int scale = ConfigHolder.getInstance().getWindowMetrics(camera.getContext()).getBounds().width();
            float delta = (float) DimensionUtils.toPixels(DpConverter.toPixels(65.0F)) / scale;
            int focusLength = (int) (2000 * delta);
            Size previewSize = camera.previewSize;
            if (previewSize != null) {
                int previewWidth = previewSize.getWidth();
                Size previewSize1 = camera.previewSize;
                if (previewSize1 != null) {
                    float top = y / ((float) previewSize1.getHeight());
                    int focusTop;
                    int focusLeft;
                    int focusRight;
                    int focusBottom;
                    // Same mapping and clamping as the type 0 handler.
                    int originX = (int) (top * 2000 - 1000);
                    focusTop = originX - focusLength / 2;
                    focusTop = MathUtils.clamp(focusTop, -1000, 1000);
                    int originY = (int) ((previewWidth - x) / ((float) previewWidth) * 2000 - 1000);
                    focusLeft = originY - focusLength / 2;
                    focusLeft = MathUtils.clamp(focusLeft, -1000, 1000);
                    focusRight = focusTop + focusLength;
                    focusRight = MathUtils.clamp(focusRight, -1000, 1000);
                    focusBottom = focusLeft + focusLength;
                    focusBottom = MathUtils.clamp(focusBottom, -1000, 1000);
                    Rect focusRect = new Rect(focusTop, focusLeft, focusRight, focusBottom);

                    CameraProxy cameraProxy = camera.getCameraProxy();
                    try {
                        Camera device = cameraProxy.camera;
                        if (device != null) {
                            device.cancelAutoFocus();
                        }
                    } catch (RuntimeException ex) {
                        cameraProxy.getLogger().logError("LiveCoverCameraProxy", ex);
                    }
                    Camera.Parameters parameters;
                    // Here reading the device and its parameters is guarded: a missing device,
                    // null parameters or a RuntimeException ends the tap with true before any area
                    // is set.
                    try {
                        Camera device = cameraProxy.camera;
                        if (device == null) {
                            return true;
                        }
                        parameters = device.getParameters();
                        if (parameters == null) {
                            return true;
                        }
                    } catch (RuntimeException ex) {
                        cameraProxy.getLogger().logError("LiveCoverCameraProxy", ex);
                        return true;
                    }
                    if (parameters.getMaxNumFocusAreas() > 0) {
                        parameters.setFocusAreas(ListUtils.asList(new Camera.Area[]{new Camera.Area(focusRect, 1000)}));
                    }
                    if (parameters.getMaxNumMeteringAreas() > 0) {
                        parameters.setMeteringAreas(ListUtils.asList(new Camera.Area[]{new Camera.Area(focusRect, 1000)}));
                    }
                    parameters.setFocusMode("macro");
                    cameraProxy.setParameters(parameters);
                    try {
                        Camera device = cameraProxy.camera;
                        if (device != null) {
                            device.autoFocus(ControllerFocusCallback.INSTANCE);
                            return true;
                        }
                    } catch (RuntimeException ex) {
                        cameraProxy.getLogger().logError("LiveCoverCameraProxy", ex);
                        return true;
                    }
                }
            }
        }
        // Reached for a null event, a missing preview size, or a device that is gone before
        // autoFocus.
        return true;
    }
}
