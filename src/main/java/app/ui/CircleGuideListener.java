/*
 * Single-method contract through which implementers receive a GuideScene.
 */
package app.ui;

public interface CircleGuideListener {
    void setCircleGuideScene(GuideScene guideScene);
}
