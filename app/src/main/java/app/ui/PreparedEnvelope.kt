package app.ui

/**
 * 预编码后的信封数据
 * @param encodedRaw 已编码的原始信封数据
 * @param compatSizeBytes 兼容大小（字节）
 * @param envelopeType 信封类型
 * @param valueString 原始值字符串（可选）
 */
data class PreparedEnvelope(
    val encodedRaw: String,
    val compatSizeBytes: Int,
    val envelopeType: Int,
    val valueString: String?
)
