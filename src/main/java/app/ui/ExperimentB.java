/*
 * Gate that passes unless friends downgrade is active.
 */
package app.ui;

public final class ExperimentB extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return !FriendsDowngradeHolder.isDowngraded();
    }
}
