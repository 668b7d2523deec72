/*
 * Mutable record of a streamed download's url, finish flag and progress, where progress starts at
 * -1f.
 */
package app.ui

class StreamDownloadState{
        var url: String? = null
        var isFinish: Boolean = false
        var progress: Float = -1f

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StreamDownloadState) return false

            if (url != other.url) return false
            if (isFinish != other.isFinish) return false

            // Compared like Float.compare, so NaN and -0.0 keep their identity
            return progress.compareTo(other.progress) == 0
        }

        override fun hashCode(): Int {
            var result = url?.hashCode() ?: 0
            result = 31 * result + isFinish.hashCode()
            // Float.hashCode follows the float's bit pattern, which keeps it consistent with the
            // compareTo check in equals. All fields are var, so mutating an instance that is
            // already stored as a key changes its hash.
            result = 31 * result + progress.hashCode()
            return result
        }

        override fun toString(): String {
            return "StreamDownloadState(url=$url, isFinish=$isFinish, progress=$progress)"
        }
    }
