/*
 * ContainerComponent subclass whose tag name is "rc"; clone builds a new instance over the same
 * start and end, then copies the remaining state through copyFrom.
 */
package app.ui;

public final class RcSpanMatcher extends ContainerComponent {
    public RcSpanMatcher(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        ContainerComponent rcSpanMatcher = new RcSpanMatcher(this.start, this.end);
        rcSpanMatcher.copyFrom(this);
        return rcSpanMatcher;
    }

    @Override
    public final String getTagName() {
        return "rc";
    }
}
