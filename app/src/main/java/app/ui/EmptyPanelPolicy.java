/*
 * Stateless singleton with no members, exposed as the shared PanelSessionPolicy.policy constant.
 */
package app.ui;

public final class EmptyPanelPolicy {
    public static final EmptyPanelPolicy INSTANCE = new EmptyPanelPolicy();

}
