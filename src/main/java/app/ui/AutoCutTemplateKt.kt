/*
 * Helpers for auto-cut templates and the media fed to feature extraction. isAvailable derives
 * availability from the template type and music fields and stores nothing. toExtractionRequests
 * turns native media metadata into ExtractionRequest items. getFeaturesExtraction returns a
 * closure that pairs paths with a feature set. apply copies a downloaded template Asset into the
 * theme data.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI
import com.bytedance.ies.smartmovie.jni.VecMeta
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.toAssetType

/**
 * Recomputed on every read: the template type is first mapped to a subtype, which is checked
 * together with the music fields.
 */
val AutoCutThemeData.isAvailable: Boolean
    get() = MusicPrepareChecker.shouldPrepareMusic(
        TemplateTypeLookup.getSubTypeByTemplateType(templateType),
        musicPostUnavailable,
        musicId,
        musicUrl
    )

fun VecMeta.toExtractionRequests(): List<ExtractionRequest> {
    // The second argument is it.LIZIZ() only when it.LJFF() is true, otherwise 0L; a null uri
    // becomes an empty string.
    return map {
        ExtractionRequest(
            it.LIZLLL(),
            if (it.LJFF()) it.LIZIZ() else 0L,
            it.LJFF(),
            uri = SmartMovieJniJNI.Meta_getFileUriPath(it.LIZ, it) ?: ""
        )
    }.toMutableList()
}

fun getFeaturesExtraction(
    requests: List<ExtractionRequest>,
    featureSet: Set<String>
): () -> Map<String, Set<String>>? {
    var extractionResult: Map<String, Set<String>>? = null
    Logger.info(
        LogTag,
        "msg-log",
        "getFeaturesExtraction, path: ${requests.map { it.path }}, uri:${requests.map { it.uri }}"
    )
    var loadSucMetaCount = 0
    // The captured result outlives each call: it stays null until some request has a non-empty
    // path, and once set it is never cleared. For paths ["a", ""] and features {"x"}, the result
    // is {"a"={"x"}, ""={"x"}}, because associate also keeps the empty-path entry.
    return {
        loadSucMetaCount = requests.count { it.path.isNotEmpty() }
        if (loadSucMetaCount > 0) {
            extractionResult = requests.associate { it.path to featureSet }
        }
        extractionResult
    }
}

fun AutoCutThemeData.apply(template: Asset) {
    val cover = template.cover
    templateId = template.asset_id
    // The current templateType is kept when the asset type is unknown or has no template type.
    templateType = template.asset_type.toAssetType()?.let { assetType ->
        TemplateTypeLookup.getTemplateTypeByAssetType(assetType)?.value
    } ?: templateType
    // An empty string is used when the url list is null or empty; the same rule applies to the
    // cover.
    templateUrl = template.file.url_list?.firstOrNull() ?: ""

    name = template.title
    coverUrl = cover?.url_list?.firstOrNull() ?: ""
    anchorName = template.business_extra.anchor_name
}
