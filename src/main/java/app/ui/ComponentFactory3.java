/*
 * Factory that builds a new editor UI component on every call: a marker, an effect map, spacing
 * and theme configs, an 8dp animation spec and a 5dp size spec.
 */
package app.ui;

public class ComponentFactory3 extends FactoryBase {
    @Override
    public final MarkerImpl2 createMarker() {
        return new MarkerImpl2();
    }

    @Override
    public EffectMap createEffectMap() {
        return new ExtendedStyle();
    }

    /**
     * Callers each get a separate config instance, so changes to one do not reach another.
     */
    @Override
    public final ExtendedSpacingConfig getFilterState() {
        return new ExtendedSpacingConfig();
    }

    /**
     * Left non-final, unlike the marker, filter and sticker methods, so subclasses may substitute
     * another animation spec.
     */
    @Override
    public ProgressSource2 getAudioState() {
        return new AnimSpecA();
    }

    @Override
    public FloatProvider2 getCaptionState() {
        return new FloatSpecA();
    }

    @Override
    public final ExtendedThemeConfig getStickerState() {
        return new ExtendedThemeConfig();
    }
}
