package app.ui

/**
 * FCP 预加载入参
 *
 * 包含组件/容器/入口/群组/作者/作品类型/题材等参数
 *
 * @property componentKey  预加载目标组件 key
 * @property containerKey  所属容器 key
 * @property enterFrom     入口来源
 * @property groupId       群组 ID
 * @property authorId      作者 ID
 * @property awemeType     作品类型
 * @property genreType     题材类型
 */
data class FcpPreloadParam(
    val componentKey: String,
    val containerKey: String,
    val enterFrom: String,
    val groupId: String,
    val authorId: String,
    val awemeType: Int,
    val genreType: String
) {
    /**
     * Prints "Param" instead of the class name and lists every field, including groupId and
     * authorId, in declaration order.
     */
    override fun toString(): String =
        "Param(componentKey=$componentKey, containerKey=$containerKey, enterFrom=$enterFrom, groupId=$groupId, " +
            "authorId=$authorId, awemeType=$awemeType, genreType=$genreType)"
}
