/*
 * Manages where native mini-program packages live on disk and whether one must be downloaded
 * again. Everything sits under the app's files directory: a code directory for each app, a shared
 * package directory, and a JSON config that stores, for each app id, its packages by key with
 * their md5. resolveFilesDir supplies that base directory. isPackageCached decides whether
 * startPackageDownload can skip its work; otherwise startPackageDownload builds a DownloadTask7,
 * stores it in both task maps under a fresh UUID and hands it to DownloadManager. readConfig,
 * saveConfigEntry and writeConfig read, merge and rewrite the whole config file.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object NativePkgCache {
    /**
     * Keyed by the UUID that startPackageDownload returns; startPackageDownload puts every task it
     * creates into both maps.
     */
    val taskMap: ConcurrentHashMap<String, DownloadTask7> = ConcurrentHashMap()
    val pluginTaskMap: ConcurrentHashMap<String, DownloadTask7> = ConcurrentHashMap()
    /**
     * These path strings are computed once, on first use of the object; if no files directory
     * resolves, the interpolated prefix becomes the text "null".
     */
    private val CACHE_DIR_PATH: String = run {
        val context = AppContextHolder.getApplicationContext()
        val filesDir = context?.let { resolveFilesDir(it) }
        "${filesDir?.absolutePath}/MinisNativeRuntime/Library/Caches/minis"
    }
    /**
     * Used by startPackageDownload as the package cache directory given to each new task.
     */
    var PKG_CACHE_DIR_PATH: String = run {
        val filesDir = resolveFilesDir(AppContextHolder.getApplicationContext())
        "${filesDir?.absolutePath}/MinisNativeRuntime/Library/Caches/minis_pkgs"
    }
    var CONFIG_FILE_PATH: String = run {
        val filesDir = resolveFilesDir(AppContextHolder.getApplicationContext())
        "${filesDir?.absolutePath}/MinisNativeRuntime/Library/Caches/minis_pkgs/pkgs_config.json"
    }

    /**
     * Uses the cached directory only while FilesDirHolder.isValid, else reads context.filesDir and
     * caches it. A null context makes the !! throw, which runCatching turns into the reflection
     * fallback below.
     */
    fun resolveFilesDir(context: Context?): File? {
        return runCatching {
            FilesDirHolder.filesDirCache?.takeIf { FilesDirHolder.isValid }
            ?: context!!.filesDir.also { FilesDirHolder.filesDirCache = it }
        }.getOrElse { err ->
            var applicationContext: Context? = null
            try {
                // Reads ActivityThread.currentActivityThread() and its private mInitialApplication
                // field by reflection to reach the Application when no usable context was passed.
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
                val activityThread = currentActivityThreadMethod.invoke(null)

                val mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication")
                mInitialApplicationField.isAccessible = true
                val initialApplication = mInitialApplicationField.get(activityThread)

                if (initialApplication is Application) {
                    // 通过 ActivityThread 取得 Application 的 context
                    applicationContext = initialApplication.applicationContext
                    println("Application context obtained through ActivityThread: $applicationContext")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (e: Exception) {
                println("Error: ${e.message}")
            }
            // On success the directory is cached and GlobalContext is initialised. Otherwise a
            // Throwable carrying the first error's message and GlobalContext's state escapes this
            // method, and any path initialiser calling it.
            if (applicationContext != null) {
                FilesDirHolder.filesDirCache = applicationContext.filesDir
                GlobalContext.init(applicationContext)
            } else {
                throw Throwable(
                    "${err.message}:${GlobalContext.isInitialized()} applicationContext is null"
                )
            }
            // Non-local return from resolveFilesDir, since getOrElse is inline.
            return FilesDirHolder.filesDirCache
        }
    }

    /**
     * Deletes the contents of a directory but never the directory itself; returns false when the
     * path is missing or not a directory, and true when listFiles gives null.
     */
    fun deleteRecursively(path: String): Boolean {
        val file = LocalFile(path)
        if (!file.exists() || !file.isDirectory) return false
        var allDeleted = true
        val files = file.listFiles() ?: return true
        for (f in files) {
            if (f.isDirectory) {
                val subDeleted = deleteRecursively(f.absolutePath)
                f.delete()
                allDeleted = allDeleted && subDeleted
            } else {
                val deleted = f.delete()
                allDeleted = allDeleted && deleted
            }
        }
        return allDeleted
    }

    /**
     * A missing path or a plain file counts as empty, so isPackageCached reports such a package as
     * not cached.
     */
    fun isEmptyDir(dirPath: String): Boolean {
        val dir = LocalFile(dirPath)
        if (!dir.exists() || !dir.isDirectory) return true
        val files = dir.listFiles()
        return files == null || files.isEmpty()
    }

    /**
     * For taskId "abc" this yields "<filesDir>/MinisNativeRuntime/Library/Caches/minis/abc/code".
     */
    fun codeDir(taskId: String): String {
        val filesDir = resolveFilesDir(AppContextHolder.getApplicationContext())
        return "${filesDir?.absolutePath}/MinisNativeRuntime/Library/Caches/minis/$taskId/code"
    }

    /**
     * Cached only when the code directory has files and the config holds taskId → packages → key
     * with an md5 equal to config.packages[key].md5. optString returns "" for a missing md5, so a
     * null local md5 never matches.
     */
    fun isPackageCached(taskId: String?, config: MinisPkgConfig?, key: String): Boolean {
        if (taskId.isNullOrEmpty()) return false
        val codeDirPath = codeDir(taskId)
        if (isEmptyDir(codeDirPath)) return false
        if (key.isEmpty()) return false
        val configFile = LocalFile(CONFIG_FILE_PATH)
        if (!configFile.exists()) return false
        // A malformed config file makes JSONObject throw out of this method.
        val json = FileInput(configFile).use { it.bufferedReader().readText() }
        val jsonObject = JSONObject(json)
        val appObj = jsonObject.optJSONObject(taskId) ?: return false
        val pkgsObj = appObj.optJSONObject("packages") ?: return false
        val pkgObj = pkgsObj.optJSONObject(key) ?: return false
        val configMd5 = pkgObj.optString("md5")
        val localMd5 = config?.packages?.get(key)?.md5
        if (configMd5 != localMd5) return false
        return true
    }

    fun startPackageDownload(
        context: Context,
        bizKey: String,
        key: String,
        pkg: MinisPkg,
        schemaParserData: SchemaParserData,
        config: com.ss.android.ugc.aweme.minis.model.MinisPkgConfig,
        duringLaunch: Boolean,
        isPluginMode: Boolean,
        externalCallback: DownloadCallback16?
    ): String {
        // An empty string means no task was started, either because input was missing or because
        // the package is already cached.
        val url = pkg.url
        if (url.isNullOrEmpty()) return ""
        val md5 = pkg.md5
        if (md5.isNullOrEmpty()) return ""
        if (key.isEmpty()) return ""
        if (bizKey.isEmpty()) return ""
        if (isPackageCached(bizKey, config, key)) return ""

        // The returned id is a new UUID, separate from bizKey, and is the key for both task maps.
        val taskId = UUID.randomUUID().toString()
        val dlCache = url
        val ok = md5
        val tempDir = PKG_CACHE_DIR_PATH
        val pkgJsonObj = GsonHolder.toJson(pkg)
        val pkgJson = pkgJsonObj ?: ""
        val finalCodeDir = codeDir(bizKey)
        val callback = SyncDownloadListener(schemaParserData, key, duringLaunch, isPluginMode, externalCallback, bizKey, context)

        val task = DownloadTask7(
            packageId = dlCache,
            packageMd5 = ok,
            packageDiskCachePath = md5,
            packageMemoryCachePath = tempDir,
            configDiskCachePath = taskId,
            configMemoryCachePath = key,
            configMd5 = pkgJson,
            downloadCallback = callback,
            targetPath = finalCodeDir
        )
        taskMap[taskId] = task
        pluginTaskMap[taskId] = task
        DownloadManager.start(task)
        return taskId
    }

    /**
     * A missing file yields an empty object, so the first saveConfigEntry starts from scratch.
     */
    fun readConfig(): JSONObject {
        val configFile = LocalFile(CONFIG_FILE_PATH)
        if (!configFile.exists()) return JSONObject()
        return JSONObject(FileInput(configFile).use { it.bufferedReader().readText() })
    }

    /**
     * Null or empty key or JSON does nothing. Other apps and other package keys are kept, and only
     * pkgKey's entry is replaced. packageJson must parse as a JSON object, or JSONObject throws.
     */
    fun saveConfigEntry(appId: String, pkgKey: String?, packageJson: String?) {
        if (pkgKey.isNullOrEmpty() || packageJson.isNullOrEmpty()) return
        val config = readConfig()
        val appConfig = config.optJSONObject(appId) ?: JSONObject()
        val packages = appConfig.optJSONObject("packages") ?: JSONObject()
        packages.put(pkgKey, JSONObject(packageJson))
        appConfig.put("packages", packages)
        config.put(appId, appConfig)
        writeConfig(config)
    }

    /**
     * Overwrites the whole file with the given object.
     */
    fun writeConfig(config: JSONObject) {
        val file = LocalFile(CONFIG_FILE_PATH)
        FileOutput(file).use { stream ->
            stream.bufferedWriter().use { writer -> writer.write(config.toJsonString()) }
        }
    }
}
