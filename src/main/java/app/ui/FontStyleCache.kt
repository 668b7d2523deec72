/*
 * Keeps the text header's font styles in one process-wide object: style data parsed from effect
 * packages, keyed by font identifier, and loaded Typeface objects cached by name.
 * registerEffectFont adds or merges a style and tries to load its font, loadFonts retries every
 * known style, and getTypeface serves or lazily loads a typeface. getCategoryEffects picks which
 * category of a channel response supplies the font effects. Every file load goes through
 * loadTypeface, which returns null instead of throwing.
 */
package app.ui

import android.graphics.Typeface
import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.MultiGuestTextHeaderMockSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.bean.TextHeaderBoardTextFontStyleData
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object FontStyleCache {
    /**
     * The map is insertion-ordered and synchronized, so loadFonts and findStyleByResourceId walk
     * the styles in registration order, and both skip null values.
     */
    val fontStyleDataMap: MutableMap<String, TextHeaderBoardTextFontStyleData?> =
        Collections.synchronizedMap(LinkedHashMap())
    /**
     * Only non-null typefaces are ever put here, since ConcurrentHashMap rejects null values.
     * loadFonts and registerEffectFont key this cache by the style's file name.
     */
    val typefaceCache = ConcurrentHashMap<String, Typeface?>()
    var defaultKey: String = "default"

    /**
     * Returns an empty list when nothing is registered. Otherwise it marks each non-null style as
     * loaded or failed and returns a new list snapshot of the map's values, nulls included.
     */
    fun loadFonts(): List<TextHeaderBoardTextFontStyleData?> {
        if (fontStyleDataMap.isEmpty()) return mutableListOf()

        for (style in fontStyleDataMap.values) {
            style?.let {
                if (!TextUtils.isEmpty(it.fileName) && typefaceCache.get(it.fileName!!) != null) {
                    // loadStatus: 1 = loaded, 2 = failed to load
                    it.loadStatus = 1
                    return@let
                }

                val typeface: Typeface? = loadTypeface(it.fontPath ?: "")
                val fileName = it.fileName
                // The typeface is cached only when the style has a non-empty file name. Without a
                // name the style is marked failed even if the file itself loaded.
                if (typeface != null && fileName != null && fileName.length > 0) {
                    typefaceCache.put(fileName, typeface)
                    it.loadStatus = 1
                } else {
                    it.loadStatus = 2
                }
            }
        }
        return mutableListOf<TextHeaderBoardTextFontStyleData?>(*this.fontStyleDataMap.values.toTypedArray())
    }

    fun getCategoryEffects(response: EffectChannelResponse): List<Effect?> {
        // A response with zero or one category only raises a toast listing the keys; selection
        // still goes on.
        if (response.categoryResponseList.size <= 1) {
            ToastUtils.show("category not enough " + response.categoryResponseList.joinToString { it.key ?: "" })
        }

        // With the mock setting's fontMock flag on, locale selection is skipped and the effects of
        // every category are returned.
        if (MultiGuestTextHeaderMockSetting.getValue().fontMock) return response.allCategoryEffects

        val responses = response.categoryResponseList


        val languageKey = LocaleUtils3.currentLanguage().lowercase(Locale.ROOT)
        val defaultKey = "default"
        // Both suffixes are empty, so the suffixed keys equal the plain ones. Example: the
        // language EN gives the key en. For the categories [default, en], default is recorded by
        // the default-with-suffix test, then en matches the first test and ends the scan, so en's
        // effects are returned.
        val languageWithSuffixKey = languageKey + ""
        val defaultWithSuffixKey = defaultKey + ""

        var languageWithSuffixCategoryResponse: EffectCategoryResponse? = null
        var languageCategoryResponse: EffectCategoryResponse? = null
        var defaultWithSuffixCategoryResponse: EffectCategoryResponse? = null
        var defaultCategoryResponse: EffectCategoryResponse? = null

        for (item in responses) {
            val categoryKey = item.key

            if (categoryKey == languageWithSuffixKey) {
                languageWithSuffixCategoryResponse = item
                break
            }
            if (categoryKey == languageKey) {
                languageCategoryResponse = item
                continue
            }
            if (categoryKey == defaultWithSuffixKey) {
                defaultWithSuffixCategoryResponse = item
                continue
            }
            if (categoryKey == defaultKey) {
                defaultCategoryResponse = item
            }
        }

        // The priority runs language with suffix, then language, then default with suffix, then
        // default, so a language category wins over a default one. If no key matches, the result
        // is an empty list.
        val chosen = when {
            languageWithSuffixCategoryResponse != null -> {
                "use category with [languageWithSuffix] key=$languageWithSuffixKey languageKey=$languageKey languageSuffix=${""} defaultSuffix=${""}"
                languageWithSuffixCategoryResponse
            }

            languageCategoryResponse != null -> {
                "use category with [language] key=$languageKey languageKey=$languageKey languageSuffix=${""} defaultSuffix=${""}"
                languageCategoryResponse
            }

            defaultWithSuffixCategoryResponse != null -> {
                "use category with [defaultWithSuffix] key=$defaultWithSuffixKey languageKey=$languageKey languageSuffix=${""} defaultSuffix=${""}"
                defaultWithSuffixCategoryResponse
            }

            defaultCategoryResponse != null -> {
                "use category with [default] key=$defaultKey languageKey=$languageKey languageSuffix=${""} defaultSuffix=${""}"
                defaultCategoryResponse
            }

            else -> null
        }
        return chosen?.totalEffects ?: emptyList()
    }

    /**
     * Returns the first style, in registration order, whose effect has this resource id. A null id
     * never matches, so the result is null.
     */
    fun findStyleByResourceId(resourceId: String?): TextHeaderBoardTextFontStyleData? {
        for (style in fontStyleDataMap.values) {
            if (resourceId == null) continue
            if (resourceId == style?.effect?.resourceId) return style
        }
        return null
    }

    /**
     * Returns null for a null or empty key, and also while the cache is empty, so no on-demand
     * load happens until some typeface is cached. Otherwise the key is looked up in the cache,
     * then in the style map, whose fontPath is loaded and cached under that key.
     */
    fun getTypeface(key: String?): Typeface? {
        if (key == null || TextUtils.isEmpty(key)) return null
        if (typefaceCache.size == 0) return null

        var typeface: Typeface? = typefaceCache.get(key)

        if (typeface == null) {
            val styleData = fontStyleDataMap.get(key)
            if (styleData != null) {
                val fontPath = styleData.fontPath
                if (fontPath != null) {
                    typeface = loadTypeface(fontPath)
                    if (typeface != null) {
                        typefaceCache.put(key, typeface)
                    }
                }
            }
        }

        return typeface
    }

    /**
     * A null, empty or nonexistent path returns null without creating a typeface; creation errors
     * are logged and also give null.
     */
    fun loadTypeface(path: String?): Typeface? {
        if (path == null || TextUtils.isEmpty(path)) return null
        if (!LocalFile(path).exists()) return null

        try {
            return ViewUtils5.createTypeface(path)
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        return null
    }

    /**
     * Parses the effect's extra JSON with the host canvas controller's Gson and requires a font
     * identifier. A known identifier keeps its object, and only its identifier, display name, file
     * name and size are overwritten, so fontPath and loadStatus are kept. The effect is attached
     * either way, so the map changes even when this returns null. A non-null result means a
     * typeface was loaded during this call.
     */
    fun registerEffectFont(effect: Effect): TextHeaderBoardTextFontStyleData? {
        try {
            val controller = ServiceLocator26.getService(
                IHostMultiCanvas::class.java
            ).canvasController ?: return null
            val gson = controller.gson ?: return null

            val styleData: TextHeaderBoardTextFontStyleData? = gson.fromJson<TextHeaderBoardTextFontStyleData>(
                effect.extra,
                TextHeaderBoardTextFontStyleData::class.java)
            if (styleData == null) return null
            if (styleData.fontIdentifier == null) return null

            val fontIdentifier = styleData.fontIdentifier ?: return null
            var existing = fontStyleDataMap.get(fontIdentifier)
            if (existing == null) {
                fontStyleDataMap.put(styleData.fontIdentifier ?: "", styleData)
                existing = styleData
            } else {
                existing.fontIdentifier = styleData.fontIdentifier
                existing.fontDisplayName = styleData.fontDisplayName
                existing.fileName = styleData.fileName
                existing.fontSize = styleData.fontSize
            }

            existing.effect = effect

            // Stops when the identifier already has a cached typeface, or when the unzip folder is
            // missing or not ready.
            if (typefaceCache.get(existing.fontIdentifier!!) != null) return null
            if (TextUtils.isEmpty(effect.unzipPath)) return null
            if (!FileUtils2.isCacheReady(effect.unzipPath)) return null

            // The declared file is tried first: unzip path /a/b and file name f.ttf give
            // /a/b/f.ttf.
            val tryFile =
                effect.unzipPath + File.separator + existing.fileName
            val tf1 = loadTypeface(tryFile)
            if (tf1 != null) {
                existing.fontPath =
                    effect.unzipPath + File.separator + existing.fileName
                existing.loadStatus = 1
                val fileName = existing.fileName
                if (fileName != null) {
                    typefaceCache.put(fileName, tf1)
                }
                return existing
            }

            // Fall back to the first non-json file in the unzip folder that loads as a typeface
            for (file in LocalFile(effect.unzipPath).listFiles()!!) {
                if (!file.isFile) continue
                if (file.absolutePath.endsWith(
                        ".json",
                        ignoreCase = false
                    )
                ) continue
                val tf2 = loadTypeface(file.absolutePath)
                if (tf2 != null) {
                    existing.fontPath = file.absolutePath
                    existing.loadStatus = 1
                    val fileName = existing.fileName
                    if (fileName != null) {
                        typefaceCache.put(fileName, tf2)
                    }
                    return existing
                }
            }

            return null
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        return null
    }
}
