/*
 * Groups a uuid, an ItemHolder panel and a nullable map of counts.
 */
package app.ui

data class InputSessionData(val uuid: String, val panelData: ItemHolder, val imageOpsLog: Map<String, Int>?)
