/*
 * Base panel that pauses playback, captures the editor's draft state once, and times attach and
 * render steps for an EffectTimingTracker. The constructor binds a new EditorTrackController and
 * the tracker to the same editor context. lastTimestamp is a per-step clock set by markStart and
 * reset after each log. startTimestamp is the session origin set by logAttached. logRendered and
 * reportTotalDuration measure from startTimestamp and call report. If they run before logAttached,
 * startTimestamp is still 0, so the stored duration equals the whole current epoch time.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public class EditorPanel {
    public final String name;
    public final EditorContext2 editorContext;
    public final EditorTrackController trackController;
    public final EffectTimingTracker timingTracker;
    public long lastTimestamp;
    public long startTimestamp;
    public NLEModel model;

    /**
     * Pauses only while playing, so a paused player is left untouched.
     */
    public final void pausePlayer() {
        EditPlayer player = this.editorContext.getPlayer();
        if (player.isPlaying()) {
            player.pause(false);
        }
    }

    public void markStart() {
        this.lastTimestamp = System.currentTimeMillis();
    }

    /**
     * Logs the time since the previous step and restarts that clock. It then stores the time since
     * startTimestamp as the render duration and reports it.
     */
    public final void logRendered() {
        long currentTimeMillis = System.currentTimeMillis() - this.lastTimestamp;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("rendered in ");
        sb.append(currentTimeMillis);
        StringBuilderUtils.log(sb);
        this.lastTimestamp = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - this.startTimestamp;
        EffectTimingTracker tracker = getTimingTracker();
        tracker.renderDuration = currentTimeMillis2;
        tracker.report();
    }

    public EffectTimingTracker getTimingTracker() {
        return this.timingTracker;
    }

    /**
     * Logs the time since markStart or the previous step and restarts that clock. startTimestamp
     * is set only on the first call, so later attaches keep the original origin, which is then
     * copied to the tracker.
     */
    public void logAttached() {
        long currentTimeMillis = System.currentTimeMillis() - this.lastTimestamp;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("attached in ");
        builder.append(currentTimeMillis);
        StringBuilderUtils.log(builder);
        this.lastTimestamp = System.currentTimeMillis();
        if (this.startTimestamp == 0) {
            this.startTimestamp = System.currentTimeMillis();
        }
        EffectTimingTracker tracker = getTimingTracker();
        tracker.startTimestamp = this.startTimestamp;
    }

    public void reportTotalDuration() {
        long currentTimeMillis = System.currentTimeMillis() - this.startTimestamp;
        EffectTimingTracker tracker = getTimingTracker();
        tracker.totalDuration = currentTimeMillis;
        tracker.report();
    }

    public final void saveEditorState() {
        EditorTrackController editorTrackController = this.trackController;
        // The editor state is captured only once
        if (editorTrackController.draftId.length() <= 0) {
            EditorContext2 editorContext = editorTrackController.editorContext;
            // Without an editor context the draft id stays empty, so a later call tries again.
            if (editorContext != null) {
                editorTrackController.draftId = editorContext.getEditorInfo().getDraftInfo().getDraftId();
                editorTrackController.playPosition = editorContext.getPlayer().getPosition();
                editorTrackController.selectedSlot = editorContext.getSelectedSlot();
            }
        }
    }

    public EditorPanel(EditorContext2 editorContext2, String str) {
        this.name = str;
        this.editorContext = editorContext2;
        this.trackController = new EditorTrackController(editorContext2);
        EffectTimingTracker effectTimingTracker = new EffectTimingTracker(str, true);
        effectTimingTracker.editorContext = editorContext2;
        this.timingTracker = effectTimingTracker;
    }
}
