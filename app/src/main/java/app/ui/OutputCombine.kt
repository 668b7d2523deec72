/*
 * Combines a record button visibility flag with create-effect button display data.
 */
package app.ui

data class OutputCombine(val showRecordBtn:Boolean,val showCreateEffectBtnData:BottomCreateEffectBtnShowData)
