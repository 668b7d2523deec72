/*
 * Starts with groupNumber empty hash strings; changing groupNumber later does not resize
 * groupHash.
 */
package app.ui

data class ConfigGroupHashInfo(
    var groupNumber: Int = 256,
    var groupHash: MutableList<String> = MutableList(groupNumber) { "" }
)
