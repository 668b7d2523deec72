/*
 * Builds MixEditingMaterialItem entries for mix editing from two inputs, and tags a JSON string
 * with prop markers. fromMusicBuzModel picks a thumbnail from a local path, a matched PGC cover or
 * the music cover. It resolves an AVMusic and wraps it, with an Asset built from the music, as a
 * SOUND_SYNC item. fromAutoCutTheme maps the template type to a material and asset type pair and
 * fills a default Asset through setters. It pairs a clone of the NLE model with the music. The
 * three methods share no state and can be called in any order.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetParentType
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.Author
import com.ss.android.ugc.effectmanager.effect.model.BusinessExtra
import com.ss.android.ugc.effectmanager.effect.model.CoverInfo
import com.ss.android.ugc.effectmanager.effect.model.FileInf
import com.ss.android.ugc.effectmanager.effect.model.Icon
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

object MixEditingItemFactory {
    const val DEFAULT_VALUE: Int = 0

    @JvmStatic
    fun fromMusicBuzModel(
        musicBuzModel: MusicBuzModel,
        context: Context?,
        originNlePath: String?
    ): MixEditingMaterialItem {
        // Stays null when the music is not local, is not resolved to the PGC source and has no
        // music object; the item then has no thumbnail.
        var thumb: UrlModel? = null
        if (MusicIdUtils.isLocal(musicBuzModel)) {
            thumb = UrlModel()
            thumb.setUri(musicBuzModel.localThumbPath)
            thumb.setWidth(thumb.getWidth())
            thumb.setHeight(thumb.getHeight())
            val list: MutableList<String?> = ArrayList<String?>()
            // A null local path still gives a one-entry URL list holding "", while the uri itself
            // stays null.
            list.add(musicBuzModel.localThumbPath ?: "")
            thumb.setUrlList(list)
        } else {
            // In this branch isLocal is false, so the flags reduce to "not PGC" and "not PGC with
            // a matched PGC sound"; the third flag is always false here.
            val musicSourceType: MusicSourceType = MusicTypeResolver.resolveType(
                !musicBuzModel.isPGC && !MusicIdUtils.isLocal(musicBuzModel),
                !musicBuzModel.isPGC && !MusicIdUtils.isLocal(musicBuzModel) && musicBuzModel.matchedPGCSoundInfo != null,
                false
            )
            if (musicSourceType === MusicSourceType.USE_PGC) {
                // First URL of the matched PGC sound's medium cover; any null link in the chain
                // leaves pgcSoundCover null.
                val pgcSoundCover = musicBuzModel.matchedPGCSoundInfo?.coverMedium?.urlList?.let { ListUtils.getItemAt(0, it) as String? }
                thumb = StickerGeometry.toUrlModel(pgcSoundCover)
            } else if (musicBuzModel.music != null) {
                thumb = musicBuzModel.music?.coverThumb
            }
        }

        var avMusic = MusicBeanUtilKt.extractAVMusic(musicBuzModel)
        // Extraction may yield null; a blank AVMusic keeps the item's resource non-null.
        if (avMusic == null) {
            avMusic = AVMusic()
        }

        SettingsManager.LIZLLL()
        // The path is replaced only when the setting (default true) is on, musicPath is non-empty
        // and the file exists on disk; otherwise avMusic keeps whatever path extraction gave it.
        if (SettingsManager.LIZ("studio_mix_material_anr_fix_opt", true) && StringParser.isNotEmpty(musicBuzModel.musicPath)
        ) {
            if (LocalFile(musicBuzModel.musicPath).exists()) {
                avMusic.path = musicBuzModel.musicPath
            }
        }

        val type = MixEditingMaterialType.SOUND_SYNC

        var name = ""
        if (context != null) {
            // Without a context the item name is "".
            name = context.getString(R.string.szk)
        }

        // Stays null when there is no music object, so the item then carries no asset.
        var oldAsset: Asset? = null
        val music: MusicObject? = musicBuzModel.music
        if (music != null) {
            // The music ID fills both the asset id and the fifth argument, and the music name
            // fills title and description. Cover and icon share the first coverThumb URL and the
            // full list, and most other fields are blank or null.
            oldAsset = Asset(
                MusicBeanUtilKt.getMusicId(music),
                AssetParentType.SOUNDSYNC.getValue(),
                AssetConsumerType.SOUND_SYNC.getValue(),
                AssetType.SOUND_SYNC.getValue(),
                MusicBeanUtilKt.getMusicId(music),
                music.musicName ?: "",
                music.musicName ?: "",
                Author("", null, null, null),
                FileInf(null, null, null, null),
                CoverInfo(
                    music.coverThumb?.urlList?.let { ListUtils.getFirstItem(it) },
                    null,
                    null,
                    music.coverThumb?.urlList
                ),
                Icon(
                    music.coverThumb?.urlList?.let { ListUtils.getFirstItem(it) },
                    null,
                    null,
                    music.coverThumb?.urlList
                ),
                BusinessExtra(
                    null, null, null, null, "", null, null, null, null, null, null,
                    null, "", "", "", null, null, null, null, "", null, null, null, "", "", "", null, null, null, null,
                    null, null, null, null, null, null, null, null, null, "", "", false, null, null, null, null, null,
                    null, null, false, null, false, null, ""
                ),
                emptyList(), "", "", null, -1
            )
        }

        val mixEditingMusicResource = MusicSource(avMusic)

        if (originNlePath != null && originNlePath != avMusic.getMusicId()) {
            mixEditingMusicResource.avMusic = avMusic
        }

        val mixEditingMaterialItem = MixEditingMaterialItem(
            materialType = type,
            name = name,
            thumb = thumb,
            asset = oldAsset,
            resource = mixEditingMusicResource,
            false
        )

        return mixEditingMaterialItem
    }

    @JvmStatic
    fun addTtPropToJson(jsonStr: String?, ttProp: String?, ttPropId: String?): String? {
        var result = jsonStr
        // Only the exact string "default" changes anything; any other ttProp, including null,
        // returns jsonStr unchanged, even when it is null.
        if ("default" == ttProp) {
            var json: JSONObject
            // Null or empty input gives a fresh object holding only the two prop keys.
            if (jsonStr == null || jsonStr.length == 0) {
                json = JSONObject()
                json.put("tt_prop", true)
                json.put("tt_prop_id", ttPropId)
            } else {
                try {
                    json = JSONObject(jsonStr)
                    json.put("tt_prop", true)
                    json.put("tt_prop_id", ttPropId)
                } catch (e: JSONException) {
                    json = JSONObject()
                    json.put("tt_prop", true)
                    json.put("tt_prop_id", ttPropId)
                }
            }
            // Output is the serialized object, so any existing keys of a parsed input are kept
            // alongside the two prop keys.
            result = ViewUtils.toJsonString(json)
        }
        return result
    }

    @JvmStatic
    fun fromAutoCutTheme(
        autoCutThemeData: AutoCutThemeData,
        avVideo: NLEModel,
        avMusic: AVMusic
    ): MixEditingMaterialItem {
        // The cover URL serves both as the uri and as the only URL-list entry, with null becoming
        // "" in the list.
        val urlModel = UrlModel()
        urlModel.setUri(autoCutThemeData.coverUrl)
        urlModel.setWidth(urlModel.getWidth())
        urlModel.setHeight(urlModel.getHeight())
        val list: MutableList<String?> = ArrayList<String?>()
        list.add(autoCutThemeData.coverUrl ?: "")
        urlModel.setUrlList(list)

        // The chain maps templateType to a material type and asset type. ALGORITHM_TEMPLATE and
        // DESIGNER_FIXED_TEMPLATE both give AI_TEMPLATE with AUTOCUT_AI_TEMPLATE_V2. Any unmatched
        // value gives UNKNOWN_TYPE with asset type -1, and the item is still built.
        val pair = if (autoCutThemeData.templateType == TemplateType.CUT_SAME.value) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.CC_TEMPLATE,
                AssetType.CAPCUT_TEMPLATE.value
            )
        } else if (autoCutThemeData.templateType == TemplateType.PUGC_TEMPLATE.value) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.PUGC_TEMPLATE,
                AssetType.PUGC_TEMPLATE.value
            )
        } else if (autoCutThemeData.templateType == TemplateType.AIGT.value) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.AIGT,
                AssetType.AIGT.value
            )
        } else if (autoCutThemeData.templateType == TemplateType.ALGORITHM_TEMPLATE.value ||
            autoCutThemeData.templateType == TemplateType.DESIGNER_FIXED_TEMPLATE.value
        ) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.AI_TEMPLATE,
                AssetType.AUTOCUT_AI_TEMPLATE_V2.value
            )
        } else if (autoCutThemeData.templateType == TemplateType.AI_ALIVE_TEMPLATE.value) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.AI_ALIVE_TEMPLATE,
                AssetType.AI_ALIVE_TEMPLATE.value
            )
        } else if (autoCutThemeData.templateType == TemplateType.AUTO_PICK_TEMPLATE.value) {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.AUTO_PICK_TEMPLATE,
                AssetType.AUTO_PICK_TEMPLATE.value
            )
        } else {
            Pair<MixEditingMaterialType, Int>(
                MixEditingMaterialType.UNKNOWN_TYPE,
                -1
            )
        }

        val materialType = pair.first
        val assetType = pair.second

        // A non-empty templateId wins; otherwise musicId, then "". For example, templateId "" and
        // musicId "m1" give "m1".
        val materialId = if (StringUtils.isNotEmpty(autoCutThemeData.templateId)) autoCutThemeData.templateId else (autoCutThemeData.musicId ?: "")

        val asset = Asset()
        // Copies a default Asset with materialId in the fifth slot; the setters below then
        // override the id, the three types, the file, the title and the icon.
        val oldAsset = asset.copy(
            asset.asset_id, asset.asset_parent_type, asset.asset_consumer_type, asset.asset_type,
            materialId, asset.title, asset.desc, asset.author, asset.file, asset.cover, asset.icon,
            asset.business_extra, asset.tags, asset.extra, asset.version, asset.creatorSearchInfo,
            asset.from_source
        )
        oldAsset.setAsset_id(materialId)
        oldAsset.setAsset_parent_type(AssetParentType.TEMPLATE.value)
        oldAsset.setAsset_type(assetType)
        oldAsset.setAsset_consumer_type(AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.value)
        // The file's URL list holds only templateUrl, which may be null.
        oldAsset.setFile(FileInf(null, null, null, Collections.singletonList<String?>(autoCutThemeData.templateUrl)))
        oldAsset.setTitle(autoCutThemeData.name ?: "")
        oldAsset.setIcon(Icon(urlModel.getUri(), "", "", urlModel.getUrlList()))
        // The music ID is written unless the item is AI_ALIVE_TEMPLATE and the experiment flag,
        // default true, returns false.
        if (AbTestManager.getInstance().getBooleanValue(31744, "mix_editing_ai_alive_template_use_legacy_music_id", true, false)
            || materialType !== MixEditingMaterialType.AI_ALIVE_TEMPLATE
        ) {
            oldAsset.getBusiness_extra().setMusic_id(autoCutThemeData.musicId)
        }
        // The music URL is always written, and a null musicPostUnavailable is stored as false.
        oldAsset.getBusiness_extra().setMusic_url(autoCutThemeData.musicUrl)
        oldAsset.getBusiness_extra()
            .setMusic_post_unavailable(autoCutThemeData.musicPostUnavailable ?: false)

        // The item holds a cloned NLE model rather than the caller's avVideo instance, together
        // with the caller's avMusic.
        val nleSource = MusicNleSource(NLEModel.dynamicCast(avVideo.deepClone()), avMusic)
        // The positional false sits between resource and the named iconType, so argument order
        // here must match the constructor.
        return MixEditingMaterialItem(
            materialType = materialType,
            name = autoCutThemeData.name ?: "",
            thumb = urlModel,
            asset = oldAsset,
            resource = nleSource,
            false,
            iconType = autoCutThemeData.iconType
        )
    }
}
