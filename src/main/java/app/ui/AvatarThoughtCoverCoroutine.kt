/*
 * Renders a thought draft into an inflated, unattached cover layout of a fixed 393 by 687 dp, then
 * suspends until the background load started at the end leads to the continuation being resumed.
 * The bubble view gets the draft text, rich text and mentions before measuring, so layout sees the
 * final content.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS33S0600000_12
import kotlin.jvm.internal.AwS371S0200000_12

/**
 * Lays out the avatar thought draft cover view off-screen and loads its background.
 */
suspend fun CoroutineScope.avatarThoughtCover(
    context: Context,
    user: User,
    draft: StoryThoughtDraft
): Any? {
    TraceLogger.begin("StoryNoteCoverGenerator@8d3e.createAvatarThoughtDraftCoverBitmap\$4")
    // The continuation is handed to the object below, and nothing in this block resumes it
    // directly, so the result comes only through the background callback chain.
    return suspendCoroutine<Any?> { continuation ->
        val onBitmap = AwS371S0200000_12(this@avatarThoughtCover, continuation, 4)

        val contentView = View.inflate(context, R.layout.fiu, null)
        val coverView = contentView.findViewById<StoryNoteCoverView>(R.id.vnb)
        val avatarView = contentView.findViewById<ImageView>(R.id.bc8)
        val thoughtTextView = contentView.findViewById<StoryThoughtBubbleTextView>(R.id.vnc)

        thoughtTextView.setBubbleStyle(BubbleStyle3.NORMAL)
        thoughtTextView.setMaxWidth(
            DimensionUtils2.toPixels(
                DpConverter2.toFloatPx(262F)
            )
        )
        thoughtTextView.setRichText(
            text = draft.text,
            richTextMap = ThoughtTextHelper.parseRichText(draft.text, null)
        )
        thoughtTextView.setMentionText(draft.textExtras)
        thoughtTextView.setStoryNoteData(null)
        thoughtTextView.setEnterFrom(null)
        thoughtTextView.setEnableDarkMode(false)
        thoughtTextView.setEnableSmallScreen(false)

        // EXACTLY specs force these sizes, because the inflated view has no parent to constrain
        // it.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                DimensionUtils2.toPixels(
                    DpConverter2.toFloatPx(393F)
                ), View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                DimensionUtils2.toPixels(DpConverter2.toFloatPx(687F)),
                View.MeasureSpec.EXACTLY
            )
        )
        // Layout assigns bounds from the measured size; without it, the children keep zero size.
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        val backgroundList = ThoughtTextHelper.backgroundList()
        val background = draft.backgroundIndex
        // An out-of-range index falls back to the first background, so index 5 with three
        // backgrounds uses index 0; an empty list makes first() throw.
        val selectedBackground = if (background >= 0 && background < backgroundList.size) {
            backgroundList[background]
        } else {
            backgroundList.first()
        }

        val loadCallback = AwS33S0600000_12(draft, user, coverView, contentView, onBitmap, avatarView, 0)
        BackgroundImageLoader.loadBackground(user, selectedBackground, loadCallback)
    }.also {
        // This runs only after the coroutine has resumed, so the trace covers the whole
        // asynchronous load.
        TraceLogger.end("StoryNoteCoverGenerator@8d3e.createAvatarThoughtDraftCoverBitmap\$4")
    }
}
