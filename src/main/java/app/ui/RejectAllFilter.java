/*
 * DramaAppBarRule whose accept returns false for every header.
 */
package app.ui;

public final class RejectAllFilter extends DramaAppBarRule {
    @Override
    public final boolean accept(HeaderBarLayout v) {
        return false;
    }
}
