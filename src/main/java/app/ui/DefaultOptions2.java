/*
 * Gives OptionsBase implementers fixed defaults: caching off and a limit of 10.
 */
package app.ui;

public abstract class DefaultOptions2 implements OptionsBase {
    @Override
    public boolean shouldCache() {
        return false;
    }

    @Override
    public int getLimit() {
        return 10;
    }
}
