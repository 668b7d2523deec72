/*
 * LruCache10 built with 6, whose compareItems returns 1 for every pair of items.
 */
package app.ui;

public final class ConstantOrderRule extends LruCache10 {

    public ConstantOrderRule() {
        super(6);
    }

    @Override
    public int compareItems(Object first, Object second) {
        return 1;
    }
}
