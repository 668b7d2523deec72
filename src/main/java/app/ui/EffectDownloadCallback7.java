/*
 * Pipeline listener that passes events and the finish signal on to a VoiceChangeListener. It does
 * this by posting action objects through ThreadUtils2.postDelayed with zero delay instead of
 * calling the listener inside the pipeline callback. Each action gets the callback, tag, effect
 * type and animator; the finish action also gets the extra type.
 */
package app.ui;

public final class EffectDownloadCallback7 implements PipelineEventListener {
    public boolean started;
    public boolean finished;
    public final VoiceChangeListener callback;
    public final String tag;
    public final int effectType;
    public final ProgressAnimationController animator;
    public final int extraType;

    /**
     * The first int becomes effectType and the second becomes extraType, so new
     * EffectDownloadCallback7(1, 2, ...) sets effectType 1 and extraType 2.
     */
    public EffectDownloadCallback7(int i, int i2, VoiceChangeListener voiceChangeListener, ProgressAnimationController progressAnimationController, String tag) {
        this.callback = voiceChangeListener;
        this.tag = tag;
        this.effectType = i;
        this.animator = progressAnimationController;
        this.extraType = i2;
    }

    @Override
    public final void onEvent(ScheduleItem item, String key, int i, Boolean bool) {
        // The event's item and int arguments are not forwarded; only the key, the Boolean, this
        // listener and its stored fields reach the action.
        ThreadUtils2.postDelayed(0L, new FetchSCStageAction(bool, this, this.callback, this.tag, this.effectType, this.animator, key));
    }

    @Override
    public final void onFinish(boolean success, PPError error, PipelineContext2 context) {
        ThreadUtils2.postDelayed(0L, new VoiceChangeReportAction(this.animator, context, success, this.callback, this.tag, this.effectType, error, this.extraType));
    }
}
