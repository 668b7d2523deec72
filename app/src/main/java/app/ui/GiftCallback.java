/*
 * Callback contract with one no-argument run method that returns nothing.
 */
package app.ui;

public interface GiftCallback {
    public abstract void run();
}
