/*
 * Joins bytes as uppercase two-digit hex with no separator, so {10, -1} gives "0AFF".
 */
package app.ui

object HexEncoder {
    fun toHex(bytes: ByteArray): String {
        return bytes.joinToString("") { "%02X".format(it) }
    }
}
