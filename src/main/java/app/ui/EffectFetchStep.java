/*
 * Pipeline step with id 20 that runs EffectFetchWorker on the VoiceEffectList state inside the
 * step context.
 */
package app.ui;

public final class EffectFetchStep extends TimedStep<VoiceEffectList> {

    @Override
    public final Object process(PipelineState state, StepContext ctx) {
        VoiceEffectList effectList = (VoiceEffectList) state;
        return CoroutineScopes.withScope(new EffectFetchWorker(effectList, null), ctx);
    }

    @Override
    public final int getStepId() {
        return 20;
    }
}
