/*
 * ContainerComponent subclass whose tag name is "pc"; clone builds a new instance over the same
 * start and end, then copies the remaining state through copyFrom.
 */
package app.ui;

public final class PcSpanMatcher extends ContainerComponent {
    public PcSpanMatcher(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        ContainerComponent pcSpanMatcher = new PcSpanMatcher(this.start, this.end);
        pcSpanMatcher.copyFrom(this);
        return pcSpanMatcher;
    }

    @Override
    public final String getTagName() {
        return "pc";
    }
}
