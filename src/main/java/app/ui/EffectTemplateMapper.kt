/*
 * Converts an effect panel result into a TemplateInfo, marked selected when its effect id matches
 * the config's.
 */
package app.ui

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotExtras

/**
 * 模板实体转化
 */
object EffectTemplateMapper {
    @JvmStatic
    fun EffectPanelResult.toTemplateInfo(config: TemplateSelectionConfig): TemplateInfo {
        val isSelected = config.effectId == this.effect.effect_id
        val extra = this.effect.extra
        // The extras JSON supplies the cover image and participant count; if it parses to null,
        // the icon URL is only the joined prefixes and the count is 0.
        val iv = GsonUtils.fromJson(AIGroupShotExtras::class.java, extra)
        return TemplateInfo(
            this.effect.name,
            this.effect.effect_id,
            this.effect.resourceId,
            "${urlPrefixes.joinUrls()}${iv?.coverImg ?: ""}",
            iv?.count ?: 0,
            config,
            isSelected,
        )
    }
}
