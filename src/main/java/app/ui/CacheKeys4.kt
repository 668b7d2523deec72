/*
 * Derives a 32-character lowercase hex MD5 key from the configured root directory path.
 */
package app.ui

import java.security.MessageDigest

object CacheKeys4 {
    fun computeKey(config: AppConfig): String {
        val bytes: ByteArray
        val userRootStr = config.directories.rootDir.path.trim().takeIf { it.isNotEmpty() }
        // Prefer the canonical path, fall back to the absolute one
        val userRootFile = userRootStr?.let {
            // A root that is blank after trimming hashes the empty string. Otherwise the canonical
            // path is hashed, falling back to the absolute path if resolving it throws, so
            // "/a/../b" and "/b" share a key when canonicalization succeeds.
            runCatching { LocalFile(it).canonicalFile.path }.getOrElse { _ -> LocalFile(userRootStr).absoluteFile.path }
        }
        val rootPath: String = userRootFile ?: ""
        val md = MessageDigest.getInstance("MD5")
        bytes = md.digest(rootPath.toByteArray(Charsets.UTF_8))
        return ArrayUtils.joinToString(bytes, "") { "%02x".format(it) }
    }
}
