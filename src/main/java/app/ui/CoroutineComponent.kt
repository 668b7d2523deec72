/*
 * Builds the per-session services on top of a longer-lived root. Logger, host, scope and event
 * tracker are read through from root on each access, while the cache, coroutine scope and services
 * are owned here. The lazy services form a chain: the first read of conversationService forces
 * userService, which forces fileService.
 */
package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler

/** Dependencies that live as long as one login session. */
class CoroutineComponent(
    private val requestOptions: RequestOptions2,
    private val root: SessionDependencies2,
) : ScopedDependencies,
    SessionDependencies2 {

    override val logger: ImLogger3 get() = root.logger
    override val host: SessionComponents get() = root.host
    override val scope: ClientLevelOptions get() = root.scope
    override val eventTracker: EventTracker40 get() = root.eventTracker

    /**
     * Built eagerly at construction, so root's eventTracker must already be usable then.
     */
    override val messageCache: MessageCache2 = MessageCache2(requestOptions, eventTracker)

    /**
     * Uncaught exceptions from coroutines in this scope are reported to eventTracker.
     */
    override val coroutineScope: CoroutineScope2 =
        CoroutineScopeFactory2.createScope(
            CoroutineDispatchers.mainDispatcher + JobFactory.createJob() +
                CoroutineExceptionHandler { _, throwable -> eventTracker.trackException(throwable) },
        )

    // Created on first access and cached.
    override val fileService: FileService2 by lazy {
        FileService2(root.host.apiService, requestOptions)
    }
    override val userService: AsyncTaskRunner2 by lazy {
        AsyncTaskRunner2(
            fileService,
            eventTracker,
            host.apiService,
        )
    }
    override val conversationService: ConversationService2 by lazy {
        ConversationService2(
            coroutineScope,
            host.task,
            userService,
        )
    }
}
