/*
 * Process-wide flags and counters held in volatile statics, so every thread sees the latest write;
 * state starts at 1, the others at zero or false.
 */
package app.ui;

public final class RuntimeConfigState {
    public static final RuntimeConfigState INSTANCE = new RuntimeConfigState();
    public static volatile int configCounter;
    public static volatile boolean enabled;
    public static volatile int state;
    public static volatile int version;

    static {
        state = 1;
    }
}
