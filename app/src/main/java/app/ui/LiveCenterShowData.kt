/*
 * Holds whether the live center should show, with an optional action type, scroll target and
 * schema parameters.
 */
package app.ui

data class LiveCenterShowData(val show: Boolean, val actionType: String? = null, val scrollToLayoutName: String? = null, val schemaParams: Map<String, String>? = null)
