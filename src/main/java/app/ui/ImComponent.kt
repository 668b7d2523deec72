package app.ui

/**
 * Root dependency graph of the message layer. All parts are built from the session of [params].
 */
class ImComponent(
    private val params: DependencyHolder,
) : ImComponent2 {

    /**
     * Shared by userModel and settingModel, so both see the same cache instance for this
     * component.
     */
    override val conversationCache: ImSettingsStore2 = ImSettingsStore2(params.session)
    override val conversationModel: DatabaseStore = DatabaseStore(params.session)

    override val proxy: DatabaseProxy = DatabaseProxy(params.session)

    // A new instance is created on every access.
    override val userModel: SessionScope
        get() = SessionScope(params.session, conversationCache, conversationModel)
    override val storeProvider: ServiceRegistry15 = ServiceRegistry15(params.session)
    /**
     * conversationCache must stay declared above this, because property initializers run in
     * declaration order.
     */
    override val settingModel: MessageSyncHandler = MessageSyncHandler(
        MessageParser(), CacheReader(conversationCache, params.session.sessionComponents), params.session,
    )

    // Built on first access.
    override val imService: ImService by lazy { ImService(params) }
}
