/*
 * Runs one of eight small background tasks through a single Callable: kind picks the callN method,
 * and captured0 holds that task's only input, cast to the type the task expects. call() hands the
 * instance to callN, which reads captured0 from it and wraps its work in a TraceLogger begin/end
 * pair that shares one label. The task then returns a value: a result triple, an exception object,
 * the reason string, a Boolean flag or Unit.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.TopicUpdatePreference
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import java.util.concurrent.Callable

class OrderTaskCallable(var captured0: Any?, val kind: Int) : Callable<Any?> {
    /**
     * Builds one TopicUpdatePreference per topicPreferences entry, with the key cast to an Int id
     * and the value turned into its server value. It returns that list together with both maps, so
     * an empty topicPreferences gives an empty list.
     */
    fun call0(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("ManageTopicsContentVM@4b1f.handleSaveClicked$1")
        val initialPreferences = MapHelper.toMap((`$s`.captured0 as ManageTopicsContentVM).initialTopicPreferences)
        val selectedTopicId2Index = MapHelper.toMap((`$s`.captured0 as ManageTopicsContentVM).topicPreferences)
        val updatePreferences = ArrayList<TopicUpdatePreference>()
        for (entry in selectedTopicId2Index.entries) {
            updatePreferences.add(TopicUpdatePreference((entry.key as Number).toInt(), (entry.value as ServerValueHolder).getServerValue()))
        }
        val result = ValueTriple(updatePreferences, initialPreferences, selectedTopicId2Index)
        TraceLogger.end("ManageTopicsContentVM@4b1f.handleSaveClicked$1")
        return result
    }

    fun call1(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$1")
        // The exception is returned, not thrown, so the caller decides whether to raise it.
        val exception = RuntimeException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("resolver not supported ").append(`$s`.captured0 as AlbumAiContent)))
        TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset$1")
        return exception
    }

    /**
     * Same as call1 except for the message prefix; the exception is again returned rather than
     * thrown.
     */
    fun call2(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset\$resourceResolver$1")
        val exception = RuntimeException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("resolver not found ").append(`$s`.captured0 as AlbumAiContent)))
        TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.resolveLocalAsset\$resourceResolver$1")
        return exception
    }

    fun call3(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("DislikeReasonModel@19ca.sendRequest$1")
        // Slot 0 must hold the Aweme and slot 1 the reason string, which is also the task's return
        // value.
        val args = `$s`.captured0 as Array<Any?>
        val aweme = args[0] as Aweme
        val reason = args[1] as String
        // The type is sent as the constant's ordinal in decimal, so reordering DislikeReasonType
        // changes the reported value.
        DislikeReporter.report(aweme, reason, DislikeReasonType.CommitDislikeItemReasonOnly.ordinal.toString())
        TraceLogger.end("DislikeReasonModel@19ca.sendRequest$1")
        return reason
    }

    /**
     * Returns true, meaning the new tag shows, only when the config is present and enabled and the
     * clicked flag is not true. Example: an enabled config, an empty cache and a stored false give
     * a cached false and a result of true; a null config gives false.
     */
    fun call4(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("ArticleStickerNewTagController@6f2f.<init>$1")
        val controller = `$s`.captured0 as ArticleStickerBinding
        val config: ArticleStickerConfigResponse? = controller.storage.getConfig()
        var showNewTag = false
        if (config?.isEnable == true) {
            val cache = controller.storage.enableCache
            var clicked: Boolean? = cache.get()
            // Preferences are read only while the cache is empty; the key ends with the current
            // user id, and a missing entry defaults to false.
            if (clicked == null) {
                // Read the stored "entrance clicked" flag and cache it; failures count as unknown
                clicked = runCatching {
                    val stored = ArticleStickerStorage.getPreferences().getBoolean(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("STORAGE_KEY_ARTICLE_STICKER_ENTRANCE_CLICKED_").append(ArticleStickerStorage.getCurrentUserId())), false)
                    cache.set(stored)
                    stored
                }.getOrNull()
            }
            // A failed read leaves clicked null and the cache empty, so the tag shows and the next
            // run reads the preferences again.
            if (clicked != true) {
                showNewTag = true
            }
        }
        TraceLogger.end("ArticleStickerNewTagController@6f2f.<init>$1")
        return showNewTag
    }

    /**
     * Logs the captured Throwable and returns Unit; call6 does the same for the restore path.
     */
    fun call5(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("PageMonitor@3af1.replaceWithECRxErrorHandler$1")
        ErrorReporter22.logError(`$s`.captured0 as Throwable, "EcomPageMonitor: fail to replace ErrorHandler")
        val result = Unit
        TraceLogger.end("PageMonitor@3af1.replaceWithECRxErrorHandler$1")
        return result
    }

    fun call6(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("PageMonitor@3af1.restoreRxErrorHandler$1")
        ErrorReporter22.logError(`$s`.captured0 as Throwable, "EcomPageMonitor: fail to restore ErrorHandler")
        val result = Unit
        TraceLogger.end("PageMonitor@3af1.restoreRxErrorHandler$1")
        return result
    }

    fun call7(`$s`: OrderTaskCallable): Any {
        TraceLogger.begin("ThreadExtensionKt@1792.runOnBackgroundThread$1")
        val action = `$s`.captured0 as () -> Any?
        action()
        // The action's own result is dropped.
        val result = Unit
        TraceLogger.end("ThreadExtensionKt@1792.runOnBackgroundThread$1")
        return result
    }

    // Dispatches to the task selected by kind
    override fun call(): Any? {
        // A kind outside 0 to 7 runs nothing and returns null.
        return when (this.kind) {
            0 -> call0(this)
            1 -> call1(this)
            2 -> call2(this)
            3 -> call3(this)
            4 -> call4(this)
            5 -> call5(this)
            6 -> call6(this)
            7 -> call7(this)
            else -> null
        }
    }
}
