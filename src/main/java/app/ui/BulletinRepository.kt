/*
 * Manages the bulletin board's publish flow, taking each post from a local placeholder to a server
 * result. Items go into pendingItems as soon as they are built and are then sent on publishScope.
 * The success and failure paths take them out again and notify every BulletinPublishCallback in
 * publishListeners. Photo and video posts go through the media publisher, and videoItems and
 * videoTasks are keyed by creation id so that onPublishStatus can match later upload events to the
 * card and its stopwatch. Live room and live event shares call the multi-item endpoint directly
 * and turn the per-item status codes into a PublishResult, which showPublishResultToast presents
 * to the user.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import app.listener.ShareRetryClickListener
import app.listener.ShareToastClickListener

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.PatternProtector
import com.google.gson.h
import com.google.gson.n
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardUIInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCreateMultiItemResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridCardConfigStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.SingleBulletinItemCreateInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

object BulletinRepository {
    /**
     * Default link pattern for matchLinks, used when the remote setting supplies none. It is
     * case-insensitive and needs at least one dot between host labels: in "see a.co/x now" it
     * matches "a.co/x", while a bare "localhost" does not match.
     */
    private const val LINK_PATTERN =
        "(?i)((https?):\\/\\/)?((xn--)?[\\w]+(-[\\w]+)*)(\\.((xn--)?[\\w]+(-[\\w]+)*))+(:[0-9]+)?(\\/([\\w.\\-_~!\$&'()*+,;=:@%])+)*\\/?(\\?([\\w\\?.\\-_~!\$&'()*+,;=:@%\\/])*)?(#([\\w\\?.\\-_~!\$&'()*+,;=:@%])*)?"

    /**
     * Set from elsewhere and read only by publishVideo, which asks it for an index for the media
     * card schema.
     */
    @JvmField
    var keyResolver: BulletinKeyResolver? = null
    /**
     * Holds items shown locally that the server has not yet confirmed. onItemGenerated2 and
     * onItemsGenerated add to it, and the publish success and failure paths remove from it.
     * insertOpenPostAutoShareGuideIfNeed scans it so that only one auto-share guide is queued at a
     * time. Coroutines on publishScope read and change it, and so do callers of the public
     * methods.
     */
    @JvmField
    val pendingItems = ConcurrentLinkedQueue<BulletinBaseItem>()
    /**
     * Each publishPhoto call adds one entry, and its size before the add is part of the new key.
     * While entries are only added, every key is new. The values are stored as null here.
     */
    @JvmField
    val photoItems = LinkedHashMap<String, BulletinPhotoItem?>()
    /**
     * Video cards keyed by creation id. publishVideo first stores the key with null and then
     * stores the card or the resent item. onPublishStatus looks up the event's creation id here,
     * and an absent or null entry makes its failure and finish branches return before reporting
     * anything.
     */
    @JvmField
    val videoItems = LinkedHashMap<String, BulletinHybridCardItem?>()
    /**
     * Upload stopwatches keyed by creation id. The failure branch stops a stopwatch but keeps its
     * entry. The finish branch removes the entry, so a finished upload is no longer tracked here.
     */
    @JvmField
    val videoTasks = LinkedHashMap<String, Stopwatch?>()
    /**
     * Receives every publish outcome. Each notify method walks the whole queue in insertion order,
     * and the concurrent queue lets listeners be added or removed while a walk is in progress.
     */
    @JvmField
    val publishListeners = ConcurrentLinkedQueue<BulletinPublishCallback>()

    /**
     * The flag is read once, when the object is first initialised, and picks the IO or the Default
     * dispatcher for every launch in this object. A later change to the flag does not affect the
     * scope that already exists.
     */
    @JvmField
    val publishScope = if (AbTestManager.getInstance().getBooleanValue(31744, "bulletin_publish_scope_setting", true, true)) {
        CoroutineScope(Dispatchers.IO)
    } else {
        CoroutineScope(Dispatchers.Default)
    }

    init {
        // Because it is added first, the reporter adapter is called before any listener added
        // later.
        publishListeners.add(BulletinEventReporterAdapter())
        EventBus.getDefault().LJIJJ(this)
    }

    /**
     * Handles media publish status events for uploads started in publishVideo. Events with no
     * publish model or no creation id are ignored. Type 2 only logs. Type 9 reports a failed
     * upload and passes VIDEO_UPLOAD_FAILED to the listeners. Type 10 reports a successful upload
     * and then creates the bulletin item for the new aweme on the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishStatus(event: PopupEvent) {
        BulletinLogger.logBoard("onPublishStatus() event = $event")

        val publishModel = event.publishModel ?: return
        val creationId = publishModel.creationId ?: return

        when (event.eventType) {
            // publish started
            2 -> {
                BulletinLogger.logBoard("handleVideoEvent PUBLISH_START")
            }
            // publish failed
            9 -> {
                BulletinLogger.logBoard("handleVideoEvent PUBLISH_FAILED")
                // When publishVideo stored only the null placeholder for this key, handling stops
                // here with no report.
                val bulletinItem = videoItems[creationId] ?: return
                val stopwatch = videoTasks[creationId]
                stopwatch?.stop()

                // Drops the video_uploading entry that publishVideo put into the card's extras, so
                // after a failure the card no longer carries that marker.
                val extras = bulletinItem.hybridCard?.hybridCardUIInfo?.extra
                if (extras.isNotEmptyList() && extras != null) {
                    extras.removeAll { it?.key == "video_uploading" }
                }

                val timeInterval = stopwatch?.elapsed().orZero()

                // video_duration is the string that publishVideo stored from model.videoLength. If
                // it is missing or not a number, toLongOrNull yields null, and orZero then
                // receives that null.
                val videoDuration = bulletinItem.hybridCard?.hybridCardUIInfo?.extra
                    ?.firstOrNull { it?.key == "video_duration" }?.value?.toLongOrNull().orZero()

                // Uses the same event name as the finish branch; only upload_video_success
                // differs, 0 here and 1 there.
                EventLogger.trackText2ImageJson(
                    "bulletin_board_upload_video",
                    JSONObject().apply {
                        put("upload_video_success", 0)
                        put("time_interval", timeInterval)
                        put("video_duration", videoDuration)
                    }
                )

                // Listeners get the error code with no message, together with the card's own
                // eventMap as arguments.
                for (callback in publishListeners) {
                    callback.onPublishFailed(bulletinItem, BulletinErrorCode.VIDEO_UPLOAD_FAILED.statusCode, null, bulletinItem.eventMap)
                }
            }
            // publish fully finished
            10 -> {
                BulletinLogger.logBoard("handleVideoEvent PUBLISH_TOTAL_FINISH")
                val bulletinItem = videoItems[creationId] ?: return
                // Removing the stopwatch ends timing for this creation id, but the card itself
                // stays in videoItems.
                val elapsed = videoTasks.remove(creationId)?.let {
                    it.stop()
                    it.elapsed()
                }
                val timeInterval = elapsed.orZero()

                val videoDuration = bulletinItem.hybridCard?.hybridCardUIInfo?.extra
                    ?.firstOrNull { it?.key == "video_duration" }?.value?.toLongOrNull().orZero()

                EventLogger.trackText2ImageJson(
                    "bulletin_board_upload_video",
                    JSONObject().apply {
                        put("upload_video_success", 1)
                        put("time_interval", timeInterval)
                        put("video_duration", videoDuration)
                    }
                )

                // If the event data is not an Aweme, the upload has already been reported as
                // successful, but no bulletin item is created.
                val aweme = event.data as? Aweme ?: return
                // publishFrom serves as the channel. When it is null, the string channel id
                // becomes "0" and the item's channel field becomes 0L. A non-numeric publishFrom
                // keeps its raw string as the channel id but still gives 0L in the item.
                val channelId = bulletinItem.publishFrom ?: "0"

                // Sends a single LYNX_CARD item whose extra JSON holds the video card type and the
                // aweme id, with isRemind false and resend true. For example, publishFrom "123"
                // and aid "456" give channel 123 and an aweme_id of "456".
                publishMultiItems(
                    channelId,
                    listOf(
                        SingleBulletinItemCreateInfo(
                            BulletinItemType.LYNX_CARD.ordinal,
                            bulletinItem.publishFrom?.toLongOrNull() ?: 0L,
                            null, null, null, null,
                            JsonParseUtils.toJson(
                                mapOf(
                                    "card_type" to BulletinBoardCardType.BULLETIN_BOARD_CARD_TYPE_VIDEO.type.toString(),
                                    "aweme_id" to aweme.aid
                                )
                            )
                        )
                    ),
                    listOf(bulletinItem),
                    false,
                    bulletinItem.eventMap,
                    true
                )
            }
            else -> {
                BulletinLogger.logBoard("handleVideoEvent Other STATUS:${event.eventType}")
            }
        }
    }

    /**
     * After a post succeeds, queues one inline guide that invites the user to turn on
     * auto-sharing. It adds nothing when the sender is not a BulletinVideoItem, its source is not
     * the default one, auto share is disabled, the account is private, auto-share posting is
     * already on, the user has clicked the guide before, the stored show count has reached the
     * experiment limit, or a guide of this type is already pending.
     */
    @JvmStatic
    fun insertOpenPostAutoShareGuideIfNeed(response: BulletinItem, senderData: BulletinBaseItem) {
        BulletinLogger.logBoard("insertOpenPostAutoShareGuideIfNeed")
        val videoItem = senderData as? BulletinVideoItem ?: return
        if (videoItem.source != DefaultTypeHolder.DEFAULT.type) {
            BulletinLogger.logBoard("insertOpenPostAutoShareGuideIfNeed not from bb")
            return
        }
        BulletinLogger.logBoard("shouldShowAutoSharePostGuide")
        if (!AutoShareSettings.isEnabled()) {
            BulletinLogger.logBoard("shouldShowAutoSharePostGuide auto share disable")
            return
        }
        if (AccountUserHolder.curUser.isPrivateAccount || BulletinAutoShareDataManager.isAutoSharePostOpened()) return
        // Both the clicked flag and the show count use keys with the current user id appended, so
        // each account keeps its own values. Nothing in this method increments the count.
        val repo = Keva.getRepo("bulletin_board_auto_share_data_cache_repo")
        val isClicked = repo.getBoolean(
            "auto_share_is_clicked${(ServiceLocator.accountService as AccountUserServiceImpl).curUserId}",
            false
        )
        BulletinLogger.logBoard("shouldShowAutoSharePostGuide isClicked = $isClicked")
        if (isClicked) return
        val showCount = repo.getInt(
            "auto_share_guide_count${(ServiceLocator.accountService as AccountUserServiceImpl).curUserId}",
            0
        )
        BulletinLogger.logBoard("shouldShowAutoSharePostGuide showCount = $showCount")
        // For example, if the limit resolves to 1, a stored count of 0 lets the guide through and
        // a count of 1 returns here.
        if (showCount >= AbTestManager.getInstance().getIntValue(31744, 1, "bulletin_board_auto_share_guide_count", true)) return

        // Only one auto-share guide may wait in pendingItems; if one is already there, no second
        // one is built.
        val oldItem = pendingItems.firstOrNull { item ->
            item is InlineBulletinItem && item.templateType == BulletinGuideType.AUTO_SHARE_POST_GUIDE.type
        }
        BulletinLogger.logBoard("insertOpenPostAutoShareGuideIfNeed oldItem = $oldItem")
        if (oldItem != null) return

        // The guide reuses the server item id negated, so "789" becomes -789, which keeps it
        // negative like the other locally built items here. A missing or non-numeric id falls back
        // to a random negative value.
        val itemId = response.itemId?.toLongOrNull()?.unaryMinus() ?: BulletinLogger.randomNegativeLong()
        val createTime = System.currentTimeMillis()
        val updateTime = System.currentTimeMillis()

        val clickText = ResUtil.getText(R.string.ebe)
        // The clickable phrase is formatted into the guide sentence and then located with indexOf
        // to get the span bounds. If it is not found, start is -1, each setSpan below throws, and
        // the catches let the guide be queued without styling.
        val guideText = ResUtil.getTextFormatted(R.string.ebd, clickText)
        val start = guideText.indexOf(clickText)
        val end = start + clickText.length
        val builder = SpannableStringBuilder(guideText)

        // Last schema asked for, stopping at the first non-empty one
        var autoShareSchema: String? = null
        for (callback in publishListeners) {
            autoShareSchema = callback.getAutoShareGuideSchema(true, false)
            if (!autoShareSchema.isNullOrEmpty()) break
        }

        // Each span is set in its own try block, so a throw from one span does not stop the others
        // or the creation of the item.
        try {
            // The route target is the schema found in the loop above, and it stays null if no
            // listener returned one.
            builder.setSpan(RouteOpenClickListener(autoShareSchema), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (_: Throwable) {}

        try {
            builder.setSpan(
                ForegroundColorSpan(ResUtil.getColor(R.attr.a0y)),
                start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (_: Throwable) {}

        try {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (_: Throwable) {}

        // The guide has status 0, type NONE and is marked read. It is tied to the video's
        // publishFrom channel and carries the styled text as its content.
        val latestOpenPostItem = InlineBulletinItem(
            itemId,
            0,
            BulletinItemType.NONE,
            createTime,
            updateTime,
            true,
            videoItem.publishFrom,
            builder,
            BulletinGuideType.AUTO_SHARE_POST_GUIDE.type
        )
        // Goes through the same path as freshly built items, so the guide enters pendingItems and
        // the listeners are called with it.
        onItemGenerated2(latestOpenPostItem)
    }

    @JvmStatic
    fun insertPostAutoShareQuotaLimitInLineMessage(originItems: List<BulletinBaseItem>): List<BulletinBaseItem> {
        if (!AutoShareSettings.isEnabled()) {
            BulletinLogger.logBoard("insertPostAutoShareQuotaLimitInLineMessage failed due to auto share disable")
            return originItems
        }
        val latestItemsWithGuide = ArrayList<BulletinBaseItem>()
        var time = 0L
        var hasShownPostGuide = false
        for (item in originItems.toList()) {
            if (time > 0) {
                val createTime = item.createTime
                // Calendar.getInstance uses the device's default time zone, so day boundaries
                // follow local midnight.
                val calendar1 = Calendar.getInstance().apply { timeInMillis = createTime }
                val calendar2 = Calendar.getInstance().apply { timeInMillis = time }
                if (calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR) ||
                    calendar1.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH) ||
                    calendar1.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)
                ) {
                    hasShownPostGuide = false
                }
            }
            time = item.createTime
            // A notice already in the list marks its day as covered, so a list that already
            // carries one does not get a second one before the same day's forwards.
            if (item is InlineBulletinItem && item.templateType == BulletinGuideType.QUOTA_LIMIT.type) {
                hasShownPostGuide = true
            }
            // Example: two forwards A and B that both failed with QUOTA_LIMIT on one day give
            // [notice, A, B]. A third such forward on the next day gets its own notice in front of
            // it.
            if (item.itemType == BulletinItemType.FORWARD &&
                item.statusCode == BulletinErrorCode.QUOTA_LIMIT.statusCode &&
                !hasShownPostGuide) {
                // The notice copies the status, times and read flag of the item it precedes and
                // gets a random negative id.
                latestItemsWithGuide.add(
                    InlineBulletinItem(
                        BulletinLogger.randomNegativeLong(),
                        item.status,
                        BulletinItemType.NONE,
                        item.createTime,
                        item.updateTime,
                        item.isRead,
                        null,
                        StringResources.getString(R.string.ed2),
                        BulletinGuideType.QUOTA_LIMIT.type
                    )
                )
                hasShownPostGuide = true
            }
            latestItemsWithGuide.add(item)
        }
        return latestItemsWithGuide.toList()
    }

    @JvmStatic
    fun reportSendMessage(channelId: String, text: String?, enterFrom: String) {
        val eventMap = linkedMapOf(
            "enter_from" to when (enterFrom) {
                "live" -> "live_room_page"
                "live_event" -> "live_event_page"
                else -> ""
            },
            "entrance_page" to when (enterFrom) {
                "live" -> "live_room_page"
                "live_event" -> "live_event_page"
                else -> ""
            },
            "channel_id" to channelId,
            "enter_method" to when (enterFrom) {
                "live" -> "manual_share_live_card"
                "live_event" -> "manual_share_live_event"
                else -> ""
            },
            "content_type" to when (enterFrom) {
                "live_event" -> "live_event"
                "live" -> "live_card"
                else -> ""
            }
        )
        EventLogger2.sendMessage(channelId, eventMap)

        // The caption event repeats the page, channel and method fields, sets content_type to text
        // and marks is_link as 0.
        if (!text.isNullOrEmpty()) {
            val textEventMap = linkedMapOf(
                "enter_from" to when (enterFrom) {
                    "live" -> "live_room_page"
                    "live_event" -> "live_event_page"
                    else -> ""
                },
                "entrance_page" to when (enterFrom) {
                    "live" -> "live_room_page"
                    "live_event" -> "live_event_page"
                    else -> ""
                },
                "channel_id" to channelId,
                "enter_method" to when (enterFrom) {
                    "live" -> "manual_share_live_card"
                    "live_event" -> "manual_share_live_event"
                    else -> ""
                },
                "content_type" to "text",
                "is_link" to "0"
            )
            EventLogger2.sendMessage(channelId, textEventMap)
        }
    }

    @JvmStatic
    fun reportPublishFailure(channelId: Long?, text: String?, enterFrom: String, errorCode: Int, errorMessage: String?) {
        val failMessageEventMap = linkedMapOf(
            "enter_from" to when (enterFrom) {
                "live" -> "live_room_page"
                "live_event" -> "live_event_page"
                else -> ""
            },
            "entrance_page" to when (enterFrom) {
                "live" -> "live_room_page"
                "live_event" -> "live_event_page"
                else -> ""
            },
            "channel_id" to channelId.toString(),
            "enter_method" to when (enterFrom) {
                "live" -> "manual_share_live_card"
                "live_event" -> "manual_share_live_event"
                else -> ""
            },
            "content_type" to when (enterFrom) {
                "live_event" -> "live_event"
                "live" -> "live_card"
                else -> ""
            },
            "send_status" to "0",
            "error_code" to errorCode.toString(),
            "error_message" to (errorMessage ?: "")
        )
        EventLogger2.sendMessageResponse(channelId.toString(), failMessageEventMap)

        if (!text.isNullOrEmpty()) {
            val failContentEventMap = linkedMapOf(
                "enter_from" to when (enterFrom) {
                    "live" -> "live_room_page"
                    "live_event" -> "live_event_page"
                    else -> ""
                },
                "entrance_page" to when (enterFrom) {
                    "live" -> "live_room_page"
                    "live_event" -> "live_event_page"
                    else -> ""
                },
                "channel_id" to channelId.toString(),
                "enter_method" to when (enterFrom) {
                    "live" -> "manual_share_live_card"
                    "live_event" -> "manual_share_live_event"
                    else -> ""
                },
                "content_type" to "text",
                "send_status" to "0",
                "is_link" to "0",
                "error_code" to errorCode.toString(),
                "error_message" to (errorMessage ?: "")
            )
            EventLogger2.sendMessageResponse(channelId.toString(), failContentEventMap)
        }
    }

    @JvmStatic
    fun reportMultiItemResults(response: BulletinCreateMultiItemResponse, channelId: Long, from: String) {
        val enterFromPage = when (from) {
            "live" -> "live_room_page"
            "live_event" -> "live_event_page"
            else -> ""
        }
        val pageFrom = when (from) {
            "live" -> "live_room_page"
            "live_event" -> "live_event_page"
            else -> ""
        }
        val enterFrom = when (from) {
            "live" -> "manual_share_live_card"
            "live_event" -> "manual_share_live_event"
            else -> ""
        }

        response.itemInfo?.forEachIndexed { index, item ->
            val eventMap = linkedMapOf(
                "enter_from" to enterFromPage,
                "entrance_page" to pageFrom,
                "message_id" to item?.itemId.toString(),
                "channel_id" to channelId.toString(),
                "enter_method" to enterFrom,
                "content_type" to when (item?.type) {
                    BulletinItemType.LIVE_ROOM.ordinal -> "live_card"
                    BulletinItemType.LYNX_CARD.ordinal -> "live_event"
                    BulletinItemType.TEXT.ordinal -> "text"
                    else -> ""
                }
            )
            val isSuccess = (response.statusCodeList?.getOrNull(index) == 0)
            if (!isSuccess) {
                eventMap["send_status"] = "0"
                eventMap["error_code"] = response.statusCodeList?.getOrNull(index).toString()
                eventMap["error_message"] = response.statusMsgList?.getOrNull(index) ?: ""
            } else {
                eventMap["send_status"] = "1"
            }
            // Only text items get an is_link field, and it is always "0".
            if (item != null && item.type == BulletinItemType.TEXT.ordinal) {
                eventMap["is_link"] = "0"
            }
            EventLogger2.sendMessageResponse(channelId.toString(), eventMap)
        }
    }

    @JvmStatic
    fun onItemGenerated2(item: BulletinBaseItem) {
        BulletinLogger.logBoard("onItemGenerated(), publishListener:$publishListeners")
        pendingItems.add(item)
        publishListeners.forEach { it.onItemRemoved(item) }
    }

    @JvmStatic
    fun onItemsGenerated(items: List<BulletinBaseItem>) {
        BulletinLogger.logBoard("onItemGenerated(), publishListener:$publishListeners")
        pendingItems.addAll(items)
        publishListeners.forEach { callback -> items.forEach { callback.onItemRemoved(it) } }
    }

    @JvmStatic
    fun onPublishSuccess(result: BulletinItem, senderData: BulletinBaseItem, arguments: Map<String, String>) {
        insertOpenPostAutoShareGuideIfNeed(result, senderData)
        pendingItems.remove(senderData)
        publishListeners.forEach { it.onItemShow(result, senderData, arguments) }
    }

    @JvmStatic
    fun onPublishFailed2(channelId: String, senderData: BulletinBaseItem?, errCode: Int, errMsg: String?, arguments: Map<String, String>?) {
        BulletinLogger.logBoard("onPublishFailed() - item = $senderData, errorMsg = $errMsg")
        publishScope.launch { BulletinNotSentStore.save(channelId, senderData, errCode) }
        pendingItems.remove(senderData)
        publishListeners.forEach { it.onPublishFailed(senderData, errCode, errMsg, arguments) }
    }

    @JvmStatic
    fun sendResourceContainerEvent(channel: String, data: Map<String, String>) {
        if (data["enter_method"] == "guide_card") return
        EventBus2.post(BulletinCloseEvent(channel, "bulletin_resource_container_scene", null))
    }

    @JvmStatic
    fun notifyQuota(quota: Long?) {
        quota?.let { time -> publishListeners.forEach { it.setRetryDelay(time) } }
    }

    /**
     * Shares an existing aweme as a video item. It builds a local draft card with a random
     * negative id and the current user, starts perf tracking, queues the card through
     * onItemGenerated2, and then sends it on publishScope as a first send, not a resend. The
     * unique_key from extra, when present, is passed into the item.
     */
    fun publishAweme(
        channelId: String,
        aweme: Aweme,
        eventMap: Map<String, String>,
        source: DefaultTypeHolder = DefaultTypeHolder.DEFAULT,
        extra: Map<String, String>? = null
    ) {
        val createTime = System.currentTimeMillis()
        val updateTime = System.currentTimeMillis()
        val itemId = BulletinLogger.randomNegativeLong()
        val curUser = (ServiceLocator.accountService as AccountUserServiceImpl).curUser
        val videoItem = BulletinVideoItem(
            0, createTime, updateTime, aweme, itemId, 0, eventMap, curUser, false, null, 0, null,
            channelId, null, extra?.get("unique_key"), source.type
        )
        videoItem.isLocalDraftCard = true
        BulletinPerfTracker.startPerf(videoItem, channelId)
        onItemGenerated2(videoItem)
        publishScope.launch { publishItem2(channelId, videoItem, false, eventMap, source) }
    }

    @JvmStatic
    fun publishMultiItems(
        channelId: String,
        items: List<SingleBulletinItemCreateInfo>,
        senderData: List<BulletinBaseItem>,
        isRemind: Boolean,
        arguments: Map<String, String>?,
        resend: Boolean
    ) {
        publishScope.launch {
            BulletinMultiItemSender.send(items, senderData, resend, channelId, isRemind, arguments)
        }
    }

    @JvmStatic
    fun matchLinks(string: String): List<String>? {
        val urlList = ArrayList<String>()
        val linkRegex = SettingsManager.LIZLLL().LJIIIIZZ(
            "bulletin_match_link_settings",
            String::class.java,
            LINK_PATTERN
        ) ?: LINK_PATTERN
        val regexPattern = PatternProtector.compile(linkRegex)
        val matcher = regexPattern.matcher(string)
        var index = 0
        // Matcher.find(int) resets the matcher and searches from the given index. The length check
        // ends the loop once the index passes the end of the string.
        while (index < string.length && matcher.find(index)) {
            val start = matcher.start()
            val end = matcher.end()
            urlList.add(string.subSequence(start, end).toString())
            index = end + 1
        }
        return if (urlList.isEmpty()) {
            null
        } else {
            urlList
        }
    }

    @JvmStatic
    fun publishPhoto(context: BaseShortVideoContext, channelId: String, isResend: Boolean, eventMap: Map<String, String>, item: BulletinBaseItem?) {
        val physicalFrames = LogConfig.blackDenseRegionValue
        TagLog.i("BulletinPageFragment", "publishPhoto: $channelId")
        val model = context as? VideoPublishEditModel ?: return
        model.setEncryptType(0)
        model.setUploadScene(3)
        // When the experiment flag and the optimization setting are both on and eventMap says the
        // photo was not edited, the media model is pointed at the cover bitmap's source path. If
        // that path is null, the model is left as it was.
        if (AbTestManager.getInstance().getBooleanValue(31744, "bulletin_photo_skip_generate_setting", true, true) &&
            BulletinOptimizationSettings.isTechnicalOptimizationEnabled() &&
            eventMap["has_edited"] == "false"
        ) {
            model.singleImageCoverBitmapData?.sourcePath?.let { sourcePath ->
                model.creativeModel.dmMediaModel = DMMediaModel(2, sourcePath, "", "", false, true, false, model.creativeModel.initialModel.dmCameraModel.groupShotData)
            }
        }
        // Example: channel "42" with two earlier entries gives "Bulletin Board 42 Publish Photo
        // 2". The null entry stored next raises the size, so the next call gets index 3.
        val format = String.format("Bulletin Board %s Publish Photo %d", channelId, photoItems.size)
        photoItems[format] = null
        val stopwatch = Stopwatch()
        val progressTimer = ProgressTimer()
        MediaServiceProxy.mediaCreativeService.publisher().publishDraft(format, model, mapOf(), null)
        MediaServiceProxy.mediaTasks.task()
            .bind(context.creationId)
            .mark(PublishSource.BULLETIN_BOARD)
        MediaServiceProxy.mediaCreativeService.publisher().addCallback(
            BulletinPhotoPublishCallback(stopwatch, progressTimer, isResend, format, item, model, eventMap, channelId),
            format
        )
    }

    @JvmStatic
    fun publishVideo(context: BaseShortVideoContext, channelId: String, isResend: Boolean, eventMap: Map<String, String>, item: BulletinBaseItem?) {
        val physicalFrames = LogConfig.blackDenseRegionValue
        TagLog.i("BulletinPageFragment", "publishVideo: $channelId")
        val model = context as? VideoPublishEditModel ?: return
        model.setEncryptType(0)
        model.setUploadScene(3)
        val publishKey = context.creationId
        // The key is stored with a null value first, so it exists in videoItems even when the size
        // check below returns.
        videoItems[publishKey] = null
        val stopwatch = Stopwatch()
        stopwatch.start()
        videoTasks[publishKey] = stopwatch
        if (isResend) {
            // A resent item that is not a BulletinHybridCardItem is stored as null, and status
            // events for it then stop at the lookup.
            videoItems[publishKey] = item as? BulletinHybridCardItem
        } else {
            val width = model.videoWidth()
            val height = model.videoHeight()
            // If either dimension is not positive, the method returns before the publisher is
            // called.
            if (width <= 0 || height <= 0) return
            val ratio = width.toFloat() / height
            // A portrait video (ratio below 1) gets width 180 and height 180/ratio, capped at 320.
            // A ratio up to 1.2 keeps width 180 with a height of at least 140. A wider video gets
            // width 260 and height 260/ratio, kept between 80 and 180. For example, 720x1280 gives
            // ratio 0.5625 and a 180x320 card, and 1920x1080 gives ratio about 1.78, height 146.25
            // and a 260x146 card.
            val cardHeight = when {
                ratio < 1.0f -> Math.min(180.0f / ratio, 320.0f)
                ratio <= 1.2 -> Math.max(180.0f / ratio, 140.0f)
                else -> Math.max(80.0f, Math.min(180.0f, 260.0f / ratio))
            }
            val cardWidth = if (ratio < 1.0f) 180.0f else if (ratio <= 1.2) 180.0f else 260.0f
            // When there is no resolver, or it answers -1, the key falls back to 50000.
            val key = keyResolver?.resolveIndex("aweme://roma_redirect/?spark_page=social_inbox_bulletin_media_card")?.takeIf { it != -1 } ?: 50000
            val createTime = System.currentTimeMillis()
            val updateTime = System.currentTimeMillis()
            val itemId = BulletinLogger.randomNegativeLong()
            val curUser = (ServiceLocator.accountService as AccountUserServiceImpl).curUser
            val cardType = BulletinBoardCardType.BULLETIN_BOARD_CARD_TYPE_VIDEO.type
            // onPublishStatus reads these extras back: video_uploading is removed on failure, and
            // video_duration feeds both upload reports.
            val extra = listOf(
                BulletinCardKV("video_local_path", model.videoPath()),
                BulletinCardKV("video_uploading", "1"),
                BulletinCardKV("video_duration", model.videoLength.toString()),
                BulletinCardKV("video_width", width.toString()),
                BulletinCardKV("video_height", height.toString())
            )
            val uiInfo = BulletinCardUIInfo(null, null, null, null, null, null, null, null, extra, null, null)
            val cardConfig = BulletinHybridCardConfigStruct(
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_media_card",
                0,
                0,
                cardHeight.toInt(),
                cardWidth.toInt()
            )
            val cardInfo = BulletinCardInfo(cardType, "", uiInfo, cardConfig, null, null, null, null, null, null, true, null, null)
            val b = BulletinHybridCardItem(
                0, createTime, updateTime, itemId, 0, eventMap, curUser, false, null, 0, null, key,
                null, null, cardInfo, context, channelId
            ).apply {
                isLocalDraftCard = true
            }
            b.hybridCard?.hybridCardUIInfo?.bulletinItemId = b.bulletinId.toString()
            b.hybridCard?.hybridCardUIInfo?.bulletinCardType = b.hybridCard?.cardType.toString()
            b.getOrCreateCachedConfig()
            videoItems[publishKey] = b
            BulletinLogger.logBoard("onItemGenerated() - videoPublishMap[publishKey] = ${videoItems[publishKey]}")
            // Only a new card reaches perf tracking and onItemGenerated2; a resent item skips
            // this, so it is not added to pendingItems a second time.
            videoItems[publishKey]?.let {
                BulletinPerfTracker.startPerf(it, channelId)
                onItemGenerated2(it)
            }
        }
        // Runs for both new and resent videos, with the creation id as the publish key.
        MediaServiceProxy.mediaCreativeService.publisher().publishVideo(publishKey, mapOf(), model)
        MediaServiceProxy.mediaTasks.task()
            .bind(context.creationId)
            .mark(PublishSource.BULLETIN_BOARD)
    }

    @JvmStatic
    fun showPublishResultToast(activity: HostActivity, publishResult: PublishResult, sharePackage: BaseSharePackage?, message: Int, tabName: String, image: String, time: String, dimensAdjust: Int) {
        when (publishResult) {
            PublishResult.SUCCESS -> {
                val noticeText = BulletinLogger.getPublishSuccessText(activity, message, image)
                val toast = ToastBuilder(activity)
                toast.setMessage(noticeText)
                toast.setThemeRes(R.style.x2)
                toast.setDuration(3000L)
                toast.setVerticalPadding(dimensAdjust)
                val clickListener = ShareToastClickListener(sharePackage, time, activity, tabName, 1)
                val config = toast.config
                config.clickListener = clickListener
                config.iconType = 0
                config.buttonType = 0
                toast.show()
            }
            PublishResult.TEXT_FAILED -> {
                val toast = ToastBuilder(activity)
                toast.setMessage(ResUtil.getText(R.string.uni))
                toast.config.iconType = 3
                toast.setThemeRes(R.style.x2)
                toast.setDuration(3000L)
                toast.setVerticalPadding(RoundUtils.roundToInt(ScreenUnits.dp(145)))
                val config = toast.config
                config.buttonType = 1
                config.clickListener = ShareRetryClickListener(sharePackage, time, 3)
                toast.show()
            }
            PublishResult.DUPLICATE -> {
                val toast = ToastBuilder(activity)
                toast.setMessage(ResUtil.getText(R.string.unr))
                toast.config.iconType = 3
                toast.setThemeRes(R.style.x2)
                toast.setDuration(3000L)
                toast.setVerticalPadding(RoundUtils.roundToInt(ScreenUnits.dp(145)))
                val config = toast.config
                config.buttonType = 1
                config.clickListener = ShareRetryClickListener(sharePackage, time, 4)
                toast.show()
            }
            else -> {
                val toast = ToastBuilder(activity)
                toast.setMessage(ResUtil.getText(R.string.unh))
                toast.config.iconType = 3
                toast.setThemeRes(R.style.x2)
                toast.setDuration(3000L)
                toast.setVerticalPadding(RoundUtils.roundToInt(ScreenUnits.dp(145)))
                val config = toast.config
                config.buttonType = 1
                config.clickListener = ShareRetryClickListener(sharePackage, time, 5)
                toast.show()
            }
        }
    }

    /**
     * Sends one item to the create endpoint and routes the result. Without a network it fails at
     * once with LOCAL_NETWORK_AVAILABLE and skips the close event. Image, text, link, video, poll
     * and card fields are filled only for the matching item type and are null otherwise. Status 0
     * with item info counts as success. Status 0 without item info, a non-zero status, or any
     * exception all end in onPublishFailed2.
     */
    suspend fun publishItem2(channelId: String, item: BulletinBaseItem, isResend: Boolean, eventMap: Map<String, String>, source: DefaultTypeHolder) {
        BulletinLogger.logPublish("publish", item.itemType.nameString, "", null)
        BulletinLogger.logNetwork("/tiktok/bulletin/item/create/", "fetch", " channelID: $channelId" + " , itemType: " + item.itemType.nameString + " , source: " + source + " , reSent: " + isResend)
        NetworkStatusChecker.refresh()
        // If the connectivity check throws, the device is treated as offline.
        val isNetworkAvailable = try {
            NetworkMonitor.isConnected()
        } catch (e: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            BulletinLogger.logNetwork("/tiktok/bulletin/item/create/", "fetch", "status: no network, channelID: $channelId , itemType: ${item.itemType.nameString} , source: $source , reSent: $isResend")
            onPublishFailed2(channelId, item, BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.statusCode, null, eventMap)
            return
        }
        val photoItem = item as? BulletinPhotoItem
        val imageInfo = photoItem?.imageInfo
        // Image details are sent as a one-element JSON list holding uri, width, height, format and
        // type.
        val imageMap = if (imageInfo != null) {
            mapOf("uri" to imageInfo.uri.toString(), "width" to imageInfo.width, "height" to imageInfo.height, "format" to imageInfo.format.toString(), "type" to imageInfo.type)
        } else {
            null
        }
        val publishExtra = if (item is BulletinHybridCardItem) item.publishExtra
            else if (item is BulletinLiveRoomItem) item.publishExtra
            else if (item is BulletinTextItem) item.publishExtra else null
        // Built only for a BulletinPollItem, from its title, duration and non-null options, using
        // the keys shown; every other item sends null.
        val pollStr = if (item is BulletinPollItem) {
            val pollJson = n()
            pollJson.LJJII("title", item.pollInfo.title)
            pollJson.LJJIFFI(item.pollInfo.duration, "valid_period_day")
            val options = h()
            for (option in item.pollInfo.nonNullOptions) {
                val optionJson = n()
                optionJson.LJJII("content", option.content)
                options.LJJ(optionJson)
            }
            pollJson.LJJ("options", options)
            GsonUtil.toJson(pollJson)
        } else {
            null
        }
        BulletinLogger.logBoard("publishItem() pollStr = $pollStr")
        try {
            val api = NotificationApi.getApi()
            val itemType = item.itemType.ordinal
            val text = (item as? BulletinTextItem)?.text
            val links = JsonParseUtils.toJson((item as? BulletinTextItem)?.links)
            val image = imageMap?.let { JsonParseUtils.toJson(Collections.singletonList(it)) }
            // A video whose aweme id is missing or not numeric is sent with a null id.
            val awemeId = (item as? BulletinVideoItem)?.aweme?.aid?.toLongOrNull()
            val response = api.fetchBulletinCreateItem(itemType, channelId, text, image, links, awemeId, pollStr, publishExtra, source.type)
            BulletinLogger.logNetwork("/tiktok/bulletin/item/create/", "response", "channelID: $channelId" + " , statusCode: " + response.statusCode + ", logID:" + response.logPb?.imprId + ", itemType: " + item.itemType + " , source: " + source + " , reSent: " + isResend)
            if (response.statusCode == 0) {
                // The block after ?: runs when itemInfo is missing.
                response.itemInfo?.let {
                    notifyQuota(response.quota)
                    // A resend gets onPublishSuccessReSent instead of onItemShow, but it keeps the
                    // same guide check and pendingItems removal that onPublishSuccess performs.
                    if (!isResend) {
                        onPublishSuccess(it, item, eventMap)
                    } else {
                        insertOpenPostAutoShareGuideIfNeed(it, item)
                        pendingItems.remove(item)
                        for (callback in publishListeners) {
                            callback.onPublishSuccessReSent(it, item, eventMap)
                        }
                    }
                } ?: run {
                    onPublishFailed2(channelId, item, BulletinErrorCode.LOCAL_CRASH.statusCode, null, eventMap)
                }
            } else {
                onPublishFailed2(channelId, item, response.statusCode, response.statusMsg, eventMap)
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the API call, is reported as LOCAL_CRASH with
            // the exception's message.
            onPublishFailed2(channelId, item, BulletinErrorCode.LOCAL_CRASH.statusCode, e.message, eventMap)
        }
        sendResourceContainerEvent(channelId, eventMap)
    }

    @JvmStatic
    fun notSentRepo(): Keva = Keva.getRepo("bulletin_not_sent_repo")

    /**
     * Shares a live event as a LYNX_CARD item with card_type "1", plus an optional text item, in
     * one multi-item request. A null channel returns INVALID without any report. No network
     * reports the failure and returns NO_INTERNET. Any exception reports LOCAL_CRASH and returns
     * ALL_FAILED.
     */
    suspend fun publishLiveEvent(channelId: Long?, liveEventId: String, text: String?): PublishResult {
        if (channelId == null) return PublishResult.INVALID

        try {
            NetworkStatusChecker.refresh()
            val isNetworkAvailable = try {
                NetworkMonitor.isConnected()
            } catch (e: Exception) {
                false
            }
            if (!isNetworkAvailable) {
                reportPublishFailure(channelId, text, "live_event", BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.statusCode, null)
                BulletinLogger.logBoard("publishItem() failed, network is unavailable")
                return PublishResult.NO_INTERNET
            }
            val items = ArrayList<SingleBulletinItemCreateInfo>()
            items.add(
                SingleBulletinItemCreateInfo(
                    BulletinItemType.LYNX_CARD.ordinal, channelId, null, null, null, null,
                    JsonParseUtils.toJson(mapOf("card_type" to "1", "live_event_id" to liveEventId))
                )
            )
            if (!text.isNullOrEmpty()) {
                items.add(SingleBulletinItemCreateInfo(BulletinItemType.TEXT.ordinal, channelId, text, null, null, null, null))
            }

            val response = NotificationApi.getApi().fetchBulletinCreateMultiItem(JsonParseUtils.toJson(items), true)
            reportMultiItemResults(response, channelId, "live_event")

            // The card at index 0 decides first. Status 3002385 gives DUPLICATE, and any other
            // non-zero or missing status gives ALL_FAILED even if the text went through. Only
            // after that does a failed text at index 1 give TEXT_FAILED. For example, statuses [0,
            // 7] with text give TEXT_FAILED, and [0] without text gives SUCCESS.
            if (response.statusCodeList?.getOrNull(0) != 0) {
                return if (response.statusCodeList?.getOrNull(0) == 3002385) {
                    PublishResult.DUPLICATE
                } else {
                    PublishResult.ALL_FAILED
                }
            }
            if (!text.isNullOrEmpty() && response.statusCodeList?.getOrNull(1) != 0) {
                return PublishResult.TEXT_FAILED
            }
            return PublishResult.SUCCESS
        } catch (e: Exception) {
            reportPublishFailure(channelId, text, "live_event", BulletinErrorCode.LOCAL_CRASH.statusCode, e.message)
            BulletinLogger.logBoardVerbose(e.toString())
            return PublishResult.ALL_FAILED
        }
    }

    /**
     * Same flow and result mapping as publishLiveEvent, but the card is a LIVE_ROOM item with
     * card_type "2" and a live_room_id. Reports use "live", and the request and response are also
     * written to the network log.
     */
    suspend fun publishLiveRoom(channelId: Long?, roomId: String, text: String?): PublishResult {
        if (channelId == null) return PublishResult.INVALID

        try {
            BulletinLogger.logPublish("publish", "liveRoom", "", null)
            BulletinLogger.logNetwork("/tiktok/bulletin/multi_item/create/", "fetch", "channelID: $channelId，liveRoomId: $roomId")
            NetworkStatusChecker.refresh()
            val isNetworkAvailable = try {
                NetworkMonitor.isConnected()
            } catch (e: Exception) {
                false
            }
            if (!isNetworkAvailable) {
                reportPublishFailure(channelId, text, "live", BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.statusCode, null)
                BulletinLogger.logNetwork("/tiktok/bulletin/multi_item/create/", "fetch", "status:no network, channelID: $channelId，liveRoomId: $roomId")
                return PublishResult.NO_INTERNET
            }
            val items = ArrayList<SingleBulletinItemCreateInfo>()
            items.add(
                SingleBulletinItemCreateInfo(
                    BulletinItemType.LIVE_ROOM.ordinal, channelId, null, null, null, null,
                    JsonParseUtils.toJson(mapOf("card_type" to "2", "live_room_id" to roomId))
                )
            )
            if (!text.isNullOrEmpty()) {
                items.add(SingleBulletinItemCreateInfo(BulletinItemType.TEXT.ordinal, channelId, text, null, null, null, null))
            }

            val response = NotificationApi.getApi().fetchBulletinCreateMultiItem(JsonParseUtils.toJson(items), true)
            BulletinLogger.logNetwork("/tiktok/bulletin/multi_item/create/", "response", "channelID: $channelId , statusCode: ${response.status_code}, logID:${response.logPb?.imprId}，liveRoomId: $roomId")
            reportMultiItemResults(response, channelId, "live")

            // A null status list also lands here as ALL_FAILED, because null is not equal to 0.
            if (response.statusCodeList?.getOrNull(0) != 0) {
                return if (response.statusCodeList?.getOrNull(0) == 3002385) {
                    PublishResult.DUPLICATE
                } else {
                    PublishResult.ALL_FAILED
                }
            }
            if (!text.isNullOrEmpty() && response.statusCodeList?.getOrNull(1) != 0) {
                return PublishResult.TEXT_FAILED
            }
            return PublishResult.SUCCESS
        } catch (e: Exception) {
            reportPublishFailure(channelId, text, "live", BulletinErrorCode.LOCAL_CRASH.statusCode, e.message)
            BulletinLogger.logBoardVerbose(e.toString())
            return PublishResult.ALL_FAILED
        }
    }
}
