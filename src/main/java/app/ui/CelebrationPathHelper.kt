/*
 * Resolves celebration directories through the file service's path service and creates them if
 * they are missing. getCelebrationDir builds a cache directory from a "celebration_"-prefixed name
 * under the CELEBRATION cache type. getCelebrationDirFor uses the CELEBRATION scene path for a
 * given CreativeInfo. Both return the directory as a LocalFile.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal object CelebrationPathHelper {

    fun getCelebrationDir(directory: String): LocalFile {
        val base = ServiceLocator30.get()
            .getFileService()
            .getPathService()
            .getCacheDirPath(
                CreativeInfo("celebration_$directory", 0, null),
                CacheDirType.CELEBRATION,
                "",
                true
            )
        val dir = LocalFile(base)
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getCelebrationDirFor(info: CreativeInfo): LocalFile {
        val path = ServiceLocator30.get()
            .getFileService()
            .getPathService()
            .getScenePath(info, PathScene.CELEBRATION, "", true)
        val dir = LocalFile(path)
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        return dir
    }
}
