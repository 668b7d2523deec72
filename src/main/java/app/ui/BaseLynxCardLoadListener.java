/*
 * Load callback base that adds an empty onCardTypeLynxLoadFinish hook for subclasses to override.
 */
package app.ui;

public abstract class BaseLynxCardLoadListener extends LynxCardLoadCallback {
    public void onCardTypeLynxLoadFinish() {
    }
}
