package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a single constant, 0, assigned in the static initializer.
 */
public final class EmptyListHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new CopyOnWriteArrayList<>();
    }
}
