/*
 * Builds and binds the message list for one session. Construction creates a paged repository from
 * the session value and refreshes the view model from LazyViewModelProvider. bindAbilities then
 * assembles a MessageListConfig2 from configHolder's cells and sections, using one event
 * dispatcher as both the event and the power-adapter protocol. It gets or creates the shared
 * MessageAbilityProvider, builds a MessageListComponentHolder, initializes its view, and binds the
 * scroll and chatroom-event abilities to the host of scrollAbility.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.tools.chat.message.compact.AiChatReadStateHandler
import com.ss.android.ugc.tools.chat.message.compact.IMEventProtocolDispatcher

/**
 * 消息列表控制器。
 *
 * 该类配置并管理消息列表的行为。
 */
class MessageListController(
    private val sessionParams: StringPair9,
    private val configHolder: ChatConfigHolder2
) {
    private val conversationRepository by ConversationStore3()
    private val viewModelProvider = LazyViewModelProvider(this)
    var readStateHandler: AiChatReadStateHandler? = null
    var chatRoomState: MessageListComponentHolder? = null
    /**
     * lazy is required because pagedRepository is declared below; an eager initializer would read
     * it before it is set.
     */
    private val loadMoreAbility: DefaultLoadMoreAbilityFactory by lazy {
        DefaultLoadMoreAbilityFactory(pagedRepository)
    }
    private val pagedRepository = AiChatMessagePagedRepository(
        sessionInfo = sessionParams.value,
        flowableFactory = EmptyToken.INSTANCE
    )

    /**
     * Created once per controller under the double check in bindAbilities and reused by later
     * calls; Volatile lets the unlocked first read see it.
     */
    @Volatile
    private var abilityProvider: MessageAbilityProvider? = null
    private val eventDispatcher = IMEventProtocolDispatcher()

    /**
     * Runs after every property initializer above, so pagedRepository and the view model provider
     * already exist.
     */
    init {
        viewModelProvider.get().refresh()
    }

    fun bindAbilities(
        scrollAbility: PowerList,
        lifecycleOwner: LifecycleOwner,
        listOwner: MessageListOwnerParams,
    ): MessageListComponentHolder {
        val serviceBundle = MessageListComponentFactory

        val abilityConfig = MessageListConfig2(
            configHolder.cells,
            configHolder.sections,
            listOf(eventDispatcher),
            listOf(eventDispatcher),
        )
        // 双重检查，只创建一次
        val repositoryProvider = abilityProvider ?: synchronized(this) {
            abilityProvider ?: MessageAbilityProvider(
                flowableFactory = loadMoreAbility
            ).also { abilityProvider = it }
        }
        // Shadows the field of the same name; each bind gets a fresh lazy provider.
        val viewModelProvider = lazy { MessageListViewModelProvider() }
        val conversationAbility = MessageListComponentHolder(
            listOwner = listOwner,
            ability = abilityConfig,
            serviceBundle = serviceBundle,
            componentFactory = repositoryProvider,
            eventProtocol = viewModelProvider,
        )
        // The holder's view is realized and initialized before any ability is bound to it.
        conversationAbility.viewLazy.value.init()

        AbilityResolver.bindAbility(
            FragmentAbilityHost.hostOf(scrollAbility),
            conversationAbility.abilityHolder,
            MessageListScrollAbility::class.java,
            lifecycleOwner =
                lifecycleOwner
        )
        AbilityResolver.bindAbility(
            FragmentAbilityHost.hostOf(scrollAbility),
            conversationAbility.abilityHolder,
            ChatroomEventAbility::class.java,
            lifecycleOwner =
                lifecycleOwner
        )
        return conversationAbility
    }
}
