/*
 * A LinkRoleInfo2 subtype that also sets the inherited flag field from isAdminMode.
 */
package app.ui;

public final class PriorityChannelTask extends LinkRoleInfo2 {
    public PriorityChannelTask(int fragmentId, boolean isAdminMode, ChannelStateSupplier joinStateSupplier) {
        super(fragmentId, joinStateSupplier);
        this.flag = isAdminMode;
    }
}
