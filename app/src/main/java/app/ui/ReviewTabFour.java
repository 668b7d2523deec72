/*
 * A NamedEventMatcher that reports its name as the string "4".
 */
package app.ui;

public final class ReviewTabFour extends NamedEventMatcher {
    @Override
    public final String getName() {
        return "4";
    }
}
