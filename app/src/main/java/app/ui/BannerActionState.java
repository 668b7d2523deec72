/*
 * Immutable pair of an enabled flag and a key string, where the no-argument constructor gives an
 * enabled state with an empty key.
 */
package app.ui;

public final class BannerActionState {
    public final boolean enabled;
    public final String key;

    public BannerActionState() {
        this(true, "");
    }

    public BannerActionState(boolean enabled, String scope) {
        this.enabled = enabled;
        this.key = scope;
    }

}
