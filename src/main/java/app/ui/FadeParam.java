/*
 * An option value with no fields; copy just returns a new instance.
 */
package app.ui;

public final class FadeParam implements CopyableSpec {
    @Override
    public FadeParam copy() {
        return new FadeParam();
    }
}
