/*
 * Forwards player events to a controller or a UI play listener. A target, an int, a string and a
 * payload are carried, and their types depend on the task type. Types 0 and 1 pass them straight
 * to PlayerController's static report methods, with no tracing and no exception filter. Types 2
 * and 3 call an OnUIPlayListener inside a traced block that swallows any throwable ExceptionFilter
 * reports as ignorable.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.ExtendedPlayListener;
import app.ui.FirstFrameInfo;
import app.ui.TraceLogger;
import app.ui.VideoBitrate2;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import org.json.JSONObject;

public class PlayerEventRunnable implements Runnable {
    public final int taskType;
    public Object target;
    public int intValue;
    public String stringValue;
    public Object payload;
    public PlayerEventRunnable(Object target, int intValue, String stringValue, Object payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.payload = payload;
    }
    @Override
    public final void run() {
        // Task types outside 0 to 3 do nothing.
        switch (taskType) {
            case 0: {
                reportPlayerInternalEventTask(this);
                break;
            }
            case 1: {
                reportFirstFrameEventTask(this);
                break;
            }
            case 2: {
                internalEventTask(this);
                break;
            }
            case 3: {
                bitrateChangedTask(this);
                break;
            }
        }
    }
    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
    public static final void reportPlayerInternalEventTask(PlayerEventRunnable task) {
        // The string comes before the int here. The first-frame call below takes the int first, so
        // the argument order differs between the two methods.
        PlayerController.reportPlayerInternalEvent((PlayerController) task.target, task.stringValue, task.intValue, (JSONObject) task.payload);
    }
    public static final void reportFirstFrameEventTask(PlayerEventRunnable task) {
        PlayerController.reportFirstFrameEvent((PlayerController) task.target, task.intValue, task.stringValue, (FirstFrameInfo) task.payload);
    }
    public static final void internalEventTask(PlayerEventRunnable task) {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPlayerInternalEvent$1");
        try {
            final OnUIPlayListener listener = (OnUIPlayListener) task.target;
            // Casting null succeeds, so a null target reaches this check and the event is skipped.
            if (listener != null) {
                listener.onPlayerInternalEvent(task.stringValue, task.intValue, (JSONObject) task.payload);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPlayerInternalEvent$1");
    }
    public static final void bitrateChangedTask(PlayerEventRunnable task) {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onVideoStreamBitrateChanged$1");
        try {
            final OnUIPlayListener extendedListener = (OnUIPlayListener) task.target;
            // instanceof is false for null, so onBeforeBitrateChanged runs only for an
            // ExtendedPlayListener. It always runs before the bitrate change itself is delivered.
            if (extendedListener instanceof ExtendedPlayListener) {
                ((ExtendedPlayListener) extendedListener).onBeforeBitrateChanged();
            }
            final OnUIPlayListener listener = (OnUIPlayListener) task.target;
            if (listener != null) {
                // The payload must be a VideoBitrate2. The int is passed last, after the bitrate.
                listener.onVideoBitrateChanged(task.stringValue, (VideoBitrate2) task.payload, task.intValue);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onVideoStreamBitrateChanged$1");
    }
}
