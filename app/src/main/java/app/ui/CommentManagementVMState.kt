/*
 * Holds comment management view state: a selected count, a manage status, a tab-selected flag and
 * a manage-button flag. Equality and hashing fold in all four fields in declaration order.
 */
package app.ui

import app.ui.ViewUtils5.hashBoolean

data class CommentManagementVMState(
    @JvmField var selectedCount: OneShot<Int> = OneShot(0),
    @JvmField var manageStatus: OneShot<Boolean> = OneShot(false),
    @JvmField var isTabSelected: Boolean = true,
    @JvmField var isShowManageButton: Boolean = false
) : ViewState {

    override fun toString(): String = """CommentManagementVMState(selectedCount=${selectedCount}, manageStatus=${manageStatus}, isTabSelected=${isTabSelected}, isShowManageButton=${isShowManageButton})"""

    /**
     * Each earlier partial sum is multiplied by 31 before the next field is added, so field order
     * changes the result.
     */
    override fun hashCode(): Int = (((((selectedCount.hashCode() * 31) + manageStatus.hashCode()) * 31) + hashBoolean(isTabSelected)) * 31) + hashBoolean(isShowManageButton)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is CommentManagementVMState -> false
            selectedCount != other.selectedCount -> false
            manageStatus != other.manageStatus -> false
            isTabSelected != other.isTabSelected -> false
            isShowManageButton != other.isShowManageButton -> false
            else -> true
        }
}
