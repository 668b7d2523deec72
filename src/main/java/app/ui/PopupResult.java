/*
 * Value object recording which BubbleType caused an intercept. Two results are equal when their
 * type references are identical, and hashCode and toString both delegate to type.
 */
package app.ui;

public final class PopupResult implements BubbleEventMarker {
    public final BubbleType type;

    public PopupResult(BubbleType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PopupResult)) {
            return false;
        } else {
            PopupResult result = (PopupResult)other;
            return this.type == result.type;
        }
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when type is null, although equals still treats two results
        // with null types as equal.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as Intercepted(type=X), where X is the type's own string form.
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("Intercepted(type=").append(this.type).append(')'));
    }
}
