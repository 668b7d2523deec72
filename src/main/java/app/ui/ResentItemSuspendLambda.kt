/*
 * Re-sends a bulletin item. It removes the item's entry from the board's persisted not-sent list,
 * swaps the item in the presenter for a resent copy, starts perf tracking and reports the send
 * event. It then publishes through the photo, video or generic path that fits the item, and the
 * trace begun at entry is ended on the early return and at the end.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.utils.JsonParseUtils

suspend fun resentItem(model: BulletinPublishViewModel, bulletinItem: BulletinBaseItem) {
        TraceLogger.begin("BulletinPublishViewModel@b5de.resentItem$1")
        val boardParam = model.bulletinParam
        val bulletinBoardId = boardParam?.bulletinBoardId
        // Without board params or a board id, nothing is changed or sent.
        if (boardParam == null || bulletinBoardId == null) {
            TraceLogger.end("BulletinPublishViewModel@b5de.resentItem$1")
            return
        }
        try {
            // The stored value is a JSON list of BulletinStoreItem under a key built from the
            // board id. A missing key reads as an empty JSON list.
            val allItems = JsonParseUtils.parseList(
                BulletinStoreItem::class.java,
                BulletinPublisher.kevaStore()
                    .getString(
                        "bulletin_list_not_send_list%s".format(bulletinBoardId),
                        JsonParseUtils.toJson(emptyList<BulletinStoreItem>())
                    )
            )
            val protectItems = ArrayList(allItems)
            // Each entry holds one slot per item kind, and LINK and TEXT both match against
            // textItem. Item types without a slot never match, so the list is written back
            // unchanged.
            val targetItem = protectItems.find { storeItem ->
                when (bulletinItem.getItemType()) {
                    BulletinItemType.LINK, BulletinItemType.TEXT -> storeItem.textItem
                        ?.areItemTheSame(bulletinItem) == true

                    BulletinItemType.IMAGE -> storeItem.imageItem
                        ?.areItemTheSame(bulletinItem) == true

                    BulletinItemType.FORWARD -> storeItem.videoItem
                        ?.areItemTheSame(bulletinItem) == true

                    BulletinItemType.LYNX_CARD -> storeItem.lynxCardItem
                        ?.areItemTheSame(bulletinItem) == true

                    else -> false
                }
            }
            // Only the first matching entry is removed, so any duplicates stay stored.
            targetItem?.let(protectItems::remove)
            BulletinPublisher.kevaStore().storeString(
                "bulletin_list_not_send_list%s".format(bulletinBoardId),
                JsonParseUtils.toJson(protectItems)
            )
        } catch (exception: Exception) {
            BulletinUtils.boardDebug("removeNotSendItem() error - e.message = ${exception.message}")
            // Any failure while reading, matching or writing clears this board's whole not-sent
            // list by storing null. The re-send still continues afterwards.
            BulletinPublisher.kevaStore().storeString(
                "bulletin_list_not_send_list%s".format(bulletinBoardId),
                null
            )
        }
        // The copy carries isResent and the board id, and it is what the presenter, perf tracker,
        // report and publishers receive.
        val resentItem = BulletinItemCopier.copyWithDefaults(
            bulletinItem,
            isResent = true,
            boardId = bulletinBoardId
        )
        model.presenter.replace(bulletinItem, resentItem, BulletinUpdateType.RESENT)
        BulletinPerfTracker.startPerf(resentItem, bulletinBoardId)
        // toMutableMap copies the event map, so adding is_resend leaves resentItem.eventMap
        // untouched. The same map is then passed to both the report and the publisher.
        val sharedEventMap = resentItem.eventMap.toMutableMap().also { map ->
            map["is_resend"] = "1"
        }
        BulletinEventReporter.reportSendMessage(bulletinBoardId, sharedEventMap)
        when {
            // Photos whose image has not been uploaded yet go through the photo publisher
            resentItem is BulletinPhotoItem && resentItem.imageInfo?.uri.isNullOrEmpty() -> {
                BulletinPublisher.publishPhoto(resentItem.editModel, bulletinBoardId, true, sharedEventMap, resentItem)
            }

            // A card takes the video path when its schema's spark_page query parameter equals
            // social_inbox_bulletin_media_card. A missing card, config or schema fails the check
            // and falls through to publishItem.
            resentItem is BulletinCardItem && resentItem.hybridCard?.hybridConfigInfo?.schema?.let { value ->
                Uri.parse(value)?.getQueryParameter("spark_page")
            } == "social_inbox_bulletin_media_card" -> {
                BulletinPublisher.publishVideo(resentItem.editModel, bulletinBoardId, true, sharedEventMap, resentItem)
            }

            else -> {
                BulletinPublisher.publishItem(bulletinBoardId, resentItem, true, sharedEventMap, CoroutineContextHolder.DEFAULT)
            }
        }
        TraceLogger.end("BulletinPublishViewModel@b5de.resentItem$1")
    }
