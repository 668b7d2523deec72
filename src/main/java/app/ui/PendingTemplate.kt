/*
 * Holds one sticker's restore work: the template's effect id, whether the template file itself is
 * missing, the missing dependency resources and a missing default font id. The restore handler
 * fills it and its fetch loop reads it.
 */
package app.ui

import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools

data class PendingTemplate(
    val templateEffectId: String,
    var needRestoreTemplate: Boolean = false,
    val dependResources: MutableList<TextTemplateTools.TextTemplateDependResource> = ArrayList(),
    var dependFontId: String? = null
) {
    override fun toString(): String = StringBuilder().append("TemplateResource(templateEffectId=").append(templateEffectId).append(", needRestoreTemplate=").append(needRestoreTemplate).append(", dependResourceList=").append(dependResources).append(", dependFontId=").append(dependFontId).append(')').toString()
}
