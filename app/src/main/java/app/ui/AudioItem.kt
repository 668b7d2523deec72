/*
 * Holds an optional audio byte buffer with two mutable timing fields, both zero by default.
 */
package app.ui

import java.nio.ByteBuffer

data class AudioItem(
    val byteBuffer: ByteBuffer? = null,
    var timeLive: Double = 0.0,
    var timeCurrent : Long = 0,
)
