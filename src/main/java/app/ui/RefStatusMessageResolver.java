/*
 * Produces a placeholder quote when the referenced message is unavailable, based on the status in
 * the message's ReferenceInfo. A recalled reference and a violative one each get their own status
 * text. Deleted and not-exist references share a third text. Each placeholder carries only the
 * reference id and the referenced message type, with no content. A missing ReferenceInfo, a null
 * status or any other status returns the empty result.
 */
package app.ui;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Resolver for reference messages that were deleted/violative/not-exist/recalled.
 */
public final class RefStatusMessageResolver implements MessageRule {
    @Override
    public final ContentOutcome<QuotedItemUIState> resolve(ChatMessage message) {
        ReferenceInfo info = message.getReferenceInfo();
        MessageStatus status = info != null ? info.referenced_message_status : null;
        
        // A missing ReferenceInfo and a missing status both arrive here as null; switching on a
        // null enum throws, so this check must stay before the switch.
        if (status == null) {
            return EmptyContentResult.INSTANCE;
        }
        
        switch (status) {
            case RECALLED: {
                ReferenceInfo refInfo;
                return new ContentResult<QuotedItemUIState>(
                    new QuotedItemUIState(null, new QuotedStatusText(new StrRes(R.string.gjw, (List) null)),
                        new ReferenceIdMeta(message.getRefMsgId(),
                            (refInfo = message.getReferenceInfo()) != null ? refInfo.ref_message_type : null), 39));
            }
                
            // NOT_EXIST falls through to DELETED, so both statuses show the same text.
            case NOT_EXIST:
            case DELETED: {
                ReferenceInfo refInfo;
                return new ContentResult<QuotedItemUIState>(
                    new QuotedItemUIState(null, new QuotedStatusText(new StrRes(R.string.jwh, (List) null)),
                        new ReferenceIdMeta(message.getRefMsgId(),
                            (refInfo = message.getReferenceInfo()) != null ? refInfo.ref_message_type : null), 39));
            }
                
            case VIOLATIVE: {
                ReferenceInfo refInfo;
                return new ContentResult<QuotedItemUIState>(
                    new QuotedItemUIState(null, new QuotedStatusText(new StrRes(R.string.gjp, (List) null)),
                        new ReferenceIdMeta(message.getRefMsgId(),
                            (refInfo = message.getReferenceInfo()) != null ? refInfo.ref_message_type : null), 39));
            }
                
            // Any status not listed above gets no placeholder.
            default:
                return EmptyContentResult.INSTANCE;
        }
    }
}
