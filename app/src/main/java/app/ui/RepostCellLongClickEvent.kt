/*
 * Long-click event that carries the clicked container and its Aweme; both are optional.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.feed.model.Aweme

data class RepostCellLongClickEvent(
    val clickView: ViewGroup? = null,
    val aweme: Aweme? = null,
) {
    /**
     * Mixes the aweme hash with the view hash, counting each null as 0; equals stays the generated
     * one over both fields.
     */
    override fun hashCode(): Int {
        return (aweme?.hashCode() ?: 0) * 31 + (clickView?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RepostCellLongClickEvent(aweme=$aweme, clickView=$clickView)"
    }
}
