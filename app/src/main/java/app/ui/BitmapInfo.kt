/*
 * Mutable holder for a byte buffer and its width, height and stride, with hand-written equality,
 * hashing and text output.
 */
package app.ui

class BitmapInfo {
    public var buffer: ByteArray? = null
    public var width: Int = 0
    public var height: Int = 0
    public var stride: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapInfo) return false

        val that = other
        // Buffers are compared by reference
        if (buffer != that.buffer) return false
        if (width != that.width) return false
        if (height != that.height) return false
        if (stride != that.stride) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the array contents, so instances sharing one array hash alike, as
        // equals needs. A null buffer adds 0.
        var result = buffer?.contentHashCode() ?: 0
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + stride
        return result
    }

    override fun toString(): String {
        // contentToString prints every byte, or "null" when no buffer is set.
        return "BitmapInfo(buffer=${buffer.contentToString()}, width=$width, height=$height, stride=$stride)"
    }
}
