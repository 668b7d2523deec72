/*
 * Immutable value holding keyboard visibility and IME height, with value equality, hashing and a
 * readable string; KeyboardStateForwarder reads both fields to decide what to send.
 */
package app.ui;

public final class KeyboardState2 {
    public final boolean visible;
    public final int imeHeight;

    public KeyboardState2(boolean visible, int imeHeight) {
        this.visible = visible;
        this.imeHeight = imeHeight;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        // Equal only when both visible and imeHeight match; null or any other type gives false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardState2)) {
            return false;
        }
        KeyboardState2 keyboardState = (KeyboardState2) o;
        if (this.visible != keyboardState.visible) {
            return false;
        }
        return this.imeHeight == keyboardState.imeHeight;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = ViewUtils5.hashBoolean(this.visible);
        // Standard 31-multiplier mix, so states equal under equals always hash alike.
        return (i * 31) + this.imeHeight;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("KeyboardState(");
        StringBuilder foo = sb.append("visible=")
                .append(this.visible)
                .append(", ");
        sb = foo;
        sb.append("imeHeight=")
                .append(this.imeHeight)
                .append(')');
        return StringBuilderUtils.build(sb);
    }
}
