/*
 * Holds a publish title, mentions and challenge names; the no-argument constructor leaves the
 * title and mentions null but gives an empty, mutable challenge list.
 */
package app.ui

import com.ss.ugc.aweme.creation.base.MentionModel

data class HighlightInfo2(val publishTitle: String?, val mentions: MentionModel?, val challenges: MutableList<String>?) {
    constructor() : this(null, null, mutableListOf<String>())

    override fun toString(): String {
        return "HighlightInfo(publishTitle=$publishTitle, mentions=$mentions, challenges=$challenges)"
    }
}
