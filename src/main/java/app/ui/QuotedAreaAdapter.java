/*
 * Builds the skeleton slot content for a reused quoted-area item from a chat message. It takes the
 * quoted UI state from the rule provider, or a default state if none is available, and pairs it
 * unchanged with a story reaction state, keying the slot by the state's id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class QuotedAreaAdapter extends ReusedSkeletonAssembler<QuotedAreaReusedAssem, QuoteAreaItem> {

    public final IStoryV2AnimViewModel storyViewModel;
    public final RuleProvider ruleProvider;

    public QuotedAreaAdapter(IStoryV2AnimViewModel storyViewModel, RuleProvider ruleProvider) {
        super(new ReusedSkeletonContentFactory(ReflectionFactoryHolder.createKClass(QuotedAreaReusedAssem.class), R.layout.cnr), QuotedSendAction.INSTANCE);
        this.storyViewModel = storyViewModel;
        this.ruleProvider = ruleProvider;
    }

    @Override
    public SlotContent buildSkeleton(int i, ChatMessage4 chatMessage, List list) {
        QuotedItemUIState quotedItemUIState;
        // Falls back to the default state both when there is no provider and when the provider
        // returns null.
        if (ruleProvider == null
                || (quotedItemUIState = ruleProvider.getRuleFor(chatMessage)) == null) {
            quotedItemUIState = new QuotedItemUIState(null, null, null, 63);
        }

        QuotedItemUIState quotedItemUIState2 = quotedItemUIState;
        QuoteContent contentType = quotedItemUIState2.content;
        // True only for QuoteThumbnail content; it feeds the story reaction state.
        boolean isPlaying = contentType instanceof QuoteThumbnail;

        // The state is passed as is, with no share-comment copy, and storyViewModel must be
        // non-null.
        return new SlotContent(new QuoteAreaItem(quotedItemUIState2, StoryReactionStateFactory.buildStoryReactionState(chatMessage, isPlaying, storyViewModel.playStoryFor(chatMessage.getUuid()))), quotedItemUIState2.getId());
    }
}
