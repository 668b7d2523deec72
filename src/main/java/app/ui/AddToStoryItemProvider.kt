/*
 * Adds an "add to story" entry to the share list, but only on the long-press panel and only when
 * that panel has an "add_to_story" action component. For items other than "aigc_avatar", a
 * playable aweme must be found, it must be story-shareable, and the story block check must pass.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.math.max

object AddToStoryItemProvider : SuggestionSection {

    override fun addItems(contactContext: ContactContext, addedList: List<IMContact>, contacts: List<IMContact>, configSource: SharePanelConfigSource, isLongPressPanel: Boolean, sp: SharePackage) {
        if (isLongPressPanel && LongPressComponentFinder.findActionComponent("add_to_story") != null) {
            // Only an itemType of exactly "social_avatar" makes this condition true, so that type
            // never gets the entry.
            if (sp.itemType != "aigc_avatar" && sp.itemType == "social_avatar") {
                return
            }
            if (sp.itemType != "aigc_avatar") {
                val aweme = ShareServiceHolder.INSTANCE.getAwemeFromPackage(sp)
                if (aweme == null) return
                if (!StoryServiceDelegate.INSTANCE.getStoryTrackManager().isStoryShareable(aweme, false)) return
                if (StoryBlockCheck.isBlocked()) return
            }
            (addedList as ArrayList<IMContact>).add(AddToStoryShareItem())
            // Counts the added entry so later sections know how many items were inserted; a count
            // of 0 becomes 1, and the result is never below zero.
            contactContext.insertedCount = max(0, 1 + contactContext.insertedCount)
        }
    }
}
