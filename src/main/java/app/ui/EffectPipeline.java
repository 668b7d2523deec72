/*
 * Runs EffectFilterStep and then EffectFetchStep over a VoiceEffectList; current holds that list,
 * and getCurrentState returns it or null.
 */
package app.ui;

public final class EffectPipeline extends HandlerPipeline<VoiceEffectList> {

    public VoiceEffectList current;

    @Override
    public final void registerHandlers() {
        addHandler(new EffectFilterStep());
        addHandler(new EffectFetchStep());
    }

    public final PipelineState getCurrentState() {
        VoiceEffectList state = this.current;
        return state == null ? null : state;
    }
}
