/*
 * Single-constant enum: HIGH_PRIORITY is its only value and has ordinal 0.
 */
package app.ui;

public enum TaskPriority3 {
    HIGH_PRIORITY
}
