/*
 * Fills an EnterRoomConfig before a live room is entered. It copies deep-link query parameters
 * into mRoomsData and mLogData, copies stream details from a Room or SlimRoom into mStreamData and
 * mSubStreamData, and reads commerce and logging values back out. Both URI parsers call
 * parseShareParams after their own defaults are set, so values from a params_url link override
 * them. Every stream path funnels into setStreamData or setSubStreamData. The object holds no
 * state of its own; every method mutates only the config passed in, so call order decides which
 * value a field ends up with.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

object EnterRoomUtils {

    @JvmStatic
    fun buildEcRecommendParams(mRequestParam: EnterRoomConfig): Map<String, String> {
        val ecRequestParam = LinkedHashMap<String, String>()
        // The safe call guards both a null mECData and a null ecRecommendInfo; the second
        // condition then relies on the smart cast from this null check.
        if (mRequestParam.mECData?.ecRecommendInfo != null
            && mRequestParam.mECData.ecRecommendInfo.isNotEmpty()
        ) {
            // Whatever type ecRecommendInfo has, it is stored through toString(), so the map value
            // is its string form.
            ecRequestParam["ecom_live_rcmd_info"] = mRequestParam.mECData.ecRecommendInfo.toString()
        }
        return ecRequestParam
    }

    @JvmStatic
    fun getCommerceStatus(mRequestParam: EnterRoomConfig): String {
        return if (mRequestParam.mRoomsData.hasCommerceGoods == true) "1" else if (mRequestParam.mRoomsData.commerceStruct?.commercePermission == 1) "2" else "0"
    }

    @JvmStatic
    fun hasCommerce(mRequestParam: EnterRoomConfig): Boolean {
        return mRequestParam.mRoomsData.hasCommerceGoods == true || mRequestParam.mRoomsData.commerceStruct?.commercePermission == 1
    }

    @JvmStatic
    fun applyStreamFromSlimRoom(slimRoom: SlimRoom?, mRequestParam: EnterRoomConfig) {
        slimRoom?.let {
            // Only the SlimRoom paths set isWithPush and streamRoomId; applyStreamFromRoom leaves
            // both as they were.
            mRequestParam.mStreamData.isWithPush = true
            mRequestParam.mStreamData.streamRoomId = slimRoom.id
            // Here options are passed through as held by the SlimRoom, while the Room path
            // serializes them to JSON with Gson first.
            setStreamData(
                mRequestParam,
                slimRoom.buildPullUrl(),
                slimRoom.sdkParams,
                slimRoom.multiStreamData,
                slimRoom.multiStreamDefaultQualitySdkKey,
                slimRoom.streamType.ordinal,
                slimRoom.streamUrlExtraSafely?.srConfig,
                slimRoom.streamUrl?.streamDelayMs,
                slimRoom.options,
                slimRoom.streamUrl?.aliveTimestamp,
                slimRoom.streamUrl?.drmType
            )
            // Written after the stream fields. applySubStreamFromSlimRoom writes the same field
            // from the same room, so running both leaves the same value.
            mRequestParam.mRoomsData.enlargeView = slimRoom.enlargeViewInfo
        }
    }

    @JvmStatic
    fun applySubStreamFromSlimRoom(slimRoom: SlimRoom, mRequestParam: EnterRoomConfig) {
        mRequestParam.mSubStreamData.isWithPush = true
        mRequestParam.mSubStreamData.streamRoomId = slimRoom.id
        setSubStreamData(
            mRequestParam,
            slimRoom.buildExtraSreamPullUrl(),
            slimRoom.extraSdkParams,
            slimRoom.extraStreamData,
            slimRoom.extraStreamDefaultQualitySdkKey,
            slimRoom.streamType.ordinal,
            slimRoom.extraStreamUrlExtra.srConfig,
            slimRoom.multiStreamUrl?.streamDelayMs,
            slimRoom.options,
            slimRoom.isMainStreamHorizontal
        )
        mRequestParam.mRoomsData.enlargeView = slimRoom.enlargeViewInfo
    }

    @JvmStatic
    fun applyStreamFromRoom(room: Room, mRequestParam: EnterRoomConfig) {
        setStreamData(
            mRequestParam,
            room.buildPullUrl(),
            room.sdkParams,
            room.multiStreamData,
            room.multiStreamDefaultQualitySdkKey,
            room.streamType.ordinal,
            room.streamSrConfig,
            room.streamUrl?.streamDelayMs,
            GsonProtectorUtils.toJson(OutreachGsonHolder.gson, room.options),
            room.streamUrl?.aliveTimestamp,
            room.streamUrl?.drmType
        )
        mRequestParam.mRoomsData.enlargeView = room.enlargeViewInfo
    }

    @JvmStatic
    fun applyExtraStreamFromRoom(room: Room, mRequestParam: EnterRoomConfig) {
        setSubStreamData(
            mRequestParam,
            room.buildExtraSreamPullUrl(),
            room.extraSdkParams,
            room.extraStreamData,
            room.extraStreamDefaultQualitySdkKey,
            room.streamType.ordinal,
            room.extraStreamUrlExtra.srConfig,
            room.multiStreamUrl?.streamDelayMs,
            GsonProtectorUtils.toJson(OutreachGsonHolder.gson, room.options),
            room.isMainStreamHorizontal
        )
    }

    @JvmStatic
    fun fillLogParams(mRequestParam: EnterRoomConfig, map: Map<String, String>) {
        val logParams = map as HashMap<String, String>
        val enterFromMerge = mRequestParam.mRoomsData.enterFromMerge
        // These seven keys are always written, so any earlier values in the map for them are
        // replaced.
        logParams["enter_from_merge"] = enterFromMerge
        logParams["enter_method"] = mRequestParam.mRoomsData.enterMethod
        // anchorGiftId and openGiftPanel go in as their toString() forms, for example "123" and
        // "true".
        logParams["gift_id"] = mRequestParam.mRoomsData.anchorGiftId.toString()
        logParams["gift_panel"] = mRequestParam.mRoomsData.openGiftPanel.toString()
        logParams["enter_url_source"] = mRequestParam.mLogData.enterGiftPanelSource
        logParams["enter_square_source"] = mRequestParam.mLogData.enterLiveSquareSource
        logParams["open_url_link"] = mRequestParam.mRoomsData.openUrlLink
        // From here on, each key is put only when its source field is non-null. An absent field
        // leaves any existing entry for that key in the map as it was.
        mRequestParam.mLogData.landingTab?.let {
            logParams["landing_tab"] = it
        }
        mRequestParam.mLogData.liveTabSource?.let {
            logParams["live_tab_source"] = it
        }
        mRequestParam.mLogData.topLiveSource?.let {
            logParams["top_live_source"] = it
        }
        // The numeric fields below are filled from the business_extra JSON by the parse methods
        // and are logged as decimal strings.
        mRequestParam.mLogData.isFirstRecharge?.let {
            logParams["is_first_recharge"] = it.toString()
        }
        mRequestParam.mLogData.rechargePackage?.let {
            logParams["recharge_package"] = it.toString()
        }
        mRequestParam.mLogData.rechargeType?.let {
            logParams["recharge_type"] = it
        }
        mRequestParam.mLogData.balanceLiveLine?.let {
            logParams["balance_live_line"] = it.toString()
        }
        mRequestParam.mLogData.balanceLivePosition?.let {
            logParams["balance_live_position"] = it.toString()
        }
        mRequestParam.mLogData.isConsumeNewUser?.let {
            logParams["is_consume_new_user"] = it.toString()
        }
        mRequestParam.mLogData.webappLiveLine?.let {
            logParams["webapp_live_line"] = it.toString()
        }
        mRequestParam.mLogData.webappLivePosition?.let {
            logParams["webapp_live_position"] = it.toString()
        }
        // sharePlatform is logged under utm_source, the same key parseShareParams reads it from.
        mRequestParam.mLogData.sharePlatform?.let {
            logParams["utm_source"] = it
        }
        mRequestParam.mLogData.webId?.let {
            logParams["wid"] = it
        }
        mRequestParam.mLogData.isDirectOpenApp?.let {
            logParams["is_direct_open_app"] = it
        }

        mRequestParam.mLogData.shareFromUserId?.let {
            logParams["share_from_user_id"] = it
        }
        mRequestParam.mLogData.openFromSchema?.let {
            logParams["open_from_schema"] = it
        }
        // originalUri holds the full URI string stored by parseEnterParams.
        mRequestParam.mLogData.originalUri?.let {
            logParams["original_uri"] = it
        }
    }

    @JvmStatic
    fun parseShareParams(intent: Uri?, mRequestParam: EnterRoomConfig) {
        // A non-empty params_url carries the actual share link
        val systemIntentSchema =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "params_url")
                ?.takeIf { it.isNotEmpty() }
                ?.let { UriProtector.parse(it) } ?: intent
        // Both fields are overwritten on every call, and become null when the chosen URI lacks the
        // key.
        mRequestParam.mLogData.sharePlatform =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(systemIntentSchema, "utm_source")
        mRequestParam.mLogData.shareFromUserId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(systemIntentSchema, "share_from_user_id")
        // This is a substring test, so utm_campaign=client_share_v2 also counts. The flag is only
        // ever set to true here, never reset to false.
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(systemIntentSchema, "utm_campaign")
                .orEmpty().contains("client_share")
        ) {
            mRequestParam.mRoomsData.fromShareDeepLink = true
        }
        // Unlike the two fields above, these keep their current values when the key is missing.
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(systemIntentSchema, "enter_from_merge")
            ?.let { mRequestParam.mRoomsData.enterFromMerge = it }
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(systemIntentSchema, "enter_method")
            ?.let { mRequestParam.mRoomsData.enterMethod = it }
    }

    @JvmStatic
    fun parseEnterParams(intent: Uri, mRequestParam: EnterRoomConfig) {
        mRequestParam.mRoomsData.enterFromMerge =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_from_merge")
                ?: "webview"
        mRequestParam.mRoomsData.enterMethod =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_method")
                ?: "webview"
        // These three log fields are replaced on every call, with null when the key is missing.
        mRequestParam.mLogData.enterLiveSquareSource =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_square_source")
        // Stores the whole URI string, which fillLogParams later logs as original_uri.
        mRequestParam.mLogData.originalUri = intent.toString()
        mRequestParam.mLogData.landingTab =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "landing_tab")
        mRequestParam.mLogData.liveTabSource =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "live_tab_source")
        mRequestParam.mLogData.topLiveSource =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "top_live_source")
        // A missing or non-numeric gift_id skips the whole block, so openGiftPanel and
        // enterGiftPanelSource also stay unchanged.
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "gift_id")?.toLongOrNull()
            ?.also { giftId ->
                // The gift is only preselected when is_selected is absent or 0
                val isSelected =
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "is_selected")
                        ?.toIntOrNull()
                if (isSelected == null || isSelected == 0) {
                    mRequestParam.mRoomsData.anchorGiftId = giftId
                }
                // The panel opens whenever gift_id parses. With gift_id=123&is_selected=1 the
                // panel opens, but anchorGiftId keeps its old value.
                mRequestParam.mRoomsData.openGiftPanel = true
                mRequestParam.mLogData.enterGiftPanelSource =
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_url_source")
            }
        val openUrlLink: String =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "open_url_link") ?: ""
        // An absent or empty open_url_link keeps whatever openUrlLink the config already had.
        if (!TextUtils.isEmpty(openUrlLink)) {
            mRequestParam.mRoomsData.openUrlLink = openUrlLink
        }
        // A missing is_direct_open_app becomes "0", so fillLogParams always finds a non-null value
        // here after this call.
        mRequestParam.mLogData.isDirectOpenApp =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "is_direct_open_app")
                ?: "0"
        mRequestParam.mLogData.webId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "wid")
        // Runs after the "webview" defaults above, so a params_url link that carries
        // enter_from_merge or enter_method overrides them.
        parseShareParams(intent, mRequestParam)
        // The parameter is read twice, once for the null check and once for parsing. A value that
        // is not valid JSON makes the JSONObject constructor throw JSONException out of this
        // method.
        if (null != UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "business_extra")) {
            JSONObject(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "business_extra")).run {
                // -1 stands for "absent". A value of 0 is still stored, while negative values and
                // missing keys leave the field unchanged.
                val isFirstRecharge: Int = optInt("is_first_recharge", -1)
                if (isFirstRecharge > -1) {
                    mRequestParam.mLogData.isFirstRecharge = isFirstRecharge
                }
                val rechargePackage: Int = optInt("recharge_package", -1)
                if (rechargePackage > -1) {
                    mRequestParam.mLogData.rechargePackage = rechargePackage
                }
                // optString yields an empty string for a missing key, which the isEmpty check then
                // skips.
                val rechargeType: String = optString("recharge_type")
                if (!TextUtils.isEmpty(rechargeType)) {
                    mRequestParam.mLogData.rechargeType = rechargeType
                }
                val balanceLiveLine: Int = optInt("balance_live_line", -1)
                if (balanceLiveLine > -1) {
                    mRequestParam.mLogData.balanceLiveLine = balanceLiveLine
                }
                val balanceLivePosition: Int = optInt("balance_live_position", -1)
                if (balanceLivePosition > -1) {
                    mRequestParam.mLogData.balanceLivePosition = balanceLivePosition
                }
                // This block reads six keys; the matching block in parseRoomParams also reads the
                // two webapp_live fields.
                val isConsumeNewUser: Int = optInt("is_consume_new_user", -1)
                if (isConsumeNewUser > -1) {
                    mRequestParam.mLogData.isConsumeNewUser = isConsumeNewUser
                }
            }
        }
    }

    @JvmStatic
    fun parseRoomParams(
        mRequestParam: EnterRoomConfig,
        intent: Uri?,
        isInteractive: Boolean
    ) {
        // A missing or non-numeric room_id gives -1. For example "abc" gives -1, and "42" gives
        // 42.
        mRequestParam.mRoomsData.roomId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "room_id")?.toLongOrNull() ?: -1L
        // orientation is reset to -1 only for a positive room id; for -1 or 0 it keeps its earlier
        // value.
        if (mRequestParam.mRoomsData.roomId > 0) {
            mRequestParam.mRoomsData.orientation = -1
        }
        // The null check here guards only this lookup; the lookups below receive the intent as
        // given.
        mRequestParam.mRoomsData.roomIds = if (intent != null) {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "room_id_list")?.let {
                try {
                    // Expects a JSON array such as [1,2,3], which becomes a three-element
                    // LongArray. Any parse error is caught and leaves roomIds null.
                    OutreachGsonHolder.gson.fromJson(
                        it,
                        LongArray::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            }
        } else null
        // From here to the merge/method branch, each field is replaced by the raw parameter value,
        // or by null when the key is missing.
        mRequestParam.mRoomsData.feedUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "feed_url")
        mRequestParam.mLogData.alveVexType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "inner_push_type")
        mRequestParam.mLogData.gdLabel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "gd_label")
        mRequestParam.mLogData.enterLiveModule = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_from_module")
        mRequestParam.mLogData.requestId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "request_id")
        mRequestParam.mLogData.logPb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "log_pb")
        mRequestParam.mLogData.logTopMessageType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "top_message_type")
        mRequestParam.mLogData.popType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "pop_type")
        mRequestParam.mLogData.videoId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "video_id")
        mRequestParam.mLogData.requestPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "request_page")
        mRequestParam.mLogData.anchorType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "anchor_type")
        mRequestParam.mLogData.magic3_source = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "magic3_source")
        mRequestParam.mLogData.magic3_activity_id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "magic3_activityId")
        mRequestParam.mLogData.magic3_comptype = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "magic3_comptype")
        mRequestParam.mLogData.search_id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "search_id")
        mRequestParam.mLogData.search_result_id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "search_result_id")
        mRequestParam.mLogData.search_keyword = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "search_keyword")
        mRequestParam.mLogData.search_type = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "search_type")
        mRequestParam.mLogData.list_item_id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "list_item_id")
        mRequestParam.mRoomsData.inflowKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "inflow_key")
        mRequestParam.mLogData.enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_from")
        mRequestParam.mLogData.liveRoomMode = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "live_room_mode")
        mRequestParam.mLogData.chatGroupId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "chat_group_id")
        mRequestParam.mLogData.chatGroupOwnerUid =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "chat_group_owner_uid")
        mRequestParam.mLogData.chatGroupUserNum = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "chat_group_user_num")
        mRequestParam.mLogData.sourceBtmToken = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "source_btm_token")
        mRequestParam.mRoomsData.followStatus = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "follow_status")
        mRequestParam.mRoomsData.userId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "user_id")
        mRequestParam.mRoomsData.enterLiveSource =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_live_source")
        // With isInteractive true, a missing key sets the field to null; otherwise it becomes
        // "webview". In both cases parseShareParams below can still replace them.
        if (isInteractive) {
            mRequestParam.mRoomsData.enterFromMerge =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_from_merge")
            mRequestParam.mRoomsData.enterMethod =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_method")
        } else {
            mRequestParam.mRoomsData.enterFromMerge =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_from_merge")
                    ?: "webview"
            mRequestParam.mRoomsData.enterMethod =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_method")
                    ?: "webview"
        }
        // Empty string rather than null when absent, matching extraDict below.
        mRequestParam.mRoomsData.dropsPageEntrance =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "drops_page_entrance") ?: ""
        mRequestParam.mRoomsData.messageI18n =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "tip_i18n")
        mRequestParam.mRoomsData.message =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "tip")
        mRequestParam.mRoomsData.xtBackRoom =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "back_room")
        // -1 marks a missing or non-integer value, for both tab_index and landing_page.
        mRequestParam.mRoomsData.backTabIndex =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "tab_index")?.toIntOrNull() ?: -1
        mRequestParam.mRoomsData.landingPage =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "landing_page")?.toIntOrNull() ?: -1
        mRequestParam.mRoomsData.setBackUrl(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "backurl"))
        // A missing or non-numeric biz_type becomes -1; open_url and display_id pass through as
        // nullable strings.
        mRequestParam.mRoomsData.deepLinkData = DeepLinkData(
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "open_url"),
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "biz_type")?.toLongOrNull()
                ?: -1,
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "display_id")
        )
        // True only when the value parses to the integer 1. "1" and "01" both give true, while
        // "true" or a missing key give false.
        mRequestParam.mRoomsData.sendSubscriptionCapsule =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enable_subscription_capsule")
                ?.toIntOrNull() == 1
        mRequestParam.mRoomsData.extraDict = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "extra_dict") ?: ""
        // Any exception while parsing extra_params or reading auto_route_schema is swallowed,
        // leaving extraSchema null. A missing extra_params is parsed as an empty object.
        mRequestParam.mRoomsData.extraSchema =
            runCatching {
                val extra = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "extra_params") ?: "{}"
                JSONObjectProtectorUtils.getString(JSONObject(extra), "auto_route_schema")
            }.getOrNull()

        // Derived from user_id, which was stored just above. A non-numeric user_id such as "abc"
        // turns into the string "-1".
        val shareFromUserId: Long =
            mRequestParam.mRoomsData.userId?.toLongOrNull() ?: -1L
        // This field is written only when utm_source is non-empty; otherwise it keeps its earlier
        // value.
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "utm_source")
                .orEmpty().isNotEmpty()
        ) {
            mRequestParam.mRoomsData.shareFromUserId = shareFromUserId.toString()
        }
        val shareLiveIntent =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "share_live_intent")
        // shareSource and shareIntent are always overwritten by one of the branches below. They
        // become empty strings when neither the URI nor its params_url carries share_live_intent.
        if (shareLiveIntent.isNullOrEmpty()) {
            // Fall back to the share intent carried inside params_url
            val paramsUrl =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "params_url")
                    .orEmpty()
            // The source label is set only when an intent is actually found. For example, a
            // params_url without share_live_intent yields "" and "".
            val (shareSource, shareIntent) = if (paramsUrl.isEmpty()) {
                "" to ""
            } else {
                val value =
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(paramsUrl), "share_live_intent")
                        .orEmpty()
                (if (value.isNotEmpty()) "deeplink_share_source" else "") to value
            }
            mRequestParam.mRoomsData.shareSource = shareSource
            mRequestParam.mRoomsData.shareIntent = shareIntent
        } else {
            // A non-empty share_live_intent on the outer URI wins over anything inside params_url.
            mRequestParam.mRoomsData.shareSource = "deeplink_share_source"
            mRequestParam.mRoomsData.shareIntent = shareLiveIntent
        }

        mRequestParam.mRoomsData.randomMatchLinkPageEntrance =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "random_match_link_page_entrance")
        mRequestParam.mLogData.guestRequestId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "guest_request_id")
        mRequestParam.mRoomsData.shareLiveTraceId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "share_live_trace_id")
        // Exact, case-sensitive match, so "TRUE" or "yes" are ignored. The field is never set back
        // to false here.
        val hasCommerceGoods =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "has_commerce_goods")
        if (hasCommerceGoods == "true"
            || hasCommerceGoods == "1"
        ) {
            mRequestParam.mRoomsData.hasCommerceGoods = true
        }
        // Same business_extra handling as in parseEnterParams, plus the two webapp_live fields.
        // Malformed JSON throws JSONException out of this method.
        if (null != UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "business_extra")) {
            JSONObject(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "business_extra")).run {
                val isFirstRecharge: Int = optInt("is_first_recharge", -1)
                if (isFirstRecharge > -1) {
                    mRequestParam.mLogData.isFirstRecharge = isFirstRecharge
                }
                val rechargePackage: Int = optInt("recharge_package", -1)
                if (rechargePackage > -1) {
                    mRequestParam.mLogData.rechargePackage = rechargePackage
                }
                val rechargeType: String = optString("recharge_type")
                if (!TextUtils.isEmpty(rechargeType)) {
                    mRequestParam.mLogData.rechargeType = rechargeType
                }
                val balanceLiveLine: Int = optInt("balance_live_line", -1)
                if (balanceLiveLine > -1) {
                    mRequestParam.mLogData.balanceLiveLine = balanceLiveLine
                }
                val balanceLivePosition: Int = optInt("balance_live_position", -1)
                if (balanceLivePosition > -1) {
                    mRequestParam.mLogData.balanceLivePosition = balanceLivePosition
                }
                val isConsumeNewUser: Int = optInt("is_consume_new_user", -1)
                if (isConsumeNewUser > -1) {
                    mRequestParam.mLogData.isConsumeNewUser = isConsumeNewUser
                }
                // The two webapp_live fields are read only here, so links parsed by
                // parseEnterParams never set them.
                val webappLiveLine: Int = optInt("webapp_live_line", -1)
                if (webappLiveLine > -1) {
                    mRequestParam.mLogData.webappLiveLine = webappLiveLine
                }
                val webappLivePosition: Int = optInt("webapp_live_position", -1)
                if (webappLivePosition > -1) {
                    mRequestParam.mLogData.webappLivePosition = webappLivePosition
                }
            }
        }
        mRequestParam.mRoomsData.multiAccountPushUid =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "multi_account_push_uid")
        mRequestParam.mRoomsData.enterForJoinDirect =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "join_direct")
        // Rebuilt on every call with all four keys present; a key's value is null when the
        // parameter is missing.
        mRequestParam.mRoomsData.rechargeReminderPushList = hashMapOf(
            "is_recharge_reminder" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "is_recharge_reminder"),
            "is_bubble_clickable" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "is_bubble_clickable"),
            "coin_balance_log" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "coin_balance_log"),
            "reminder_bubble_coin_balance_threshold" to UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "reminder_bubble_coin_balance_threshold")
        )
        // Same defaulting as in parseEnterParams, so isDirectOpenApp is never null after either
        // parser.
        mRequestParam.mLogData.isDirectOpenApp =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "is_direct_open_app")
                ?: "0"
        mRequestParam.mLogData.webId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "wid")
        // A missing template_id becomes "0".
        mRequestParam.mLogData.templateID = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "template_id") ?: "0"
        mRequestParam.mRoomsData.mentionMsgId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "mention_msg_id")
        // Placed after the merge/method branch, so enter_from_merge or enter_method from the share
        // source take precedence over the values set there.
        parseShareParams(intent, mRequestParam)
        mRequestParam.mLogData.enterMgReason =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(intent, "enter_mg_reason")
    }


    @JvmStatic
    fun setStreamData(
        mRequestParam: EnterRoomConfig,
        pullStreamUrl: String?,
        pullSDKParam: String?,
        pullStreamData: String?,
        pullDefaultResolution: String?,
        streamType: Int,
        srConfig: StreamUrlExtra.SrConfig?,
        captionStreamDelayMs: Long?,
        options: String?,
        aliveTimestamp: Long?,
        drmType: Int?
    ) {
        mRequestParam.mStreamData.pullStreamUrl = pullStreamUrl
        mRequestParam.mStreamData.pullSDKParam = pullSDKParam
        mRequestParam.mStreamData.pullStreamData = pullStreamData
        mRequestParam.mStreamData.pullDefaultResolution = pullDefaultResolution
        mRequestParam.mStreamData.streamType = streamType
        mRequestParam.mStreamData.options = options
        // With a null srConfig the three SR fields keep their earlier values instead of being
        // cleared.
        srConfig?.let {
            mRequestParam.mStreamData.extraStreamSREnable = it.enabled
            mRequestParam.mStreamData.extraStreamSRAntiAlias = it.antiAlias
            mRequestParam.mStreamData.extraStreamSRStrength = it.strength
        }
        // The nullable delay, alive timestamp and DRM type follow the same rule: null means keep
        // the current value.
        captionStreamDelayMs?.let {
            mRequestParam.mStreamData.captionStreamDelayMs = it
        }
        aliveTimestamp?.let {
            mRequestParam.mStreamData.aliveTimestamp = it
        }
        drmType?.let {
            mRequestParam.mStreamData.drmType = it
        }
    }


    @JvmStatic
    fun setSubStreamData(
        mRequestParam: EnterRoomConfig,
        pullStreamUrl: String?,
        pullSDKParam: String?,
        pullStreamData: String?,
        pullDefaultResolution: String?,
        streamType: Int,
        srConfig: StreamUrlExtra.SrConfig?,
        captionStreamDelayMs: Long?,
        options: String?,
        enlargeViewInfo: Boolean?
    ) {
        // A null value counts as false, which marks the sub stream as horizontal and the main
        // stream as not horizontal.
        val isSideBySideMode: Boolean = enlargeViewInfo ?: false
        mRequestParam.mSubStreamData.pullStreamUrl = pullStreamUrl
        mRequestParam.mSubStreamData.pullSDKParam = pullSDKParam
        mRequestParam.mSubStreamData.pullStreamData = pullStreamData
        mRequestParam.mSubStreamData.pullDefaultResolution = pullDefaultResolution
        mRequestParam.mSubStreamData.streamType = streamType
        mRequestParam.mSubStreamData.options = options
        // As in setStreamData, a null srConfig or delay keeps the sub stream's current values.
        srConfig?.let {
            mRequestParam.mSubStreamData.extraStreamSREnable = it.enabled
            mRequestParam.mSubStreamData.extraStreamSRAntiAlias = it.antiAlias
            mRequestParam.mSubStreamData.extraStreamSRStrength = it.strength
        }
        captionStreamDelayMs?.let {
            mRequestParam.mSubStreamData.captionStreamDelayMs = it
        }
        // The main and sub stream always take opposite orientations
        mRequestParam.mSubStreamData.isMultiStreamMode = true
        // For example, true makes mStreamData horizontal and mSubStreamData not horizontal; false
        // or null gives the reverse.
        mRequestParam.mSubStreamData.isHorizontalStream = !isSideBySideMode
        // This method writes mStreamData too, so even a caller that only fills the sub stream
        // switches the main stream into multi-stream mode.
        mRequestParam.mStreamData.isMultiStreamMode = true
        mRequestParam.mStreamData.isHorizontalStream = isSideBySideMode
    }

}
