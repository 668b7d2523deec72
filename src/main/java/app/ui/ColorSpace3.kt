/*
 * Abstract color space identified by name, packed model and id, whose subclasses supply component
 * ranges and conversions to XYZ and linear values. toRgbBits, toBlue and transformTo each copy
 * their inputs into a fresh array, run one conversion on it and read that array back, so they rely
 * on toLinear and toXyz writing into their argument.
 */
package app.ui

/**
 * 颜色空间抽象。
 */
abstract class ColorSpace3(val name: String, val model: Long, val id: Int) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMin(component: Int): Float
    abstract fun getMax(component: Int): Float
    abstract fun toXyz(v: FloatArray): FloatArray
    abstract fun toLinear(v: FloatArray): FloatArray
    open val isWorkingSpace: Boolean get() = false

    /**
     * 原地转换后，把前两个分量的原始位打包为一个 Long。
     */
    open fun toRgbBits(r: Float, g: Float, b: Float): Long {
        val v = floatArrayOf(r, g, b)
        toLinear(v)
        // v[0]'s bits fill the high 32 bits; masking v[1] blocks sign extension, since -1.0f (bits
        // 0xBF800000) would otherwise set every high bit.
        return (v[0].toRawBits().toLong() shl 32) or (v[1].toRawBits().toLong() and 0xFFFFFFFFL)
    }

    open fun toBlue(r: Float, g: Float, b: Float): Float {
        val v = floatArrayOf(r, g, b)
        toLinear(v)
        return v[2]
    }

    /**
     * 先原地转换为 XYZ，再按目标色彩空间构造颜色值。
     */
    open fun transformTo(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace3): Long {
        // The array length comes from the model's upper 32 bits and must be at least 3, or the
        // writes below throw.
        val dimensions = (model shr 32).toInt()
        val vector = FloatArray(dimensions)
        vector[0] = r
        vector[1] = g
        vector[2] = b
        toXyz(vector)
        return ColorValue.fromComponents(vector[0], vector[1], vector[2], a, colorSpace)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as ColorSpace3

        if (id != other.id) return false
        if (name != other.name) return false
        if (!ColorModel2.equals(model, other.model)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString() = "$name (id=$id, model=${ColorModel2.toString(model)})"
}
