/*
 * Checks a bridge request to post bulletin-board messages, turns each requested entry into a
 * create request plus a locally built display item, and publishes both lists in one event. handle
 * first validates the board id, that postDetailData is non-empty, and that eventData matches it in
 * size when mocking is on. It then walks postDetailData by index and pairs each entry with the
 * eventData at the same index, whose item type picks a text, hybrid-card or image builder. Any
 * missing field ends the whole call through reportWrongData before anything is posted. Only when
 * every entry succeeds is the event posted and a success result returned; thrown exceptions are
 * reported the same way as bad data.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinImageInfo
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardUIInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridCardConfigStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinImage
import com.ss.android.ugc.aweme.notice.repo.list.bean.SingleBulletinItemCreateInfo
import java.util.ArrayList
import java.util.LinkedHashMap

class PostBulletinMessageMethod : PostBulletinMessageMethod2() {
    companion object {
        @JvmStatic
        fun reportWrongData(callback: CompletionBlock<XBaseResultModel>, desc: String) {
            BridgeCallbackHelper.fail(
                callback,
                1,
                "wrong data: $desc"
            )
        }
    }

    override fun handle(
        params: PostBulletinMessageParams,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeContext2
    ) {
        // A missing, non-numeric or zero id all become 0 and are rejected, e.g. "abc" parses to
        // null, falls back to 0 and fails.
        val bbId = params.bulletinBoardId.toLongOrNull() ?: 0L
        if (bbId == 0L) {
            BridgeCallbackHelper.fail(
                callback,
                1,
                "bbId or itemId is null"
            )
            return
        }

        if (params.postDetailData.isEmpty()) {
            BridgeCallbackHelper.fail(
                callback,
                1,
                "postDetailData is empty"
            )
            return
        }

        // A null needMockMessage counts as true, so the size check is skipped only when it is
        // explicitly false; even then, a shorter eventData still fails later, when the loop finds
        // no entry at some index.
        if (params.needMockMessage != false && (params.postDetailData.size != params.eventData.size)) {
            BridgeCallbackHelper.fail(
                callback,
                1,
                "if u need mock ui, postDetailData and eventData size should be equal"
            )
            return
        }

        try {
            val createItemsParamList = mutableListOf<SingleBulletinItemCreateInfo>()
            val itemList = mutableListOf<BulletinBaseItem>()
            BulletinLogger.info("PostBulletinMessageMethod", "postDetailData : ${params.postDetailData}")

            params.postDetailData.forEachIndexed { i, data ->
                val itemType: Int = data.itemType.toInt()
                // channelId falls back to the board id when it is absent or not numeric; this
                // create request is kept only if the matching display item below builds
                // successfully.
                val item = SingleBulletinItemCreateInfo(
                    type = itemType,
                    channelId = data.channelId?.toLongOrNull() ?: bbId,
                    text = data.text,
                    imageInfoListStr = data.images,
                    linkListStr = data.links,
                    relationBbId = data.aid?.let { CastLongProtector.parseLong(it) },
                    extra = data.extra
                )
                val eventData = params.eventData.getOrNull(i)
                if (eventData == null) {
                    reportWrongData(callback, "mock data is null")
                    // Because forEachIndexed is inline, this return leaves handle itself, not just
                    // this iteration, so items built for earlier indexes are dropped and no event
                    // is posted; the same holds for every return inside the loop.
                    return
                }
                BulletinLogger.info("PostBulletinMessageMethod", "postDetailData : ${eventData}")
                // The branch is chosen by eventData.itemType compared against enum ordinals, so
                // reordering BulletinContentType constants changes which integer selects which
                // builder; it is not checked against data.itemType used for the create request.
                val base = when (eventData.itemType) {
                    BulletinContentType.TEXT.ordinal -> {
                        val text = eventData.text
                        if (text == null) {
                            reportWrongData(callback, "text is null")
                            return
                        }
                        // The text item takes its style from eventData and its extra from the
                        // postDetailData entry.
                        BulletinSubscriptionRepo.createItem(
                            bbId,
                            BulletinContentType.TEXT.ordinal,
                            text,
                            null,
                            data.extra,
                            null,
                            eventData.styleStruct
                        )
                    }

                    BulletinContentType.LYNX_CARD.ordinal -> {
                        val cardType = eventData.cardType
                        if (cardType == null) {
                            reportWrongData(callback, "cardType is null")
                            return
                        }
                        val cardTypeLong = cardType.toLongOrNull()
                        // A non-numeric cardType ends the call here with the same message as a
                        // missing one.
                        if (cardTypeLong == null) {
                            reportWrongData(callback, "cardType is null")
                            return
                        }

                        val businessType = eventData.businessType
                        if (businessType == null) {
                            reportWrongData(callback, "businessType is null")
                            return
                        }

                        val cardInfoData = eventData.cardInfo
                        if (cardInfoData == null) {
                            reportWrongData(callback, "card info is null")
                            return
                        }

                        // The numeric card type must have an entry in the scheme config map;
                        // unknown types stop the call.
                        val scheme = BulletinLynxSchemeConfig.schemeMap.value[cardTypeLong]
                        if (scheme == null) {
                            reportWrongData(callback, "scheme is null")
                            return
                        }
                        BulletinLogger.info("jdoe scheme", "scheme")

                        // The URL with appended parameters is used only to read layout query
                        // parameters; the card config below stores the bare scheme.
                        val url = if (StringChecks.isAllowedUrl(scheme)) {
                            SparkUrlHelper.appendParams(scheme, AccountUtils.currentUserId())
                        } else scheme

                        val uri = UriProtector.parse(url)
                        // A missing or non-integer value falls back to the defaults, e.g. no
                        // bulletin_card_width gives a 260 by 185 card at position 1.
                        val width = uri.getQueryParameter("bulletin_card_width")?.toIntOrNull() ?: 260
                        val height = uri.getQueryParameter("bulletin_card_height")?.toIntOrNull() ?: 185
                        val position = uri.getQueryParameter("bulletin_position")?.toIntOrNull() ?: 1
                        // A flag stays on unless its query parameter is exactly 0.
                        val enableEmoji = uri.getQueryParameter("enable_emoji")?.toIntOrNull() != 0
                        // A non-integer value such as "false" parses to null and so also leaves
                        // the flag on.
                        val enableAvatar = uri.getQueryParameter("enable_avatar")?.toIntOrNull() != 0
                        val enableLongPress = uri.getQueryParameter("enable_long_press_panel")?.toIntOrNull() != 0
                        val enableViewCount = uri.getQueryParameter("enable_view_count")?.toIntOrNull() != 0
                        val enableReport = uri.getQueryParameter("enable_report")?.toIntOrNull() != 0

                        val lynxUrlStruct = BulletinHybridCardConfigStruct(
                            scheme,
                            width,
                            height,
                            null,
                            null
                        )

                        val cardInfoKvs = mutableListOf<BulletinCardKV>()
                        // Every top-level key of the card's extra JSON becomes a key/value pair,
                        // with each value passed as its toString or as null.
                        val tempMap = GsonHolder3.fromJson<Map<String, Any?>>(cardInfoData.extra ?: "", Map::class.java)
                        tempMap.forEach { (key, value) ->
                            cardInfoKvs.add(BulletinCardKV(key, value?.toString()))
                        }

                        // Only a string value under this key is passed on; any other type or a
                        // missing key gives null.
                        val extraData = tempMap["bb_inspiration_card_key"] as? String

                        val lynxCardInfo = BulletinCardUIInfo(
                            null,
                            null,
                            cardInfoData.title,
                            cardInfoData.content,
                            cardInfoData.buttonText,
                            cardInfoData.buttonAction?.toLong() ?: 1L,
                            null,
                            null,
                            cardInfoKvs,
                            null,
                            null
                        )

                        val cardInfo = BulletinCardInfo(
                            cardTypeLong,
                            businessType,
                            lynxCardInfo,
                            lynxUrlStruct,
                            position,
                            enableEmoji,
                            enableAvatar,
                            enableLongPress,
                            enableViewCount,
                            enableReport,
                            true,
                            null,
                            null
                        )
                        BulletinLogger.info("PostBulletinMessageMethod", cardInfo.toString())

                        // item.extra is the same data.extra used for the create request, and
                        // extraData is the inspiration-card value read above.
                        BulletinSubscriptionRepo.createItem(
                            bbId,
                            BulletinContentType.LYNX_CARD.ordinal,
                            null,
                            cardInfo,
                            item.extra, extraData
                        )
                    }

                    BulletinContentType.IMAGE.ordinal -> {
                        val image = eventData.cardInfo?.image
                        val imageOriginUrl = image?.originUrl
                        val imageInfoListStr = data.images
                        BulletinLogger.info("PostBulletinMessageMethod", "handle: images = ${data.images}")

                        // Missing image data yields null instead of a specific message, so the
                        // generic "base is null" report below covers these cases.
                        if (image == null || imageOriginUrl == null || imageInfoListStr.isNullOrEmpty()) {
                            null
                        } else {
                            // A TypeToken keeps the generic list type, which a plain class literal
                            // would lose to erasure.
                            val type = object : TypeToken<List<BulletinImageInfo?>?>() {}.type
                            val imageInfoList = GsonHolder3.fromJson<List<BulletinImageInfo?>>(imageInfoListStr, type).also {
                                BulletinLogger.info("PostBulletinMessageMethod", "handle: imageInfoList = $it")
                            }
                            // Only the first parsed image info is used; an empty list leaves it
                            // null, and the photo item is still built.
                            val imageInfo = imageInfoList.firstOrNull()
                            val itemId = LocalIdGenerator.nextId()
                            val currentTimeStamp = System.currentTimeMillis()
                            val currentTimeStamp2 = System.currentTimeMillis()
                            // If the user service is not an AccountService, this cast throws and
                            // the catch below reports it as wrong data.
                            val curUser = (AccountProxy.userService() as AccountService).curUser

                            BulletinPhotoItem(
                                0,
                                true,
                                currentTimeStamp,
                                currentTimeStamp2,
                                false,
                                null,
                                imageInfo,
                                listOf(
                                    BulletinImage(
                                        UrlModel().apply {
                                            setUrlList(imageOriginUrl.urlList)
                                            setUri(imageOriginUrl.uri)
                                            // Absent origin dimensions become 0; the crop URL gets
                                            // no dimensions at all.
                                            setWidth(imageOriginUrl.width?.toInt() ?: 0)
                                            setHeight(imageOriginUrl.height?.toInt() ?: 0)
                                        },
                                        UrlModel().apply {
                                            setUrlList(image.cropUrl?.urlList)
                                            setUri(image.cropUrl?.uri)
                                        },
                                        imageInfo?.type
                                    )
                                ),
                                itemId,
                                0,
                                null,
                                AccountUtils.currentUserId(),
                                false,
                                false,
                                false,
                                0,
                                0,
                                curUser,
                                false,
                                ArrayList(),
                                0,
                                ArrayList(),
                                bbId.toString(),
                                null,
                                null
                            )
                        }
                    }

                    else -> {
                        // Item types other than text, card and image are rejected through the null
                        // check that follows.
                        BulletinLogger.info("PostBulletinMessageMethod", "default is null")
                        null
                    }
                }
                if (base == null) {
                    reportWrongData(callback, "base is null")
                    return
                }
                // Both lists are appended together only after the item is built, so index i of one
                // always matches index i of the other.
                createItemsParamList.add(item)
                itemList.add(base)
            }

            val mobParams = LinkedHashMap<String, String>()
            // Every mob extra value is stringified; channel_id is written afterwards, so it
            // overrides a mobExtra key of the same name.
            params.mobExtra?.forEach { (key, value) ->
                mobParams[key] = value.toString()
            }
            mobParams["channel_id"] = bbId.toString()
            // A missing needQuickFail counts as false.
            val needQuickFail = params.needQuickFail ?: false
            // The success result below is sent as soon as post returns; the outcome of item
            // creation is not awaited here.
            EventBusWrapper.post(
                PostBulletinMessageEvent(bbId, createItemsParamList, itemList, mobParams, needQuickFail)
            )

            val containerId = IBridgeSdkContext?.containerID
            val result = BridgeModelFactory.create(PostBulletinMessageResult::class.java, containerId) as PostBulletinMessageResult
            result.statusMsg = "success"
            result.statusCode = 0
            result.toastMsg = "success"
            // Callers always get an empty serverExtra map on success.
            result.serverExtra = LinkedHashMap()
            callback.onSuccess(result, "success")
        } catch (ex: Exception) {
            // Any exception from parsing, casting or event posting is reported through the same
            // wrong-data path, with the exception's toString as the description.
            reportWrongData(callback, ex.toString())
        }
    }

}
