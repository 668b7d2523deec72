/*
 * Reads the "background_light" string from the "studio_editor_pro_ai_create_static_resource"
 * settings object and shows a background light from a local file or from a fresh fetch. It first
 * looks for a file in the "backgrounds" resource directory. FeatureFlags67 chooses which of two
 * file-naming schemes is used. Only an existing, non-empty file counts as cached. A cache hit goes
 * to LoadBackgroundLightBlock and a fetched file goes to LoadBackgroundLightFileBlock, both on the
 * main dispatcher.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n
import com.google.gson.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 专门负责加载背景灯带的类
 */
class BackgroundLightLoader(
    private val fragment: LyricEditorFragment
) {

    suspend fun loadBackgroundLight() {
        val cfg = SettingsManager.LIZLLL().LJIIIIZZ(
            "studio_editor_pro_ai_create_static_resource",
            n::class.java,
            null
        )
        // A value is kept only when the element is a q and its LJIJ call does not throw, so a
        // value that is blank after trimming becomes null.
        val lightString = cfg?.LJJIIJ("background_light")?.let { if (it is q) runCatching { it.LJIJ() }.getOrNull() else null }?.trim()?.takeIf { it.isNotEmpty() }

        // Missing settings or a missing key end the load before any file lookup or fetch.
        if (lightString == null) return

        // Look for an already cached file before downloading
        val cachedFile = if (FeatureFlags67.isFaceEffectEnabled) {
            // With the flag on, the name comes from buildFileName with the "background_light"
            // label and a "webp" extension.
            lightString.trim().ifEmpty { null }?.let {
                val dir = AiResourceCache.getResourceDir("backgrounds")
                val fileName = AiResourceCache.buildFileName(it, "background_light", "webp")
                LocalFile(dir, fileName)
            }?.takeIf { file ->
                file.exists() && file.isFile && file.length() > 0L
            }
        } else {
            lightString.trim().ifEmpty { null }?.let {
                LocalFile("${AiResourceCache.getResourceDir("backgrounds")}/${AiResourceCache.backgroundFileName(it)}")
            }?.takeIf { file ->
                file.exists() && file.isFile
            }
        }?.takeIf { file ->
            file.exists() && file.isFile && file.length() > 0L
        }
        // A cache hit returns early, so no fetch is made.
        if (cachedFile != null) {
            withContext(Dispatchers.Main) {
                app.ui.LoadBackgroundLightBlock(cachedFile)
            }
            return
        }

        // A failed fetch ends the load silently, with nothing shown.
        val downloadedFile = AiResourceCache.fetchBackgroundLight(lightString).getOrNull() ?: return
        withContext(Dispatchers.Main) {
            app.ui.LoadBackgroundLightFileBlock(downloadedFile)
        }
    }
}
