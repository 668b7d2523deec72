/*
 * A mutable ViewState over PrivilegeDetailBase. Its toString prints the name PrivilegePageVMState,
 * not its own class name.
 */
package app.ui

data class PrivilegePageVMStateAlt(
    var privilegeStatus: OneShot<PrivilegeDetailBase>? = null
) : ViewState {
    override fun toString() = "PrivilegePageVMState(privilegeStatus=$privilegeStatus)"
}
