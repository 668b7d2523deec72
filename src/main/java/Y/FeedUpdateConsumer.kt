/*
 * Routes values delivered through one callback type to one of eight handlers, chosen by the
 * integer kind fixed at construction. Each handler casts the value and the two stored references,
 * target and extra, to the types its call site expects, so a kind paired with the wrong arguments
 * throws ClassCastException. Each handler then updates views, view state or a view model between
 * matching TraceLogger begin and end calls. The secondary constructor fixes the slots: kinds 3 and
 * 6 read the aweme from target and the view from extra, while kinds 4 and 5 read the view from
 * target and the aweme from extra.
 */
package Y

import android.graphics.Bitmap
import app.ui.Consumer2
import app.ui.DescLayoutResult
import app.ui.DescRenderData
import app.ui.DisposableBag
import app.ui.FeedContentTextLayout
import app.ui.HashTagTruncateHandler
import app.ui.LayoutCallback3
import app.ui.LongTextComponents
import app.ui.TraceLogger
import app.ui.VideoDescView
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.setDescWithHashTagTruncation
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryViewerEntranceComponent
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceUIAssem
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS402S0200000_8

/** Consumer shared by several feed call sites; [kind] selects the handler that [accept] runs. */
class FeedUpdateConsumer(
    @JvmField
    var target: Any?,
    @JvmField
    var extra: Any?,
    @JvmField
    val kind: Int,
) : Consumer2 {

    /** Stores (descView, aweme) as (target, extra); kinds 3 and 6 store them swapped. */
    constructor(descView: VideoDescView, aweme: Aweme, kind: Int) : this(
        if (kind == 3 || kind == 6) aweme else descView,
        if (kind == 3 || kind == 6) descView else aweme,
        kind,
    )

    /**
     * Kind 0: takes a Bitmap, applies visibility 0 to the avatar view and sets the image on it,
     * runs the optional callback in extra if there is one, and only then reports the avatars as
     * loaded.
     */
    private fun acceptStoryAvatars(v: Any?) {
        TraceLogger.begin("StoryViewerEntranceComponent@3c21.updateAvatars\$1")
        // A value that is not a Bitmap fails this cast before any view is touched.
        val bitmap = v as Bitmap
        (target as StoryViewerEntranceComponent).avatarView?.let { ViewUtils5.setVisibility(0, it) }
        (target as StoryViewerEntranceComponent).avatarView?.setImageBitmap(bitmap)
        (extra as (() -> Unit)?)?.invoke()
        (target as StoryViewerEntranceComponent).onAvatarsLoaded()
        TraceLogger.end("StoryViewerEntranceComponent@3c21.updateAvatars\$1")
    }

    /**
     * Kind 1 follows the same steps as kind 0 on the friends detail assem, but ends with fadeIn
     * instead of a loaded notification.
     */
    private fun acceptFriendsAvatars(v: Any?) {
        TraceLogger.begin("FriendsDetailViewerEntranceUIAssem@ec07.updateAvatars\$1")
        val bitmap = v as Bitmap
        (target as FriendsDetailViewerEntranceUIAssem).avatarView?.let { ViewUtils5.setVisibility(0, it) }
        (target as FriendsDetailViewerEntranceUIAssem).avatarView?.setImageBitmap(bitmap)
        (extra as (() -> Unit)?)?.invoke()
        (target as FriendsDetailViewerEntranceUIAssem).fadeIn()
        TraceLogger.end("FriendsDetailViewerEntranceUIAssem@ec07.updateAvatars\$1")
    }

    /**
     * Kind 2: applies the result's layouts to the text layout, then reports its description frame
     * to the callback held in extra.
     */
    private fun acceptDescLayout(v: Any?) {
        TraceLogger.begin("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation\$2")
        val result = v as DescLayoutResult
        (target as FeedContentTextLayout).setDescLayout(result.layouts)
        val frame = (target as FeedContentTextLayout).descFrame
        // When there is no frame, extra is never cast or called, so the new layouts are applied
        // without a notification.
        if (frame != null) (extra as LayoutCallback3).onLayoutChanged(frame)
        TraceLogger.end("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation\$2")
    }

    /** Applies the translated rich text only if the view still shows the same aweme. */
    private fun acceptRichTextTranslatedLayout(v: Any?) {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshRichTextTranslatedLayout\$3")
        val pair = v as Pair<*, *>
        val pairAid = (target as Aweme).aid
        val image = extra as VideoDescView
        // A null item or aweme yields null. If the target aweme has aid "A" but the view now holds
        // "B", the result is dropped, which keeps a late translation off a recycled view.
        val visible = (image.itemProvider.item as VideoItemParams?)?.aweme?.aid
        if (pairAid == visible) {
            image.descStateHolder.translatedRichText = pair.first as LongTextComponents
            image.descRenderData = pair.second as DescRenderData
            // Showing the text needs the content view, but the height reset below still runs when
            // that view is absent.
            if (image.contentView != null) image.showTranslatedText()
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the frame resizes to fit
            // the translated text.
            image.descFrame.layoutParams.height = -2
        }
        TraceLogger.end("NewVideoDescDelegate@fb8f.refreshRichTextTranslatedLayout\$3")
    }

    /**
     * Kind 4: logs the truncated description, stores it on the aweme and rebinds the view, so the
     * view is bound to the truncated text.
     */
    private fun acceptHashTagSuccess(v: Any?) {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.preProcessHashtagTruncation\$2")
        val truncateDesc = v as CharSequence
        val image = target as VideoDescView
        val awm = extra as Aweme
        HashTagTruncateHandler.logger.logInfo(
            null, null, AwS254S0300000_8(image, awm, truncateDesc, 25),
        )
        // Both the success and the error path clear the flag before rebinding.
        image.isTruncatingHashtag = false
        awm.setDescWithHashTagTruncation(truncateDesc.toString())
        image.bindAweme(awm)
        TraceLogger.end("NewVideoDescDelegate@fb8f.preProcessHashtagTruncation\$2")
    }

    /**
     * Kind 5: logs the failure and rebinds the aweme with its description left unchanged.
     */
    private fun acceptHashTagError(v: Any?) {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.preProcessHashtagTruncation\$3")
        val throwable = v as Throwable
        val image = target as VideoDescView
        val awm = extra as Aweme
        HashTagTruncateHandler.logger.logError(
            null, throwable, AwS402S0200000_8(image, awm, 129),
        )
        image.isTruncatingHashtag = false
        image.bindAweme(awm)
        TraceLogger.end("NewVideoDescDelegate@fb8f.preProcessHashtagTruncation\$3")
    }

    /** Applies the translated text only if the view still shows the same aweme. */
    private fun acceptTranslatedLayout(v: Any?) {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshTranslatedLayout\$3")
        val pair = v as Pair<*, *>
        val pairAid = (target as Aweme).aid
        val image = extra as VideoDescView
        // The same aid check as kind 3, applied to plain translated text and its spans.
        val visible = (image.itemProvider.item as VideoItemParams?)?.aweme?.aid
        if (pairAid == visible) {
            image.descStateHolder.translatedText = pair.first as LongTextComponents
            image.descStateHolder.translatedSpans = pair.second as Iterable<*>
            val descView = image.contentView
            if (descView != null) image.switchToTranslated(descView)
            image.descFrame.layoutParams.height = -2
        }
        TraceLogger.end("NewVideoDescDelegate@fb8f.refreshTranslatedLayout\$3")
    }

    /**
     * Kind 7: reports the throwable to the view model wrapped in a new Exception, then disposes
     * the subscriptions held in extra.
     */
    private fun acceptDiggError(v: Any?) {
        TraceLogger.begin("VideoDiggVM@76c8.requestUnLoginDigg\$2")
        (target as VideoDiggVM).updateFailStatus(Exception(v as Throwable))
        (extra as DisposableBag).dispose()
        TraceLogger.end("VideoDiggVM@76c8.requestUnLoginDigg\$2")
    }

    override fun accept(v: Any?) {
        // Kinds outside 0..7 match no branch, so the value is ignored.
        when (kind) {
            0 -> acceptStoryAvatars(v)
            1 -> acceptFriendsAvatars(v)
            2 -> acceptDescLayout(v)
            3 -> acceptRichTextTranslatedLayout(v)
            4 -> acceptHashTagSuccess(v)
            5 -> acceptHashTagError(v)
            6 -> acceptTranslatedLayout(v)
            7 -> acceptDiggError(v)
        }
    }
}
