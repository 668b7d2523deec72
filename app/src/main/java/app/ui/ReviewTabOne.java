/*
 * A NamedEventMatcher that reports its name as the string "1".
 */
package app.ui;

public final class ReviewTabOne extends NamedEventMatcher {
    @Override
    public final String getName() {
        return "1";
    }
}
