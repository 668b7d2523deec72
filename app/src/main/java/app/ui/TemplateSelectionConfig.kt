package app.ui

/**
 * Only onClick is required; both preselected ids default to null.
 */
data class TemplateSelectionConfig(
    /**
     * 是否在 UI 上表现为“选中”状态
     */
    val showSelectedOnUi: Boolean = true,
    /**
     * 点击时触发的回调
     */
    val onClick: (resIdString: String) -> Unit,
    /**
     * 预先选中的模板 id
     */
    val preselectedTemplateId: String? = null,
    /**
     * 预先选中的模板资源 id
     */
    val preselectedTemplateResId: String? = null,
)
