package app.ui;

/**
 * Label paired with a boxed count that may be null.
 */
public final class ChooseMediaPair {
    public final String label;
    public final Integer count;

    public ChooseMediaPair(String str, Integer num) {
        this.label = str;
        this.count = num;
    }
}
