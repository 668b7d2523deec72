package app.ui;

public final class Defaults {
    /**
     * A compile-time constant, inlined into callers, so a change needs callers recompiled.
     */
    public static final int DEFAULT_VALUE = 0;
}
