/*
 * Easing that returns every input unchanged, giving linear progress.
 */
package app.ui;

public final class IdentityEasing implements Easing {
    @Override // app.ui.Easing
    public final float transform(float f) {
        return f;
    }
}
