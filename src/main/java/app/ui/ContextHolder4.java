/*
 * Pairs invite permissions with a typed protocol config; templates pass protocolConfig to search
 * sources, and ResolvedContext copies the permissions.
 */
package app.ui;

public class ContextHolder4<T extends BaseProtocolConfig> {
    public final InvitePermissions permissions;
    public final T protocolConfig;

    public ContextHolder4(final InvitePermissions permissions, final T protocolConfig) {
        this.permissions = permissions;
        this.protocolConfig = protocolConfig;
    }
}
