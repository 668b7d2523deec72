/*
 * Immutable configuration made of an enabled flag, a strict flag and a text tag. The one-argument
 * constructor delegates to the full one with strict set to false and an empty tag.
 */
package app.ui;

public final class FlagConfig {
    public final boolean enabled;
    public final boolean strict;
    public final String tag;

    public FlagConfig(boolean enabled) {
        this(enabled, false, "");
    }

    public FlagConfig(boolean enabled, boolean strict, String tag) {
        this.enabled = enabled;
        this.strict = strict;
        this.tag = tag;
    }
}
