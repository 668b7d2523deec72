/*
 * Attaches a chat conversation container to a hybrid page activity, and caches recent messages
 * when the page pauses. After creation it finds the connection manager stored on the page's spark
 * context and creates a detail container. It binds the container to a lifecycle, registers the
 * page with the event center under a normalized page key, and puts the container back on the
 * context so later callbacks can find it. Before a pause, up to twenty messages are mapped and
 * saved. Before destruction, the page's scene is unregistered and a "back" event is reported.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.tts.pigeon.container.bindLifecycle
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponentApi

import kotlinx.coroutines.launch

/**
 * Keeps no per-page state of its own. Each callback reads the manager and the container from the
 * activity's spark context, so the pause and destroy callbacks depend on what post-create stored
 * there.
 */
class EcomPigeonSparkInterceptor(
    val manager: PigeonSparkRouter
) : SparkActivityCallback {

    override fun onActivityPreCreate(activity: SparkActivity) {}

    /**
     * A revert setting picks one of two setup paths, and both end with the container stored on the
     * context. They differ in the lifecycle owner (fragment here, activity in the reverted path)
     * and in the page key used to register the page.
     */
    override fun onActivityPostCreate(activity: SparkActivity, savedInstanceState: Bundle?) {
        if (EcArchRevertSettingsHolder.shouldRevert()) {
            thisOnActivityPostCreate(activity)
        } else {
            // If the page has no fragment or context, or the context holds no connection manager,
            // setup returns early and no container is stored. The pause callback then finds no
            // container and saves nothing.
            val fragment = activity.sparkFragment ?: return
            val context = activity.sparkContext ?: return
            val cm =
                context.findComponent(PigeonConnectionManager::class.java) ?: return
            val container =
                cm.pigeon.createContainer<PigeonConversationDetailContainer>().also {
                    it.bindLifecycle(fragment)
                    val sparkContext = context
                    // The key is normalized once and reused for both the event-center registration
                    // and the cache lookup, so on this path the two keys always match.
                    val normalizedKey = SellerImCache.normalizeKey(sparkContext.getPageKey())
                    val eventCenterApi = it.fetchMessagesAsync(EventCenterComponentApi::class)
                    eventCenterApi.registerPage(
                        sparkContainerId = sparkContext.containerId,
                        component = cm.clientName,
                        pageKey = normalizedKey,
                    )
                    // This must happen before any pause, because the pre-pause callback reaches
                    // the container only through this context entry.
                    sparkContext.putComponent(
                        PigeonConversationDetailContainer::class.java,
                        it
                    )
                    // Chat managers restore the cached pending key while logged in
                    val cacheKey = SellerImCache.cache.read(
                        SellerImCache.buildCacheKey(normalizedKey)
                    )
                    // All three conditions must hold; a missing or empty cached key leaves the
                    // container untouched. pendingKey is assigned before the listeners are
                    // invoked, so they run after it has changed.
                    if (cm is PigeonChatManagerMarker && !cacheKey.isNullOrEmpty() && cm.pigeon.getPigeonIMClient().isLogin) {
                        it.pendingKey = cacheKey
                        it.listeners.forEach { a ->
                            a.invoke()
                        }
                    }

                }

        }
    }

    /**
     * In the reverted path the container is bound to the activity instead of the fragment. It
     * registers under the normalized fragment tag and falls back to an empty container id. The
     * cache key still comes from the context page key, so the registration key and the cache key
     * can differ.
     */
    private fun thisOnActivityPostCreate(activity: SparkActivity) {
        val context = activity.sparkContext ?: return
        val cm = context.findComponent(PigeonConnectionManager::class.java) ?: return
        val container = cm.pigeon.createContainer<PigeonConversationDetailContainer>()
        container.bindLifecycle(activity)
        container.fetchMessagesAsync(EventCenterComponentApi::class)
            .registerPage(
                sparkContainerId = activity.sparkContext?.containerId.orEmpty(),
                component = cm.clientName,
                pageKey = SellerImCache.normalizeKey(activity.fragmentTag),
            )
        activity.sparkContext?.putComponent(PigeonConversationDetailContainer::class.java, container)
        // Chat managers restore the cached pending key while logged in
        val cacheKey = SellerImCache.cache.read(
            SellerImCache.buildCacheKey(SellerImCache.normalizeKey(activity.sparkContext?.getPageKey()))
        )
        if (cm is PigeonChatManagerMarker && !cacheKey.isNullOrEmpty() && cm.pigeon.getPigeonIMClient().isLogin) {
            container.pendingKey = cacheKey
            container.listeners.forEach { it() }
        }
    }

    override fun wrapContext(newBase: Context?): Context? = newBase
    override fun onActivityPostStart(activity: SparkActivity) {}
    override fun onActivityStarted(activity: SparkActivity) {}
    override fun onActivityPostResume(activity: SparkActivity) {}
    override fun onActivityResumed(activity: SparkActivity) {}
    /**
     * Only chat managers save messages. The work runs in a coroutine on a newly created scope, so
     * the pause callback returns without waiting for the message list; only the first emitted list
     * state is used.
     */
    override fun onActivityPrePaused(activity: SparkActivity) {
        val context = activity.sparkContext ?: return
        val manager = context.findComponent(PigeonConnectionManager::class.java)
        if (manager is PigeonChatManagerMarker) {
            context.findComponent(PigeonConversationDetailContainer::class.java)?.let {
                CoroutineScopeFactory.createScope(
                    FastMainDispatchers.defaultPool
                ).launch {
                    try {
                        // The snapshot is capped at 20 entries in the list's own order. A list of
                        // 35 keeps indices 0 to 19, and a list of 12 is kept whole.
                        val rawMessages: List<ChatMessage> = it.fetchMessagesAsync(
                            PigeonMessageListComponentApi::class
                        ).getMessageListState()
                            .awaitFirst().let { list ->
                                if (list.size > 20) {
                                    list.subList(0, 20)
                                } else {
                                    list
                                }
                            }
                        // An empty list skips the save call entirely.
                        if (rawMessages.isNotEmpty()) {
                            val pageKey = SellerImCache.normalizeKey(context.getPageKey())
                            // The uid comes from the shared chat manager instance, not from the
                            // manager found on this page. After mapping, distinct() drops entries
                            // that compare equal.
                            SellerImCache.saveMessages(
                                pageKey,
                                PigeonChatManagerMarker.sharedInstance.pigeon.getPigeonIMClient()
                                    .core.getSessionManager().getCurrentSession().uid.toString(),
                                rawMessages.map(SellerMessageMapper::toSellerMessage).distinct()
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from fetching, mapping or saving is reported with an
                        // unknown-error code and no detail, and the coroutine ends.
                        ErrorReporter.report(ErrorCode.UNKNOWN_ERR, null, null)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onActivityPostPause(activity: SparkActivity) {}
    override fun onActivityPostStop(activity: SparkActivity) {}
    override fun onActivitySaveState(activity: SparkActivity, outBundle: Bundle?) {}
    override fun onActivityPostSaveState(activity: SparkActivity, outBundle: Bundle?) {}
    override fun onActivityWindowFocus(activity: SparkActivity, hasFocus: Boolean) {}
    override fun onActivityConfigChanged(
        activity: SparkActivity,
        newConfig: Configuration?
    ) {
    }

    /**
     * The scene is unregistered under the context's container id. When it was the manager's last
     * scene, this starts the manager's delayed shutdown check.
     */
    override fun onActivityPreDestroy(activity: SparkActivity) {
        activity.sparkContext?.run {
            findComponent(PigeonConnectionManager::class.java)?.also { cm ->
                cm.unregisterScene(containerId)
                PigeonSparkRouter.reportLifecycle(
                    cm,
                    "back",
                    getPageKey()
                )
            }
        }
    }

    override fun onActivityStopped(activity: SparkActivity) {}
    override fun onActivityDestroyed(activity: SparkActivity) {}
    /**
     * Returning false leaves back-press handling to the activity.
     */
    override fun shouldInterceptBackPress(activity: SparkActivity): Boolean = false
    override fun finish() {}
    override fun release() {}
    override fun onBackgroundChanged(
        background: Boolean
    ) {
    }

    override fun onAttachBaseContext(
        sparkActivity: Activity,
        baseContext: Context?
    ) {
    }

    override fun onActivityPostRestore(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }
}
