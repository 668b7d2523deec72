/*
 * Sets up minis preloading and starts it. initialize clears old video folders, keeps a helper when
 * the context resolves to an Application, and schedules the startup preload. preloadMetaByScene
 * fetches meta through that helper and reports whether a package was executed. startPreload builds
 * a PreloadGroup from the option flags and launches the group and its runner's observer.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.settings.MinisPerfConfigSettings
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MinisPreloadManager {

    private var helper: MinisPreloadHelper? = null
    /**
     * This is set only at the end of initialize, so any later call returns early.
     */
    private var preloaded = false

    private val preloadTaskLazy by lazy {
        mutableListOf<PreloadTask>()
    }

    @Volatile
    private var preloadRunning: Boolean = false

    val mainFramePreloadScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    val preloadScope by lazy {
        PreloadStartupTask()
    }

    fun initialize(context: Context?) {
        if (preloaded) {
            return
        }
        //启动时清理 minis 各子目录下的 video 目录
        val minisDir =
            LocalFile(AppContextHolder.APP_CONTEXT.storageDir(), "minis")
        // listFiles can return null. Only the directories named video one level below minis are
        // deleted, and everything else stays.
        if (minisDir.exists() && minisDir.isDirectory) {
            val minisChildFiles: Array<File>? = minisDir.listFiles()
            minisChildFiles?.forEach {
                if (it.isDirectory) {
                    val videoChild = LocalFile(it, "video")
                    if (videoChild.exists() && videoChild.isDirectory) {
                        videoChild.deleteRecursively()
                    }
                }
            }
        }

        // The helper stays null when the context is null or is not an Application.
        // preloadMetaByScene then skips every fetch.
        val app: Application? = context?.toApplicationContext() as? Application
        app?.apply {
            helper = MinisPreloadHelper(this)
        }
        WeakReference(context)
        preloadScope.schedule(true, 0L)
        preloaded = true
    }

    /**
     * 为每个带 clientKey 的 schema 拉取 meta，结果通过 action 回调
     */
    fun preloadMetaByScene(
        metaList: List<SchemaParserData>?,
        action: (Boolean) -> Unit,
    ) {
        val metaPreloadEnable = MinisPerfConfigSettings.getConfig().metaPreloadEnable
        AppbrandContext.dLog {
            "preloadMetaByScene, value:${MinisPerfConfigSettings.getConfig()}"
        }
        // When the setting is disabled, action is never invoked.
        if (!metaPreloadEnable) {
            return
        }
        metaList?.forEach {
            if (it.clientKey != null) {
                helper?.apply {

                    MetaDataRepository.fetch(application, it)
                        .subscribeOn(IoScheduler.scheduler())
                        .observeOn(MainScheduler.scheduler())
                        .subscribe {
                            AppbrandContext.dLog { "preloadMetaByScene DataObserver success $it" }
                            val processor = it?.process()
                            // action runs once per schema that has a clientKey, on the main
                            // scheduler. It gets false when the result or its processor is null.
                            action.invoke(processor?.packageExecuted ?: false)
                        }
                }
            }
        }
    }

    fun startPreload(scene: MinisAdScene?, schemaOriginList: List<SchemaParserData>, options: MinisPreloadOptions) {
        if (preloadRunning) {
            return
        }
        // The same runner goes into the group and later observes it.
        val coroutineScheduler = MinisPreloadGroupRunner()
        val data = PreloadGroup(schemaOriginList, coroutineScheduler)
        //包预取
        if (options.packageEnabled) {
            data.standaloneTasks.addAll(arrayOf(PackagePreloadStep()))
        }
        if (options.schemaEnabled) {
            data.taskGroups.add(listOf(SchemaMetaFetcher()))
        }
        val group1Task = mutableListOf<PreloadTask>()
        // For the ADS scene the meta step is added only when HybridInnerABTest.value is 1. Because
        // matchOnly is metaEnabled, a call with only adMetaEnabled set pre-downloads every schema.
        if (options.metaEnabled || options.adMetaEnabled) {
            if (scene == MinisAdScene.ADS) {
                if (HybridInnerABTest.value == 1) {
                    group1Task.add(MetaPreloadStep(options.metaEnabled))
                }
            } else {
                group1Task.add(MetaPreloadStep(options.metaEnabled))
            }
        }
        //主框架预下载
        if (options.mainFrameEnabled) {
            val tasks = MainFramePreloadStep()
            group1Task.add(tasks)
        }
        val tasks = group1Task.toTypedArray()
        // For example, with meta and main frame both disabled, no empty group is added.
        if (tasks.isNotEmpty()) {
            data.taskGroups.add(tasks.toList())
        }
        // Both coroutines are launched on the same scope and dispatcher, and neither waits for the
        // other.
        PreloadCoroutines.scope.launch(PreloadDispatchers.dispatcher) { data.start() }
        PreloadCoroutines.scope.launch(PreloadDispatchers.dispatcher) { coroutineScheduler.observe(data) }
    }
}
