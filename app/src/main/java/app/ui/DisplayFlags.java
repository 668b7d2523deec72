/*
 * Adds isEnabled and isForced flags to the inherited PositionRange.
 */
package app.ui;

public final class DisplayFlags extends PositionRange {
    public boolean isEnabled;
    public boolean isForced;
}
