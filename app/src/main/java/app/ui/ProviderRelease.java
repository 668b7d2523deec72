/*
 * Handle returned by StateRegistry.registerProvider, with one argument-free release method.
 */
package app.ui;

public interface ProviderRelease {
    void release();
}
