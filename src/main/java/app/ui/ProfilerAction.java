/*
 * Profiler actions, each paired with an int code from -1 for unknown up to 3 for close; getAction
 * returns that code.
 */
package app.ui;

public enum ProfilerAction {
    ACTION_UNKNOWN(-1),
    ACTION_START(0),
    ACTION_DUMP_START(1),
    ACTION_DUMP_END(2),
    ACTION_CLOSE(3);

    public static final ProfilerActionCompanion Companion = new ProfilerActionCompanion();
    public final int action;

    private ProfilerAction(int action) {
        this.action = action;
    }

    public final int getAction() {
        return this.action;
    }
}
