package app.ui;

/**
 * Names an icon by its raw resource, the vector that the icon view draws.
 */
public final class CompositionKey {
    public final int resId;

    public CompositionKey(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
