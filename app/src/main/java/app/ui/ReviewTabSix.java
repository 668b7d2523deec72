/*
 * A NamedEventMatcher that reports its name as the string "6".
 */
package app.ui;

public final class ReviewTabSix extends NamedEventMatcher {
    @Override
    public final String getName() {
        return "6";
    }
}
