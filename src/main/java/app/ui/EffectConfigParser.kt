/*
 * Reads the JSON files of an unpacked effect folder with Gson and turns them into an error or a
 * result. The pair holds exactly one non-null side. Each of the five files is read on its own, and
 * a directory or a failed parse yields null after logging. Only config.json with a non-null
 * version is required, and any optional file may be missing. After that, five computations run
 * concurrently inside a coroutineScope. Their results are awaited and combined into an
 * EffectZipResult.
 */
package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.AlgorithmConfig
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Config
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Content
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * Reads the JSON files of an unpacked effect folder and builds an [EffectZipResult].
 */
class EffectConfigParser(
    private val path: String,
    private val gson: Gson
) {

    suspend fun parse(): Pair<AEErrorResult?, EffectZipResult?> {
        TraceSection.begin("EffectParserKt@53dc.parseEffect$2")
        val zipFile: File = FileWrapper(path)
        // A missing folder or an empty path returns EffectPathError before any file is read.
        if (path.isEmpty() || !zipFile.exists()) {
            TraceSection.end("EffectParserKt@53dc.parseEffect$2")
            return Pair(EffectPathError(), null)
        }
        val configFile = FileUtils4.childFile(zipFile, "config.json")
        // A missing file is not a directory, so it reaches the reader. Whatever exception arises
        // there is logged and becomes null.
        val config = try {
            if (!configFile.isDirectory) gson.fromJson<Config>(
                FileReaderWrapper(configFile),
                ConfigTypeToken().type
            ) else null
        } catch (e: Exception) {
            Logger6.error("EffectUtil", e)
            null
        }
        val algoFile = FileUtils4.childFile(zipFile, "algorithmConfig.json")
        val algorithmConfig = try {
            if (!algoFile.isDirectory) gson.fromJson<AlgorithmConfig>(
                FileReaderWrapper(algoFile),
                AlgorithmConfigTypeToken().type
            ) else null
        } catch (e: Exception) {
            Logger6.error("EffectUtil", e)
            null
        }
        val contentFile = FileUtils4.childFile(zipFile, "content.json")
        val content = try {
            if (!contentFile.isDirectory) gson.fromJson<Content>(
                FileReaderWrapper(contentFile),
                ContentTypeToken().type
            ) else null
        } catch (e: Exception) {
            Logger6.error("EffectUtil", e)
            null
        }
        val extraFile = FileUtils4.childFile(zipFile, "extra.json")
        val extra = try {
            // Extra and trigger are both read as maps from string to Boolean.
            if (!extraFile.isDirectory) gson.fromJson<Map<String, Boolean>>(
                FileReaderWrapper(extraFile),
                StringObjectMapTypeToken2().type
            ) else null
        } catch (e: Exception) {
            Logger6.error("EffectUtil", e)
            null
        }
        val triggerFile = FileUtils4.childFile(zipFile, "trigger.json")
        val trigger = try {
            if (!triggerFile.isDirectory) gson.fromJson<Map<String, Boolean>>(
                FileReaderWrapper(triggerFile),
                StringObjectMapTypeTokenAlt2().type
            ) else null
        } catch (e: Exception) {
            Logger6.error("EffectUtil", e)
            null
        }

        // listFiles returns null when the path is not a directory, and then nothing is logged.
        zipFile.listFiles()?.forEach { file ->
            Logger6.info("AMESDK", "files = ${file.absolutePath}")
        }

        // Algorithm, content, extra and trigger may still be null here, and they are passed on as
        // they are.
        if (config == null) {
            TraceSection.end("EffectParserKt@53dc.parseEffect$2")
            return Pair(ConfigMissingError(), null)
        }
        // The return inside run leaves parse itself, after ending the trace section.
        val version = config.version ?: run {
            TraceSection.end("EffectParserKt@53dc.parseEffect$2")
            return Pair(VersionNullError(), null)
        }
        // coroutineScope waits for every async. If one of them fails, the others are cancelled and
        // the exception leaves parse.
        val result = coroutineScope {
            val effectList = async { loadEffectList(config) }
            val requirements = async { collectRequirements(config, algorithmConfig, content) }
            val models = async { collectModelNames(gson, config, extra, trigger) }
            val sdkConfigs = async { collectSdkExtra(gson, config, algorithmConfig) }
            val faceCount = async { parseGlVersion(zipFile) }
            val list = effectList.await()
            val reqs = requirements.await()
            val modelList = models.await()
            val sdkValues = sdkConfigs.await()
            val faces = faceCount.await()
            // A parse that finds no effects and no algorithm config is a "filter". An empty list
            // with an algorithm config present is still an "effect".
            val effectType = if (list.isEmpty() && algorithmConfig == null) "filter" else "effect"
            Pair(
                null, EffectZipResult(
                    version,
                    effectType,
                    faces,
                    sdkValues,
                    modelList,
                    list,
                    reqs?.filter { it.value }?.keys?.toList() ?: emptyList()
                )
            )
        }
        TraceSection.end("EffectParserKt@53dc.parseEffect$2")
        return result
    }
}
