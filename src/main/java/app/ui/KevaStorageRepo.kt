/*
 * Keeps a mini game's storage in a Keva repo named from the host's storage key, and tracks
 * migrations between that repo and a legacy JSON file at relativePath in a separate meta repo.
 * migrateWithMeta loads the last migration record and asks shouldMigrate whether the current
 * source and target snapshots warrant a run. It then runs the supplied migration and stores a
 * fresh record marked success or failed. Snapshots come from kevaSnapshot or snapshotLegacyFs, and
 * readLegacyEntries parses the legacy file. The companion helpers build and inspect the
 * dataType/value encoding that both stores share.
 */
package app.ui

import com.bytedance.keva.Keva
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

class KevaStorageRepo(
    val host: StorageHost,
    val fileSystem: FileSystemApi,
    val relativePath: String,
) {
    val kevaRepoName: String = "minigame_storage_${host.computeKey()}"

    val kevaRepo: Keva = Keva.getRepo(kevaRepoName, 0)

    /**
     * Holds only the migration record, under its own key, apart from the data entries.
     */
    val kevaMetaRepo: Keva = Keva.getRepo("minigame_storage_meta_${host.computeKey()}", 0)

    /**
     * Runs when there is no record and the source holds entries, or when the record differs in
     * version, result, backend, direction or either snapshot; a missing stored target counts as
     * different. With an empty source it runs only after a successful version 2 record from
     * another backend and direction whose non-empty source snapshot equals the current non-empty
     * target.
     */
    fun shouldMigrate(
        previous: StorageMigrationMetaV2?,
        backend: String,
        direction: String,
        source: StorageSnapshot,
        target: StorageSnapshot,
    ): Boolean {
        val sourceExists = source.hasData && source.entryCount > 0
        if (previous == null) {
            return sourceExists
        }
        if (!sourceExists) {
            val bundle = previous.sourceSnapshot ?: return false
            if (previous.version != 2) return false
            if (previous.lastResult != "success") return false
            if (previous.lastBackend == backend) return false
            if (previous.lastSuccessDirection == direction) return false
            if (!bundle.hasData || bundle.entryCount == 0 || !target.hasData || target.entryCount == 0) return false
            return bundle == target
        }
        return previous.version != 2 ||
            previous.lastResult != "success" ||
            previous.lastBackend != backend ||
            previous.lastSuccessDirection != direction ||
            previous.sourceSnapshot != source ||
            previous.targetSnapshot?.equals(target) != true
    }

    fun migrateWithMeta(
        backend: String,
        direction: String,
        source: () -> StorageSnapshot,
        target: () -> StorageSnapshot,
        migrate: () -> Unit,
    ) {
        // Snapshots are taken once for the decision and again after migrate, so the stored record
        // describes the state the migration left behind. Errors are recorded as "failed:" plus the
        // message and are not rethrown.
        try {
            val previous = StorageMigrationMetaV2.fromJson(kevaMetaRepo.getString("__amg_storage__migration_meta_v2", null))
            if (!shouldMigrate(previous, backend, direction, source(), target())) {
                return
            }
            migrate()
            val nextMeta = StorageMigrationMetaV2(
                version = 2,
                lastBackend = backend,
                lastSuccessDirection = direction,
                sourceSnapshot = source(),
                targetSnapshot = target(),
                updatedAt = System.currentTimeMillis(),
                lastResult = "success",
            )
            kevaMetaRepo.storeString(
                "__amg_storage__migration_meta_v2",
                nextMeta.toJsonObject().toJsonString(),
            )
        } catch (error: Throwable) {
            val failureMeta = StorageMigrationMetaV2(
                version = 2,
                lastBackend = backend,
                lastSuccessDirection = direction,
                sourceSnapshot = source(),
                targetSnapshot = target(),
                updatedAt = System.currentTimeMillis(),
                lastResult = "failed:${error.message.orEmpty()}",
            )
            kevaMetaRepo.storeString(
                "__amg_storage__migration_meta_v2",
                failureMeta.toJsonObject().toJsonString(),
            )
            error.message
        }
    }

    private fun StorageHost.computeKey() = HashUtils.storageKey(this)

    companion object {
        fun encodeTyped(type: Int, value: String): String =
            JSONObject()
                .put("dataType", type)
                .put("value", value)
                .toJsonString()

        // Non-finite values get code 7 with a text form; finite ones get code 2, e.g. 1.5 gives
        // (2, "1.5").
        fun encodeDouble(value: Double): Pair<Int, String> = when {
            value.isNaN() -> 7 to "NaN"
            value == Double.POSITIVE_INFINITY -> 7 to "Infinity"
            value == Double.NEGATIVE_INFINITY -> 7 to "-Infinity"
            else -> 2 to value.toString()
        }

        // Returns the UTF-8 byte length of the dataType/value wrapper the value would be encoded
        // as. Maps become code 5, lists code 6, dates code 3 with epoch milliseconds, and unknown
        // types are stringified as code 2.
        fun utf8Size(value: Any?): Int {
            val wrapped = when (value) {
                null -> 1 to ""
                is String -> 2 to value
                is Number -> 3 to value.toString()
                is Boolean -> 4 to value.toString()
                is JSONObject -> 5 to value.toJsonString()
                is JSONArray -> 6 to value.toString()
                is Map<*, *> -> 5 to JSONObject(value).toJsonString()
                is List<*> -> 6 to JSONArray(value).toString()
                is Date -> 3 to value.time.toString()
                else -> 2 to value.toString()
            }
            return JSONObject()
                .put("dataType", wrapped.first)
                .put("value", wrapped.second)
                .toJsonString()
                .toByteArray(Charsets.UTF_8)
                .size
        }

        // True only for a non-blank string that parses as a JSON object holding both dataType and
        // value.
        fun isValidEncodedValue(value: String?): Boolean {
            if (value.isNullOrBlank()) return false
            return runCatching {
                val json = JSONObject(value)
                json.has("dataType") && json.has("value")
            }.getOrDefault(false)
        }

        // Reads dataType, using OTHER's code when it is missing or the string is not JSON. Code 7
        // is folded into 5 and 8 into 6. Returns the name of the matching StorageValueType, or
        // OTHER when idx has no entry; e.g. dataType 8 yields the name of idx[6].
        fun String.toStorageType(): String =
            (
                StorageValueType.idx[
                    (
                        runCatching {
                            JSONObject(this)
                                .optInt("dataType", StorageValueType.OTHER.code)
                        }
                            .getOrDefault(StorageValueType.OTHER.code)
                        ).let { code ->
                        when (code) {
                            7 -> 5
                            8 -> 6
                            else -> code
                        }
                    },
                ] ?: StorageValueType.OTHER
                ).name
    }

    /**
     * Strips the user directory prefix from relativePath to locate the file under the host's user
     * dir. A missing file gives hasData false with zero time and size. payloadBytes sums the UTF-8
     * sizes of the parsed encoded values.
     */
    fun snapshotLegacyFs(): StorageSnapshot {
        val path = relativePath.removePrefix(FileDirectory.USER.getDir()).removePrefix("/")
        val file = File(host.directories.userDir.getPath(), path)
        val entries = readLegacyEntries()
        return StorageSnapshot(
            entryCount = entries.size,
            bundleLastModifiedMs = file.lastModified(),
            bundleSizeBytes = file.length(),
            payloadBytes = entries.values.sumOf { it.first.toByteArray(Charsets.UTF_8).size.toLong() },
            backend = "legacy_fs",
            bundleFingerprint = relativePath,
            hasData = file.exists(),
        )
    }

    fun kevaSnapshot(): StorageSnapshot {
        var valid = 0
        // Skips reserved-prefix keys and non-string values. An entry's size is its "s" field when
        // that is zero or more, else the stored string's UTF-8 length, so a plain "abc" counts 3.
        val payload = kevaRepo.all.keys.sumOf { key ->
            if (key.startsWith("\u0001__amg_storage__:")) return@sumOf 0L
            val stored = kevaRepo.getString(key, null) ?: return@sumOf 0L
            val size = runCatching { JSONObject(stored).optInt("s", -1).takeIf { it >= 0 } }
                .getOrNull() ?: stored.toByteArray(Charsets.UTF_8).size
            valid += 1
            size.toLong()
        }
        return StorageSnapshot(
            entryCount = valid,
            bundleLastModifiedMs = 0L,
            bundleSizeBytes = payload,
            payloadBytes = payload,
            backend = kevaRepoName,
            bundleFingerprint = kevaRepoName,
            hasData = valid > 0,
        )
    }

    /**
     * Gets the file text from fileSystem.writeString with task type 0 and position -1. A failed
     * outcome, blank data or invalid JSON yields an empty map.
     */
    fun readLegacyEntries(): Map<String, Pair<String, String>> {
        val result = fileSystem.writeString(
            taskType = 0,
            position = -1,
            filePath = relativePath,
            encoding = Charsets.UTF_8,
        ).outcome
        if (!result.isSuccess) {
            return emptyMap()
        }
        val rawJson = result.data?.get("data") as? String
        if (rawJson.isNullOrBlank()) {
            return emptyMap()
        }
        val json = runCatching { JSONObject(rawJson) }.getOrElse { return emptyMap() }
        val entries = LinkedHashMap<String, Pair<String, String>>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val rawKey = keys.next()
            // Keys are trimmed, so two raw keys that trim alike collapse and the later one wins;
            // blank and reserved-prefix keys are skipped.
            val key = rawKey.trim()
            if (key.isBlank() || key.startsWith("\u0001__amg_storage__:")) continue
            val entry = json.optJSONObject(rawKey) ?: continue
            // The encoded value is looked for in "first", then "LL", then any field holding a
            // valid encoding; entries with none are dropped.
            var data = entry.opt("first") as? String
            if (!isValidEncodedValue(data)) {
                data = entry.opt("LL") as? String
                if (!isValidEncodedValue(data)) {
                    // Fall back to the first field that holds an encoded value
                    data = null
                    val embeddedKeys = entry.keys()
                    while (embeddedKeys.hasNext()) {
                        val value = entry.opt(embeddedKeys.next()) as? String
                        if (isValidEncodedValue(value)) {
                            data = value
                            break
                        }
                    }
                }
            }
            val payload = data ?: continue
            // The type name comes from "second", then "LLJZIJLIL", else it is derived from the
            // payload.
            val type = (entry.opt("second") as? String)?.takeIf { it.isNotBlank() }
                ?: (entry.opt("LLJZIJLIL") as? String)?.takeIf { it.isNotBlank() }
                ?: payload.toStorageType()
            entries[key] = payload to type
        }
        return entries
    }
}
