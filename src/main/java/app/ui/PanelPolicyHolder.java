/*
 * Singleton whose height policy is the minimum-height-floor policy, shared through a static field.
 */
package app.ui;

public final class PanelPolicyHolder implements EmojiPanelEvent {
    public static final PanelPolicyHolder INSTANCE = new PanelPolicyHolder();
    public static final CurrentHeightPolicy currentHeightPolicy = CurrentHeightPolicy.INSTANCE;
    @Override
    public HeightPolicy getHeightPolicy() {
        return currentHeightPolicy;
    }
}
