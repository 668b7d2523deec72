/*
 * Builds the skeleton slot content for a quote-area container item from a chat message. It asks
 * the rule provider for the message's quoted UI state, falling back to a default state, then pairs
 * a copy of that state with a story reaction state and keys the slot by the state's id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IStoryV2AnimViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuoteAreaContainerAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class QuoteAreaContainerAdapter extends ReusedSkeletonAssembler<QuoteAreaContainerAssem, QuoteAreaItem> {

    public final IStoryV2AnimViewModel storyViewModel;
    public final RuleProvider ruleProvider;
    public final SearchTreeEntry searchTreeEntry;

    public QuoteAreaContainerAdapter(IStoryV2AnimViewModel storyViewModel, RuleProvider ruleProvider, SearchTreeEntry searchTreeEntry) {
        // The content factory ties the QuoteAreaContainerAssem class to its layout;
        // QuotedSendAction.INSTANCE is handed to the base assembler.
        super(new ReusedSkeletonContentFactory(ReflectionFactoryHolder.createKClass(QuoteAreaContainerAssem.class), R.layout.cnt), QuotedSendAction.INSTANCE);

        this.storyViewModel = storyViewModel;
        this.ruleProvider = ruleProvider;
        this.searchTreeEntry = searchTreeEntry;
    }

    @Override
    public SlotContent buildSkeleton(int i, ChatMessage4 chatMessage, List list) {
        QuotedItemUIState quotedItemUIState;
        // A default state is used both when there is no provider and when the provider returns
        // null for this message.
        if (ruleProvider == null
                || (quotedItemUIState = ruleProvider.getRuleFor(chatMessage)) == null) {
            quotedItemUIState = new QuotedItemUIState(null, null, null, 63);
        }

        QuotedItemUIState quotedItemUIState2 = quotedItemUIState;
        QuoteContent contentType = quotedItemUIState2.content;
        // True only when the quoted content is a QuoteThumbnail; it is passed as the second
        // argument when building the story reaction state.
        boolean isPlaying = contentType instanceof QuoteThumbnail;

        // Unlike QuotedAreaAdapter, the state is copied with one field set from
        // ShareCommentChecker; storyViewModel must be non-null here.
        return new SlotContent(new QuoteAreaItem(QuotedItemUIState.copy$default(quotedItemUIState2, null, false, null, ShareCommentChecker.isShareCommentReference(chatMessage), 31), StoryReactionStateFactory.buildStoryReactionState(chatMessage, isPlaying, storyViewModel.playStoryFor(chatMessage.getUuid()))), quotedItemUIState2.getId());
    }
}
