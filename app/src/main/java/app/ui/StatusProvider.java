/*
 * Supplies an int status; StatusProgressBar accepts touches only while it is 0.
 */
package app.ui;

public interface StatusProvider {
    int getStatus();
}
