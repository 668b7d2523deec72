package app.ui

/**
 * 数组包装
 */
data class FloatArrayValue(
        val value: List<Float>
)
