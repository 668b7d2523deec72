/*
 * Describes one file-system entry by path, size, modification time and directory flag. It can
 * serialize itself to a JSONObject, and two entries compare equal only when all four fields match.
 */
package app.ui

import org.json.JSONObject

class FileEntity(val size: Long, val mtime: Long, val path: String, val isDirectory: Boolean) {

    /**
     * Keys repeat the property names, and size and mtime are stored as numeric Long values rather
     * than strings.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("path", path)
            put("size", size)
            put("mtime", mtime)
            put("isDirectory", isDirectory)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileEntity) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (mtime != other.mtime) return false
        if (isDirectory != other.isDirectory) return false
        return true
    }

    override fun hashCode(): Int{
        var result = path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + mtime.hashCode()
        // Adds 1 for a directory and 0 otherwise, so two entries that differ only in this flag
        // hash exactly one apart.
        result = 31 * result + (if (isDirectory) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FileEntity(path=$path, size=$size, mtime=$mtime, isDirectory=$isDirectory)"
    }

}
