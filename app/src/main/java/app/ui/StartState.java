/*
 * Singleton preload stage whose getValue returns "start", the value MiniDramaPreloadReporter
 * stamps on its events; equals treats any StartState as equal, consistent with the constant
 * hashCode.
 */
package app.ui;

public final class StartState extends PreloadState8 {
    public static final StartState INSTANCE;
    public static final String value;

    static {
        INSTANCE = new StartState();
        value = "start";
    }

    @Override
    public final boolean equals(Object other) {
        return this != other ? (other instanceof StartState) && true : true;
    }

    @Override
    public final String getValue() {
        return StartState.value;
    }

    @Override
    public final int hashCode() {
        return -1414285444;
    }

    @Override
    public final String toString() {
        return "START";
    }
}
