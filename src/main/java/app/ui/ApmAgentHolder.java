/*
 * Holds the single shared ApmAgentImpl instance, created at class initialization.
 */
package app.ui;

public final class ApmAgentHolder {
    public static final ApmAgentImpl agent = new ApmAgentImpl();
}
