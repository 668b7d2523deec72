/*
 * Declares one method that returns a padding amount in dp.
 */
package app.ui;

public interface PaddingProvider {
    int getPaddingDp();
}
