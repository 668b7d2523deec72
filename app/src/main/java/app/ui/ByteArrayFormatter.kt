/*
 * Renders bytes as uppercase two-digit hex values separated by spaces inside square brackets, so
 * {10, -1} becomes "[0A FF]".
 */
package app.ui

object ByteArrayFormatter {
    fun formatBytes(bytes: ByteArray): String {
        val sb = StringBuilder()
        sb.append('[')
        sb.append(bytes.joinToString(" ") { "%02X".format(it) })
        sb.append(']')
        return sb.toString()
    }
}
