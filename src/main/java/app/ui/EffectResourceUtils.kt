/*
 * Chooses the beauty icon and title resources from feature switches, sorts resource items into
 * none or makeup entries, and decides whether retouching may happen in the editor. The icon and
 * title helpers only read flags and registries. isNoneOrMakeup looks at an item's extra JSON, its
 * category name and its parsed beauty config, and at the config of its children.
 * shouldRetouchInEditor combines a setting with where the edit model came from.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import org.json.JSONObject

object EffectResourceUtils {
    /**
     * Differs from getBeautyIconRes only when both switches are on, where it returns
     * icon_color_person_star instead of icon_person_two_sparkle.
     */
    fun getPersonIconRes():Int {
        return if (IntTwoSwitchA.isEnabled()) {
            if (ToolbarOptimizeHelper.getEditFixCount()) {
                R.raw.icon_color_person_star
            } else {
                R.raw.icon_camera_person_double_star_fill
            }
        } else {
            if (ToolbarOptimizeHelper.getEditFixCount()) {
                R.raw.icon_color_beauty
            } else {
                R.raw.icon_camera_beauty_magic
            }
        }
    }

    fun getBeautyTitleRes():Int {
        // -1 stands for no title. It is returned when beauty is forbidden, and also when the M
        // panel is disabled and one-click beauty is not enabled.
        if (BeautyHoldoutForbidden.isBeautyForbidden()) {
            return -1
        }
        val titleRes = if (MBeautyPanelGate.isMBeautyPanelDisabled()) {
            if (GatekeeperEligibility.isOneClickBeautyEnabled()) {
                LabelRegistry.lookupDefault()
            } else {
                -1
            }
        } else {
            LabelRegistry.lookup(0) { resourceKeys[0] }
        }
        // A lookup that yields t7_ is mapped to t7a. Any other id, including -1, passes through
        // unchanged.
        return if (titleRes == R.string.t7_) {
            R.string.t7a
        } else {
            titleRes
        }
    }

    fun getBeautyIconRes():Int{
        return if (IntTwoSwitchA.isEnabled()) {
            if (ToolbarOptimizeHelper.getEditFixCount()) {
                R.raw.icon_person_two_sparkle
            } else {
                R.raw.icon_camera_person_double_star_fill
            }
        } else {
            if (ToolbarOptimizeHelper.getEditFixCount()) {
                R.raw.icon_color_beauty
            } else {
                R.raw.icon_camera_beauty_magic
            }
        }

    }

    fun isNoneOrMakeup(resourceItem: ResourceItem): Boolean {
        val info = resourceItem.extra ?: ""
        // A non-blank extra that is not a JSON object makes the JSONObject constructor throw
        // JSONException, and this method does not catch it.
        if (info.isNotBlank()) {
            val json = JSONObject(info)
            if (json.optBoolean("is_none", false)) {
                return true
            }
        }

        // Category checks are case-sensitive substring matches, so "makeup_lips" matches but
        // "Makeup" does not.
        if (resourceItem.category?.categoryName?.contains("makeup") == true) {
            return true
        }

        if (resourceItem.category?.categoryName?.contains("suit") == true) {
            return true
        }

        if (resourceItem.category?.categoryName?.contains("siut") == true) {
            return true
        }

        // Tag matching ignores case, so a tag such as "UpperLips" counts. A null extra reaches the
        // parser as an empty string.
        if (BeautyConfigParser.parse(resourceItem.extra ?: "").any {
                it.tag.contains("lips", true) ||
                    it.tag.contains("Facial", true) ||
                    it.tag.contains("Blusher", true) ||
                    it.tag.contains("Eyepart", true)
            }
        ) {
            return true
        }

        // Children are checked only by their parsed config, not by extra JSON or category, and the
        // first child that matches returns true.
        resourceItem.childResources.forEach { child ->
            if (BeautyConfigParser.parse(child.extra ?: "").any {
                    it.tag.contains("lips", true) ||
                        it.tag.contains("Facial", true) ||
                        it.tag.contains("Blusher", true) ||
                        it.tag.contains("Eyepart", true)
                }
            ) {
                return true
            }
        }
        return false
    }

    val resourceKeys = listOf(
        "foundation_all",
        "clear_all"
    )

    fun shouldRetouchInEditor(
        nleEditor: VideoPublishEditModel?,
        model: NLEModel?
    ): Boolean {
        // If the studio_editor_pro_retouch_in_editor_pro setting reads false, retouching is off
        // whatever the models hold.
        if (!SettingsReader.get()
                .getBooleanValue(
                    31744,
                    "studio_editor_pro_retouch_in_editor_pro",
                    true,
                    false
                )
        ) {
            return false
        }
        // Edits made from a created template never retouch in the editor. A null edit model skips
        // this check.
        if (nleEditor != null && nleEditor.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return false
        }
        if (model != null) {
            model.getMainTrack()?.let {
                if (!it.LJIILLIIL().isEmpty()) {
                    it.LJIILLIIL().any {
                        TimelineQueries.hasNonZeroBeautyFilter(it)
                    }
                }
            }
        }
        // Once the setting is on and the edit does not come from a created template, the result is
        // true, including when both arguments are null.
        return true
    }
}
