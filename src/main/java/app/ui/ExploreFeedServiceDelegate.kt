/*
 * Implements IExploreFeedService as a singleton that passes each call straight to one
 * implementation looked up from the ServiceManager registry, with its arguments unchanged. The
 * lookup runs when the object is first initialized, so every later call reaches that same
 * instance. No method adds caching, checks or defaults of its own. Return values, including
 * nullable ones such as the cached bitmap, and any exceptions reach the caller as the
 * implementation produces them.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.reused.ReusedAssem
import com.google.gson.v
import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * Forwards every [IExploreFeedService] call to the implementation
 * resolved once through [ServiceManager].
 */
object ExploreFeedServiceDelegate : IExploreFeedService {

    /**
     * Evaluated once, during object initialization. Because the property is declared non-null, a
     * null result from the registry would fail at that point rather than inside a later forward.
     * As a public val, callers can also reach the implementation directly.
     */
    val delegate: IExploreFeedService =
        ServiceManager.get().getService(IExploreFeedService::class.java)

    // region simple forwards

    override fun isExploreFeedEnabled(): Boolean = delegate.isExploreFeedEnabled()

    /**
     * Forwards written as expression bodies return exactly what the implementation returns and do
     * no work before or after the call.
     */
    override fun bindContext(context: Context) = delegate.bindContext(context)

    /**
     * All four trailing parameters are plain Strings, so the order here must match the
     * implementation's signature; a swap would still compile but would change the produced string.
     */
    override fun resolveExploreParam(
        builder: EventParamBuilder,
        page: String,
        from: String,
        keyword: String
    ): String = delegate.resolveExploreParam(builder, page, from, keyword)

    override fun createExploreAssem(): ReusedAssem<out AssemComponent> =
        delegate.createExploreAssem()

    override fun onStartTab(enterFrom: String) = delegate.onStartTab(enterFrom)

    override fun putExploreTopicParams(
        b: StayTimeEvent2<*>,
        page: String,
        topicId: Long?,
        from: String,
        keyword: String
    ) = delegate.putExploreTopicParams(b, page, topicId, from, keyword)

    override fun trackStayDuration(duration: Long, enterFrom: String, isRightSwipe: Boolean) =
        delegate.trackStayDuration(duration, enterFrom, isRightSwipe)

    /**
     * Nullable result: the implementation decides whether a bitmap is available, and this layer
     * neither stores nor recycles it.
     */
    override fun takeCachedBitmap(): Bitmap? = delegate.takeCachedBitmap()

    override fun fillEnterTrackingParams(page: String, enterFrom: String, params: Map<String, String>) =
        delegate.fillEnterTrackingParams(page, enterFrom, params)

    override fun attachSessionParams(b: SessionParamsBuilder, enterFrom: String) =
        delegate.attachSessionParams(b, enterFrom)

    /**
     * Nothing is memoized here, so whether repeated calls share a factory depends on the
     * implementation; the same holds for the post item factory below.
     */
    override fun createAwemeListAdapterFactory(): v =
        delegate.createAwemeListAdapterFactory()

    override fun attachRefreshParams(b: DiggEventBuilder, enterFrom: String, from: String) =
        delegate.attachRefreshParams(b, enterFrom, from)

    /**
     * Read on every call, so a change in the implementation's limit is visible at once.
     */
    override fun getPreloadLimit(): Int = delegate.getPreloadLimit()

    override fun appendUriParams(builder: Uri.Builder, enterFrom: String, keyword: String, page: String) =
        delegate.appendUriParams(builder, enterFrom, keyword, page)

    override fun isPublishFromExplore(model: PublishModel): Boolean =
        delegate.isPublishFromExplore(model)

    override fun getExploreAssem(): AssemProvider<out IHostAssem> = delegate.getExploreAssem()

    // endregion

    override fun attachExploreParams(
        b: EventParamBuilder,
        from: String,
        enterFrom: String,
        keyword: String
    ) {
        // Block-bodied forwards behave like the expression-bodied ones; the caller's builder
        // object itself is handed on, so any parameters the implementation writes land in the
        // caller's builder.
        delegate.attachExploreParams(b, from, enterFrom, keyword)
    }

    override fun attachExploreEventParams(
        b: StayTimeEvent2<*>,
        s1: String?,
        s2: String,
        enterFrom: String
    ) {
        // The nullable first string is passed on as is, null included.
        delegate.attachExploreEventParams(b, s1, s2, enterFrom)
    }

    override fun reportPublishLanding(badgeKey: String) {
        delegate.reportPublishLanding(badgeKey)
    }

    override fun getSearchFromPage(fragment: SearchFragment): String =
        delegate.getSearchFromPage(fragment)

    override fun attachTopicParams(
        b: EventParamBuilder,
        from: String,
        topicId: Long?,
        keyword: String,
        enterFrom: String
    ) {
        // A null topicId is passed on unchanged; this layer does not substitute a default.
        delegate.attachTopicParams(b, from, topicId, keyword, enterFrom)
    }

    override fun createPostItemAdapterFactory(): v =
        delegate.createPostItemAdapterFactory()

    override fun createFeedDelegate(): BaseTabFactory =
        delegate.createFeedDelegate()

    override fun reportTabEvent(eventName: String, enterFrom: String) =
        delegate.reportTabEvent(eventName, enterFrom)

    override fun getComponentClasses(): List<Class<out BaseBridgeMethod6<*, *>>> =
        delegate.getComponentClasses()

    override fun markExploreReady() = delegate.markExploreReady()

    /**
     * The fragment and callback are handed through as is; the returned receiver comes directly
     * from the implementation.
     */
    override fun createStayTimeComponent(
        fragment: Fragment,
        from: String,
        enterFrom: String,
        callback: AwS552S0100000_25
    ): UserVisibleHintReceiver =
        delegate.createStayTimeComponent(fragment, from, enterFrom, callback)

    /**
     * Each call asks the implementation again, so whether a new task is built each time is up to
     * it.
     */
    override fun createPreloadTask(): BootTask = delegate.createPreloadTask()

    override fun attachFirstRefreshParams(
        b: EventParamBuilder,
        enterFrom: String,
        from: String
    ) {
        delegate.attachFirstRefreshParams(b, enterFrom, from)
    }

    /**
     * The map is returned without a copy, so whether it can be modified depends on the
     * implementation.
     */
    override fun getMiddleBridgeParams(enterFrom: String): Map<String, String> =
        delegate.getMiddleBridgeParams(enterFrom)
}
