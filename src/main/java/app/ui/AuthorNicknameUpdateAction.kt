/*
 * Reacts to a user info update by writing the new nickname onto the current item's author and
 * redrawing the author title. Only non-ad, non-live items whose author uid equals the updated
 * user's uid qualify, and only while needsAuthorUpdate is set. The title path mirrors the refresh
 * action: when mutual friends show, it posts a container task with a flagged event. Otherwise it
 * rebinds the text, fonts and mutual friends.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.profile.model.UserInfoUpdateEvent

class AuthorNicknameUpdateAction(val assem: VideoAuthorInfoRelationAssem) : Function2<VideoAuthorInfoRelationAssem, UserInfoUpdateEvent?, kotlin.Unit> {
    override fun invoke(p1: VideoAuthorInfoRelationAssem, p2: UserInfoUpdateEvent?) {
        // A null event is ignored.
        p2 ?: return
        if (!((p1.itemHolder?.params as VideoItemParams).aweme.isAd) &&
            !((p1.itemHolder?.params as VideoItemParams).aweme.isLive) &&
            ((p1.itemHolder?.params as VideoItemParams).aweme.author != null) &&
            ((p1.itemHolder?.params as VideoItemParams).aweme.getAuthorUid().equals(p2.user.uid)) &&
            p1.needsAuthorUpdate) {
            // Clearing the flag first means this assem applies at most one nickname update until
            // something sets the flag again.
            p1.needsAuthorUpdate = false
            ((p1.itemHolder?.params as VideoItemParams).aweme.author)?.nickname = p2.user.nickname
            // The title is formatted from the same params whose author was just renamed, so it is
            // built after the nickname write.
            val newAuthorText = VideoAuthorInfoRelationAssem.format(p1.itemHolder?.params as VideoItemParams)
            // For an item that cannot be displayed nothing below runs, but the nickname is still
            // stored on the author.
            if (AwemeAdTitleUtils.canDisplay((p1.itemHolder?.params as VideoItemParams).aweme)) {
                // The title view's visibility is set to 0 before either branch runs.
                ViewUtils.setVisibility(p1.titleView as TuxTextView?, 0)
                if (p1.shouldShowMutualFriends(newAuthorText)) {
                    // Here the event is built with 3, where the refresh action uses 4.
                    val event = ofPair("Feed", "author", 3, null)
                    event.flagged = true
                    HandlerHook.viewPost(p1.getRootView(), ContainerVisibilityTask(p1, 8, event))
                } else {
                    HandlerHook.viewPost(p1.getRootView(), ContainerVisibilityTask(p1, 0, null))
                    p1.interactAreaAbility.value?.bindAuthorInfoAssem(assem)
                    if (!((p1.itemHolder?.params as VideoItemParams).aweme.isAdStyle)) {
                        p1.titleView?.text = newAuthorText
                    } else {
                        p1.bindLabeledTitle(p1.titleView, newAuthorText)
                    }
                    p1.updateTitleEllipsize(newAuthorText)
                    // This makes the same size choice as the refresh action: 102 on story pages,
                    // 61 or 41 on tablets depending on fold screen, and 32 or 42 on phones
                    // depending on text option B.
                    val fontSize = if (StoryServiceDelegate.getStoryCameraHelper().isStoryPage(p1.getPageName())) {
                        102
                    } else {
                        val ctx = p1.getContext()
                        if (ctx != null && TabletUtils.isTablet(ctx)) {
                            if (FoldScreenUtils.isFoldScreen()) 61 else 41
                        } else {
                            if (AuthorInfoTextOpt.isTextOptB()) 32 else 42
                        }
                    }
                    val context = p1.getContext()
                    // Phones off story pages under option B get the explicit text style; every
                    // other case uses setTuxFont with fontSize.
                    if (!(context != null && TabletUtils.isTablet(context))
                        && !StoryServiceDelegate.getStoryCameraHelper().isStoryPage(p1.getPageName())
                        && AuthorInfoTextOpt.isTextOptB()) {
                        val ts = if (p1.isLargeFont) 20 else 22
                        TuxTextView.applyTextStyle(p1.titleView as TuxTextView?, 17f, ts, TranslationTypefaces.createTypeface(), 0.02f)
                        // Layout mode 3 also styles the secondary and tertiary views.
                        if (LayoutModeHelper.getLayoutMode() == 3) {
                            TuxTextView.applyTextStyle(p1.secondaryView as TuxTextView?, 17f, ts, TranslationTypefaces.createTypeface(), 0.02f)
                            TuxTextView.applyTextStyle(p1.tertiaryView as TuxTextView?, 17f, ts, TranslationTypefaces.createTypeface(), 0.02f)
                        }
                    } else {
                        p1.titleView?.setTuxFont(fontSize)
                        if (LayoutModeHelper.getLayoutMode() == 3) {
                            p1.secondaryView?.setTuxFont(fontSize)
                            p1.tertiaryView?.setTuxFont(fontSize)
                        }
                    }
                    // Mutual friends are rebound from the current item's aweme after the title and
                    // fonts are updated.
                    val tempAweme = (p1.itemHolder?.params as VideoItemParams).aweme
                    (p1.itemHolder?.params as VideoItemParams).aweme?.let {
                        it.collabInfo = tempAweme.collabInfo
                        p1.bindMutualFriends(tempAweme)
                    }
                }
            }
        }
    }
}
