package app.ui

/**
 * 图片展示组件用户行为
 */
data class PhotoDisplayItemConfig(
    /**
     * 新增
     * @param scene 图片展示组件场景
     */
    var itemAdd: ((scene: String) -> Unit)? = null,
    /**
     * 删除
     * @param scene 图片展示组件场景
     */
    var itemDelete: ((scene: String) -> Unit)? = null,
    /**
     * 显示
     */
    var show: (() -> Unit)? = null,
    /**
     * 隐藏
     * @param scene 图片展示组件场景
     */
    var hide: ((scene: String) -> Unit)? = null,
) {
    /**
     * This lists the four callbacks under the name TakoPhotoDisplayItemConfig; any callback that
     * is unset prints as null.
     */
    override fun toString(): String =
        "TakoPhotoDisplayItemConfig(itemAdd=$itemAdd, itemDelete=$itemDelete, show=$show, hide=$hide)"
}
