/*
 * Converts an Asset into an Effect by copying a few of its fields and filling all remaining
 * constructor slots with placeholder defaults such as empty strings, empty lists, nulls, zeros, -1
 * or false. The asset id becomes both ids, the file's URLs become the effect URL model, the
 * cover's URLs become the cover model, and business_extra supplies the sticker list and the unzip
 * path. The object holds no state, so calls need no particular order.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections

object AssetEffectConverter {
    fun toEffect(asset: Asset): Effect {
        val effectId = asset.asset_id
        // The effect id and the source id are both the asset id.
        val sourceId = asset.asset_id

        val file = asset.file
        val effectUrlModel = UrlModel(ArrayList(), null, null, null, null).apply {
            // A null url_list becomes an empty list, so the effect URL model always has a list,
            // while uri is copied as it is, null included.
            url_list = file.url_list ?: emptyList()
            uri = file.uri
        }

        val coverUrl = UrlModel(ArrayList(), null, null, null, null).apply {
            // Unlike the file URLs, a missing cover or cover url_list leaves url_list null here
            // rather than empty.
            url_list = asset.cover?.url_list
        }

        val resourceId = asset.resource_id
        // For example, "im" gives ["im_sticker"] and "upload" gives ["custom_sticker_uploaded"];
        // any other value gives an empty list.
        val stickerId = when (asset.business_extra.sticker_source) {
            "im" ->
                Collections.singletonList("im_sticker")

            "upload" ->
                Collections.singletonList("custom_sticker_uploaded")

            else -> emptyList()
        }
        // A missing unzip path becomes an empty string.
        val unzipPath = asset.business_extra.unzip_path ?: ""

        // All arguments are positional, so each value must stay in the slot that matches Effect's
        // constructor order; the two bare UrlModel instances are empty placeholders.
        return Effect(
            "",
            ArrayList(),
            null,
            "",

            effectId,
            sourceId,

            effectUrlModel,
            coverUrl,
            UrlModel(ArrayList(), null, null, null, null),
            UrlModel(ArrayList(), null, null, null, null),

            0,
            ArrayList(),
            null,
            stickerId,
            "",
            null,
            ArrayList(),
            null,

            0,
            0,
            -1,
            "",
            "",
            "",
            "",
            null,
            null,

            "",
            "",
            "",
            false,
            "",
            false,
            resourceId,
            null,

            0L,
            "",
            null,
            0L,
            null,
            null,
            "",
            unzipPath,
            "",
            false,
            "",
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0L,

            null,
            null,
            null,

            0L,
            0L,
            null,
            null,
            null,
            null,
            "",

            false,
            false,
        )
    }
}
