/*
 * Empty final class that holds no state or behavior beyond a no-argument constructor.
 */
package app.ui;

public final class MatchPlaceholderTwo2 {
    public MatchPlaceholderTwo2() {
    }
}
