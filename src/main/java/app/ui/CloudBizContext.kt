/*
 * Assembles the dependencies for one cloud biz. These are a logger tagged with bizId, an event
 * tracker with scene "BIZ", and a reporter. There is also a main-dispatcher coroutine scope whose
 * uncaught exceptions are logged through logger.e. The store, syncer and sender are created lazily
 * on first access.
 */
package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler

internal class CloudBizContext(
    bizId: Int,
    override val config: SessionComponents,
    requestOptions: RequestOptions2,
    override val host: ClientLevelOptions,
) : ScopedDependencies {
    /**
     * The same requestOptions object serves as every storage, api, file, sync, message and
     * protocol port handed to the lazy services below.
     */
    private val useCaseCenter: UseCaseCenterHost = requestOptions

    // ===== 日志 =====
    override val logger: ImLogger2 = ImLogger2(config.log, " -imCloudBiz = $bizId")

    // ===== 埋点上报 =====
    override val eventTracker: app.ui.EventTracker40 = app.ui.EventTracker40(log = config.event, scene = { "BIZ" }, prefix = { ImPrefixHelper.string()(null) })
    /**
     * Built eagerly, unlike the services below, from requestOptions directly and the tracker
     * above.
     */
    override val reporter: MessageCache2 = MessageCache2(requestOptions, eventTracker)

    // ===== 协程作用域 =====
    override val coroutineScope: CoroutineContextHolder = CoroutineScopeFactory2.create(
        CoroutineDispatchers.mainDispatcher + JobFactory.createJob() + CoroutineExceptionHandler { _, throwable ->
            logger.e("coroutine exception", throwable)
        }
    )

    // ===== 延迟初始化 Managers =====
    override val store: FileService2 by lazy {
        // Only apiPort is wrapped in CommonApiBlock2Impl; the read, write and file ports receive
        // useCaseCenter itself.
        FileService2(
            storageReadPort = useCaseCenter,
            storageWritePort = useCaseCenter,
            apiPort = app.ui.CommonApiBlock2Impl(useCaseCenter),
            filePort = useCaseCenter,
        )
    }

    override val syncer: AsyncTaskRunner2 by lazy {
        // autoReadSender is derived from useCaseCenter by ApiMessageSender rather than passed in
        // directly.
        AsyncTaskRunner2(
            eventPort = useCaseCenter,

            messagePort = useCaseCenter,
            syncPort = useCaseCenter,
            filePort = useCaseCenter,
            storagePort = useCaseCenter,
            protocolPort = useCaseCenter,
            requestIdPort = useCaseCenter,
            autoReadSender = ApiMessageSender.createSyncReadHandler(useCaseCenter),
        )
    }

    override val sender: ConversationService2 by lazy {
        ConversationService2(useCaseCenter)
    }
}
