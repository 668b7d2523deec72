/*
 * Holds the display data of one popup block and gives it value semantics. equals compares all
 * seven properties one by one and stops at the first mismatch. hashCode folds the same seven
 * properties with the multiplier 31, counting null as 0, and toString prints them all.
 */
package app.ui

import android.text.SpannableStringBuilder

// View state of a single block within a popup: its type, id, title, body,
// default flag, extra data and buttons.
class PopupBlockViewState (
    val type: String,
    val id: String,
    val title: String?,
    val body: SpannableStringBuilder?,
    val defaultFlag: Boolean?,
    val blockExtra: Map<String, Any?>?,
    val buttons: List<PopupButtonItem>?
) {
    /**
     * The no-argument form gives an empty type and id, a false default flag and null for
     * everything else.
     */
    constructor() : this("", "", null, null, false, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PopupBlockViewState) {
            val na = other
            if (type != na.type) {
                return false
            }
            if (id != na.id) {
                return false
            }
            if (title != na.title) {
                return false
            }
            // body is a SpannableStringBuilder, so this comparison relies on that class's own
            // equals.
            if (body != na.body) {
                return false
            }
            if (defaultFlag != na.defaultFlag) {
                return false
            }
            if (blockExtra != na.blockExtra) {
                return false
            }
            if (buttons != na.buttons) {
                return false
            }

            return true
        }
        return false
    }

    /**
     * It hashes exactly the properties equals compares, so equal states always hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (defaultFlag?.hashCode() ?: 0)
        result = 31 * result + (blockExtra?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        return result
    }

    /**
     * The output is labelled UniversalPopupBlockViewState and shows defaultFlag under the key
     * default.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("UniversalPopupBlockViewState(type=").append(type).append(", id=").append(id)
            .append(", title=").append(title).append(", body=").append(body).append(", default=").append(defaultFlag).append(", blockExtra=").append(blockExtra).append(", buttons=")
            .append(buttons).append(')'))
    }
}
