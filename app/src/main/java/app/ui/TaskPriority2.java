/*
 * Enumerates four task priorities from LOW to CRITICAL in rising ordinal order.
 */
package app.ui;

public enum TaskPriority2 {
    LOW,
    NORMAL,
    HIGH,
    CRITICAL;

    TaskPriority2() {
    }
}
