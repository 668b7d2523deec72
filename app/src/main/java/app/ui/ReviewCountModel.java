/*
 * Immutable holder for a review count that may be null.
 */
package app.ui;

public final class ReviewCountModel {
    public final Integer count;

    public ReviewCountModel(Integer num) {
        this.count = num;
    }
}
