/*
 * A NamedEventMatcher that reports its name as the string "5".
 */
package app.ui;

public final class ReviewTabFive extends NamedEventMatcher {
    @Override
    public final String getName() {
        return "5";
    }
}
