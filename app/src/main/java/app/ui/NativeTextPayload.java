/*
 * Carries the texts and enabled flag of a native text element under the fixed type code 1, with
 * every field final and set once in the constructor.
 */
package app.ui;

public final class NativeTextPayload extends BoundedNativeType {

    public final boolean enabled;

    public final String extraText;

    public final String placeholder;

    public final String primaryText;

    public final String secondaryText;

    /**
     * Defaults are every string null and enabled false.
     */
    public NativeTextPayload() {
        this(null, null, null, false, null);
    }

    /**
     * Argument order differs from field order: enabled comes fourth and extraText last, so
     * positional calls must follow this signature.
     */
    public NativeTextPayload(String primaryText, String secondaryText, String placeholder, boolean enabled, String extraText) {
        super(1);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.extraText = extraText;
    }
}
