/*
 * Side-status assembler that registers DMCameraSideMessageStatusReusedSkeletonUISlot content under
 * the default slot key, while all state building and message-list updates come from the wrapped
 * delegate assembler.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraSideMessageStatusReusedSkeletonUISlot;

import java.util.List;

public final class DMCameraSideStatusSkeletonAssembler extends SkeletonAssembler<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState> {

    public final SkeletonAssembler<?, MessageLeftIconState> delegate;

    public DMCameraSideStatusSkeletonAssembler(SkeletonAssembler<?, MessageLeftIconState> skeletonAssembler) {
        // The default slot key AssemSlotKey.any and the default monitor NoOpProps come from the
        // one-argument constructors.
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(DMCameraSideMessageStatusReusedSkeletonUISlot.class)));
        this.delegate = skeletonAssembler;
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        return delegate.buildSkeleton(i, chatMessage4, list);
    }

    @Override
    public final void onMessagesUpdated(List<? extends ChatMessage4> list) {
        // Forwarded so that a delegate tracking the list stays in sync; the base version does
        // nothing.
        delegate.onMessagesUpdated(list);
    }
}
