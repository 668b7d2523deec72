/*
 * Manages cached mini app packages: it resolves the app's files directory, downloads package
 * archives and their dependencies, records installed modules and plugins in one JSON config file,
 * and answers whether a package is present or cached. Most public methods first check the
 * minisDownloaderNew setting and, when it is off, hand the work to NativePkgCache. When it is on,
 * preparePackage removes duplicate downloads by md5, downloads missing dependencies through
 * fetchPackage and startDownload, and then submits the main archive to PkgDownloadManager. The
 * config file is always rewritten whole (read, change, write), so the methods that change it are
 * @Synchronized on this object.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Manages downloads, cache paths and the package config file of mini app packages.
 */
object MiniAppRouter {
  /**
   * Running downloads keyed by a random UUID task key; preparePackage scans the values for a
   * matching md5 so that a second request for the same archive gets the existing key instead of a
   * new download.
   */
  val downloadTasks = ConcurrentHashMap<String, DownloadTask>()
  /**
   * Holds a task from its registration in preparePackage until its launched coroutine has finished
   * the dependency step, whether that step succeeded or not.
   */
  val pendingTasks = ConcurrentHashMap<String, DownloadTask>()
  /**
   * Observers grouped by archive md5; preparePackage appends to the list for a package's md5 under
   * lock, even when it then reuses an existing task.
   */
  val observersByMd5 =
    ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadObserver>>()
  /**
   * Guards the observer registration and the md5 lookup and insert in preparePackage, so two
   * callers racing on the same md5 cannot both create a task.
   */
  val lock = Any()
  val pkgScope = CoroutineScopeFactory.create()
  val pluginScope = CoroutineScopeFactory.create()
  /**
   * Root of the per-package directories; getPackageCodeDir builds <root>/<pkgName>/code under the
   * same prefix, and removePackage clears <root>/<pkgName>.
   */
  var cacheRootDir = "${
    AppContextProvider.getContext()?.let { resolveFilesDir(it) }?.absolutePath
  }/MinisNativeRuntime/Library/Caches/minis"
  var pluginsDir = "${
    resolveFilesDir(AppContextProvider.getContext())?.absolutePath
  }/MinisNativeRuntime/Library/Caches/plugins"
  var pkgsDir = "${
    resolveFilesDir(AppContextProvider.getContext())?.absolutePath
  }/MinisNativeRuntime/Library/Caches/minis_pkgs"
  /**
   * Layout used by the read and write methods: each top-level key is a package name holding a
   * "packages" object that maps a module name to its info (including "md5"), and a top-level
   * "plugins" key holds a "packages" object keyed by plugin name.
   */
  var pkgsConfigPath = "${
    resolveFilesDir(AppContextProvider.getContext())?.absolutePath
  }/MinisNativeRuntime/Library/Caches/minis_pkgs/pkgs_config.json"
  /**
   * Written by saveOpenOrderHistory; pluginHistoryPath below is the matching file for
   * savePluginOrderHistory.
   */
  var openHistoryPath = "${
    resolveFilesDir(AppContextProvider.getContext())?.absolutePath
  }/MinisNativeRuntime/Library/Caches/minis_pkgs/history.json"
  var pluginHistoryPath = "${
    resolveFilesDir(AppContextProvider.getContext())?.absolutePath
  }/MinisNativeRuntime/Library/Caches/minis_pkgs/plugin_history.json"

  /**
   * Returns the cached EffectFileCache.filesDir when it is set and marked valid; otherwise it
   * reads context.filesDir, and if that throws (a null context makes !! throw) it falls back to
   * the application held by ActivityThread through reflection. When the fallback also yields no
   * context it throws a Throwable that carries the first error message and AppContextHolder debug
   * info. Only the fallback path also passes the recovered context to AppContextHolder.init.
   */
  @JvmStatic
  fun resolveFilesDir(context: Context?): File? {
    val filesDir = EffectFileCache.filesDir
    if (filesDir != null && EffectFileCache.filesDirValid) {
      return filesDir
    }
    var applicationContext: Context? = null
    try {
      EffectFileCache.filesDir = context!!.filesDir
    } catch (t: Throwable) {
      // Fall back to the application held by ActivityThread
      try {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val method = activityThreadClass.getDeclaredMethod("currentActivityThread")
        val activityThread = method.invoke(null)
        val appField = activityThreadClass.getDeclaredField("mInitialApplication")
        appField.isAccessible = true
        val application = appField.get(activityThread)
        if (application is Application) {
          applicationContext = application.applicationContext
          println("Application context obtained through ActivityThread: $applicationContext")
        } else {
          println("Error: mInitialApplication is not an instance of Application")
        }
      } catch (e: Exception) {
        println("Error: ${e.message}")
      }

      if (applicationContext == null) {
        throw Throwable("${t.message}:${AppContextHolder.getDebugInfo()} applicationContext is null")
      }
      EffectFileCache.filesDir = applicationContext.filesDir
      AppContextHolder.init(applicationContext)
    }
    return EffectFileCache.filesDir
  }

  /**
   * With the new downloader it deletes what is inside dir but never dir itself, so callers delete
   * the top directory afterwards. It returns false when dir is missing or is not a directory, true
   * when listFiles returns null, and otherwise the AND of every child deletion, where each
   * subdirectory is emptied first and then removed.
   */
  @JvmStatic
  fun deleteDirRecursive(dir: String): Boolean {
    return if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
      NativePkgCache.deleteDirRecursive(dir)
    } else {
      val target = LocalFile(dir)
      if (!target.exists() || !target.isDirectory) return false
      val files = target.listFiles() ?: return true
      var result = true
      files.forEach { child ->
        if (child.isDirectory) {
          val childResult = deleteDirRecursive(child.absolutePath)
          child.delete()
          result = result && childResult
        } else {
          val deleted = child.delete()
          result = result && deleted
        }
      }
      result
    }
  }

  /**
   * Turns the callback-based startDownload into a suspend call: the coroutine resumes with
   * whatever Boolean DownloadContinuationObserver hands to cont. Game packages unpack into their
   * own code directory and everything else into the shared pluginsDir, so isPlugin is passed as
   * !isGamePackage.
   */
  @JvmStatic
  suspend fun fetchPackage(
    context: Context,
    pkgName: String,
    module: String,
    pkg: MinisPkg,
    data: SchemaParserData?,
    setReady: Boolean,
    isGamePackage: Boolean
  ) = suspendCancellableCoroutine<Boolean> { cont ->
    val code = if (isGamePackage) getPackageCodeDir(pkgName) else pluginsDir
    startDownload(
      context, pkgName, module, pkg, pkgsDir, code, !isGamePackage, data, setReady,
      DownloadContinuationObserver(module, cont)
    )
  }

  /**
   * Example: pkgName "abc" gives <filesDir>/MinisNativeRuntime/Library/Caches/minis/abc/code, the
   * directory that isDirEmpty checks to decide whether a game package is installed.
   */
  @JvmStatic
  fun getPackageCodeDir(pkgName: String?): String =
    "${
      resolveFilesDir(AppContextProvider.getContext())?.absolutePath
    }/MinisNativeRuntime/Library/Caches/minis/$pkgName/code"

  /**
   * A missing path, a path that is not a directory, and a directory that cannot be listed all
   * count as empty, so callers treat each of them as "not installed".
   */
  @JvmStatic
  fun isDirEmpty(path: String): Boolean {
    val dir = LocalFile(path)
    if (!dir.exists() || !dir.isDirectory) return true
    return dir.listFiles()?.isEmpty() ?: true
  }

  /**
   * Creates only the parent directories; an empty path or a path with no parent is ignored.
   */
  @JvmStatic
  fun ensureParentDir(path: String) {
    if (path.isEmpty()) return
    val parent = LocalFile(path).parentFile ?: return
    if (!parent.exists()) {
      parent.mkdirs()
    }
  }

  /**
   * A missing file gives an empty object; a file whose contents do not parse (an empty file
   * included) makes the JSONObject constructor throw JSONException, which reaches the caller.
   */
  @JvmStatic
  fun readConfigJson(): JSONObject {
    val file = LocalFile(pkgsConfigPath)
    var root = JSONObject()
    if (file.exists()) {
      root = InputStreamReader(LocalFileInputStream(file), Charsets.UTF_8).buffered().use {
        JSONObject(it.readText())
      }
    }
    return root
  }

  /**
   * Replaces the whole file with root; write errors are logged and not rethrown, so callers cannot
   * tell that the save failed.
   */
  @JvmStatic
  fun writeConfigJson(root: JSONObject) {
    ensureParentDir(pkgsConfigPath)
    val file = LocalFile(pkgsConfigPath)
    try {
      OutputStreamWriter(LocalFileOutputStream(file), Charsets.UTF_8).buffered().use {
        it.write(root.toJsonString())
      }
    } catch (e: Exception) {
      e.logException()
    }
  }

  /**
   * With the new downloader a module counts as cached only if all of these hold: a non-empty name
   * and module, a non-empty code directory, a non-empty config file, an entry at
   * pkgName.packages.module, and an archive in pkgsDir named by the saved md5 whose computed hash
   * equals both the saved md5 and the requested one. Example: saved "m1", requested "m1", but the
   * archive hashes to something else gives false. Any exception also gives false.
   */
  @JvmStatic
  fun isPackageCached(
    pkgName: String?,
    pkgConfig: MinisPkgConfig?,
    module: String
  ): Boolean {
    return if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
      NativePkgCache.isPackageCached(pkgName, pkgConfig, module)
    } else {
      try {
        if (pkgName.isNullOrEmpty()) {
          return false
        }
        if (isDirEmpty(getPackageCodeDir(pkgName))) {
          return false
        }
        if (module.isEmpty()) {
          return false
        }
        val file = LocalFile(pkgsConfigPath)
        if (!file.exists() || file.length() == 0L) {
          return false
        }
        val content = InputStreamReader(LocalFileInputStream(file), Charsets.UTF_8).buffered().use {
          it.readText()
        }
        if (content.isBlank()) return false

        val root = JSONObject(content)
        val pkgEntry = root.optJSONObject(pkgName) ?: return false
        val packages = pkgEntry.optJSONObject("packages") ?: return false
        val moduleEntry = packages.optJSONObject(module) ?: return false

        val savedMd5 = moduleEntry.optString("md5")
        var archiveMd5 = ""
        if (StringChecks.isNotEmpty(savedMd5)) {
          val archiveFile = LocalFile(pkgsDir, savedMd5)
          if (archiveFile.exists()) {
            archiveMd5 = FileHashUtils.getMd5(archiveFile) ?: ""
          }
        }
        if (archiveMd5.isEmpty()) return false

        val requestedMd5 = pkgConfig?.packages?.get(module)?.md5
        savedMd5 == requestedMd5 && archiveMd5 == requestedMd5
      } catch (e: Exception) {
        false
      }
    }
  }

  /**
   * An empty code directory always means missing; when a module is given, a missing package or
   * module entry in the config also means missing, while a null or empty module checks only the
   * directory.
   */
  @JvmStatic
  fun isGamePackageMissing(pkgName: String, module: String?): Boolean {
    if (isDirEmpty(getPackageCodeDir(pkgName))) {
      return true
    }
    if (!module.isNullOrEmpty()) {
      val pkgEntry = readConfigJson().optJSONObject(pkgName) ?: return true
      val packages = pkgEntry.optJSONObject("packages") ?: return true
      return packages.optJSONObject(module) == null
    }
    return false
  }

  /**
   * Plugins share one directory, so a non-empty pluginsDir with any content passes the first
   * check; the named plugin must then be listed under plugins.packages.
   */
  @JvmStatic
  fun isPluginPackageMissing(pluginName: String?): Boolean {
    if (isDirEmpty(pluginsDir)) {
      return true
    }
    if (!pluginName.isNullOrEmpty()) {
      val pluginEntry = readConfigJson().optJSONObject("plugins") ?: return true
      val packages = pluginEntry.optJSONObject("packages") ?: return true
      return packages.optJSONObject(pluginName) == null
    }
    return false
  }

  /**
   * Downloads every missing dependency of [pkg]; returns false as soon as one fails.
   */
  suspend fun prepareDependencies(
    context: Context,
    clientKey: String,
    config: MinisPkgConfig?,
    pkg: MinisPkg,
    data: SchemaParserData?,
    setReady: Boolean,
  ): Boolean {
    try {
      // Dependencies are fetched one at a time, because fetchPackage suspends until each download
      // reports back.
      val dependencies = pkg.dependencies ?: return true
      for (pluginName in dependencies) {
        // Blank names, a null config and names not listed in the config are skipped, not treated
        // as failures.
        if (pluginName.isNullOrEmpty() || config == null) continue
        val pkgInfo = config.packages?.get(pluginName) ?: continue
        val isGame = pkgInfo.type == "game"
        val needDownload = if (isGame) {
          // Game dependencies are installed under the requesting clientKey's code directory, with
          // the dependency name used as the module.
          isGamePackageMissing(clientKey, pluginName)
        } else {
          isPluginPackageMissing(pluginName)
        }

        if (needDownload) {
          val ok = fetchPackage(context, clientKey, pluginName, pkgInfo, data, setReady, isGame)
          if (!ok) return false
        }
        // Non-game dependencies are recorded as opened on every call, whether or not they had to
        // be downloaded.
        if (!isGame) {
          withContext(Dispatchers.IO) {
            PackageRegistry.recordOpen(pluginName)
          }
        }
      }
      return true
    } catch (e: Exception) {
      e.logException()
      return false
    }
  }

  /**
   * Registers the code directory with PackageRegistry before writing the config. Plugin entries
   * are keyed by version and package entries by moduleName. A null context, malformed pkgInfoJson
   * (JSONException) or any other exception gives false.
   */
  @Synchronized
  fun saveEntry(
    context: Context?,
    moduleName: String,
    pkgName: String,
    pkgCodeDir: String,
    version: String,
    pkgInfoJson: String,
    isPlugin: Boolean
  ): Boolean {
    if (context == null) return false
    return try {
      PackageRegistry.register(pkgName, pkgCodeDir)
      if (isPlugin) {
        savePluginEntry(version, pkgInfoJson)
      } else {
        savePackageEntry(pkgName, moduleName, pkgInfoJson)
      }
      true
    } catch (e: Exception) {
      e.logException()
      false
    }
  }

  /**
   * Reads, merges and rewrites the whole config; an existing key is replaced. Example: an empty
   * file plus ("abc", "main", {"md5":"m1"}) becomes {"abc":{"packages":{"main":{"md5":"m1"}}}}.
   * Empty version or info makes it do nothing.
   */
  @Synchronized
  @Throws(JSONException::class)
  fun savePackageEntry(pkgName: String, version: String?, pkgInfoJson: String?) {
    if (version.isNullOrEmpty() || pkgInfoJson.isNullOrEmpty()) return
    val root = readConfigJson()
    val pkgObj = root.optJSONObject(pkgName) ?: JSONObject()
    val packagesObj = pkgObj.optJSONObject("packages") ?: JSONObject()
    packagesObj.put(version, JSONObject(pkgInfoJson))
    pkgObj.put("packages", packagesObj)
    root.put(pkgName, pkgObj)
    writeConfigJson(root)
  }

  /**
   * Same read-merge-write as savePackageEntry, but under the fixed "plugins" key, so all plugins
   * share one packages object.
   */
  @Synchronized
  @Throws(JSONException::class)
  fun savePluginEntry(version: String?, pkgInfoJson: String?) {
    if (version.isNullOrEmpty() || pkgInfoJson.isNullOrEmpty()) return
    val root = readConfigJson()
    val pluginObj = root.optJSONObject("plugins") ?: JSONObject()
    val packagesObj = pluginObj.optJSONObject("packages") ?: JSONObject()
    packagesObj.put(version, JSONObject(pkgInfoJson))
    pluginObj.put("packages", packagesObj)
    root.put("plugins", pluginObj)
    writeConfigJson(root)
  }

  /**
   * Drops the whole package entry from the config only; archives and unpacked directories stay on
   * disk.
   */
  @Synchronized
  fun removeConfigEntry(pkgName: String?) {
    if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
      if (pkgName.isNullOrEmpty()) return
      val config = NativePkgCache.readConfig()
      config.remove(pkgName)
      NativePkgCache.writeConfig(config)
    } else {
      if (pkgName.isNullOrEmpty()) return
      val root = readConfigJson()
      root.remove(pkgName)
      writeConfigJson(root)
    }
  }

  /**
   * Deletes the archive named by the md5 of every module of the package, then the config entry,
   * then the package's directory under cacheRootDir. For an unknown package the loop finds nothing
   * and the config is rewritten unchanged.
   */
  @Synchronized
  fun removePackage(pkgName: String) {
    val root = readConfigJson()
    val pkgObj = root.optJSONObject(pkgName) ?: JSONObject()
    val packages = pkgObj.optJSONObject("packages") ?: JSONObject()
    val keys = packages.keys()
    while (keys.hasNext()) {
      val version = keys.next()
      val info = packages.optJSONObject(version)
      val md5 = info?.optString("md5") ?: ""
      if (StringChecks.isNotEmpty(md5)) {
        val md5File = LocalFile(pkgsDir, md5)
        if (md5File.exists()) {
          md5File.delete()
        }
      }
    }
    root.remove(pkgName)
    writeConfigJson(root)
    val pkgDir = LocalFile(cacheRootDir, pkgName)
    deleteDirRecursive(pkgDir.absolutePath)
    if (pkgDir.exists()) {
      pkgDir.delete()
    }
  }

  /**
   * Only the key that equals pluginName has its archive deleted. When the config has no "plugins"
   * object, the new empty one is never attached to root, so the write leaves the config as it was.
   */
  @Synchronized
  fun removePlugin(pluginName: String) {
    val root = readConfigJson()
    val pluginObj = root.optJSONObject("plugins") ?: JSONObject()
    val packages = pluginObj.optJSONObject("packages") ?: JSONObject()
    val keys = packages.keys()
    while (keys.hasNext()) {
      val version = keys.next()
      val info = if (version == pluginName) packages.optJSONObject(version) else null
      val md5 = info?.optString("md5") ?: ""
      if (StringChecks.isNotEmpty(md5)) {
        val md5File = LocalFile(pkgsDir, md5)
        if (md5File.exists()) {
          md5File.delete()
        }
      }
    }
    packages.remove(pluginName)
    writeConfigJson(root)
    val pluginDir = LocalFile(pluginsDir, pluginName)
    deleteDirRecursive(pluginDir.absolutePath)
    if (pluginDir.exists()) {
      pluginDir.delete()
    }
  }

  @JvmStatic
  fun preloadPackages(
    context: Context,
    data: SchemaParserData?,
    resp: MinisMetaResp?
  ) {
    // Both branches do nothing unless preload is enabled and both data and resp are present; the
    // module falls back to "__GAME__" when ttmgInitModule is null or empty.
    if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
      if (!MinisTtmgConfigSettings.getConfig().enablePreload) return
      if (data == null || resp == null) return

      val moduleName = data.tiktokMinisParams?.ttmgInitModule
        .takeIf { !it.isNullOrEmpty() } ?: "__GAME__"
      val config = JsonHelper.fromJson(resp.packageConfig, MinisPkgConfig::class.java) as MinisPkgConfig

      val pkgInfo = config.packages?.get(moduleName) ?: return
      val pkgName = data.clientKey ?: return

      NativePkgCache.downloadPackage(
        context,
        pkgName,
        moduleName,
        pkgInfo,
        data,
        config,
        false,
        true,
        EmptyDownloadObserver()
      )

    } else {
      if (!MinisTtmgConfigSettings.getConfig().enablePreload) return
      if (data == null || resp == null) return

      val moduleName = data.tiktokMinisParams?.ttmgInitModule
        .takeIf { !it.isNullOrEmpty() } ?: "__GAME__"

      val config = JsonHelper.fromJson(resp.packageConfig, MinisPkgConfig::class.java) as MinisPkgConfig
      val pkgInfo = config.packages?.get(moduleName) ?: return
      val clientKey = data.clientKey ?: return

      // Preloads run with setReady false and isPreload true; the returned task key is ignored.
      preparePackage(
        context,
        clientKey,
        moduleName,
        pkgInfo,
        data,
        config,
        setReady = false,
        isPreload = true,
        PreloadDownloadObserver()
      )
    }
  }

  /**
   * Returns the task key that identifies the download, an existing one when the same md5 is
   * already downloading, or "" when the parameters are invalid. In that case the observer is
   * failed at once with a placeholder task that carries only the code directory.
   */
  @JvmStatic
  fun preparePackage(
    context: Context,
    clientKey: String,
    module: String,
    pkg: MinisPkg,
    data: SchemaParserData,
    config: MinisPkgConfig?,
    setReady: Boolean,
    isPreload: Boolean,
    observer: DownloadObserver
  ): String {
    if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
      return NativePkgCache.downloadPackage(
        context, clientKey, module, pkg, data, config,
        setReady, isPreload, DownloadObserverAdapter(observer)
      )
    } else if ((pkg.url ?: "").isEmpty() || (pkg.md5 ?: "").isEmpty() || module.isEmpty() || clientKey.isEmpty()) {
      observer.onFailed(
        DownloadTask(null, null, null, null, null, null,
          null, null, getPackageCodeDir(clientKey), null, false),
        Exception("invalid params")
      )
      return ""
    } else {
      var existingKey = ""
      var taskKey = ""
      var newTask = DownloadTask(null, null, null, null, null, null,
        null, null, getPackageCodeDir(clientKey), null, false)
      // The observer is appended before the duplicate check, so a request that reuses an existing
      // task still adds its observer to that md5's list.
      synchronized(lock) {
        val observers = observersByMd5.getOrPut(pkg.md5 ?: "") {
          CopyOnWriteArrayList()
        }
        observers.add(observer)
        val existingTasks = if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
          NativePkgCache.downloadTasks
        } else {
          downloadTasks
        }
        // Reuse a task that already downloads the same archive
        existingTasks.entries.forEach { (key, value) ->
          if (value.md5 == pkg.md5) {
            existingKey = key
          }
        }
        if (existingKey.isNotEmpty()) {
          return existingKey
        }
        // The new task has no callback; it is only a record in both maps so that later callers
        // with the same md5 can find it while dependencies are being prepared.
        taskKey = UUID.randomUUID().toString()
        newTask = DownloadTask(
          pkg.url ?: "",
          pkg.md5,
          pkg.md5,
          pkgsDir,
          taskKey,
          module,
          JsonHelper.toJson(pkg) ?: "",
          null,
          getPackageCodeDir(clientKey),
          null,
          false,
        )

        downloadTasks[taskKey] = newTask
        pendingTasks[taskKey] = newTask
      }
      if (StringChecks.isNotEmpty(existingKey)) {
        return existingKey
      }
      // Runs on a fresh IO scope that is not tied to the caller, so the download continues even if
      // the caller's own scope is cancelled.
      CoroutineScope(Dispatchers.IO).launch {
        val dependenciesReady = prepareDependencies(context, clientKey, config, pkg, data, setReady)
        if (dependenciesReady) {
          // The submitted task carries the DownloadCallback with the observer; the map keeps the
          // callback-free record under the same key.
          PkgDownloadManager.submit(
            DownloadTask(
              pkg.url ?: "",
              pkg.md5,
              pkg.md5,
              pkgsDir,
              taskKey,
              module,
              JsonHelper.toJson(pkg) ?: "",
              DownloadCallback(data, module, setReady, observer, clientKey, context, pkgsDir),
              getPackageCodeDir(clientKey),
              null,
              false,
            )
          )
          downloadTasks[taskKey] = newTask
        } else {
          // If any dependency fails, the task is dropped so that a later request for this md5
          // starts again instead of reusing it.
          downloadTasks.remove(taskKey)
        }
        pendingTasks.remove(taskKey)
      }
      return taskKey
    }
  }

  /**
   * Unlike preparePackage there is no md5 deduplication and no map registration, so each call
   * submits a separate download. The task carries both the package's code directory and the
   * pkgCodeDir target, along with isPlugin.
   */
  @JvmStatic
  fun startDownload(
    context: Context?,
    clientKey: String?,
    module: String?,
    pkg: MinisPkg,
    pkgsDir: String,
    pkgCodeDir: String,
    isPlugin: Boolean,
    data: SchemaParserData?,
    setReady: Boolean,
    observer: DownloadObserver
  ) {
    var md5AndFile = false
    if ((pkg.url ?: "").isNotEmpty() && (pkg.md5 ?: "").isNotEmpty()) {
      md5AndFile = true
    }

    if (!md5AndFile || module.isNullOrEmpty() || clientKey.isNullOrEmpty()) {
      observer.onFailed(
        DownloadTask(null, null, null, null, null, null,
          null, null, getPackageCodeDir(clientKey), null, false),
        Exception("Download failed: $module")
      )
      return
    } else {
      // Rebuilds pluginsDir from the files directory when it has been cleared, before the task is
      // built.
      if (pluginsDir.isEmpty()) {
        pluginsDir = "${
          resolveFilesDir(AppContextProvider.getContext())?.absolutePath
        }/MinisNativeRuntime/Library/Caches/plugins"
      }

      val taskKey = UUID.randomUUID().toString()
      val newTask = DownloadTask(
        pkg.url ?: "",
        pkg.md5,
        pkg.md5,
        pkgsDir,
        taskKey,
        module,
        JsonHelper.toJson(pkg) ?: "",
        DownloadCallback(data, module, setReady, observer, clientKey, context, pkgsDir),
        getPackageCodeDir(clientKey), pkgCodeDir, isPlugin
      )
      PkgDownloadManager.submit(newTask)
    }
  }

  /**
   * Overwrites the file with {"open_order_history":[...]} in list order; errors are logged and not
   * thrown.
   */
  @JvmStatic
  fun saveOpenOrderHistory(order: List<String>) {
    try {
      val root = JSONObject()
      val array = JSONArray()
      order.forEach { array.put(it) }
      root.put("open_order_history", array)
      ensureParentDir(openHistoryPath)
      LocalFile(openHistoryPath).writeText(root.toJsonString())
    } catch (e: Exception) {
      e.logException()
    }
  }

  /**
   * Same as saveOpenOrderHistory, but writes the "plugin_order_history" key to the plugin history
   * file.
   */
  @JvmStatic
  fun savePluginOrderHistory(order: List<String>) {
    try {
      val root = JSONObject()
      val array = JSONArray()
      order.forEach { array.put(it) }
      root.put("plugin_order_history", array)
      ensureParentDir(pluginHistoryPath)
      LocalFile(pluginHistoryPath).writeText(root.toJsonString())
    } catch (e: Exception) {
      e.logException()
    }
  }
}
