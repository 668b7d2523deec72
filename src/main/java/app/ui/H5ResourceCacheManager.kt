/*
 * Saves downloaded H5 resources to disk under per-folder subdirectories and keeps one current file
 * per folder in an LRU map. That map is persisted to a Keva repository as a JSON list of
 * "folder/file" strings. saveResource streams a body into a ".part" file, moves it to its final
 * name and then calls updateLru. updateLru swaps out the folder's previous file, gathers displaced
 * and evicted pairs under a lock, and writes the manifest. Only after leaving the lock does it
 * submit a delete task for each gathered pair.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.retrofit2.mime.TypedInput

import java.io.BufferedInputStream
import java.io.BufferedOutputStream

object H5ResourceCacheManager {
    private val kevaStore by lazy { Keva.getRepo("h5_resource_cache") }
    private val lockLazy by lazy { Any() }
    private val taskHolderLazy by lazy { H5CacheTaskHolder() }
    private val lruCacheLazy by lazy { FolderLruCache<String, String>() }

    @JvmStatic
    val lruCache: FolderLruCache<String, String>
        get() = lruCacheLazy

    fun updateLru(folder: String, file: String) {
        // Skips all work when the pair already equals the last entry of the map; this check runs
        // before the lock is taken.
        val child = lruCache.entries.lastOrNull()
        if (child == null || child.key != folder || child.value != file) {
            val toDelete = mutableSetOf<Pair<String, String>>()
            synchronized(lockLazy) {
                val oldFile = lruCache[folder]
                // Example: if folder "a" held "x.js" and now gets "y.js", the pair ("a","x.js") is
                // queued for deletion. If the folder had no file or the same file, nothing is
                // queued.
                if (!oldFile.isNullOrEmpty() && oldFile != file) {
                    lruCache.remove(folder)
                    toDelete.add(folder to oldFile)
                }
                lruCache.put(folder, file)
                // Entries that the cache drops after the put are queued for deletion alongside any
                // displaced file.
                lruCache.drainEvictions { evictedKey, evictedValue ->
                    toDelete.add(evictedKey to evictedValue)
                }
                val array = JsonUtils6.toJson(lruCache.entries.map { "${it.key}/${it.value}" }.toList())
                kevaStore.storeString("h5_folder_lru_manifest", array)
            }
            // Delete tasks are submitted after the synchronized block, so the lock covers only the
            // map and manifest updates.
            toDelete.forEach { record ->
                taskHolderLazy.jobRunner.submit(
                    1,
                    "${record.first}/${record.second}",
                    H5CacheNotifyDeleteAction(record.first, record.second, null)
                )
            }
        }
    }

    fun saveResource(body: TypedInput, folder: String, originPath: String, cacheFileName: String) {
        try {
            val targetDir = StickerCacheDirs.ensureSubDir(folder, originPath)
            // If the directory is missing and cannot be created, require throws, and the catch
            // below ends the save.
            require(targetDir.exists() || targetDir.mkdirs())
            val outputFile = LocalFile(targetDir, cacheFileName)
            // The body is written to this ".part" file first, so the final name is only filled
            // once the whole stream has been read.
            val partialFile = LocalFile(targetDir, "$cacheFileName.part")
            BufferedInputStream(body.`in`()).use { input ->
                BufferedOutputStream(LocalFileOutputStream(partialFile)).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val count = input.read(buffer)
                        if (count == -1) break
                        output.write(buffer, 0, count)
                    }
                    output.flush()
                    // Falls back to copying when the rename fails
                    if (!partialFile.renameTo(outputFile)) {
                        LocalFileInputStream(partialFile).use { source ->
                            LocalFileOutputStream(outputFile).use { destination ->
                                source.copyTo(destination)
                            }
                        }
                        // After a copy the ".part" file is removed; a successful rename needs no
                        // cleanup.
                        partialFile.delete()
                    }
                    // The LRU records originPath as the folder's file, not cacheFileName.
                    updateLru(folder, originPath)
                }
            }
        } catch (e: Exception) {
            "minis-MinisH5ResourceCacheManager $e"
        }
    }
}
