/*
 * Bundles position and texture-coordinate float arrays with matching FloatBuffers and three
 * integer handles, so one value carries both the raw data and the program and attribute handles.
 */
package app.ui

import java.nio.FloatBuffer
import java.util.Arrays

data class MeshData(
    val vertexData: FloatArray,
    val uvData: FloatArray,
    val vertexBuffer: FloatBuffer,
    val texCoordBuffer: FloatBuffer,
    val program: Int,
    val aPositionHandle: Int,
    val aTextureCoordHandle: Int,
) {
    /**
     * The generated data-class toString would print array identities, so Arrays.toString is used
     * to show the array contents.
     */
    override fun toString(): String =
        "Data(vertexData=${Arrays.toString(vertexData)}, uvData=${Arrays.toString(uvData)}, " +
            "vertexBuffer=$vertexBuffer, texCoordBuffer=$texCoordBuffer, program=$program, " +
            "aPositionHandle=$aPositionHandle, aTextureCoordHandle=$aTextureCoordHandle)"
}
