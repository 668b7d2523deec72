/*
 * Passes a fresh, empty PreWarmInfo to AdLogKeyFactory at construction.
 */
package app.ui;

public final class PreWarmInfoHolder extends AdLogKeyFactory<PreWarmInfo> {
    public PreWarmInfoHolder() {
        super(new PreWarmInfo());
    }
}
