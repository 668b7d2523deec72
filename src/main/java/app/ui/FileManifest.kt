/*
 * Keeps a JSON manifest of file paths and their createTime values in the internal root, named by
 * the MD5 of the user root path. readEntries and writeEntries do the raw load and store.
 * removeEntry, renameEntry, pruneMissing and touchEntry each read, change and write while holding
 * this instance's monitor, so they never interleave with one another. The stored form is
 * {"version":1,"files":{path:{"createTime":n}}}.
 */
package app.ui

import java.io.File
import java.security.MessageDigest
import org.json.JSONObject

class FileManifest(config: AppConfig) {
    val manifestFile: LocalFile

    init {
        val pathsConfig = FileDigests.resolveRoots(config)
        val hashBytes = MessageDigest.getInstance("MD5").digest(pathsConfig.userRoot.getPath().toByteArray(Charsets.UTF_8))
        val keyHex = ArrayUtils.joinToString(hashBytes, "") { "%02x".format(it) }
        this.manifestFile = LocalFile(pathsConfig.internalRoot, "$keyHex.json")
    }

    /**
     * A missing file, a missing "files" object or any read or parse error gives an empty map;
     * non-object values are skipped, and a missing createTime reads as 0.
     */
    fun readEntries(): LinkedHashMap<String, Long> {
        if (!manifestFile.exists()) {
            return LinkedHashMap()
        }
        return try {
            val raw = FileWriter.readText(manifestFile, Charsets.UTF_8)
            val json = JSONObject(raw)
            val filesObj = json.optJSONObject("files") ?: return LinkedHashMap()
            val result = LinkedHashMap<String, Long>()
            for (key in filesObj.keys()) {
                val entry = filesObj.optJSONObject(key)
                if (entry != null) {
                    result[key] = entry.optLong("createTime", 0L)
                }
            }
            result
        } catch (e: Throwable) {
            LinkedHashMap()
        }
    }

    fun writeEntries(entries: LinkedHashMap<String, Long>) {
        manifestFile.getParentFile()?.mkdirs()
        val root = JSONObject()
        root.put("version", 1)
        val files = JSONObject()
        for ((filePath, createTime) in entries) {
            files.put(filePath, JSONObject().put("createTime", createTime))
        }
        root.put("files", files)
        // Content goes to a .tmp sibling first. The old manifest is then deleted and the temp file
        // renamed over it, or copied over and deleted if the rename fails. If deletion fails, the
        // temp file is removed and IllegalStateException is thrown, leaving the old manifest in
        // place.
        val tempFileName = manifestFile.getName() + ".tmp"
        val tempFile = LocalFile(manifestFile.getParentFile(), tempFileName)
        FileWriter.writeText(tempFile, ViewUtils.toJsonString(root), Charsets.UTF_8)

        val deleted = if (!manifestFile.exists()) true else manifestFile.delete()
        if (!deleted) {
            tempFile.delete()
            throw IllegalStateException("failed to replace manifest")
        }

        val moved = tempFile.renameTo(manifestFile)
        if (!moved) {
            FileUtils.copyFile(tempFile, manifestFile, true, 4)
            tempFile.delete()
        }
    }

    /**
     * Entries whose path resolveFile maps to null, a missing file or a directory are dropped. The
     * manifest is rewritten only if something was dropped, and survivors are returned in read
     * order.
     */
    @Synchronized
    fun pruneMissing(resolveFile: (String) -> File?): List<SavedFileRecord> {
        val entries = readEntries()
        val kept = ArrayList<SavedFileRecord>()
        var changed = false

        for ((filePath, createTime) in entries) {
            val file = resolveFile(filePath)
            if (file == null || !file.exists() || file.isDirectory()) {
                changed = true
                continue
            }
            kept.add(SavedFileRecord(filePath, createTime))
        }

        if (changed) {
            val updatedEntries = LinkedHashMap<String, Long>()
            for (record in kept) {
                updatedEntries[record.filePath] = record.createTime
            }
            writeEntries(updatedEntries)
        }
        return kept
    }

    @Synchronized
    fun removeEntry(path: String) {
        val entries = readEntries()
        val removedTime = entries.remove(path)
        if (removedTime != null) {
            writeEntries(entries)
        }
    }

    /**
     * Moves oldPath's createTime to newPath. Any entry for newPath is dropped even when oldPath
     * has none, and the manifest is rewritten in every case.
     */
    @Synchronized
    fun renameEntry(oldPath: String, newPath: String) {
        val entries = readEntries()
        val value = entries.remove(oldPath)
        entries.remove(newPath)
        if (value != null) {
            entries[newPath] = value
        }
        writeEntries(entries)
    }

    companion object {
        fun touchEntry(manifest: FileManifest, path: String) {
            // Stores whole seconds, e.g. 5999 ms gives 5; touching an existing path again keeps
            // its place in the LinkedHashMap order.
            val nowSeconds = System.currentTimeMillis() / 1000L
            synchronized(manifest) {
                val entries = manifest.readEntries()
                entries[path] = nowSeconds
                manifest.writeEntries(entries)
            }
        }
    }
}
