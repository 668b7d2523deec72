package app.ui

import Y.ARunnableS100S0100000_15
import android.text.TextUtils
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.settings.PublishBlockUploadCancelConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason
import kotlin.jvm.internal.AFwS242S0000000_15
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutorService

class InternalPublishServiceImpl : StoryStatusReporter {
    val lazyExecutorHolder = LazyFactory2.createLazy(CreationMetricsStoreProvider())

    override fun removeStoryDraftPath(path: String) {
        val tools = ToolsDataPreferences(ServiceLocator30.instance)
        val pref =
            tools.prefs().getString("publish_story_draft_path", "") ?: ""
        val updated = removeTargetPathJson(pref, path)
        tools.prefs()
            .edit()
            .putString("publish_story_draft_path", updated)
            .apply()
    }

    override fun incrementRetryCounts(paths: List<String>) {
        paths.forEach {
            val repo = Keva.getRepo("repo_publish_auto_retry_count")
            val count = repo.getInt(it, 0) + 1
            DraftRepository2.setRetryCount(count, it)
        }
    }

    override fun clearUploadRecoverPaths() {
        ToolsLog.d("InternalPublishServiceImpl, clearUploadRecoverPath")
        ToolsDataPreferences(ServiceLocator30.instance).let {
            it.recoverPathsJson = ""
            it.autoRecoverPathsJson = ""
        }
    }

    override fun getRecoverPaths(): List<String> {
        val json = ToolsDataPreferences(ServiceLocator30.instance).recoverPathsJson
        return try {
            val paths: ArrayList<String>? =
                GsonProtectorUtils.fromJson(Gson(), json, RecoverPathListType().type)
            paths ?: emptyList()
        } catch (e: IllegalStateException) {
            emptyList()
        }
    }

    override fun addStoryDraftPath(path: String) {
        val tools = ToolsDataPreferences(ServiceLocator30.instance)
        val preferences =
            tools.prefs().getString("publish_story_draft_path", "") ?: ""
        val updated = addTargetPathJson(preferences, path, true)
        tools.prefs()
            .edit()
            .putString("publish_story_draft_path", updated)
            .apply()
    }

    override fun reportPublishFailure(
        host: HostActivity,
        draft: AwemeDraft,
        reason: PublishFailureReason
    ) {
        PublishFailureReporter.report(
            host,
            PublishInfo(draft, reason),
            true
        )
    }

    fun runPendingTasks() {
        if (AppExitMetricSetting.isAppExitMetricEnabled()) {
            val store = lazyExecutorHolder.getValue() as CreationMetricsStore
            (store.executor.getValue() as ExecutorService).execute(ARunnableS100S0100000_15(store, 136))
        }
    }

    fun getCreationBizMetrics(): Map<String, String> {
        val keva =
            (lazyExecutorHolder.getValue() as CreationMetricsStore).primaryFlag.getValue() as CreationMetricsCache
        val json =
            (keva.configFlag.getValue() as Keva).getString("key_creation_biz_metrics", "{}")
        val map = mutableMapOf<String, String>()

        try {
            JSONObject(json).run {
                keys().forEach {
                    map.put(it, optString(it, ""))
                }
            }
        } catch (e: JSONException) {
            (keva.configFlag.getValue() as Keva).clear()
        }
        return map
    }

    fun runWithExecutor(function: () -> ExtraParams6) {
        if (AppExitMetricSetting.isAppExitMetricEnabled()) {
            val store = lazyExecutorHolder.getValue() as CreationMetricsStore
            (store.executor.getValue() as ExecutorService).execute(CreationMetricsUpdateTask(function, store))
        }
    }

    companion object {
        @JvmStatic
        fun getStoryDraftPaths(): List<String> {
            val json = ToolsDataPreferences(ServiceLocator30.instance)
                .prefs()
                .getString("publish_story_draft_path", "") ?: ""
            val paths: ArrayList<String>? = GsonProtectorUtils.fromJson(
                GsonProviderHolder.getGson().getGson(),
                json,
                StoryDraftPathListType().type
            )
            return paths ?: emptyList()
        }

        @JvmStatic
        fun getAutoRecoverPaths(): List<String> {
            val json = ToolsDataPreferences(ServiceLocator30.instance).getAutoRecoverPathsJson()
            val paths: ArrayList<String>? = GsonProtectorUtils.fromJson(
                GsonProviderHolder.getGson().getGson(),
                json,
                AutoRecoverPathListType().type
            )
            return paths ?: emptyList()
        }

        @JvmStatic
        fun isStoryDraftOptEnabled(): Boolean {
            return ToolsDataPreferences(ServiceLocator30.instance)
                .prefs()
                .getBoolean("publish_story_draft_opt", false)
        }

        @JvmStatic
        fun shouldAutoRetry(path: String, story: Boolean): Boolean {
            val repo = Keva.getRepo("repo_publish_auto_retry_count")
            repo.getInt(path, 0).let {
                if (it > 0) {
                    val retryLimit = (AutoRetryMaxCountHolder.lazyValue.getValue() as Number).toInt()
                    ToolsLog.info(
                        PublishLogScene.DEFAULT,
                        "AutoRetry",
                        "ifPathsNotRetried, retry count=$it, maxCount=${retryLimit}"
                    )
                    return if (story) {
                        it < (StoryAutoRetryMaxCountHolder.lazyValue.getValue() as Number).toInt()
                    } else {
                        it < (AutoRetryMaxCountHolder.lazyValue.getValue() as Number).toInt()
                    }
                }
            }
            val tools = ToolsDataPreferences(ServiceLocator30.instance)
            val paths: ArrayList<String>? = GsonProtectorUtils.fromJson(
                Gson(),
                tools.getAutoRecoverPathsJson(""),
                RetriedPathListType().type
            )
            return !(paths ?: emptyList()).contains(path)
        }

        @JvmStatic
        fun reportPublishFailureAsync(
            host: HostActivity,
            draft: AwemeDraft,
            reason: PublishFailureReason
        ) {
            PublishFailureReporter.report(
                host,
                PublishInfo(draft, reason),
                false
            )
        }

        @JvmStatic
        fun setStoryDraftOptEnabled(b: Boolean) {
            ToolsDataPreferences(ServiceLocator30.instance)
                .prefs()
                .edit()
                .putBoolean("publish_story_draft_opt", b)
                .apply()
        }

        @JvmStatic
        fun saveDraft(aweme: AwemeDraft) {
            ImageNleEditFixer.applyImageNleEdits(aweme)
        }

        @JvmStatic
        fun addUploadRecoverPath(event: PublishDismissEvent) {
            ToolsLog.d("InternalPublishServiceImpl, addUploadRecoverPath:$event")
            val path = event.path ?: return
            val preferences =
                ToolsDataPreferences(ServiceLocator30.instance)
            val recoverPath = preferences.recoverPathsJson
            val config = LazyHolder65.lazyValue
            preferences.recoverPathsJson = addTargetPathJson(
                recoverPath,
                path,
                config.getValue() as Boolean
            )
            if (event.autoRecover) {
                val autoPath = preferences.autoRecoverPathsJson
                preferences.autoRecoverPathsJson = addTargetPathJson(
                    autoPath,
                    path,
                    config.getValue() as Boolean
                )
            }
        }

        @JvmStatic
        fun removeUploadRecoverPath(event: PublishDismissEvent) {
            ToolsLog.d("InternalPublishServiceImpl, removeUploadRecoverPath:$event")
            val itemPath = event.path ?: ""
            val items = BackupStorage.items as ArrayList<BackupItem>
            val item = items.firstOrNull { it.path == itemPath }
            if (item != null) {
                if (item.finished) {
                    items.remove(item)
                } else {
                    item.removed = true
                }
                try {
                    val json = BackupStorage.gson.toJson(BackupStorage.items)
                    BackupStorage.keva.storeString("item_list", json)
                } catch (e: Exception) {
                    // persisting the backup list is best effort
                }
            }
            val path = event.path ?: return
            val preferences =
                ToolsDataPreferences(ServiceLocator30.instance)
            val recoverPath = preferences.recoverPathsJson
            preferences.recoverPathsJson = removeTargetPathJson(recoverPath, path)
            if (!(LazyHolder66.cancelConfig.getValue() as PublishBlockUploadCancelConfig).enable) {
                (AuthKeyReporter.kevaHolder.getValue() as Keva).erase(path)
            }
            if (event.autoRecover) {
                val autoPath = preferences.autoRecoverPathsJson
                preferences.autoRecoverPathsJson = removeTargetPathJson(autoPath, path)
            }
        }

        @JvmStatic
        fun saveRecoverKey(mode: PublishModel) {
            (mode.editModel as? VideoPublishEditModel)?.let { model ->
                if (!model.isStoryEditMode && !CanvasChecker.isCanvasData(model.canvasVideoData) && !model.isPcsPaidVideo) {
                    val setRecoverKey = model.getDraftPrimaryKey()
                    ServiceLocator30.locator().getPublishService().getRecoverLogger()
                        .logEvent("setRecoverKey", setRecoverKey ?: "null")
                    if (!TextUtils.isEmpty(setRecoverKey)) {
                        val event = PublishDismissEvent(model)
                        ServiceLocator30.locator().getPublishService()
                            .prepareRecover()
                        addUploadRecoverPath(event)
                    }
                }
            }
        }

        @JvmStatic
        fun addTargetPathJson(
            jsonString: String,
            targetPath: String,
            initData: Boolean
        ): String {
            return try {
                val gson = GsonProviderHolder.getGson().getGson()
                var paths =
                    gson.fromJson<MutableList<String>?>(jsonString, RecoverPathAddType().type)
                if (paths == null) {
                    paths = mutableListOf()
                }
                if (!initData && RetryTypeProvider.retryOnly) {
                    if (paths.isNotEmpty()) {
                        paths = mutableListOf()
                    }
                }
                if (!paths.contains(targetPath)) {
                    paths.add(targetPath)
                }
                gson.toJson(paths)
            } catch (e: Exception) {
                ToolsLog.e(PublishLogScene.DEFAULT, "addTargetUploadRecoverPath error", e)
                jsonString
            }
        }

        @JvmStatic
        fun removeTargetPathJson(
            jsonString: String,
            targetPath: String
        ): String {
            return try {
                val gson = GsonProviderHolder.getGson().getGson()
                gson.fromJson<MutableList<String>?>(
                    jsonString,
                    RecoverPathRemoveType().type
                )
                    .let { it ?: mutableListOf() }
                    .also { it.remove(targetPath) }
                    .let { gson.toJson(it) }
            } catch (e: Exception) {
                ToolsLog.e(PublishLogScene.DEFAULT, "removeTargetUploadRecoverPath error", e)
                jsonString
            }
        }

        @JvmStatic
        fun getUploadRecoverKeys(): Set<String> {
            val result = FilteredHashSet<String>(AFwS242S0000000_15.`get$arr$`(310))
            val tools = ToolsDataPreferences(ServiceLocator30.instance)
            val paths: ArrayList<String>? = GsonProtectorUtils.fromJson(
                Gson(),
                tools.recoverPathsJson,
                UploadRecoverKeyListType().type
            )
            paths
                .takeIf { it != null && it.isNotEmpty() }
                ?.let { result.addAll(it) }
            result.add(
                tools.prefs().getString("uploadRecoverPath", "") ?: ""
            )
            return result.map {
                ServiceLocator30.locator().getServices()
                    .getPathService()
                    .resolvePath(CreativeInfo(it, 0, null))
            }.toMutableSet()
        }

        @JvmStatic
        fun containsRecoverPath(path: String): Boolean {
            val paths: ArrayList<String>? = GsonProtectorUtils.fromJson(
                GsonProviderHolder.getGson().getGson(),
                ToolsDataPreferences(ServiceLocator30.instance).getAutoRecoverPathsJson(),
                AutoRecoverPathCheckType().type
            )
            return (paths ?: emptyList()).contains(path)
        }

        @JvmStatic
        fun removeAutoRecoverPath(path: String) {
            DraftRepository2.setRetryCount(0, path)
            val tools = ToolsDataPreferences(ServiceLocator30.instance)
            val gson = Gson()
            val paths: MutableList<String>? = GsonProtectorUtils.fromJson(
                gson,
                tools.getAutoRecoverPathsJson(""),
                ParallelRecoverPathListType().type
            )
            (paths ?: mutableListOf())
                .also { it.remove(path) }
                .let { GsonProtectorUtils.toJson(gson, it) }
                .also {
                    tools.prefs()
                        .edit()
                        .putString("parallel_last_auto_recover_paths", it)
                        .apply()
                }
        }
    }
}
