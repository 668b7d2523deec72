/*
 * Sends touch events on a view to one of sixteen handlers chosen by classId at construction, and
 * each handler casts the single target field to the object it works on. The handlers dismiss a
 * popup, hide a gesture guide, forward events to a GestureDetector, end long-press audio or dub
 * recording on finger lift, feed drags to a slider and a seek bar, track a wheel's slide
 * direction, give press feedback, and toggle an expanded state. The target's type must match the
 * classId, or the cast throws ClassCastException. A handler that returns false leaves the event to
 * the view's own handling.
 */
package Y;

import app.ui.AudioRecordScene;
import ui.DismissiblePopup;
import ui.DubRecordScene;
import app.ui.EditAudioRecordScene;
import ui.EventParamsBuilder;
import ui.EventTracker;
import ui.FtcAudioRecordScene;
import ui.FtcRecordButton;
import ui.ItemViewHolder;
import app.ui.OperationSource;
import app.ui.PointSeekBar;
import ui.PressableComponent;
import ui.RecordButton;
import ui.RecordListenerProvider;
import ui.RecordReasonFactory;
import ui.RecordStateListener;
import app.ui.SliderLayout;
import ui.StopRecordReason;
import ui.TouchConsumingPanel;
import ui.TouchConsumingScene;
import ui.ViewUtils;
import ui.WheelPanel;
import ui.WheelViewModel;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.canvas.guide.CanvasGestureGuideWidget;
import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

import unnamed.FeatureGate;

public class ATListenerS450S0100000_32 implements View.OnTouchListener {
    public final int classId;
    public Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A classId outside 0 to 15 returns false and leaves the event to the view.
        switch (this.classId) {
            case 0:
                return ATListenerS450S0100000_32.onTouch$0(this, view, motionEvent);
            case 1:
                return ATListenerS450S0100000_32.onTouch$1(this, view, motionEvent);
            case 2:
                return ATListenerS450S0100000_32.onTouch$2(this, view, motionEvent);
            case 3:
                return ATListenerS450S0100000_32.onTouch$3(this, view, motionEvent);
            case 4:
                return ATListenerS450S0100000_32.onTouch$4(this, view, motionEvent);
            case 5:
                return ATListenerS450S0100000_32.onTouch$5(this, view, motionEvent);
            case 6:
                return ATListenerS450S0100000_32.onTouch$6(this, view, motionEvent);
            case 7:
                return ATListenerS450S0100000_32.onTouch$7(this, view, motionEvent);
            case 8:
                return ATListenerS450S0100000_32.onTouch$8(this, view, motionEvent);
            case 9:
                return ATListenerS450S0100000_32.onTouch$9(this, view, motionEvent);
            case 10:
                return ATListenerS450S0100000_32.onTouch$10(this, view, motionEvent);
            case 11:
                return ATListenerS450S0100000_32.onTouch$11(this, view, motionEvent);
            case 12:
                return ATListenerS450S0100000_32.onTouch$12(this, view, motionEvent);
            case 13:
                return ATListenerS450S0100000_32.onTouch$13(this, view, motionEvent);
            case 14:
                return ATListenerS450S0100000_32.onTouch$14(this, view, motionEvent);
            case 15:
                return ATListenerS450S0100000_32.onTouch$15(this, view, motionEvent);
            default:
                return false;
        }
    }

    /**
     * The target is stored as Object, so this constructor is the only place where a target is
     * paired with the classId whose handler will cast it.
     */
    public ATListenerS450S0100000_32(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Every event, moves included, dismisses the popup, and false lets the event carry on.
     */
    public static final boolean onTouch$0(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        ((DismissiblePopup) listener.target).dismiss();
        return false;
    }

    public static final boolean onTouch$1(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Only ACTION_DOWN hides the guide: the LiveData held by the widget is unwrapped and set
        // to FALSE.
        if (event.getAction() == 0) {
            ((MutableLiveData) ((CanvasGestureGuideWidget) listener.target).guideShowingLiveData.getValue()).setValue(Boolean.FALSE);
        }
        return false;
    }

    public static final boolean onTouch$2(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // The panel's result is returned as is, so the panel decides whether the touch is
        // consumed.
        return ((TouchConsumingPanel) listener.target).consumeTouch();
    }

    public static final boolean onTouch$3(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // The detector's own result is returned here, whereas case 13 always returns true.
        return ((GestureDetector) listener.target).onTouchEvent(event);
    }

    public static final boolean onTouch$4(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Only lift (1) or cancel (3) can stop recording; a null event is skipped.
        if (event != null && (event.getAction() == 3 || event.getAction() == 1)) {
            AudioRecordScene scene = (AudioRecordScene) listener.target;
            // A long press that is still recording ends when the finger is lifted.
            if (!scene.isCanceled && scene.isRecording && scene.isLongPressing) {
                // The flag is cleared before stopping, so a later lift or cancel in the same
                // gesture finds it false and does nothing.
                scene.isLongPressing = false;
                scene.stopRecording(-1, "long_press", false);
                AudioRecordScene currentScene = (AudioRecordScene) listener.target;
                RecordStateListener stateListener = currentScene.recordStateListener;
                if (stateListener != null) {
                    // The listener gets isRecording as it stands after stopRecording, where case 7
                    // always reports false.
                    stateListener.onRecordStateChanged(currentScene.isRecording);
                }
            }
        }
        return false;
    }

    /**
     * Follows the same steps as case 4, for the edit scene.
     */
    public static final boolean onTouch$5(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        if (event != null && (event.getAction() == 3 || event.getAction() == 1)) {
            EditAudioRecordScene scene = (EditAudioRecordScene) listener.target;
            if (!scene.isCanceled && scene.isRecording && scene.isLongPressing) {
                scene.isLongPressing = false;
                scene.stopRecording(-1, "long_press", false);
                EditAudioRecordScene currentScene = (EditAudioRecordScene) listener.target;
                RecordStateListener stateListener = currentScene.recordStateListener;
                if (stateListener != null) {
                    stateListener.onRecordStateChanged(currentScene.isRecording);
                }
            }
        }
        return false;
    }

    public static final boolean onTouch$6(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Lift (1) and cancel (3) call handleDrag with true, move (2) calls it with false, and
        // down does nothing. Every action returns true, so the slider keeps receiving the whole
        // gesture.
        int action = event.getAction();
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    ((SliderLayout) listener.target).handleDrag(event.getRawX(), view, true);
                }
                return true;
            }
            ((SliderLayout) listener.target).handleDrag(event.getRawX(), view, false);
            return true;
        }
        ((SliderLayout) listener.target).handleDrag(event.getRawX(), view, true);
        return true;
    }

    public static final boolean onTouch$7(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        if (event != null && (event.getAction() == 3 || event.getAction() == 1)) {
            DubRecordScene scene = (DubRecordScene) listener.target;
            // Only a press still marked as active is stopped, and the mark is cleared first, so
            // the stop, animation and event run once per press.
            if (scene.isPressing) {
                scene.isPressing = false;
                // The state listener comes through a delegated property on the scene and is told
                // that recording has stopped.
                RecordStateListener stateListener = (RecordStateListener) ((RecordListenerProvider) scene.listenerProviderDelegate.getValue(scene, DubRecordScene.delegatedProperties[6])).getListenerData().getValue();
                if (stateListener != null) {
                    stateListener.onRecordStateChanged(false);
                }
                RecordButton button = ((DubRecordScene) listener.target).recordButton;
                if (button == null) {
                    button = null;
                }
                // end() jumps the press animation to its final state before the release animation
                // starts, so the two never run together.
                button.pressAnimator.end();
                button.releaseAnimator.start();
                ((DubRecordScene) listener.target)
                        .stopRecording(-1, RecordReasonFactory.INSTANCE.create(StopRecordReason.STOP_AUDIO_TOUCH_DOWN_RECORD, OperationSource.USER_OPERATION), false);
                // After stopping, a record_dub_end event is logged with enter_method set to
                // long_press, added to the scene's own params.
                EventParamsBuilder params = ((DubRecordScene) listener.target).buildEventParams();
                params.append("enter_method", "long_press");
                EventTracker.onEvent("record_dub_end", params.params);
            }
        }
        return false;
    }

    public static final boolean onTouch$8(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Like case 2: the scene decides whether the touch is consumed.
        return ((TouchConsumingScene) listener.target).consumeTouch();
    }

    public static final boolean onTouch$9(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Move (2) marks a slide in progress and lift (1) settles its direction; other actions are
        // ignored, and every path returns false.
        int action = event.getAction();
        if (action != 1) {
            if (action == 2) {
                WheelPanel panel = (WheelPanel) listener.target;
                // Remember where the slide started.
                if (panel.touchDownX == 0.0F) {
                    // A touchDownX of 0.0 doubles as "not yet set", so a slide that truly starts
                    // at x = 0 takes its start from the next move event.
                    panel.touchDownX = event.getX();
                }
                WheelPanel wheelPanel = (WheelPanel) listener.target;
                // The flag is reset and the view model is told TRUE on every move event, not only
                // on the first.
                wheelPanel.slideFinished = false;
                ((WheelViewModel) wheelPanel.getViewModel()).onSlideStateChanged.invoke(Boolean.TRUE, null);
            }
            return false;
        }
        WheelPanel panel = (WheelPanel) listener.target;
        // A start to the right of the lift point means the finger moved left; for example, 300 to
        // 120 gives wheel_slide_left. Equal values give right, and so does a tap with no move,
        // since touchDownX is still 0 and any non-negative x is not less than it.
        panel.slideDirection = panel.touchDownX > event.getX() ? "wheel_slide_left" : "wheel_slide_right";
        WheelPanel wheelPanel = (WheelPanel) listener.target;
        // The reset to 0 lets the next gesture record a fresh start.
        wheelPanel.touchDownX = 0.0F;
        wheelPanel.slideFinished = true;
        return false;
    }

    public static final boolean onTouch$10(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Down dims the view to 0.55 and calls onPress; lift or cancel restores 1.0 and calls
        // onRelease. The alpha changes only when FeatureGate is enabled, but the view model is
        // told either way. Every action returns true, so the gesture is consumed.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            if (FeatureGate.isEnabled()) {
                ViewUtils.setPressAlpha(view, 1.0F);
            }
            ((PressableComponent) listener.target).getViewModel().onRelease();
            return true;
        }
        if (FeatureGate.isEnabled()) {
            ViewUtils.setPressAlpha(view, 0.55F);
        }
        ((PressableComponent) listener.target).getViewModel().onPress();
        return true;
    }

    public static final boolean onTouch$11(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Each ACTION_UP flips expanded and refreshes the layout, so lifts alternate between
        // expanding and collapsing.
        if (event.getActionMasked() == 1) {
            EPAICreateSelectMaterialScene scene = (EPAICreateSelectMaterialScene) listener.target;
            scene.expanded = !scene.expanded;
            scene.updateExpandState();
        }
        return false;
    }

    public static final boolean onTouch$12(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // The item content dims to half opacity on down and goes back to full on lift or cancel;
        // moves leave it as it is.
        if (event.getAction() == 0) {
            ViewUtils.setAlpha(((ItemViewHolder) (RecyclerView.ViewHolder) listener.target).contentView, 0.5F);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            ViewUtils.setAlpha(((ItemViewHolder) (RecyclerView.ViewHolder) listener.target).contentView, 1.0F);
        }
        return false;
    }

    /**
     * The detector's result is ignored and true is always returned, so this view keeps getting the
     * rest of each gesture.
     */
    public static final boolean onTouch$13(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        ((GestureDetector) listener.target).onTouchEvent(event);
        return true;
    }

    public static final boolean onTouch$14(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Uses the same action mapping as case 6, applied to the PointSeekBar.
        int action = event.getAction();
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    ((PointSeekBar) listener.target).handleDrag(event.getRawX(), view, true);
                }
                return true;
            }
            ((PointSeekBar) listener.target).handleDrag(event.getRawX(), view, false);
            return true;
        }
        ((PointSeekBar) listener.target).handleDrag(event.getRawX(), view, true);
        return true;
    }

    public static final boolean onTouch$15(ATListenerS450S0100000_32 listener, View view, MotionEvent event) {
        // Follows case 7's press guard, button animation and stop, but tells no state listener and
        // logs no event.
        if (event != null && (event.getAction() == 3 || event.getAction() == 1)) {
            FtcAudioRecordScene scene = (FtcAudioRecordScene) listener.target;
            if (scene.isPressing) {
                scene.isPressing = false;
                FtcRecordButton button = scene.recordButton;
                if (button == null) {
                    button = null;
                }
                button.pressAnimator.end();
                button.releaseAnimator.start();
                ((FtcAudioRecordScene) listener.target)
                        .stopRecording(-1, RecordReasonFactory.INSTANCE.create(StopRecordReason.STOP_AUDIO_FTC_TOUCH_DOWN_RECORD, OperationSource.USER_OPERATION),
                        false);
            }
        }
        return false;
    }
}
