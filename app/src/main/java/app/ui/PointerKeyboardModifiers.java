/*
 * Immutable wrapper around one packed int of modifier bits, equal, hashed and printed by that int
 * alone.
 */
package app.ui;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    @Override
    public final String toString() {
        int value = packedValue;
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("PointerKeyboardModifiers(packedValue=")
                .append(value).append(')'));
    }

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        int value = packedValue;
        // The instanceof test also rejects null, so comparing with null returns false.
        return o instanceof PointerKeyboardModifiers && value == ((PointerKeyboardModifiers) o).packedValue;
    }

    @Override
    public final int hashCode() {
        // Returns the packed int itself, which matches equals comparing only packedValue.
        return packedValue;
    }
}
