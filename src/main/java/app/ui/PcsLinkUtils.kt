/*
 * Builds and rewrites sslocal schema strings for webcast_pcs pages. Two builders make the dm and
 * form URLs from room and anchor data. The append helpers parse a schema, add query parameters or
 * merge a JSON tracking extra, and return the input unchanged if anything throws.
 * isLynxPopupSchema looks inside wrapper schemas for a lynxview_popup host. applyBioPageSchema and
 * appendRequestId combine these helpers under settings, using the room from DataChannelGlobal and
 * the request id from FeedRoomStore.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioFormPreloadSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object PcsLinkUtils {
    private const val ROOM_ID: String = "room_id"
    private const val SEC_ANCHOR_ID: String = "sec_anchor_id"
    private const val ANCHOR_ID: String = "anchor_id"
    private const val BUSINESS_FROM = "business_from"
    private const val REQUEST_ID = "request_id"
    private const val TARGET_HANDLER = "target_handler"
    private const val SHOW_ENTRANCE = "show_entrance"
    private const val SHOW_BACK_BUTTON = "show_back_button"
    private const val KEY_SKU_SCHEMA = "sku_schema"
    private const val KEY_SKU_ID = "sku_id"
    private const val TRACKING_EXTRA = "biz_event_tracking_extra"

    @JvmStatic
    fun buildDmUrl(
        showEntrance: String,
        roomId: String,
        secAnchorId: String,
        showBackButton: Boolean,
        anchorId: String,
        skuSchema: String,
        skuId: String?
    ): String {
        return Uri.Builder()
            .scheme("sslocal")
            .authority("webcast_pcs")
            .path("service/dm")
            .appendQueryParameter(SHOW_ENTRANCE, showEntrance)
            .appendQueryParameter(ROOM_ID, roomId)
            .appendQueryParameter(SEC_ANCHOR_ID, secAnchorId)
            .appendQueryParameter(ANCHOR_ID, anchorId)
            .appendQueryParameter(KEY_SKU_SCHEMA, skuSchema)
            .appendQueryParameter(KEY_SKU_ID, skuId)
            .appendQueryParameter(SHOW_BACK_BUTTON, if (ViewUtils.isTrue(showBackButton)) "1" else "0")
            .build().toString()
    }

    /**
     * Same shape as buildDmUrl, but uses path service/form, puts sku_id before sku_schema, and
     * takes anchorId third and secAnchorId fifth.
     */
    @JvmStatic
    fun buildFormUrl(
        showEntrance: String,
        roomId: String,
        anchorId: String,
        showBackButton: Boolean,
        secAnchorId: String,
        skuSchema: String,
        skuId: String?
    ): String {
        return Uri.Builder()
            .scheme("sslocal")
            .authority("webcast_pcs")
            .path("service/form")
            .appendQueryParameter(SHOW_ENTRANCE, showEntrance)
            .appendQueryParameter(ROOM_ID, roomId)
            .appendQueryParameter(SEC_ANCHOR_ID, secAnchorId)
            .appendQueryParameter(ANCHOR_ID, anchorId)
            .appendQueryParameter(KEY_SKU_ID, skuId)
            .appendQueryParameter(KEY_SKU_SCHEMA, skuSchema)
            .appendQueryParameter(SHOW_BACK_BUTTON, if (ViewUtils.isTrue(showBackButton)) "1" else "0")
            .build().toString()
    }

    /**
     * Appends every entry even when the key is already present, so that key then appears twice.
     * Any exception returns value as given.
     */
    @JvmStatic
    fun appendParams(value: String, params: Map<String, String>): String {
        try {
            return UriProtector.parse(value).buildUpon().apply {
                for (kv in params) {
                    appendQueryParameter(kv.key, kv.value)
                }
            }.build().toString()
        } catch (e: Exception) {
            return value
        }
    }

    /**
     * Skips an entry when the original URI already has that key, so existing values win. For
     * example, with request_id=a present, adding request_id=b leaves the URL as it was.
     */
    fun appendMissingParams(value: String, params: Map<String, String>): String {
        try {
            val uri = UriProtector.parse(value)
            val builder = uri.buildUpon()
            for (kv in params) {
                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, kv.key) == null) {
                    builder.appendQueryParameter(kv.key, kv.value)
                }
            }
            return builder.build().toString()
        } catch (e: Exception) {
            return value
        }
    }

    /**
     * Writes trackingExtra as JSON into biz_event_tracking_extra. When JSON is already there, the
     * new entries overwrite any keys they share with it.
     */
    fun appendTrackingExtra(value: String, trackingExtra: Map<String, String>): String {
        try {
            val uri = UriProtector.parse(value)
            var trackingExtraJsonObject: Map<String, String>? = trackingExtra
            // An existing tracking extra replaces the given map, merged with its entries
            UriProtector.getQueryParameterNames(uri).find { it == TRACKING_EXTRA }?.run {
                val extraJson = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, TRACKING_EXTRA)
                val type = object : TypeToken<MutableMap<String, String>>() {}.type
                // The map is mutable so the new entries can be put into it. Malformed JSON throws
                // here, and the method then returns value.
                val existingExtra = Gson().fromJson<MutableMap<String, String>?>(extraJson, type)
                trackingExtra.forEach { (field, fieldValue) ->
                    existingExtra?.put(field, fieldValue)
                }
                trackingExtraJsonObject = existingExtra
            }

            // Rebuilds the URI from scheme, authority and path, so the tracking extra becomes the
            // first parameter and the other names follow. The fragment is not carried over, and
            // each name keeps only the value its lookup returns.
            return Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .path(uri.path)
                .apply {
                    appendQueryParameter(TRACKING_EXTRA, Gson().toJson(trackingExtraJsonObject))
                    for (name in UriProtector.getQueryParameterNames(uri)) {
                        when (name == TRACKING_EXTRA) {
                            true -> { /* Ignored */ }
                            else -> appendQueryParameter(
                                name,
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
                            )
                        }
                    }
                }.build().toString()
        } catch (e: Exception) {
            return value
        }
    }

    /**
     * A webcast_pcs /form_revamp link is judged by the host of its old_schema. A /service/form
     * link is judged by old_schema, or by sku_schema if old_schema is absent, as buildFormUrl
     * writes it. Any other schema is judged by its own host. A missing inner schema gives false,
     * and nothing here catches exceptions.
     */
    fun isLynxPopupSchema(schema: String): Boolean {
        val uri = UriProtector.parse(schema)
        return when {
            uri.host == "webcast_pcs" && uri.path == "/form_revamp" -> {
                val formSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "old_schema"
                )
                formSchema?.let { UriProtector.parse(it).host == "lynxview_popup" } ?: false
            }
            uri.host == "webcast_pcs" && uri.path == "/service/form" -> {
                val pcsSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "old_schema"
                ) ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "sku_schema"
                )
                pcsSchema?.let { UriProtector.parse(it).host == "lynxview_popup" } ?: false
            }
            else -> {
                uri.host  == "lynxview_popup"
            }
        }
    }

    /**
     * When the new bio page setting is on, wraps oldSchema as the sku_schema of a dm URL for the
     * current room. Otherwise it returns oldSchema untouched.
     */
    fun applyBioPageSchema(oldSchema: String, showBackButton: Boolean): String {
        return when (LiveSmbServiceBioDesignOptSetting.useNewBioPage()) {
            true -> {
                val room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
                val showEntrance = kotlin.runCatching {
                    JSONObject(
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            UriProtector.parse(oldSchema),
                            "biz_event_tracking_extra"
                        ) ?: "{}"
                    ).optString("show_entrance")
                }.getOrDefault("")
                // With no room, room_id and sec_anchor_id are empty, but anchor_id is the text
                // null, because toString is called on the nullable id.
                buildDmUrl(
                    showEntrance,
                    room?.id?.toString() ?: "",
                    room?.owner?.secUid ?: "",
                    showBackButton,
                    room?.owner?.id.toString(),
                    oldSchema,
                    null,
                )
            }
            false -> oldSchema
        }
    }

    /**
     * With the preload setting on, business_from and target_handler (both Live_PCS) are added next
     * to request_id. Keys the URL already has are kept.
     */
    fun appendRequestId(value: String): String {
        if (!LivePcsServiceBioFormPreloadSetting.getValue()) {
            return appendMissingParams(
                value, mapOf(
                    REQUEST_ID to FeedRoomStore.getRequestId()
                )
            )
        }
        return appendMissingParams(
            value, mapOf(
                BUSINESS_FROM to "Live_PCS",
                TARGET_HANDLER to "Live_PCS",
                REQUEST_ID to FeedRoomStore.getRequestId()
            )
        )
    }
}
