/*
 * Public mutable play task settings; delay starts at 1 and the other fields at their defaults.
 */
package app.ui;

public final class PlayTaskConfig {
    public long delay = 1L;
    public int priority;
    public Runnable callback;
    public boolean pauseOthers;
    public boolean loop;

    public PlayTaskConfig(String tag) {
    }

}
