/*
 * Carries one template's position, asset, category and first-screen flag, with a looser sameness
 * check and a hand-written hash.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

/**
 * Template 展示信息.
 */
data class TemplateShowInfo(
    val position: Int,
    val template: AssetItem,
    val category: TemplateCategoryData?,
    val isFirstScreen: Boolean
) {
    /**
     * Compares the category, the asset's asset_id and the position, but ignores isFirstScreen and
     * the rest of the template, so two reloaded copies of one item still match.
     */
    fun isSameTemplate(other: TemplateShowInfo) =
        category == other.category && template.asset.asset_id == other.template.asset.asset_id && position == other.position

    override fun hashCode(): Int =
        (((category?.hashCode() ?: 0) * 31 + template.hashCode()) * 31 + position) * 31 + isFirstScreen.hashCode()

    override fun toString(): String =
        "TemplateShowInfo(category=$category, template=$template, position=$position, isFirstScreen=$isFirstScreen)"
}
