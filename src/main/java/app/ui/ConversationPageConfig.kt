/*
 * Describes one conversation page as a value: the classes of the data sources, observers,
 * updaters, filter, decorators and view-object converters and post-modifiers it uses, plus their
 * options. Optional factories let a caller build each instance from its KClass.
 */
package app.ui

import kotlin.reflect.KClass

/**
 * Being a data class, two configs are equal when every field is equal, and copy can derive a
 * variant by swapping single fields.
 */
public data class ConversationPageConfig(
    override val key: ConversationPageKey,
    override val dataSourceConfig: List<Pair<KClass<out ChatListDataSource>, DataSourceOptions>>,
    override val customDataSourceObserverConfig: List<KClass<out LiveCycleCallback>>,
    override val updaterConfig: List<KClass<out ConversationActionHandler>>,
    override val filterConfig: Pair<KClass<out ChatListFilter>, FilterOptions>,
    override val decoratorConfig: List<KClass<out ItemInteractionTracker>>,
    override val voConverterConfig: List<KClass<out VHWrapper<*, *>>>,
    override val voPostModifierConfig: List<KClass<out InboxProcessor>>,
    override val extraBehaviorConfig: ExtraBehaviorConfig,
    override val dataSourceFactory: ((KClass<out ChatListDataSource>) -> ChatListDataSource)?,
    override val customDataSourceObserverFactory: ((KClass<out LiveCycleCallback>) -> LiveCycleCallback)?,
    override val updaterFactory: ((KClass<out ConversationActionHandler>) -> ConversationActionHandler)?,
    override val filterFactory: ((KClass<out ChatListFilter>) -> ChatListFilter)?,
    override val decoratorFactory: ((KClass<out ItemInteractionTracker>) -> ItemInteractionTracker)?,
    override val voConverterFactory: ((KClass<out VHWrapper<*, *>>) -> VHWrapper<*, *>)?,
    override val voPostModifierFactory: ((KClass<out InboxProcessor>) -> InboxProcessor)?,
    override val chatListEngineExceptionMonitorFactory: ((ChatPageContext) -> ChatListTracker)?,
) : ArchiveConfig
