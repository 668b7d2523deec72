/*
 * Declares a source that reports a long size and whether it is enabled.
 */
package app.ui;

public interface SizedSource {
    long size();
    boolean isEnabled();
}
