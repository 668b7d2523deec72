/*
 * Holds one shared, mutable SandboxConfig that SandboxValidAction reads when a request carries no
 * dataflow id of its own.
 */
package app.ui;

public final class DataflowConfigHolder {
   public static SandboxConfig config;
}
