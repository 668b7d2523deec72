/*
 * Reports whether a post's live-related label type equals the value of any LiveRelatedLabelType
 * entry, walking the whole chain null-safely.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LiveRelatedLabelType

object LiveLabelChecker {
    fun hasLiveRelatedLabel(aweme: Aweme?): Boolean {
        return LiveRelatedLabelType.values().any { type ->
            aweme?.contentModel?.standardBusinessModel?.liveInfo?.liveRelatedLabel?.labelType == type.value
        }
    }
}
