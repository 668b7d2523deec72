/*
 * Holds the edit page's options as an immutable value: plain flags with defaults, plus two
 * optional predicates that, when set, decide per CreativeModel whether story posting or forced
 * draft saving applies.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class EditConfig2(
    val supportMusicRec: Int = 2,
    val supportReuse: Boolean = true,
    val supportSendToDM: Boolean = true,
    val moveSaveLocalToTop: Boolean = false,
    val supportStoryPost: ((CreativeModel) -> Boolean)? = null,
    val forceSaveDraftInEditPage: ((CreativeModel) -> Boolean)? = null,
) {
    /**
     * Written out by hand, so any new property must also be added here to appear in the text.
     */
    override fun toString(): String =
        "EditConfig(supportMusicRec=$supportMusicRec, supportReuse=$supportReuse, supportSendToDM=$supportSendToDM, " +
            "moveSaveLocalToTop=$moveSaveLocalToTop, supportStoryPost=$supportStoryPost, " +
            "forceSaveDraftInEditPage=$forceSaveDraftInEditPage)"
}
