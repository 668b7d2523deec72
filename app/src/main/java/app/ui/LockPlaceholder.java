/*
 * Empty class; the single instance in LockHolder3 serves as the monitor for a synchronized block.
 */
package app.ui;

public final class LockPlaceholder {
}
