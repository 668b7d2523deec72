/*
 * Tracks locally stored video models and their total byte size, and frees space from them.
 * lruModelMap holds models by id, access-ordered in LRU mode, while cachedModels is walked for
 * age-based trimming and cachedIds marks uris already passed to loadLocalFile. trimCache and
 * removeById pick models, subtract file lengths from totalSize, set dirty and hand each model to
 * loadLocalFile, whose work continues on background executors. isExpired judges staleness by file
 * presence alone in LRU mode, and also by age otherwise.
 */
package app.ui

import app.tasks.FileLoadCallable
import app.tasks.MainThreadCallable
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS123S1200000_15
import kotlin.jvm.internal.AwS409S0200000_15

class LocalVideoCache {

  val lruEnabled = CacheFlags.isLruEnabled()
  var totalSize = 0L
  /**
   * With access order on, iteration runs from least to most recently used, and each get moves that
   * entry to the end.
   */
  val lruModelMap: HashMap<String, LocalVideoUrlModel> = if (lruEnabled) LinkedHashMap<String, LocalVideoUrlModel>(0, 0.75f, true) else HashMap()
  val cachedIds = mutableListOf<String>()
  val cachedModels = mutableListOf<LocalVideoUrlModel>()
  @Volatile var dirty = false

  fun loadLocalFile(uri: String?, filePath: String?, onEnd: Function0<Unit>): Long {
    // An empty path or uri, or a uri already in cachedIds, returns 0 and starts no work.
    if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(uri) && !cachedIds.contains(uri)) {
      val file = LocalFile(filePath!!)
      if (file.exists()) {
        val length = file.length()
        // The uri is recorded before the asynchronous task starts, so a repeat call made while it
        // runs is also rejected.
        cachedIds.add(uri!!)
        TaskExecutor9.submit(FileLoadCallable(filePath, 1), ExecutorHolder11.executor(), null)
          .continueWith(LoadCallback4(this, uri, onEnd, filePath), TaskExecutor9.ioExecutor, null)
        return length
      }
    }
    return 0L
  }

  fun getModelById(id: String?): LocalVideoUrlModel? {
    if (TextUtils.isEmpty(id)) {
      return null
    }
    return lruModelMap[id]
  }

  fun isExpired(model: LocalVideoUrlModel?): Boolean {
    // LRU is enabled
    if (lruEnabled) {
      if (model != null && !TextUtils.isEmpty(model.localPath) && LocalFile(model.localPath).exists()) {
        return false
      }
    } else {
      // otherwise expire by age
      if (model != null && !TextUtils.isEmpty(model.localPath) && LocalFile(model.localPath).exists()) {
        var elapsedRealtime: Long = SystemClock.elapsedRealtime() - model.getCreateTime()
        // The default is 72 hours, 259,200,000 ms; the setting is in minutes, so 60 becomes
        // 3,600,000 ms.
        var intValue: Int = 72 * 60 * 60 * 1000
        try {
          intValue = SettingsProvider.INSTANCE.settings.getLocalVideoCacheMaxAge().toInt() * 60 * 1000
        } catch (e: SettingsValueException) {
          // keep the default age
        }
        if (elapsedRealtime <= intValue.toLong()) {
          return false
        }
      }
    }
    return true
  }

  fun deleteModel(model: LocalVideoUrlModel) {
    if (model.getSourceId() == null) {
      return
    }
    val callback = AwS409S0200000_15(this, model, 64)
    // On the main thread the callback runs at once; elsewhere it is wrapped in MainThreadCallable
    // and submitted.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      callback.invoke()
    } else {
      TaskExecutor9.submit(MainThreadCallable(callback, 7), TaskExecutor9.ioExecutor, null)
    }
  }

  fun removeModelsByAccess(models: Collection<LocalVideoUrlModel>) {
    val sortedModels = ListUtils17.sortedCopy(LruSortOrder.INSTANCE, models)
    val it = sortedModels.iterator()
    while (it.hasNext()) {
      deleteModel(it.next())
    }
  }

  fun removeModelsByCreateTime(models: Collection<LocalVideoUrlModel>) {
    val sortedModels = ListUtils17.sortedCopy(CreateTimeSortOrder.INSTANCE, models)
    val it = sortedModels.iterator()
    while (it.hasNext()) {
      deleteModel(it.next())
    }
  }

  fun removeById(id: String?) {
    if (TextUtils.isEmpty(id)) {
      return
    }
    val removeModel = lruModelMap[id]
    if (removeModel != null) {
      // The returned length is 0 when loadLocalFile rejects the call, so totalSize drops only when
      // work was started.
      val sizeDiff = loadLocalFile(removeModel.getSourceId(), removeModel.localPath, AwS123S1200000_15(this, id, removeModel, 5))
      dirty = true
      totalSize -= sizeDiff
    }
  }

  fun trimCache(targetSize: Long, force: Boolean): Boolean {
    var sizeDiff: Long = 0
    val deletedModels = mutableListOf<LocalVideoUrlModel>()
    // when false, models are removed regardless of their age
    val tempForce = force && !ServiceManager.get().getService<IExternalService>(IExternalService::class.java).publishService().needAvoidTimeControl()
    if (lruEnabled) {
      val it = lruModelMap.entries.iterator()
      while (true) {
        if (it.hasNext()) {
          val model = it.next().value
          val file = LocalFile(model.localPath)
          val length = if (file.exists()) file.length() else 0L
          deletedModels.add(model)
          sizeDiff += length
          totalSize -= length
          // Missing files count as 0 bytes; with target 100 and files of 60 then 50, both are
          // taken and the walk stops at 110.
          if (sizeDiff >= targetSize) break
          continue
        }
        break
      }
    } else {
      var i = 0
      var sizeDiff = 0L
      while (sizeDiff < targetSize && i < cachedModels.size) {
        val nextIndex = i + 1
        val model = ListProtector.get(cachedModels, i)
        val file = LocalFile(model.localPath)
        val elapsedRealtime = SystemClock.elapsedRealtime() - model.getCreateTime()
        SettingsManager.LIZLLL()
        val keepTimeThreshold = SettingsManager.LJFF("cache_keep_time_threshold", 0L)
        // A model younger than the threshold is kept only when tempForce is true, adding nothing
        // to sizeDiff.
        if (elapsedRealtime >= keepTimeThreshold || !tempForce) {
          val length = if (file.exists()) file.length() else 0L
          deletedModels.add(model)
          sizeDiff += length
          totalSize -= length
        }
        i = nextIndex
      }
    }

    for (model in deletedModels) {
      loadLocalFile(model.getSourceId(), model.localPath, AwS409S0200000_15(this, model, 65))
    }
    dirty = true
    // True while totalSize still exceeds targetSize after the subtractions.
    return totalSize > targetSize
  }

  companion object {

    fun maxCacheSize(): Int {
      return try {
        // The setting is in megabytes; the fallback of 150 MB equals 157,286,400 bytes.
        SettingsProvider.INSTANCE.settings.getLocalVideoCacheMaxLength().toInt() * 1024 * 1024
      } catch (e: SettingsValueException) { 150 * 1024 * 1024 }
    }
  }
}
