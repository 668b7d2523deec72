/*
 * Builds the UI state for a quote whose referenced message holds GIF content. It needs a parsed
 * GifContent that has a URL. The preview is sized through ImageSizeCalculator with a
 * CustomSizeSpec holding the GIF's own dimensions. If the reference hint resolves to a nudge or
 * streak message, the image is static, records whether the quoting message is the user's own, and
 * gets metadata with only the reference id and type. Otherwise the metadata also carries the GIF
 * content.
 */
package app.ui;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.ReferenceInfoHint;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

import kotlin.Pair;

/**
 * Resolver for quoted GIF messages.
 * Extracts GifContent from the referenced message and builds the UI state.
 */
public final class GifRefResolver implements MessageRule {
    @Override
    public final ContentOutcome<QuotedItemUIState> resolve(ChatMessage message) {
        BaseContent content = BaseContentParserKt.getOrParseJsonContentOfRefMsg(message, 5);
        
        // A null parse result also fails instanceof, so both missing and non-GIF content return
        // the empty result.
        if (!(content instanceof GifContent)) {
            return EmptyContentResult.INSTANCE;
        }
        GifContent gifContent = (GifContent) content;
        
        UrlModel url = gifContent.getUrl();
        // Without a URL there is nothing to display, so no quote is produced.
        if (url == null) {
            return EmptyContentResult.INSTANCE;
        }
        int width = gifContent.getWidth();
        int height = gifContent.getHeight();

        ReferenceInfoHint hint = QuoteMessageUtils.getReferenceInfoHint(message);
        // A missing hint leaves hintMessage null, and that null is still passed to the nudge and
        // streak checks below.
        ChatMessage hintMessage = hint != null ? QuoteMessageUtils.toMessage(hint) : null;

        boolean isNudgeOrStreak;
        boolean isSelf;
        // isSelf is only computed for nudge or streak quotes and stays false otherwise.
        if (!ImServiceProvider.get(false).getImNudgeAndStreakService().isNudgeMessage(hintMessage)
                && !ImServiceProvider.get(false).getImNudgeAndStreakService().isStreakMessage(hintMessage)) {
            isNudgeOrStreak = false;
            isSelf = false;
        } else {
            isNudgeOrStreak = true;
            isSelf = QuoteMessageUtils.isSelfMessage(message);
        }

        // The GIF size is passed both raw and inside the spec; with the experiment on, a 200x100
        // GIF comes back 90 dp wide in pixels and half that high.
        Pair<Integer, Integer> size = ImageSizeCalculator.computeSize(width, height, new CustomSizeSpec(width, height));
        int displayWidth = size.getFirst();
        int displayHeight = size.getSecond();

        // Nudge and streak quotes are never shown as animated images
        boolean isAnimated;
        if (!isNudgeOrStreak) {
            String imageType = gifContent.getImageType();
            // The comparison ignores case, so "GIF" or "WebP" count as animated, while a null or
            // any other type stays static.
            if (imageType != null && imageType.toLowerCase().equals("gif")) {
                isAnimated = true;
            } else {
                String imageType1 = gifContent.getImageType();
                isAnimated = imageType1 != null && imageType1.toLowerCase().equals("webp");
            }
        } else {
            isAnimated = false;
        }

        // Height is passed before width in this constructor call, so keep that order if the call
        // is changed.
        QuotedGifImage image = new QuotedGifImage(url, isAnimated, displayHeight, displayWidth, isNudgeOrStreak, isSelf);
        ReferenceMeta meta;
        if (isNudgeOrStreak) {
            long refMsgId = message.getRefMsgId();
            ReferenceInfo referenceInfo = message.getReferenceInfo();
            Long refType = referenceInfo != null ? referenceInfo.ref_message_type : null;
            meta = new ReferenceIdMeta(refMsgId, refType);
        } else {
            long refMsgId = message.getRefMsgId();
            ReferenceInfo referenceInfo = message.getReferenceInfo();
            Long refType = referenceInfo != null ? referenceInfo.ref_message_type : null;
            meta = new ReferenceContentMeta(refMsgId, gifContent, refType);
        }
        QuotedItemUIState state = new QuotedItemUIState(null, image, meta, 39);
        return new ContentResult<QuotedItemUIState>(state);
    }
}
