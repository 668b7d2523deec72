/*
 * Message-request query parameters, all defaulted, with nextUpdateTime set to -1 and
 * maxConvShortId set to Long.MAX_VALUE.
 */
package app.ui

data class MessageRequestQuery(
    val querySessionId: String = "",
    val queryUniqueId: String = "",
    val readFlag: ReadFlag = ReadFlag.ALL,
    val equalKVQueryInfo: ConvRequest? = null,
    val unEqualKVQueryInfo: ConvRequest? = null,
    val nextUpdateTime: Long = -1,
    val maxConvShortId: Long = Long.MAX_VALUE,
)
