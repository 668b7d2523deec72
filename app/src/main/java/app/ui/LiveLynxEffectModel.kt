/*
 * Pairs a nullable Lynx schema string with a selfMsg flag.
 */
package app.ui

data class LiveLynxEffectModel(
    val lynxSchema: String?,
    val selfMsg: Boolean
)
