/*
 * Runs as the step after a background task finishes, picking by kind one of four handlers that
 * read the task's result and push it into the host's live state. Kinds 0 and 3 share the same
 * reverse-preparation logic for a ConstantsHolder23 and an EditBarPresenter host, but only kind 0
 * also clears a generating flag. Kinds 1 and 2 publish PlayerStateEvent2 values to a
 * MediaPlayerModule's stateLiveData. Each handler is wrapped in TraceLogger.begin and end calls
 * with a matching label, and PageChangeListener24 creates the kind 3 instance when it schedules a
 * prepare task.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.mediaplayer.MediaPlayerModule;

// Task continuation whose behaviour is selected by kind.
public class ContinuationStep implements TaskContinuation {
    public final int kind;
    public Object host;

    public ContinuationStep(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final Object thenPrepareVideoReverse(ContinuationStep outer, TaskExecutor9 task) {
        ConstantsHolder23 self = (ConstantsHolder23) outer.host;
        TraceLogger.begin("VEEffectHelper@574b.prepareVideoReverseGenerator$1L");
        // generating is cleared before the outcome is checked, so it drops to false on success and
        // on failure alike.
        self.generating.setValue(Boolean.FALSE);
        // isSuccessful is tested first, so the Boolean cast and unboxing run only on a successful
        // task. A successful task must carry a non-null Boolean, or the unboxing throws.
        if (task.isSuccessful() && ((Boolean) task.getResult()).booleanValue()) {
            self.reversing.setValue(Boolean.TRUE);
            // Only a reverse model whose key equals the string "1", with reverseEnabled set, gets
            // its edit state, preview, overlay colour and range reset.
            if (self.reverseModel != null
                    && TextUtils.equals("1", self.reverseModel.getKey())
                    && self.reverseEnabled) {
                EditStateValue state = (EditStateValue) self.editState.getValue();
                // The edit state is rebuilt only if one exists and its mode is 0. The new value is
                // copied from editSession's state and then given the policy's colour, instead of
                // changing the object already held.
                if (state != null && state.mode == 0) {
                    EditStateValue next = EditStateValue.from(self.editSession.getState());
                    next.overlayColor = self.overlayColorPolicy.colorValue;
                    self.editState.setValue(next);
                }
                self.clearPreview();
                TimeRange12 fullRange = TimeRange12.fullRange();
                self.overlayPanel.setOverlayColor(self.overlayColor);
                self.rangeState.setValue(fullRange);
                self.refreshRange();
            }
        } else {
            self.reversing.setValue(Boolean.FALSE);
        }
        TraceLogger.end("VEEffectHelper@574b.prepareVideoReverseGenerator$1L");
        return null;
    }

    public static final Object thenStartDirectlyPlayback(ContinuationStep outer, TaskExecutor9 task) {
        MediaPlayerModule self = (MediaPlayerModule) outer.host;
        TraceLogger.begin("MediaPlayerModule@3962.startDirectly$2L");
        // The result is read without a success check and unboxed as an Integer, so a task using
        // this kind must yield an Integer. A position of 5 posts event (1, true), and -1 posts (1,
        // false).
        Object result = task.getResult();
        int pos = ((Integer) result).intValue();
        self.stateLiveData.setValue(new PlayerStateEvent2(1, pos >= 0));
        TraceLogger.end("MediaPlayerModule@3962.startDirectly$2L");
        // Unlike the other handlers, this one returns the task's result unchanged, which passes
        // the same Integer on to any continuation that follows.
        return result;
    }

    public static final Object thenStartDirectlyState(ContinuationStep outer, TaskExecutor9 task) {
        MediaPlayerModule self = (MediaPlayerModule) outer.host;
        TraceLogger.begin("MediaPlayerModule@3962.startDirectly$4L");
        // The Boolean result becomes the event's flag as it is, with 2 as the first argument; a
        // null result would throw on unboxing.
        self.stateLiveData.setValue(new PlayerStateEvent2(2, ((Boolean) task.getResult()).booleanValue()));
        TraceLogger.end("MediaPlayerModule@3962.startDirectly$4L");
        return null;
    }

    public static final Object thenPrepareFtcVideoReverse(ContinuationStep outer, TaskExecutor9 task) {
        EditBarPresenter self = (EditBarPresenter) outer.host;
        TraceLogger.begin("FTCVEEffectHelper@5fc7.prepareVideoReverseGenerator$1L");
        // Same flow as the kind 0 handler, but there is no generating flag to clear first.
        if (task.isSuccessful() && ((Boolean) task.getResult()).booleanValue()) {
            self.reversing.setValue(Boolean.TRUE);
            if (self.reverseModel != null
                    && TextUtils.equals("1", self.reverseModel.getKey())
                    && self.reverseEnabled) {
                EditStateValue state = (EditStateValue) self.editState.getValue();
                if (state != null && state.mode == 0) {
                    EditStateValue next = EditStateValue.from(self.editSession.getState());
                    next.overlayColor = self.overlayColorPolicy.colorValue;
                    self.editState.setValue(next);
                }
                self.clearPreview();
                TimeRange12 fullRange = TimeRange12.fullRange();
                self.overlayPanel.setOverlayColor(self.overlayColor);
                self.rangeState.setValue(fullRange);
                self.refreshRange();
            }
        } else {
            self.reversing.setValue(Boolean.FALSE);
        }
        TraceLogger.end("FTCVEEffectHelper@5fc7.prepareVideoReverseGenerator$1L");
        return null;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        // Any kind outside 0 to 3 returns null without reading the task.
        switch (kind) {
            case 0:  return thenPrepareVideoReverse(this, task);
            case 1:  return thenStartDirectlyPlayback(this, task);
            case 2:  return thenStartDirectlyState(this, task);
            case 3:  return thenPrepareFtcVideoReverse(this, task);
            default: return null;
        }
    }
}
