/*
 * Splits a chat list into conversations that pass a message-request filter and everything else. It
 * also holds the tab and option sets that ConversationTabFilter.matches uses to decide when to
 * fetch the other user or extra account info. filter walks the collection once and hands each
 * eligible item's conversation and attached IMUser to matches. It returns the matched items first
 * and the remainder second, each in input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Pair;

public final class ConversationPartitioner implements ChatListFilter {
    /**
     * The four catch-all options; inside a filter group each of them passes unconditionally in
     * matches.
     */
    public static final Set<FilterOption> allFilterOptions;
    /**
     * Tabs whose check needs the other user's data: a tab here makes matches fetch the user when
     * none was supplied. It holds eight tabs and leaves out the spam, priority, AI-replied, all
     * and risky tabs.
     */
    public static final Set<MessageRequestTab> userTabTypes;
    /**
     * Filter options that also force the user lookup: the ten role, follower-range and verified
     * options, but none of the ALL_* options and not the score- or conversation-based OTHER_*
     * options.
     */
    public static final Set<FilterOption> userLookupOptions;
    /**
     * Subset of userTabTypes that also makes matches run the account-info fetch when the user
     * lacks that info; CREATOR and ONE_WAY_FOLLOWER are left out.
     */
    public static final Set<MessageRequestTab> b2cTabTypes;
    /**
     * Subset of userLookupOptions with the same account-info effect; the four follower-range
     * options are left out.
     */
    public static final Set<FilterOption> userFilterOptions;

    static {
        new ConversationTabFilter();
        allFilterOptions = ArrayHelpers.setOf(new FilterOption[]{FilterOption.ALL_BUSINESS, FilterOption.ALL_FOLLOWER, FilterOption.ALL_CREATORS, FilterOption.ALL_OTHER});
        // Each constant is stored in the array and also kept in a local, so the two subsets built
        // below reuse the same values.
        MessageRequestTab[] tabs = new MessageRequestTab[8];
        MessageRequestTab business = tabs[0] = MessageRequestTab.BUSINESS;
        tabs[1] = MessageRequestTab.CREATOR;
        MessageRequestTab subscriber = tabs[2] = MessageRequestTab.SUBSCRIBER;
        MessageRequestTab highLevelMember = tabs[3] = MessageRequestTab.HIGH_LEVEL_MEMBER;
        MessageRequestTab longTimeFollower = tabs[4] = MessageRequestTab.LONG_TIME_FOLLOWER;
        tabs[5] = MessageRequestTab.ONE_WAY_FOLLOWER;
        MessageRequestTab withMutualFriend = tabs[6] = MessageRequestTab.WITH_MUTUAL_FRIEND;
        MessageRequestTab newFollower = tabs[7] = MessageRequestTab.NEW_FOLLOWER;
        userTabTypes = ArrayHelpers.setOf(tabs);
        FilterOption[] options = new FilterOption[10];
        FilterOption shopSellers = options[0] = FilterOption.BUSINESS_SHOP_SELLERS;
        FilterOption creatorNetworks = options[1] = FilterOption.BUSINESS_CREATOR_NETWORKS;
        FilterOption followerSubscriber = options[2] = FilterOption.FOLLOWER_SUBSCRIBER;
        FilterOption followerHighLevelMember = options[3] = FilterOption.FOLLOWER_HIGH_LEVEL_MEMBER;
        FilterOption followerLongTimeFollower = options[4] = FilterOption.FOLLOWER_LONG_TIME_FOLLOWER;
        options[5] = FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_10K_50K;
        options[6] = FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_50K_100K;
        options[7] = FilterOption.CREATORS_WITH_FOLLOWERS_RANGE_100K_1M;
        options[8] = FilterOption.CREATORS_WITH_FOLLOWERS_MORE_THAN_1M;
        FilterOption verifiedAccount = options[9] = FilterOption.OTHER_VERIFIED_ACCOUNT;
        userLookupOptions = ArrayHelpers.setOf(options);
        b2cTabTypes = ArrayHelpers.setOf(new MessageRequestTab[]{business, subscriber, highLevelMember, longTimeFollower, withMutualFriend, newFollower});
        userFilterOptions = ArrayHelpers.setOf(new FilterOption[]{shopSellers, creatorNetworks, followerSubscriber, followerHighLevelMember, followerLongTimeFollower, verifiedAccount});
    }

    @Override
    public final ChatListFilterResult filter(Collection<? extends ChatListDataWrapper<?>> collection, FilterCondition condition, String str) {
        // Any condition other than MessageRequestFilterArgs puts the whole collection in the first
        // result and leaves the second empty, so such filters pass everything through.
        if (!(condition instanceof MessageRequestFilterArgs)) {
            return new ChatListFilterResult(collection, EmptyValueList.INSTANCE);
        }
        ArrayList matched = new ArrayList<>();
        ArrayList rest = new ArrayList<>();
        for (Object item : collection) {
            ChatListDataWrapper chatListDataWrapper = (ChatListDataWrapper) item;
            // Only items whose type is one of these two keys are tested; an item of any other type
            // goes straight to rest.
            if (IterableHelpers.containsItem(ListHelpers.listOf(new TaggedItem[]{ConversationPredicate.INSTANCE, AggregationWrapperTypeKey.INSTANCE}), chatListDataWrapper.type)) {
                Object obj = chatListDataWrapper.value;
                IMUser user = null;
                // A value that is not a Conversation becomes null, so conversation-dependent tabs
                // such as MESSAGE_REQUEST_SPAM and PRIORITY fail for it.
                Conversation conversation = obj instanceof Conversation ? (Conversation) obj : null;
                // An IMUser attached as a decoration spares matches its repository lookup for this
                // item.
                ChatListDataAccessory accessory = (ChatListDataAccessory) chatListDataWrapper.decorations.get(ImUserItemCallback.INSTANCE);
                Object accessoryObj;
                if (accessory != null) {
                    accessoryObj = accessory.value;
                } else {
                    accessoryObj = null;
                }
                if (accessoryObj instanceof IMUser) {
                    user = (IMUser) accessoryObj;
                }
                // Flags 8 leaves bit 4 clear (8 & 4 == 0), so matches keeps the user passed here
                // instead of discarding it.
                if (ConversationTabFilter.matches(((MessageRequestFilterArgs) condition).identifier, conversation, user, 8)) {
                    matched.add(item);
                    continue;
                }
            }
            rest.add(item);
        }
        Pair pair = new Pair<>(matched, rest);
        return new ChatListFilterResult((Collection) pair.getFirst(), (Collection) pair.getSecond());
    }
}
