/*
 * Turns an encourage-MUF interaction message into a quote that shows a fixed localized text, and
 * returns the empty result for any other message. It checks membership in the family first. It
 * then picks one of four subtypes: like, comment, like story or comment story. Within each
 * subtype, the string resource depends on whether PerformanceSwitch2 reports the sender as female.
 * The chosen text source is wrapped in a ContactQuote and returned as a ContentResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Resolver for encourage MUF share messages.
 * This is a metadata-only resolver (no assets from ChatMessage).
 */
public final class EncourageMufResolver implements ContactQuoteProvider {
    @Override
    public final ContentOutcome<QuotedContentType<TextSource>> resolve(ChatMessage message) {
        ShareAwemeContent.Companion companion = ShareAwemeContent.Companion_3;
        // A message outside the encourage-MUF family yields the shared empty result, so the
        // subtype checks below only ever see family messages.
        if (!companion.isEncourageMufInteractionMsg(message)) {
            return EmptyContentResult.INSTANCE;
        }

        TextSource source;
        // Subtypes are tested in this order, and the first match decides the text.
        if (companion.isEncourageMufLikeMsg(message)) {
            Integer resId = PerformanceSwitch2.isSenderFemale(Long.valueOf(message.getSender()))
                ? R.string.glh
                : R.string.glg;
            source = resId != null ? new StrRes(resId, null) : new TextItem7("");
        } else if (companion.isEncourageMufCommentMsg(message)) {
            Integer resId = PerformanceSwitch2.isSenderFemale(Long.valueOf(message.getSender()))
                ? R.string.ihr
                : R.string.gld;
            source = resId != null ? new StrRes(resId, null) : new TextItem7("");
        } else if (companion.isEncourageMufLikeStoryMsg(message)) {
            Integer resId = PerformanceSwitch2.isSenderFemale(Long.valueOf(message.getSender()))
                ? R.string.glj
                : R.string.gli;
            source = resId != null ? new StrRes(resId, null) : new TextItem7("");
        } else if (companion.isEncourageMufCommentStoryMsg(message)) {
            Integer resId = PerformanceSwitch2.isSenderFemale(Long.valueOf(message.getSender()))
                ? R.string.glf
                : R.string.gle;
            source = resId != null ? new StrRes(resId, null) : new TextItem7("");
        } else {
            // A family message with no recognized subtype still produces a quote, but its text is
            // empty.
            source = new TextItem7("");
        }

        ContactQuote result = new ContactQuote(source);
        return new ContentResult<QuotedContentType<TextSource>>(result);
    }
}
