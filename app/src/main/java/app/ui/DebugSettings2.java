/*
 * Stateless singleton that adds no members, so its behaviour is whatever PanelPolicyBase supplies.
 */
package app.ui;

public final class DebugSettings2 implements PanelPolicyBase {
    public static final DebugSettings2 INSTANCE = new DebugSettings2();
}
