/*
 * Fixed font result whose value and sync-loaded flag are set once in the constructor. Both are
 * kept in public final fields and returned unchanged, so the state never changes after creation.
 */
package app.ui;

public final class ImmutableFontResultState implements FontResultState {
    public final Object value;
    public final boolean syncLoaded;

    public ImmutableFontResultState(Object value, boolean syncLoaded) {
        super();
        this.value = value;
        this.syncLoaded = syncLoaded;
    }

    @Override
    public final boolean isSyncLoaded() {
        return this.syncLoaded;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
