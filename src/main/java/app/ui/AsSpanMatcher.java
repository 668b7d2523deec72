/*
 * ContainerComponent subclass whose tag name is "as"; clone builds a new instance over the same
 * start and end, then copies the remaining state through copyFrom.
 */
package app.ui;

public final class AsSpanMatcher extends ContainerComponent {
    public AsSpanMatcher(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        ContainerComponent asSpanMatcher = new AsSpanMatcher(this.start, this.end);
        asSpanMatcher.copyFrom(this);
        return asSpanMatcher;
    }

    @Override
    public final String getTagName() {
        return "as";
    }
}
