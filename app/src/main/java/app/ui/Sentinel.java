/*
 * Empty final class with no state or behavior of its own.
 */
package app.ui;

public final class Sentinel {
}
