/*
 * Show and hide notifications that AlphaPopAnimListener sends at animation start and end;
 * HintSceneCallback implements them.
 */
package app.ui;

public interface HintCallback {
    void onHide();

    void onShow();
}
