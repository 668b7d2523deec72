/*
 * Dependency rule whose accepts returns true for every app bar child, including null.
 */
package app.ui;

public final class AlwaysAcceptRule extends DependencyRule {
    @Override
    public boolean accepts(AppBarChild v) {
        return true;
    }
}
