/*
 * Side-button assembler that registers DMGreetingCardSideButtonUISlot content under the default
 * slot key, while state building and list updates come from the wrapped delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMGreetingCardSideButtonUISlot;

import java.util.List;

public final class DMGreetingCardSideButtonSkeletonAssembler extends SkeletonAssembler<DMGreetingCardSideButtonUISlot, MessageLeftIconState> {

    public final SkeletonAssembler<?, MessageLeftIconState> delegate;

    public DMGreetingCardSideButtonSkeletonAssembler(SkeletonAssembler<?, MessageLeftIconState> skeletonAssembler) {
        // The default slot key AssemSlotKey.any and the default monitor NoOpProps come from the
        // one-argument constructors.
        super(new ReusedSkeletonFactory(KClassLookup.createKClass(DMGreetingCardSideButtonUISlot.class)));
        this.delegate = skeletonAssembler;
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        return delegate.buildSkeleton(i, chatMessage4, list);
    }

    @Override
    public final void onMessagesUpdated(List<? extends ChatMessage4> list) {
        // Forwarded so that a delegate tracking the list stays in sync.
        delegate.onMessagesUpdated(list);
    }
}
