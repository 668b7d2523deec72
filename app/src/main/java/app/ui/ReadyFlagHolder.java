/*
 * Holds a shared readyFlag AtomicBoolean starting at false and a singleton instance, both assigned
 * once in the static initializer at class load.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class ReadyFlagHolder {

    @NotNull public static final AtomicBoolean readyFlag;

    static {
        ReadyFlagHolder holder = new ReadyFlagHolder();
        instance = holder;
        new AtomicBoolean(false);
        readyFlag = new AtomicBoolean(false);
    }

    public static final ReadyFlagHolder instance;
}
