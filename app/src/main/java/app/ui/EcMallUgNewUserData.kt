package app.ui

/**
 * 电商UG新用户数据类
 *
 * @property code 请求结果：状态码
 * @property adgroupId 广告组id
 * @property deeplink 落地页链接
 * @property isEcMallUgNewUser 是否是电商UG新用户
 */
data class EcMallUgNewUserData(
    val code: Int,
    val adgroupId: Long,
    val deeplink: String,
    val isEcMallUgNewUser: Boolean
) {
    // Members are listed in a different order than the constructor parameters
    override fun hashCode(): Int {
        // All four properties are hashed, consistent with the generated equals. The mixing order
        // differs from the declaration order, so reordering these lines changes hash values.
        var result = code
        result = result * 31 + isEcMallUgNewUser.hashCode()
        result = result * 31 + adgroupId.hashCode()
        result = result * 31 + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        return "EcMallUgNewUserData(code=$code, isEcMallUgNewUser=$isEcMallUgNewUser, adgroupId=$adgroupId, deeplink=$deeplink)"
    }
}
