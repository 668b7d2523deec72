/*
 * Reacts to story note lifecycle events on the user's own profile avatar by updating its assem's
 * bubble, avatar and layout. On start it binds the incoming note with a delayed bubble fill and
 * may cache it as pending. On finish it reloads the latest note from the data manager and rebinds
 * it. On delete it clears or hides the bubble, drops the pending note and rebinds the current
 * user. Start sets isFirstFrame to false and delete sets it to true, each before the layout
 * update.
 */
package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.isEmpty
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.story.ProfileStoryNote
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import com.ss.android.ugc.profile.business.avatar.MyProfileAvatarAssem
import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem

class ProfileAvatarStoryNoteCallback(val myProfileAvatarAssem: MyProfileAvatarAssem) :
    StoryNoteStatusChangeCallback {

    override fun onStoryNoteDelete() {
        val assem: ProfileAvatarAssem = myProfileAvatarAssem
        val bubbleView = assem.storyNoteView
        if (bubbleView != null) {
            assem.isFirstFrame = true
            // With the flag on, the bubble stays visible while its text, mentions, note data and
            // entry source are cleared. Otherwise it is just hidden.
            if (ShortVideoFlagChecker.isEnabled()) {
                ViewUtils5.setViewVisibility(bubbleView, 0)
                bubbleView.updatePrompt()
                bubbleView.setRichText(null, null)
                bubbleView.setMentionText(null)
                bubbleView.setStoryNoteData(null)
                bubbleView.setEnterFrom(null)
            } else {
                ViewUtils5.setViewVisibility(bubbleView, 8)
            }
        }
        myProfileAvatarAssem.pendingStoryCollection = null
        // The current user comes from the user service. A null service or user makes bindStoryUser
        // return without changes.
        val service: IUserService? =
            pluggableSpi(IUserService::class.java)
        val user = service?.currentUser
        val view: AvatarComponentView? = myProfileAvatarAssem.avatarComponentView
        if (view != null) {
            AvatarThoughtBubbleUtils.bindStoryUser(view, user, myProfileAvatarAssem)
        }
        assem.updateStoryNoteLayout(assem.storyNoteView, true, false)
    }

    override fun onStoryNotePublishFinished(
        publishId: String?,
        collection: StoryNoteDataCollection?,
        aweme: Aweme?
    ) {
        // Ignores the collection and aweme passed in. The latest note is read from the data
        // manager and copied field by field.
        val latestCollection =
            myProfileAvatarAssem.thoughtDataManager.getStoryNoteData(true)
        val assem = myProfileAvatarAssem
        val text = latestCollection?.text
        val aid = latestCollection?.aid
        val animatedAvatarUri = latestCollection?.animatedAvatarUri
        val richText = latestCollection?.richText
        val avatarThoughtType = latestCollection?.avatarThoughtType
        val avatarSecondaryUrlList = latestCollection?.avatarSecondaryUrlList
        val textExtras = latestCollection?.textExtras
        assem.bindStoryNote(
            ProfileStoryNote(
                text,
                aid,
                animatedAvatarUri,
                richText,
                avatarThoughtType,
                avatarSecondaryUrlList,
                textExtras
            )
        )
    }

    override fun onStoryNotePublishStart(collection: StoryNoteDataCollection?) {
        val assem = myProfileAvatarAssem
        assem.isFirstFrame = false
        val view: AvatarComponentView? = assem.avatarComponentView
        if (view != null) {
            // The user is passed as null, so bindStoryUser returns early, and only the bubble is
            // updated here, after a 300 ms delay.
            AvatarThoughtBubbleUtils.bindAvatarThought(
                view,
                assem.storyNoteView,
                assem,
                true,
                collection,
                true,
                null,
                AvatarThoughtScene.PROFILE
            )
        }
        if (StoryNoteCacheExperiment.isEnabled()) {
            myProfileAvatarAssem.pendingStoryCollection = collection
        }
        // Tells the layout whether the incoming note is empty, whereas delete always passes true.
        assem.updateStoryNoteLayout(assem.storyNoteView, isEmpty(collection), false)
    }
}
