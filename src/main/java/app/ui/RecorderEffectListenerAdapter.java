/*
 * Fling listener that forwards fling progress with its mode to the scene's
 * slideFilterWithProgress, and a chosen filter to slideFilter, with no logic of its own.
 */
package app.ui;

public final class RecorderEffectListenerAdapter implements FlingListener {
    public final FilterSlideScene owner;

    public RecorderEffectListenerAdapter(FilterSlideScene filterSlideScene) {
        this.owner = filterSlideScene;
    }

    @Override
    public final void onFlingOffset(float f, FlingMode flingMode) {
        this.owner.slideFilterWithProgress(f, flingMode);
    }

    @Override
    public final void onFilterSelected(FilterEffect filterEffect) {
        this.owner.slideFilter(filterEffect);
    }
}
