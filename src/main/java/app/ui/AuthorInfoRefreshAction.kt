/*
 * Applies a new author title string to a video author-info assem. If mutual friends should be
 * shown, it only posts a container task carrying a flagged event. Otherwise it posts another
 * container task, binds the interact area, writes the title, and sets fonts by page, device and
 * text option.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * p1 is the assem whose views change; the constructor's assem is only handed to the interact area.
 */
class AuthorInfoRefreshAction(val assem: VideoAuthorInfoRelationAssem) : Function2<VideoAuthorInfoRelationAssem, String?, kotlin.Unit> {
    override fun invoke(p1: VideoAuthorInfoRelationAssem, p2: String?) {
        if (p1.shouldShowMutualFriends(p2)) {
            val event = ofPair("Feed", "author", 4, null)
            event.flagged = true
            HandlerHook.viewPost(p1.getRootView(), ContainerVisibilityTask(p1, 8, event))
        } else {
            HandlerHook.viewPost(p1.getRootView(), ContainerVisibilityTask(p1, 0, null))
            p1.interactAreaAbility.value?.bindAuthorInfoAssem(assem)
            p1.titleView?.let { view ->
                val pageIn = p1.getItemState().panelContext()?.feedParam
                val page = pageIn?.eventType ?: ""
                // The title's touch listener is cleared only on the paid series detail page; a
                // missing feed param gives an empty page name.
                if (page == "paid_series_detail_page") {
                    view.setOnTouchListener(null)
                }
            }
            // Ad-style items send the title through bindLabeledTitle, while others set the text
            // directly.
            if (!(p1.itemHolder?.params as VideoItemParams).aweme.isAdStyle) {
                p1.titleView?.text = p2
            } else {
                p1.bindLabeledTitle(p1.titleView, p2)
            }
            p1.updateTitleEllipsize(p2)
            val storyAweme = StoryServiceDelegate.getStoryCameraHelper().isStoryPage(p1.getPageName())
            // Story pages use 102; tablets use 61 on fold screens and 41 otherwise; phones use 32
            // under text option B and 42 otherwise.
            val titleFontSize = if (storyAweme) {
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
            // This branch needs a phone, a non-story page and option B; every other case falls
            // back to setTuxFont with titleFontSize.
            if (!(context != null && TabletUtils.isTablet(context)) &&
                !StoryServiceDelegate.getStoryCameraHelper().isStoryPage(p1.getPageName()) &&
                AuthorInfoTextOpt.isTextOptB()) {
                val fontSize = if (p1.isLargeFont) 20 else 22
                TuxTextView.applyTextStyle(
                    p1.titleView as TuxTextView?,
                    17.0f,
                    fontSize,
                    TranslationTypefaces.createTypeface(),
                    0.02f
                )
                // Layout mode 3 styles the secondary and tertiary views the same way as the title.
                if (LayoutModeHelper.getLayoutMode() == 3) {
                    TuxTextView.applyTextStyle(
                        p1.secondaryView as TuxTextView?,
                        17.0f,
                        fontSize,
                        TranslationTypefaces.createTypeface(),
                        0.02f
                    )
                    TuxTextView.applyTextStyle(
                        p1.tertiaryView as TuxTextView?,
                        17.0f,
                        fontSize,
                        TranslationTypefaces.createTypeface(),
                        0.02f
                    )
                }
            } else {
                p1.titleView?.setTuxFont(titleFontSize)
                if (LayoutModeHelper.getLayoutMode() == 3) {
                    p1.secondaryView?.setTuxFont(titleFontSize)
                    p1.tertiaryView?.setTuxFont(titleFontSize)
                }
            }
            // Title-only layouts set the post time font to 62, and a true small-title flag then
            // overrides it with 42.
            if (p1.isTitleOnly()) {
                p1.postTimeView?.setTuxFont(62)
            }
            if (p1.useSmallTitleFont.value == true) {
                p1.postTimeView!!.setTuxFont(42)
            }
        }
    }
}
