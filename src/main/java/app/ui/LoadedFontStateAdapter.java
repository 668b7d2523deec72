/*
 * Exposes an AsyncFontListLoader as a font result state, reading its value and sync-loaded flag
 * from the loader on every call instead of copying them.
 */
package app.ui;

public final class LoadedFontStateAdapter implements FontResultState, ValueHolder2<Object> {
    public final AsyncFontListLoader delegate;

    public LoadedFontStateAdapter(AsyncFontListLoader delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final boolean isSyncLoaded() {
        return delegate.syncLoaded;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }
}
