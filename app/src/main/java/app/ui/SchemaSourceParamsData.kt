/*
 * Plain data holder of three required strings, with generated equality and copy.
 */
package app.ui

data class SchemaSourceParamsData(val childTab: String, val convertGameLiveAcuType: String, val tmpId: String)
