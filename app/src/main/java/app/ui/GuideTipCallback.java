/*
 * Declares one no-argument callback, onTipAction, that GuideTipAdapter keeps in a field.
 */
package app.ui;

public interface GuideTipCallback {
    void onTipAction();
}
