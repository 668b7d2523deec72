/*
 * Mutable holder for a position, a count and an enabled flag, which start at 0, 0 and false.
 */
package app.ui;

public final class MutablePollState {
    public int position;
    public int count;
    public boolean enabled;
}
