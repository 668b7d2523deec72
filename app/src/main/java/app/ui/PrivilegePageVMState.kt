/*
 * A ViewState whose only property is a nullable OneShot of PrivilegeDetailResult, null by default.
 */
package app.ui

data class PrivilegePageVMState(val privilegeStatus: OneShot<PrivilegeDetailResult>? = null) :
    ViewState
