/*
 * Central registry for the chat list. It derives the default page key from inbox settings, picks
 * the list manager for the current inbox type, and maps an AssemType key to a fresh data source,
 * action handler, listener, processor or change source. Each factory compares the key with a
 * KClass built for each candidate class and returns a new instance on the first match, or null
 * when none matches, so callers must handle null for unknown keys. Nothing is cached: every call
 * constructs a new object.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

object ChatListUpdaters {

    /**
     * Calls defaultPageKey() twice, reading the settings each time. Only tabType and filterOptions
     * are compared, both with ==; the key's limit plays no part.
     */
    fun isDefaultTab(tabType: FilterTabType, filterOption: Set<*>): Boolean {
        return tabType == ChatListUpdaters.defaultPageKey().tabType && filterOption == ChatListUpdaters.defaultPageKey().filterOptions
    }

    fun defaultPageKey(): ConversationPageKey {
        // Destructures the notice filter pair as (tabType, filterOptions). The limit comes from
        // BaseChatListManager's lazy limit, which is resolved on first use and shared by every key
        // built here.
        return InboxSettings.instance.getNoticeFilterPair().let { (tabType, filterOptions) ->
            ConversationPageKey(
                tabType = tabType,
                filterOptions = filterOptions,
                limit = BaseChatListManager.lazyLimit.value,
            )
        }
    }

    fun currentManager(): BaseChatListManager? {
        // PERSONAL_INBOX selects lazyConfig and every other inbox type falls to lazyPolicy. The
        // result may be null, and the shown callers skip their work when it is.
        return when (InboxSettings.instance.getInboxType()) {
            InboxType.PERSONAL_INBOX -> BaseChatListManager.lazyConfig.value
            else -> BaseChatListManager.lazyPolicy.value
        }
    }

    fun createDataSource(key: AssemType): ConversationListSource? {
        // Kotlin's when tests branches from top to bottom with ==, calling createKClass for each
        // branch until one matches. Two data source classes are recognised here.
        return when (key) {
            ReflectionFactoryHolder.factory.createKClass(
                ChatListConversationDataSource::class.java
            ) -> ChatListConversationDataSource()

            ReflectionFactoryHolder.factory.createKClass(
                MessageRequestEntranceDataSource::class.java
            ) -> MessageRequestEntranceDataSource()

            else -> null
        }
    }

    fun createActionHandler(key: AssemType): ConversationActionHandler? {
        // Twelve handler classes are recognised. Example: a key equal to BirthdayInfoUpdater's
        // KClass fails the first ten comparisons and yields a new BirthdayInfoUpdater on the
        // eleventh. A key for an unlisted class runs all twelve comparisons and returns null.
        return when (key) {
            ReflectionFactoryHolder.factory.createKClass(
                ChatListUserUpdater::class.java
            ) -> ChatListUserUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListUnreadUpdater::class.java
            ) -> ChatListUnreadUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                UnreadMufUpdater::class.java
            ) -> UnreadMufUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListReadStatusUpdater::class.java
            ) -> ChatListReadStatusUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ActivityStatusUpdater::class.java
            ) -> ActivityStatusUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListTypingUpdater::class.java
            ) -> ChatListTypingUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                RecentActivityUpdater::class.java
            ) -> RecentActivityUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListStoryFriendAnniversaryUpdater::class.java
            ) -> ChatListStoryFriendAnniversaryUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                StoryAnniversaryRefresher::class.java
            ) -> StoryAnniversaryRefresher()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListHintUpdater::class.java
            ) -> ChatListHintUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                BirthdayInfoUpdater::class.java
            ) -> BirthdayInfoUpdater()

            ReflectionFactoryHolder.factory.createKClass(
                ArchiveListState::class.java
            ) -> ArchiveListState()

            else -> null
        }
    }

    fun createListener(key: AssemType): ConversationListener? {
        // Three listener classes are recognised. Each match returns a new listener built with its
        // no-argument constructor.
        return when (key) {
            ReflectionFactoryHolder.factory.createKClass(
                UnreadListener::class.java
            ) -> UnreadListener()

            ReflectionFactoryHolder.factory.createKClass(
                NewMessageListener::class.java
            ) -> NewMessageListener()

            ReflectionFactoryHolder.factory.createKClass(
                TypingListener::class.java
            ) -> TypingListener()

            else -> null
        }
    }

    fun createProcessor(key: AssemType): InboxProcessor? {
        // Four processor classes map to new instances, and an unmatched key returns null.
        return when (key) {
            ReflectionFactoryHolder.factory.createKClass(
                InboxDraftProcessor::class.java
            ) -> InboxDraftProcessor()

            ReflectionFactoryHolder.factory.createKClass(
                InboxPreviewContentProcessor::class.java
            ) -> InboxPreviewContentProcessor()

            ReflectionFactoryHolder.factory.createKClass(
                InboxLastMessageTimeProcessor::class.java
            ) -> InboxLastMessageTimeProcessor()

            ReflectionFactoryHolder.factory.createKClass(
                InboxRightOperationProcessor::class.java
            ) -> InboxRightOperationProcessor()

            else -> null
        }
    }

    fun createChangeSource(key: AssemType): ChangeSource? {
        // Twenty-two decorator classes are checked in the listed order. A key for a late entry
        // such as UnreadMufDecorator goes through every earlier createKClass call before it
        // matches.
        return when (key) {
            ReflectionFactoryHolder.factory.createKClass(
                IntermediateInfoDecorator::class.java
            ) -> IntermediateInfoDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                SortOrderDecorator::class.java
            ) -> SortOrderDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListAccessibilityDecorator::class.java
            ) -> ChatListAccessibilityDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListCameraStatusDecorator::class.java
            ) -> ChatListCameraStatusDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListNameDecorator::class.java
            ) -> ChatListNameDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ContentDecorator::class.java
            ) -> ContentDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                UpdateTimeDecorator::class.java
            ) -> UpdateTimeDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListReadStatusDecorator::class.java
            ) -> ChatListReadStatusDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ActivityStatusDecorator::class.java
            ) -> ActivityStatusDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ArchiveDecorator::class.java
            ) -> ArchiveDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                DraftDecorator::class.java
            ) -> DraftDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                MentionDecorator::class.java
            ) -> MentionDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListSayHiContentDecorator::class.java
            ) -> ChatListSayHiContentDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                TypingDecorator::class.java
            ) -> TypingDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                MultiEditDecorator::class.java
            ) -> MultiEditDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                StoryFriendAnniversaryChatListDecorator::class.java
            ) -> StoryFriendAnniversaryChatListDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatHintDecorator::class.java
            ) -> ChatHintDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                UnreadInfoDecorator::class.java
            ) -> UnreadInfoDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                BadgeDecorator::class.java
            ) -> BadgeDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                StarredDecorator::class.java
            ) -> StarredDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                ChatListChatStatusDecorator::class.java
            ) -> ChatListChatStatusDecorator()

            ReflectionFactoryHolder.factory.createKClass(
                UnreadMufDecorator::class.java
            ) -> UnreadMufDecorator()

            else -> null
        }
    }
}
