/*
 * Holds a poll option's number, its text and a fixed flag.
 */
package app.ui

data class PollItemContent(
    
    var index: Int,
    
    var content: String = "",
    
    val fixed: Boolean,
) {
    constructor(index: Int, fixed: Boolean) : this(index, "", fixed)
}
