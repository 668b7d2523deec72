package app.ui

/**策略计算结果
 * @property[isDefault] 值是否是默认值，true为默认值，false非默认值
 * @property[resultDict] 决策阶段值子元素字典，无子元素时为空
 */
open class DecisionResult2 (
    val value: String,
    val resultDict : Map<String, String>,
    val isDefault: Boolean
) {
    /**
     * 提供默认构造器：不带子元素.
     */
    constructor(value: String, isDefault: Boolean) : this(value, emptyMap<String, String>(), isDefault)

    /**
     * 结果值比较器.
     */
    open fun isSameValueAs(i: DecisionResult2) = i.value == value
}
