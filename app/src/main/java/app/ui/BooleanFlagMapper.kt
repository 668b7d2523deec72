/*
 * Maps a nullable Boolean to "1" only when true, otherwise "0".
 */
package app.ui

object BooleanFlagMapper {

    fun toFlagString(b: Boolean?): String {
        return if (b == true) "1" else "0"
    }
}
