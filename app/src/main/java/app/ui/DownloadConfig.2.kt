/*
 * Describes one download target and works out where it lands on disk. The file name is the numeric
 * id plus a fixed ".mp4" suffix, and the full path joins that name to the directory with exactly
 * one separator between them. Equality and hashing cover every property, extras included, so two
 * configs match only when all their values match.
 */
package app.ui

import java.io.File

class DownloadConfig(
    val id: Long,
    val createTime: Long,
    val url: String,
    val dir: String,
    val extras: Map<String, String>?
) {

    private val suffix: String? =".mp4"
    private val mimeType: String? ="video/mp4"

    /**
     * Uses the id alone when the suffix is null or empty. Otherwise it makes sure there is exactly
     * one leading dot, so id 42 with suffix "mp4" or ".mp4" both give "42.mp4".
     */
    fun fileName(): String {
        return when {
            suffix == null -> {
                id.toString()
            }
            suffix.isEmpty() -> {
                id.toString()
            }
            else -> {
                val suffix = if (!suffix.startsWith(".")) {
                    StringBuilder().append('.').append(suffix).toString()
                } else {
                    suffix
                }
                StringBuilder().append(id).append(suffix).toString()
            }
        }
    }

    /**
     * Adds a separator only when dir lacks a trailing one, so "/a/" and "/a" both give "/a/42.mp4"
     * where the separator is '/'.
     */
    fun fullPath(): String {
        return if (dir.endsWith(File.separator)) {
            StringBuilder().append(dir).append(fileName()).toString()
        } else {
            StringBuilder().append(dir).append(File.separator).append(fileName()).toString()
        }
    }

    /**
     * Leaves extras out of the text, although equals compares them.
     */
    override fun toString(): String {
        return StringBuilder().append("DownloadConfig(")
            .append("id=").append(id)
            .append(", createTime=").append(createTime)
            .append(", url='").append(url)
            .append("', dir='").append(dir)
            .append("', suffix=").append(suffix)
            .append(", mimeType=").append(mimeType)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadConfig) return false

        if (id != other.id) return false
        if (createTime != other.createTime) return false
        if (url != other.url) return false
        if (dir != other.dir) return false
        if (suffix != other.suffix) return false
        if (mimeType != other.mimeType) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, with null mapped to 0, so equal configs always
     * get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + dir.hashCode()
        result = 31 * result + (suffix?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }
}
