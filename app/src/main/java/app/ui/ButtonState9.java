/*
 * Immutable value pairing a button style with an animation flag, compared and hashed on both
 * fields so equal values are interchangeable as keys. The shorter constructors chain into the full
 * one, defaulting style to -1 and useAnim to false.
 */
package app.ui;

public final class ButtonState9 {
    public final int style;
    public final boolean useAnim;

    public ButtonState9() {
        this(-1);
    }

    public ButtonState9(int style) {
        this(style, false);
    }

    public ButtonState9(int style, boolean useAnim) {
        this.style = style;
        this.useAnim = useAnim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonState9)) return false;
        ButtonState9 buttonState = (ButtonState9) other;
        if (style != buttonState.style) return false;
        return useAnim == buttonState.useAnim;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal style and useAnim always give the same hash, e.g. style 2
        // contributes 62 before the flag's hash is added.
        return style * 31 + ViewUtils5.hashBoolean(useAnim);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ButtonState(style=");
        sb.append(style);
        sb.append(", useAnim=");
        sb.append(useAnim);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
