/*
 * Holds an EffectLoader2 and on dialog events only calls getClass, which throws if it is null.
 */
package app.ui;

public final class EffectLoaderHolderListener implements ActionCallback49 {
    public final EffectLoader2 loader;

    public EffectLoaderHolderListener(EffectLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final void onEvent(BaseDialog3 dialog) {
        loader.getClass();
    }
}
