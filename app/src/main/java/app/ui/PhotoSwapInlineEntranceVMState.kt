/*
 * View state carrying a required OneShot flag for deleting the inline entrance.
 */
package app.ui

data class PhotoSwapInlineEntranceVMState(val deleteInline: OneShot<Boolean>) : ViewState
