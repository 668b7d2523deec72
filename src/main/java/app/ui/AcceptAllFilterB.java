/*
 * DependencyRule on HeaderBarLayout that accepts every view unconditionally.
 */
package app.ui;

public final class AcceptAllFilterB extends DependencyRule<HeaderBarLayout> {
    @Override
    public final boolean accept(HeaderBarLayout v) {
        return true;
    }
}
