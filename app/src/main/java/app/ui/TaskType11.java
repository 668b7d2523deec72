/*
 * Enumerates eight task scheduling kinds, from IFRUN to IDLE_BG, with no attached data.
 */
package app.ui;

public enum TaskType11 {
    IFRUN,
    REPLACE,
    ASYNC,
    ASYNC_PRIORITY,
    PRIORITY,
    DELAY,
    SLEEP,
    IDLE_BG
}
