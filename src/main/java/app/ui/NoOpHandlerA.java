/*
 * Extends GridSpacingDecoration13 with both spacing-state hooks left empty.
 */
package app.ui;

public final class NoOpHandlerA extends GridSpacingDecoration13 {

    @Override
    public void prepareSpacingState() {

    }

    @Override
    public void resetSpacingState() {
    }
}
