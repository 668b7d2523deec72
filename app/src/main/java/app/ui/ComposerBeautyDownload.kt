/*
 * Wraps a ComposerBeauty as a download key identified only by its effect's unzip path.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty

data class ComposerBeautyDownload(val beauty: ComposerBeauty) {
    /**
     * Read once at construction, so later path changes don't alter equality or hash.
     */
    val unzipPath: String = beauty.effect.unzipPath
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ComposerBeautyDownload && other.unzipPath == unzipPath
    }

    override fun hashCode(): Int {
        return unzipPath.hashCode()
    }

    override fun toString(): String {
        return "ComposerBeautyDownload(beauty=$beauty, unzipPath=$unzipPath)"
    }
}
