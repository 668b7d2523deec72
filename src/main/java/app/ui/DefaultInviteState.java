/*
 * Supplies a shared default holder: both permission flags are false, and the base config wraps a
 * new list config with both flags false.
 */
package app.ui;

public final class DefaultInviteState extends ContextHolder4<BaseProtocolConfig> {
    public static final DefaultInviteState INSTANCE = new DefaultInviteState();

    public DefaultInviteState() {
        super(new InvitePermissions(false, false), new BaseProtocolConfig(new ListConfig3(), false, false));
    }
}
