/*
 * Mutable settings filled field by field; enabled starts true, endpoint null, timeout zero.
 */
package app.ui;

public final class AppLogConfigBuilder {
    public String endpoint;
    public boolean enabled;
    public int timeout;
    public AppLogConfigBuilder() {
        enabled = true;
    }
}
