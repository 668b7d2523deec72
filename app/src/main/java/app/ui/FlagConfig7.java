/*
 * Immutable flag-and-tag pair; the no-argument constructor gives enabled true and a null tag.
 */
package app.ui;

public final class FlagConfig7 implements ExtraParamMarker {
    public final boolean enabled;
    public final String tag;

    public FlagConfig7() {
        this(true, (String) null);
    }

    public FlagConfig7(boolean z, String str) {
        enabled = z;
        tag = str;
    }
}
