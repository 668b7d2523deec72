/*
 * Builds the business-chat feedback slot, using the same skeleton content class and layout as the
 * smart-reply slot; whether it shows depends only on the business chat feedback service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedBackReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class B2cFeedbackSlot extends ReusedSkeletonAssembler<FeedBackReusedSkeletonUIContent, FeedbackSlotData> {
    public B2cFeedbackSlot() {
        super(new ReusedSkeletonContentFactory(ReflectionFactoryHolder.createKClass(FeedBackReusedSkeletonUIContent.class), R.layout.cqq));
    }

    @Override
    public final SlotContent<FeedbackSlotData> buildSkeleton(int type, ChatMessage4 message, List options) {
        // Visibility is the feedback service's submitFeedback result for this message and option
        // list.
        boolean hasFeedback = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getFeedbackService().submitFeedback(message, options);
        // Like and dislike flags start false; the same boolean sets show and the slot's second
        // argument.
        SlotContent<FeedbackSlotData> slotContent = new SlotContent<>(new FeedbackSlotData(hasFeedback, FeedbackType.B2C, false, false), hasFeedback);
        return slotContent;
    }
}
