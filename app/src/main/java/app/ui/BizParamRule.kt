/*
 * Rule settings where every field is nullable and defaults to null, so callers may leave any field
 * out.
 */
package app.ui

data class BizParamRule(
    val dataBtmList: List<String>? = null,
    // 参数列表
    val params: List<String>? = null,
    //业务场景
    val businessScene: String? = null,
    val btmSet: Set<String>? = null,
    val strictMode: Boolean? = null,
    val dataSource: String? = null
)
