package app.ui

import com.ss.android.ugc.aweme.templateselect.Template

/**
 * 模板加载完成后的 UI 状态。
 *
 * @param templates 已转换的模板列表。
 * @param selectedEffectId 已选中特效 ID，`null` 表示未指定。
 * @param customButton 自定义按钮配置。
 */
data class LoadedState2(
    val templates: GiftList<Template>,
    val selectedEffectId: String?,
    val customButton: CustomButton,
) : UiState7 {
    /**
     * Prints as "Loaded(templates=..., selectedEffectId=..., customButton=...)", using "Loaded"
     * rather than the class name.
     */
    override fun toString(): String =
        StringBuilderUtils.finish(
            StringBuilderUtils.newStringBuilder().append("Loaded(templates=").append(templates)
                .append(", selectedEffectId=").append(selectedEffectId)
                .append(", customButton=").append(customButton).append(')')
        )
}
