/*
 * Turns touches on an effect surface into numbered gesture events posted on the app event bus.
 * onTouch is the entry point and works only when a current effect carries the "TouchGes" tag and
 * no center or extended-screen panel is showing. It then records the gesture area, feeds the edge
 * detector (rotation, 208) and posts raw per-pointer events (207). It also passes the MotionEvent
 * to the scale detector and, for single-finger sequences, to the gesture detector; their callbacks
 * post pan (203), scale (205) and tap (206). The down is held and sent as 201 by the first of
 * those callbacks, while the up goes out directly as 202.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.api.MoveLiveGoalEffectEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessTouchEvent;
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

/**
 * Acts as the listener for its own gesture and scale detectors, so the fields below are shared
 * between onTouch and those callbacks.
 */
public final class EffectGestureHelper extends TouchHandler3 implements ScaleGestureDetector.OnScaleGestureListener {
    public final DataChannel channel;
    public final EdgeGestureDetector edgeDetector;
    public final int effectType;
    public final GestureDetectorWrapper gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Set once any event in the current sequence has more than one pointer and cleared on the next
     * down; while set, events bypass the single-finger gesture detector.
     */
    public boolean isMultiTouch;
    /**
     * Top and left of the gesture area in pixels, copied in onTouch; an offset of 10 px or less is
     * treated as zero when normalizing.
     */
    public int originY;
    public int originX;
    /**
     * True from a down until the first scroll callback or the up.
     */
    public boolean isScrolling;
    /**
     * Copy of the latest down that has not yet been reported; cleared once a pan, scale or tap
     * sends it as 201.
     */
    public MotionEvent pendingEvent;
    /**
     * Read only when LiveRoomUtils.isAnchor holds and isDrawGuessActive is set; then onTouch
     * consumes events without processing them.
     */
    public boolean isIgnoringTouch;
    public boolean isDrawGuessActive;
    /**
     * Cumulative scale factor seen at the previous onScale, used to turn the detector's running
     * factor into a per-event ratio.
     */
    public float lastScaleFactor = 1.0f;
    /**
     * Kind of the most recent recognized gesture; its ordinal is stamped on the held down and on
     * the up, and nothing resets it between sequences.
     */
    public GestureType4 gestureType = GestureType4.BEF_GESTURE_TYPE_PAN;
    /**
     * Normalization divisors in pixels: the display size at construction, then the gesture area
     * size from each onTouch.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    public final int getEffectType() {
        return this.effectType;
    }

    public EffectGestureHelper(Context context, DataChannel dataChannel, int effectType) {
        this.effectType = effectType;
        this.channel = dataChannel;
        // Display metrics give the starting size, used until the first onTouch supplies the
        // gesture area.
        this.screenWidth = ViewUtils5.unwrapContext(context).getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = ViewUtils5.unwrapContext(context).getResources().getDisplayMetrics().heightPixels;
        this.gestureDetector = new GestureDetectorWrapper(context, this, null);
        // Long press is turned off here, and this class posts no 204 event itself.
        this.gestureDetector.gestureDetector.setIsLongpressEnabled(false);
        this.gestureDetector.setOnDoubleTapListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        // The edge detector reports through GestureHost2, which holds a reference back to this
        // helper.
        GestureHost2 gestureHost2 = new GestureHost2(this);
        EdgeGestureDetector edgeGestureDetector = new EdgeGestureDetector(context, gestureHost2);
        this.edgeDetector = edgeGestureDetector;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    /**
     * Wraps the type and data in one bus message. Null data is only logged at debug level, and
     * nothing is posted for it.
     */
    public static void notifyTouchEvent(int action, GestureEventData gestureEventData) {
        if (gestureEventData != null) {
            AppEventBus.getInstance().post(new GestureEventMessage(action, gestureEventData));
            LiveLogger.info("EffectGestureDetector", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("notifyTouchEvent, action: ").append(action)));
            return;
        }
        LiveLogger.debug("EffectGestureDetector", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("notifyTouchEvent event is null, action: ").append(action)));
    }

    /**
     * Builds a 207 raw touch for one pointer. The id is turned into an index with
     * findPointerIndex, because ids stay stable through a gesture while indexes shift as fingers
     * lift. Example: originX 100, width 1080 and pointer x 640 give (640 - 100) / 1080 = 0.5; with
     * originX 8 the offset is ignored, so x 540 gives 0.5.
     */
    public final GestureEventData getPointerTouchEvent(MotionEvent motionEvent, long pointerId) {
        GestureEventData gestureEventData = new GestureEventData();
        gestureEventData.pointerId = pointerId;
        if (((float) Math.abs(this.originX)) > 10.0f) {
            gestureEventData.x = (motionEvent.getX(motionEvent.findPointerIndex((int) pointerId)) - ((float) this.originX)) / ((float) this.screenWidth);
        } else {
            gestureEventData.x = motionEvent.getX(motionEvent.findPointerIndex((int) pointerId)) / ((float) this.screenWidth);
        }
        if (((float) Math.abs(this.originY)) > 10.0f) {
            gestureEventData.y = (motionEvent.getY(motionEvent.findPointerIndex((int) pointerId)) - ((float) this.originY)) / ((float) this.screenHeight);
        } else {
            gestureEventData.y = motionEvent.getY(motionEvent.findPointerIndex((int) pointerId)) / ((float) this.screenHeight);
        }
        // Clamp the normalized coordinates to [0, 1]
        if (gestureEventData.x > 0.0f) {
            if (!(gestureEventData.x < 1.0f)) {
                gestureEventData.x = 1.0f;
            }
        } else {
            gestureEventData.x = 0.0f;
        }
        if (gestureEventData.y > 0.0f) {
            if (!(gestureEventData.y < 1.0f)) {
                gestureEventData.y = 1.0f;
            }
        } else {
            gestureEventData.y = 0.0f;
        }
        gestureEventData.pressure = motionEvent.getPressure(motionEvent.findPointerIndex((int) pointerId));
        // Contact size is a fixed value, not read from the event.
        gestureEventData.touchSize = 30.0f;
        // Map the masked MotionEvent action to the effect touch type: 0 began, 1 moved, 3 ended, 4 canceled
        switch (motionEvent.getActionMasked()) {
            case 0:
                gestureEventData.action = 0;
                break;
            case 1:
                gestureEventData.action = 3;
                break;
            case 2:
                gestureEventData.action = 1;
                break;
            case 3:
                gestureEventData.action = 4;
                break;
            case 5:
                gestureEventData.action = 0;
                break;
            case 6:
                gestureEventData.action = 3;
                break;
            // Any other masked action leaves action as the new data object set it.
            default:
                break;
        }
        gestureEventData.pointerCount = motionEvent.getPointerCount();
        LiveLogger.debug("EffectGestureDetector", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("event: ").append(gestureEventData.action == 0 ? "BEGAN" : gestureEventData.action == 1 ? "MOVED" : gestureEventData.action == 3 ? "ENDED" : gestureEventData.action == 4 ? "CANCELED" : "")));
        return gestureEventData;
    }

    @Override
    public final boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        if (this.isScrolling) {
            this.isScrolling = false;
        }
        this.gestureType = GestureType4.BEF_GESTURE_TYPE_PAN;
        if (this.pendingEvent != null) {
            notifyTouchEvent(201, buildTouchEvent(this.pendingEvent, true));
            this.pendingEvent = null;
        }
        GestureEventData buildTouchEvent = buildTouchEvent(currentEvent, false);
        buildTouchEvent.deltaX = distanceX / ((float) this.screenWidth);
        buildTouchEvent.deltaY = distanceY / ((float) this.screenHeight);
        buildTouchEvent.threshold = 1.0f;
        notifyTouchEvent(203, buildTouchEvent);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent firstEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        this.gestureType = GestureType4.BEF_GESTURE_TYPE_SCALE;
        if (this.pendingEvent != null) {
            notifyTouchEvent(201, buildTouchEvent(this.pendingEvent, true));
            this.pendingEvent = null;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor() / this.lastScaleFactor;
        GestureEventData gestureEventData = new GestureEventData();
        gestureEventData.scale = scaleFactor;
        gestureEventData.threshold = 3.0f;
        notifyTouchEvent(205, gestureEventData);
        this.lastScaleFactor = scaleGestureDetector.getScaleFactor();
        return false;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        this.lastScaleFactor = 1.0f;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        this.gestureType = GestureType4.BEF_GESTURE_TYPE_TAP;
        if (this.pendingEvent != null) {
            notifyTouchEvent(201, buildTouchEvent(this.pendingEvent, true));
            this.pendingEvent = null;
        }
        notifyTouchEvent(206, buildTouchEvent(motionEvent, false));
        return true;
    }

    /**
     * Applies the same normalization and clamping as getPointerTouchEvent, but to the event's
     * first pointer. With withGestureType the current gestureType ordinal is added; 201 and 202
     * carry it, while 203 and 206 do not. Example: y 300 in an area with top 100 and height 800
     * gives 0.25.
     */
    public final GestureEventData buildTouchEvent(MotionEvent motionEvent, boolean withGestureType) {
        GestureEventData gestureEventData = new GestureEventData();
        if (((float) Math.abs(this.originX)) > 10.0f) {
            gestureEventData.x = (motionEvent.getX() - ((float) this.originX)) / ((float) this.screenWidth);
        } else {
            gestureEventData.x = motionEvent.getX() / ((float) this.screenWidth);
        }
        if (((float) Math.abs(this.originY)) > 10.0f) {
            gestureEventData.y = (motionEvent.getY() - ((float) this.originY)) / ((float) this.screenHeight);
        } else {
            gestureEventData.y = motionEvent.getY() / ((float) this.screenHeight);
        }
        // Clamp the normalized coordinates to [0, 1]
        if (gestureEventData.x > 0.0f) {
            if (!(gestureEventData.x < 1.0f)) {
                gestureEventData.x = 1.0f;
            }
        } else {
            gestureEventData.x = 0.0f;
        }
        if (gestureEventData.y > 0.0f) {
            if (!(gestureEventData.y < 1.0f)) {
                gestureEventData.y = 1.0f;
            }
        } else {
            gestureEventData.y = 0.0f;
        }
        if (withGestureType && this.gestureType != null) {
            gestureEventData.gestureType = this.gestureType.ordinal();
        }
        return gestureEventData;
    }

    @Override
    public final boolean onTouch(MotionEvent motionEvent, GestureArea gestureArea, View view) {
        boolean hasTouchGesture;
        LiveServices.getService(IEffectService.class).getLiveEffectHelper();
        List<LiveEffect> effects = LiveEffectStore.getEffects();
        int i = 0;
        if (!effects.isEmpty()) {
            hasTouchGesture = false;
            for (LiveEffect effect : effects) {
                List<String> tags = effect.getTags();
                if (tags != null && !tags.isEmpty() && tags.contains("TouchGes")) {
                    hasTouchGesture = true;
                    break;
                }
            }
            if (hasTouchGesture) {
                // On the preview page the parent is asked not to intercept, so the sequence stays
                // with this view; the last branch allows interception again when no tagged effect
                // exists.
                if (LiveRoomUtils.isPreviewPage() && view != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                Object centerStatus = this.channel.get(LiveCenterStatusChannel.class);
                Object extendedScreenStatus = this.channel.get(LiveExtendedScreenStatus.class);
                // Gestures run only when both channel states are absent or at DISMISS and HIDE;
                // otherwise false is returned and the parent's intercept setting is left as it is.
                if ((centerStatus == null || centerStatus == LiveCenterStatus.DISMISS) && (extendedScreenStatus == null || extendedScreenStatus == ExtendedScreenState.HIDE)) {
                    // For an anchor with draw-guess active, the ignore flag swallows events
                    // entirely, and each down posts DrawGuessTouchEvent before any gesture
                    // processing.
                    if (LiveRoomUtils.isAnchor(this.channel) && this.isDrawGuessActive) {
                        if (this.isIgnoringTouch) {
                            return true;
                        }
                        if (motionEvent.getAction() == 0) {
                            this.channel.post(DrawGuessTouchEvent.class);
                        }
                    }
                    // The gesture area replaces the screen size and origin, so later coordinates
                    // are normalized to this area rather than to the display.
                    this.screenWidth = (int) gestureArea.width;
                    this.screenHeight = (int) gestureArea.height;
                    this.originY = (int) gestureArea.top;
                    this.originX = (int) gestureArea.left;
                    EdgeGestureDetector edgeGestureDetector = this.edgeDetector;
                    int action;
                    GestureHost2 gestureHost2;
                    GestureEventData gestureEventData;
                    action = motionEvent.getAction();
                    // Masking with 255 drops the pointer-index bits, so a second finger down reads
                    // as 5 whatever its index.
                    action &= 255;
                    // While inactive, a second finger down starts tracking: the event is copied,
                    // the state is updated and, if it is not an edge touch, the detector becomes
                    // active at once. Otherwise each move re-checks until it stops being an edge
                    // touch.
                    if (!edgeGestureDetector.active) {
                        if (action != 2) {
                            if (action == 5) {
                                edgeGestureDetector.reset();
                                edgeGestureDetector.savedEvent = MotionEvent.obtain(motionEvent);
                                edgeGestureDetector.updateState(motionEvent);
                                edgeGestureDetector.tracking = edgeGestureDetector.isEdgeTouch(motionEvent);
                                if (!edgeGestureDetector.tracking) {
                                    edgeGestureDetector.callback.getClass();
                                    edgeGestureDetector.active = true;
                                }
                            }
                        } else if (edgeGestureDetector.tracking) {
                            edgeGestureDetector.tracking = edgeGestureDetector.isEdgeTouch(motionEvent);
                            if (!edgeGestureDetector.tracking) {
                                edgeGestureDetector.callback.getClass();
                                edgeGestureDetector.active = true;
                            }
                        }
                    } else if (action != 2) {
                        if (action != 3) {
                            if (action == 6) {
                                edgeGestureDetector.updateState(motionEvent);
                                if (!edgeGestureDetector.tracking) {
                                    gestureEventData = new GestureEventData();
                                    // Rotation is the angle of the delta vector minus the angle of
                                    // the second delta vector, in radians: deltas (1, 1) and (1,
                                    // 0) give pi/4 - 0, about 0.785.
                                    gestureEventData.rotation = (float) (Math.atan2((double) edgeGestureDetector.deltaY, (double) edgeGestureDetector.deltaX) - Math.atan2((double) edgeGestureDetector.secondDeltaY, (double) edgeGestureDetector.secondDeltaX));
                                    gestureEventData.threshold = 6.0f;
                                    gestureHost2 = (GestureHost2) edgeGestureDetector.callback;
                                    gestureHost2.gestureHost.getClass();
                                    notifyTouchEvent(208, gestureEventData);
                                }
                                edgeGestureDetector.reset();
                            }
                        } else {
                            if (!edgeGestureDetector.tracking) {
                                gestureEventData = new GestureEventData();
                                gestureEventData.rotation = (float) (Math.atan2((double) edgeGestureDetector.deltaY, (double) edgeGestureDetector.deltaX) - Math.atan2((double) edgeGestureDetector.secondDeltaY, (double) edgeGestureDetector.secondDeltaX));
                                gestureEventData.threshold = 6.0f;
                                gestureHost2 = (GestureHost2) edgeGestureDetector.callback;
                                gestureHost2.gestureHost.getClass();
                                notifyTouchEvent(208, gestureEventData);
                            }
                            edgeGestureDetector.reset();
                        }
                    } else {
                        edgeGestureDetector.updateState(motionEvent);
                        // The ratio of the detector's pressure field to its previousPressure field
                        // must exceed 0.67. When it does, a held saved event is recycled and
                        // replaced by a copy of this one.
                        if (edgeGestureDetector.pressure / edgeGestureDetector.previousPressure > 0.67f) {
                            gestureEventData = new GestureEventData();
                            gestureEventData.rotation = (float) (Math.atan2((double) edgeGestureDetector.deltaY, (double) edgeGestureDetector.deltaX) - Math.atan2((double) edgeGestureDetector.secondDeltaY, (double) edgeGestureDetector.secondDeltaX));
                            gestureEventData.threshold = 6.0f;
                            gestureHost2 = (GestureHost2) edgeGestureDetector.callback;
                            gestureHost2.gestureHost.getClass();
                            notifyTouchEvent(208, gestureEventData);
                            if (edgeGestureDetector.savedEvent != null) {
                                edgeGestureDetector.savedEvent.recycle();
                                edgeGestureDetector.savedEvent = MotionEvent.obtain(motionEvent);
                            }
                        }
                    }
                    EffectTouchTracker.track();
                    // Raw touches go out as 207 before the detectors run. A move sends one per
                    // pointer and sets MoveLiveGoalEffectEvent in the channel; any other action
                    // sends one for the pointer at the action index.
                    if ((motionEvent.getAction() & 255) == 2) {
                        this.channel.put(MoveLiveGoalEffectEvent.class, Boolean.valueOf(true));
                        while (i < motionEvent.getPointerCount()) {
                            AppEventBus.getInstance().post(new GestureEventMessage(207, getPointerTouchEvent(motionEvent, (long) motionEvent.getPointerId(i))));
                            i++;
                        }
                    } else {
                        AppEventBus.getInstance().post(new GestureEventMessage(207, getPointerTouchEvent(motionEvent, (long) motionEvent.getPointerId(motionEvent.getActionIndex()))));
                    }
                    int action2 = motionEvent.getAction() & 255;
                    // The scale detector sees every event, including the multi-finger ones kept
                    // from the single-finger detector.
                    this.scaleDetector.onTouchEvent(motionEvent);
                    // The flag clears on each down and latches once any event has two or more
                    // pointers, so the gesture detector is skipped for the rest of that sequence.
                    if (action2 == 0) {
                        this.isMultiTouch = false;
                    }
                    if (motionEvent.getPointerCount() > 1) {
                        this.isMultiTouch = true;
                    }
                    if (!this.isMultiTouch) {
                        this.gestureDetector.handleTouchEvent(motionEvent);
                    }
                    if (action2 == 0) {
                        this.isScrolling = true;
                        // The down event is held here and sent as 201 only after a scroll, scale
                        // or tap follows. It is a copy of the object passed in.
                        this.pendingEvent = MotionEvent.obtain(motionEvent);
                        return true;
                    } else if (action2 != 1) {
                        return true;
                    } else {
                        // The up is posted with the current gestureType, after both detectors have
                        // received this event.
                        this.isScrolling = false;
                        notifyTouchEvent(202, buildTouchEvent(motionEvent, true));
                        return true;
                    }
                }
                // Reached when a center or extended-screen panel state blocks gestures.
                return false;
            }
        }
        // There are no effects, or none has the touch tag, so on the preview page the parent may
        // intercept again.
        if (LiveRoomUtils.isPreviewPage() && view != null) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
