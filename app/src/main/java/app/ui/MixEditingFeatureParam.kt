package app.ui

/**
 * 混剪编辑功能上报参数
 *
 * @param shootWay 拍摄方式
 * @param contentSource 素材来源
 * @param scene 场景
 * @param creationId 创作 id
 */
data class MixEditingFeatureParam(
    val shootWay: String?,
    val contentSource: String?,
    var scene: String? = null,
    val creationId: String? = null,
) {
    /**
     * 返回此数据类实例的字符串表示形式
     */
    override fun toString(): String {
        // The label is written out by hand, so renaming the class does not change the logged text.
        return StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("MixEditingFeatureExtractionETParam(shootWay=").append(shootWay)
                .append(", contentSource=").append(contentSource)
                .append(", scene=").append(scene)
                .append(", creationId=").append(creationId)
                .append(')')
        )
    }
}
