/*
 * Immutable pair of a NavBarParam target and a boolean flag, tagged with MarkerInterfaceA.
 */
package app.ui;

public final class TargetFlagHolder implements MarkerInterfaceA {
    public final NavBarParam target;
    public final boolean flag;

    public TargetFlagHolder(NavBarParam target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
