/*
 * Holds one shared instance in a static field, created when the class loads.
 */
package app.ui;

public final class PollDetailApiHolder {
    public static final PollDetailApiHolder INSTANCE = new PollDetailApiHolder();
}
