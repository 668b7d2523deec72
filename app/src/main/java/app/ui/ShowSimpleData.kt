/*
 * Holds an effect id, a default-on-shoot-page flag kept as a string, and a log id.
 */
package app.ui

data class ShowSimpleData(val effectId: String,val isDefaultOnShootPage: String,val logId:String)
