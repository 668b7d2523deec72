/*
 * ExpandState implementation whose isExpanded always answers false.
 */
package app.sizeguide;

public final class ExpandStateDefault implements ExpandState {
    @Override
    public boolean isExpanded() {
        return false;
    }
}
