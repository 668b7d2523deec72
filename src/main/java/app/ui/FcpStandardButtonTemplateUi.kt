/*
 * Turns a template's raw field map into a typed button field and exposes it together with a map of
 * action groups keyed by name.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate

class FcpStandardButtonTemplateUi(template: FcpUiTemplate?) : FcpTemplateModel<Any>(template) {

    var buttonField = FcpStandardButtonTemplateField()
    var actionGroupMap: MutableMap<String, FcpTemplateActionGroup> = LinkedHashMap()

    /**
     * Returns false for an empty list; a button counts only if it has text or a head icon.
     */
    override fun hasClickableButton(): Boolean = buttonField.buttons.any { it.text != null || it.headIcon != null }

    override fun parseFields() {
        // A null template gives an empty map, which yields no buttons and the default flags.
        val fields = template?.getFieldsMap() ?: emptyMap()
        val btns = fields["buttons"] as? Map<*, *>
        // The defaults, false for enter and true for exit, match the field class defaults.
        val enter = fields["need_enter_anim"] as? Boolean ?: false
        val exit = fields["need_exit_anim"] as? Boolean ?: true
        val list = mutableListOf<FcpStandardButtonUiConfig>()
        // Buttons keep the iteration order of the source map, and any entry whose value is not a
        // map is skipped.
        btns?.forEach { (key, value) ->
            if (value is Map<*, *>) {
                val text = value["text"] as? String
                val blocks = value["blocks"] as? List<Any>
                // Any value other than "primary", including a missing one, becomes "secondary".
                val variant = if (value["variant"] == "primary") "primary" else "secondary"
                // A head icon is kept only if it is a String or a Drawable; otherwise it becomes
                // null.
                val headIcon = value["head_icon"].takeIf { it is String || it is Drawable }
                val actionKey = value["action_key"] as? String
                val isClicked = value["is_clicked"] as? Boolean ?: false
                // A map key that is not a String makes this cast throw.
                list.add(FcpStandardButtonUiConfig(key as String, text, blocks, variant, headIcon, actionKey, isClicked))
            }
        }
        // The whole field is replaced on each parse, not merged with the previous one.
        buttonField = FcpStandardButtonTemplateField(list, enter, exit)
    }

    override fun getButtonFields(): Any = buttonField
    override fun getActionGroups(): Map<String, FcpTemplateActionGroup> = actionGroupMap
}
