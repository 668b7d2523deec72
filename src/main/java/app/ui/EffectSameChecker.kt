/*
 * Decides whether a candidate effect counts as the same as the given one for a favorite adapter.
 * The candidate must first pass a category check chosen by a feature flag. After that, the two
 * effects must carry equal source tags, and two untagged effects also count as a match.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectSameChecker(val adapter: FavoriteEffectAdapter) : EffectMatcher2 {
    override fun matches(effect: Effect?, other: Effect?): Boolean {
        // With the new-match flag on, only the category check applies. Otherwise game-control
        // effects are rejected as well.
        val matched = if (FeatureFlags118.isNewMatchEnabled()) {
            EffectCategoryUtils2.matchesCategory(adapter.categoryModel, other)
        } else {
            EffectCategoryUtils2.matchesCategoryOld(adapter.categoryModel, other) && !EffectFlags.isGameControlEffect(other)
        }
        if (matched) {
            val sourceTag = if (effect == null) null else EffectSourceHelper.getSourceTag(effect)
            // Neither side yields a tag, so the pair matches. The other's raw source_type, if any,
            // is copied onto effect. Example: other has a source_type containing neither "used"
            // nor "fav"; both tags are null, and effect receives that raw value.
            if ((effect == null || sourceTag == null || sourceTag.length == 0) && StringUtils.isNullOrEmpty(if (other == null) null else EffectSourceHelper.getSourceTag(other))) {
                val sourceType = EffectSourceHelper.readSourceType(other)
                if (sourceType != null && effect != null) {
                    EffectSourceHelper.setSourceType(effect, sourceType)
                }
                return true
            }
            // At least one side is tagged, so they match only on equal tags. For example, "used"
            // against "fav_effect" gives false.
            return (if (effect == null) null else EffectSourceHelper.getSourceTag(effect)) ==
                (if (other == null) null else EffectSourceHelper.getSourceTag(other))
        }
        return false
    }
}
