/*
 * Caches a GL-format matrix that flips a texture vertically about its centre, optionally rotates
 * it, then applies the input transform, and rebuilds it only when rotation or input changes.
 */
package app.ui

import android.graphics.Matrix

// 缓存翻转矩阵，仅在旋转角度或输入矩阵变化时重新计算
class FlipMatrixCache {
    var inputMatrix: Matrix? = null
    var matrix: FloatArray? = null
    var rotation = 0

    fun updateFlipMatrix(rotation: Int, inputMatrix: Matrix?) {
        if (this.matrix == null || this.rotation != rotation || !((inputMatrix == null && this.inputMatrix == null) || inputMatrix == this.inputMatrix)) {
            this.rotation = rotation
            // Storing a copy keeps the comparison valid if the caller later mutates its matrix.
            this.inputMatrix = if (inputMatrix == null) null else Matrix(inputMatrix)
            val matrix = Matrix(inputMatrix)
            matrix.preTranslate(0.5f, 0.5f)
            if (rotation != 0) {
                matrix.preRotate(rotation.toFloat())
            }
            matrix.preScale(1f, -1f)
            matrix.preTranslate(-0.5f, -0.5f)
            this.matrix = GlMatrixUtils.toGlMatrix(matrix)
        }
    }
}
