/*
 * Callback contract with two actions, a primary and a secondary one.
 */
package app.ui;

public interface ScannerStateListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
