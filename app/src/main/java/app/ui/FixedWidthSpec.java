/*
 * Layout spec value holding one width, always 120 dp, so every instance equals every other and
 * shares one hash and string form.
 */
package app.ui;

public final class FixedWidthSpec implements SeriesLayoutSpec {
    public final int widthDp;

    public FixedWidthSpec() {
        widthDp = 120;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedWidthSpec)) {
            return false;
        }
        FixedWidthSpec other = (FixedWidthSpec) o;
        return widthDp == other.widthDp;
    }

    @Override
    public final int hashCode() {
        // The width alone serves as the hash, which matches equals comparing only that field.
        return widthDp;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FixedWidth(widthDp=").append(widthDp).append(')'));
    }
}
