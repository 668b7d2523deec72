/*
 * Holds one storage location record (path, existence, modification time, size, entry count and
 * total bytes) and turns it into an org.json JSONObject; toJson builds a new object on each call
 * and may throw JSONException.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject

data class StorageMigrationSnapshot(
    val id: String,
    val path: String,
    val exists: Boolean,
    val modifiedAt: Long,
    val size: Long,
    val entryCount: Int,
    val totalBytes: Long
) {
    companion object {
        const val VERSION = 0
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("", id)
            .put("path", path)
            .put("exists", exists)
            .put("modifiedAt", modifiedAt)
            .put("size", size)
            .put("entryCount", entryCount)
            .put("totalBytes", totalBytes)
    }
}
