/*
 * Pipeline listener that, like EffectDownloadCallback7, defers its work by posting action objects
 * with zero delay through ThreadUtils2.postDelayed. Unlike that listener, it hands the
 * VoiceChangeManager to both actions and forwards the schedule item with each event. It has no
 * extra type.
 */
package app.ui;

public final class EffectStreamCallback implements PipelineEventListener {
    public boolean started;
    public boolean finished;
    public final VoiceChangeManager manager;
    public final VoiceChangeListener callback;
    public final String tag;
    public final int effectType;
    public final ProgressAnimationController animator;

    public EffectStreamCallback(int i, VoiceChangeListener voiceChangeListener, VoiceChangeManager voiceChangeManager, ProgressAnimationController progressAnimationController, String tag) {
        this.manager = voiceChangeManager;
        this.callback = voiceChangeListener;
        this.tag = tag;
        this.effectType = i;
        this.animator = progressAnimationController;
    }

    @Override
    public final void onEvent(ScheduleItem item, String key, int i, Boolean bool) {
        // Only the int argument is dropped; the key, the Boolean, the item and this listener go to
        // the action together with the stored fields.
        ThreadUtils2.postDelayed(0L, new FetchVCStageAction(key, bool, item, this, this.manager, this.callback, this.tag, this.effectType, this.animator));
    }

    @Override
    public final void onFinish(boolean success, PPError error, PipelineContext2 context) {
        ThreadUtils2.postDelayed(0L, new VoiceChangeReportTask(this.animator, context, success, this.callback, this.tag, this.effectType, this.manager, error));
    }
}
