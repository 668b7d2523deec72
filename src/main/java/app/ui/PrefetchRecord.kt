package app.ui

/**
 * 预处理数据的数据类
 *
 * @param apiPath            接口路径
 * @param createTime         创建时间
 * @param data               原始数据
 * @param responseExtraInfo  响应附加信息
 * @param responseHeaders    响应头
 * @param preparedData       预处理的数据，直接使用更快
 */
data class PrefetchRecord(
    val apiPath: String,
    val createTime: Long,
    val data: Map<String, Any>?,
    val responseExtraInfo: Any?,
    val responseHeaders: List<HttpHeader>,
    val preparedData: PrefetchResult?,
) {
    /**
     * Prints data and headers in full. LynxViewRegistry.describe gives a shortened summary for
     * places where values can be long.
     */
    override fun toString(): String =
        "EcLynxPrefetchData(apiPath=$apiPath, createTime=$createTime, data=$data, " +
                "responseExtraInfo=$responseExtraInfo, responseHeaders=$responseHeaders, preparedData=$preparedData)"
}
