/*
 * Reads the NLETemplate.json that sits in a folder named after the base path's base name, next to
 * that path, and returns its text, or null when no root directory resolves.
 */
package app.ui

import kotlin.text.startsWith

object NleTemplateLocator {
    suspend fun resolveTemplatePath(templateSrc: String): String? {
        val src = if (templateSrc.isBlank()) "" else templateSrc
        // Sources under /data are used as given; anything else, blank included, falls back to the
        // music root directory.
        val basePath = if (src.startsWith("/data")) {
            src
        } else {
            MusicSourceManager.getFileRootDir()?.resolvePath() ?: return null
        }
        val base = SafeFile(basePath)
        val parent = base.parentFile
        base.prepareDirs(parent)
        SmartMovieInitializer.warmUp(TemplateEnvironment.getTemplateConfig())
        val templateDir = SafeFile(parent, "${base.baseName()}/NLETemplate.json")
        return templateDir.readContent()
    }
}
