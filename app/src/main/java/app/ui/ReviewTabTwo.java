/*
 * A NamedEventMatcher that reports its name as the string "2".
 */
package app.ui;

public final class ReviewTabTwo extends NamedEventMatcher {
    @Override
    public final String getName() {
        return "2";
    }
}
