/*
 * Overrides three parts with compact variants: CompactStyle, AnimSpecB at 14dp and FloatSpecB at
 * 8dp.
 */
package app.ui;

public final class ComponentFactoryB extends PromotionStyleFactory {
    @Override
    public final EffectMap createEffectMap() {
        return new CompactStyle();
    }

    @Override
    public final ProgressSource2 getAudioState() {
        return new AnimSpecB();
    }

    @Override
    public final FloatProvider2 getCaptionState() {
        return new FloatSpecB();
    }
}
