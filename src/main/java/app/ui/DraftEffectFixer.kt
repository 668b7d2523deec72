/*
 * Runs the rest of the chain first and then patches the effect held in the context in place. Which
 * fix-up runs depends on whether the effect is a MobileEffect without a draft, has a draft, or
 * supports extra data. Type lists are merged from a config.json found under the unzip or draft
 * folder, hint fields come from the creator plugin's draft info, and sdkExtra comes from a file.
 * The value from the chain is returned untouched on every path, including the early exits, so all
 * the work here is a side effect on context.effect.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Config
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect

import java.io.FileNotFoundException
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * 草稿特效补全拦截器：先调用 chain.resolve()，再按特效类型补全字段：
 * 1. MobileEffect 无草稿：从解压目录的 config.json 读取 links 的 type，并入 effect.types
 * 2. 有草稿：调用 EffectTypeUtil.ensureTypes，从草稿目录的 config.json 并入 type，并从草稿信息补充 hint 相关字段
 * 3. 支持 extra 的特效：从 effect/extra.json 补充 sdkExtra
 * 返回 chain.resolve() 的结果。
 */
class DraftEffectFixer : EffectPanelItem {

    override val priority: Int get() = InterceptorPriorities.priority()

    override fun fixEffect(chain: EffectChain, context: EffectContext): StickerHandleResult {
        // Resolution happens before any field is patched, so the returned result is computed from
        // the unpatched effect and only later readers of context.effect see the changes.
        val result = chain.resolve(context)
        val effect = context.effect

        // Branches are tried in order and only the first match runs, so an effect that matches the
        // first or second branch never gets the extra.json step, even when extra is supported.
        when {
            effect is MobileEffect && !DraftUtilsKt.hasDraftFile(effect) -> {
                DiyPropParser.parseProps(effect)
                val configFile = LocalFile("${effect.unzipPath}/config.json")
                if (configFile.exists()) {
                    val gson = GsonProvider.getGson()
                    var config: Config? = null
                    try {
                        // A directory named config.json is skipped and leaves config null; a parse
                        // failure is logged and also leaves config null, so effect.types stays as
                        // it was.
                        if (!configFile.isDirectory) {
                            val type = object : TypeToken<Config>() {}.type
                            config = gson.fromJson(LocalFileReader(configFile), type)
                        }
                    } catch (e: Exception) {
                        ToolsLog.error("EffectUtil", e)
                    }
                    if (config != null) {
                        val effectFromConfig = config.effect
                        if (effectFromConfig != null) {
                            // Links with a null type are dropped, and a null links list gives
                            // null, which isNullOrEmpty treats the same as no types.
                            val typesFromConfig = effectFromConfig.links
                                ?.mapNotNull { it.type }
                            if (!typesFromConfig.isNullOrEmpty()) {
                                // 合并 + 并集 + 去重
                                val mergedTypes = effect.types.toMutableSet()
                                mergedTypes.addAll(typesFromConfig)
                                effect.types = mergedTypes.toList()
                            }
                        }
                    }
                }
            }
            effect != null && DraftUtilsKt.hasDraftFile(effect) -> {
                // ensureTypes runs before the merge, so the union starts from whatever type list
                // it leaves on the effect.
                EffectTypeUtil.ensureTypes(effect)

                // 有草稿：从草稿目录读取 config.json 补充 type 字段
                effect?.let { effect ->
                    val configFile = LocalFile("${DraftUtilsKt.getDraftPath(effect)}/config.json")
                    if (configFile.exists()) {
                        val gson = GsonProvider.getGson()
                        var config: Config? = null
                        try {
                            if (!configFile.isDirectory) {
                                val type = object : TypeToken<Config>() {}.type
                                config = gson.fromJson(LocalFileReader(configFile), type)
                            }
                        } catch (e: Exception) {
                            ToolsLog.error("EffectUtil", e)
                        }
                        // Here a null config is handled by the safe call rather than a separate
                        // check, with the same outcome as the first branch.
                        val effectFromConfig = config?.effect
                        if (effectFromConfig != null) {
                            val typesFromConfig = effectFromConfig.links
                                ?.mapNotNull { it.type }
                            if (!typesFromConfig.isNullOrEmpty()) {
                                // 合并 + 并集 + 去重
                                val mergedTypes = effect.types.toMutableSet()
                                mergedTypes.addAll(typesFromConfig)
                                effect.types = mergedTypes.toList()
                            }
                        }
                    }
                }

                effect?.let { stickerModel ->
                    val draftPath = DraftUtilsKt.getDraftPath(stickerModel) ?: run {
                        ToolsLog.warn("ameDraftFixHints: invalid draft path")
                        return result
                    }
                    ToolsLog.info("ameDraftFixHints: draft path: $draftPath")

                    // The test is on the text suffix: /drafts/x/effect becomes its parent
                    // /drafts/x, while a path that does not end in "effect" is used unchanged.
                    val finalDraftPath = if (draftPath.endsWith("effect")) {
                        LocalFile(draftPath).parent ?: run {
                            ToolsLog.warn("ameDraftFixHints: invalid draft path")
                            return result
                        }
                    } else {
                        draftPath
                    }

                    // A missing plugin, a missing draft service or a failed lookup all give null
                    // here and end the hint fix-up early.
                    val draftInfo = pluggableSpi(IEffectCreatorService::class.java)
                        ?.draftService()
                        ?.getDraftInfo(ServiceLocator.appContext, finalDraftPath)

                    if (draftInfo == null) {
                        ToolsLog.warn(
                            "ameDraftFixHints: invalid draftInfo, draft path: $finalDraftPath"
                        )
                        return result
                    }

                    val hint = draftInfo.getEffectHint() ?: run {
                        ToolsLog.warn("ameDraftFixHints: invalid hint from draftInfo, return")
                        return result
                    }

                    // hint and hintFileFormat are copied as given, even when they are empty.
                    stickerModel.hint = hint.hint
                    stickerModel.hintFileFormat = hint.hintFileFormat

                    // hint_key is written only if the hint has one, extra is non-null and the
                    // parsed extra lacks the key, so an existing hint_key is never overwritten. If
                    // getExtraJson returns null, extra is replaced by an object that holds only
                    // hint_key. A JSONException is logged and leaves extra unchanged.
                    if (hint.hintKey.isNotEmpty()) {
                        try {
                            val originalExtra = stickerModel.extra
                            if (originalExtra != null) {
                                val extraJson = EffectExtraHelper.getExtraJson(stickerModel)
                                    ?: JSONObject()
                                if (!extraJson.has("hint_key")) {
                                    extraJson.put("hint_key", hint.hintKey)
                                    stickerModel.extra =
                                        ViewUtils.toSdkExtra(extraJson)
                                }
                            }
                        } catch (e: JSONException) {
                            ToolsLog.warn("ameDraftFixHints: extra json fail: $e")
                        }
                    }

                    // Each URL model gets a one-element list, or an empty list when the hint
                    // string is empty, which replaces any URLs set earlier.
                    stickerModel.hintFile = UrlModel(ArrayList<String>(), null, null, null, null).apply {
                        urlList = if (hint.hintFile.isNotEmpty()) {
                            listOf(hint.hintFile)
                        } else {
                            emptyList()
                        }
                    }
                    stickerModel.hintIcon = UrlModel(ArrayList<String>(), null, null, null, null).apply {
                        urlList = if (hint.hintIcon.isNotEmpty()) {
                            listOf(hint.hintIcon)
                        } else {
                            emptyList()
                        }
                    }
                }
            }
            // The raw text of effect/extra.json becomes sdkExtra; a missing file leaves sdkExtra
            // unchanged, and only the two caught exception types are logged, while any other
            // failure propagates out of fixEffect.
            EffectTypeUtil.isExtraSupported(effect) && effect != null -> {
                // 从解压目录读取 extra.json 补充 sdkExtra
                try {
                    val extraFile = LocalFile("${effect.unzipPath}/effect/extra.json")
                    if (extraFile.exists()) {
                        effect.sdkExtra = FileWriter.read(extraFile)
                    }
                } catch (e: s) {
                    ToolsLog.warn("fixExtra json fail: $e")
                } catch (e: FileNotFoundException) {
                    ToolsLog.warn("fixExtra file fail: $e")
                }
            }
        }

        return result
    }
}
