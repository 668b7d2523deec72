/*
 * Keeps a map of the ERASER and PAINTER matting models and decides whether each is downloaded and
 * intact, triggering a load when they are not. A model counts as ready only if the effect
 * repository reports it downloaded, every file listed for its type exists under its unzip path,
 * and DownloadableModelSupport confirms it. A model that fails the file check is removed from the
 * map and its download deleted. fetchModels first tries getReadyModels and otherwise runs the load
 * coroutine on the IO dispatcher, passing it this fetcher.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext

class CommentMattingFetcher {
    init {
        Keva.getRepo("CommentMattingResFetcherImpl")
    }

    // 对应关系 {MattingResType: MattingResInfo}
    val modelMap = ConcurrentHashMap<MattingResType, MattingResInfo>()
    // 需要准备的模型类型
    val types = listOf(MattingResType.ERASER, MattingResType.PAINTER)
    /**
     * Built on first use inside isModelReady, from the same two types, so file lists exist only
     * for ERASER and PAINTER.
     */
    val resCheckHolder = lazy {
        ResCheckHolder(types)
    }

    /**
     * 未ready返回空Map
     */
    fun getReadyModels(): Map<MattingResType, MattingResInfo> {
        if (modelMap.isNullOrEmpty()) {
            return emptyMap()
        }
        // Keys are MattingResType, so size 2 plus every key found in types means exactly ERASER
        // and PAINTER are present; one missing or unready model empties the result.
        return if (modelMap.isNotEmpty() && modelMap.size == types.size
            && run {
                modelMap.forEach { (t, _) ->
                    val result = isModelReady(t) && types.contains(t)
                    // Stops at the first unready model; isModelReady may remove entries during
                    // this iteration, which ConcurrentHashMap tolerates.
                    if (!result) return@run false
                }
                return@run true
            }
        ) {
            modelMap
        } else {
            emptyMap()
        }
    }

    fun isModelReady(modelType: MattingResType): Boolean {
        val model = modelMap[modelType] ?: return false
        val em = try { // 获取EffectManager可能抛异常，需try catch住
            // A null manager or any exception while getting it counts as not ready.
            EffectManagerProvider.getEffectManager() ?: return false
        } catch (e: Throwable) {
            return false
        }
        val result = if (em.repository.isEffectDownloaded(model.effect)) {
            // 获取map中存储的effect
            val findModelInfo =
                modelMap[modelType]
            // 获取模型资源检查对象
            val resCheck = resCheckHolder.value
            if (findModelInfo != null) {
                val fileList =
                    resCheck.fileData.value.let { dataHolder ->
                        when (modelType) {
                            MattingResType.ERASER -> dataHolder.eraser
                            MattingResType.PAINTER -> dataHolder.painter
                            else -> emptyList()
                        }
                    }
                if (fileList.isNotEmpty()) {
                    val parent = File(findModelInfo.effect.unzipPath)
                    // all stops at the first missing file, so if the second of three files is
                    // missing, the entry is removed and the download deleted once.
                    val result = fileList.all {
                        val result = File(parent, it).exists()
                        if (!result) {
                            modelMap.remove(modelType)
                            try { // 文件缺失时删除本地下载的资源
                                EffectManagerProvider.getEffectManager()!!.repository.deleteEffect(findModelInfo.effect)
                            } catch (e: Throwable) {
                            }
                        }
                        result
                    }
                    if (!result) return false
                }
            }
            DownloadableModelSupport.getInstance()
                .isEffectReady(em.repository, model.effect)
        } else false
        return result
    }

    suspend fun fetchModels(): Map<MattingResType, MattingResInfo> {
        val models = getReadyModels()
        if (models.isNotEmpty()) {
            return models
        }
        // 模型未就绪时切换线程加载
        withContext(CoroutineDispatchers.io) {
            MattingModelLoadCoroutine(this@CommentMattingFetcher).invoke()
        }
        // This is the live map, which may still be partial after loading; callers check readiness
        // separately.
        return modelMap
    }
}
