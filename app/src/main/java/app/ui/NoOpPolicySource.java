/*
 * Policy source whose height policy is always the shared pass-through policy instance.
 */
package app.ui;

public final class NoOpPolicySource implements PanelPolicySource {
    public static final NoOpPolicySource INSTANCE = new NoOpPolicySource();
    @Override
    public HeightPolicy getHeightPolicy() {
        return NoOpHeightPolicy.INSTANCE;
    }
}
