/*
 * Queues suggested effect stickers and decides which one to surface to the UI as a
 * NewInsertStickerEvent on the bound DataChannel. Items arrive from two paths: addInsertSticker
 * picks one from a scene's effect list, and onMessage turns another host's anchor-tool
 * modification into a co-host-same item through insertFromMessage and addCoHostSame. Both paths
 * end in addEntry, which prunes and offers to insertQueue, then setVisible picks the next unhidden
 * item and sendNewInsertEvent publishes it and records it as currentItem. All state lives in this
 * singleton: bindDataChannel must run first to supply the channel and handler, hide registers the
 * message listener, and release resets everything. Shown resource ids and per-scene last insert
 * times are persisted in BeautyPreferences and feed deduplication and the cooldown check.
 */
package app.ui

import Y.ActionConsumer3
import app.ui.FetchUserCallback
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.effect.api.AllEffectFetchSuccessChannel
import com.bytedance.android.live.effect.api.NewInsertStickerEvent
import com.bytedance.android.live.effect.api.NoNewInsertStickerInPreviewEvent
import com.bytedance.android.live.effect.api.RemoveCoHostSameInsertStickerEvent
import com.bytedance.android.live.effect.api.StopCurrentInsertStickerEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdk.livesetting.effect.LiveCohostSameEffectDisplayMaxCountSetting
import com.bytedance.android.livesdk.model.message.AnchorToolModificationMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.launch

/**
 * Singleton, so its queue, caches and current item are shared by every caller and persist until
 * release clears them.
 */
internal object InsertStickerManager : IInsertStickerManager {

    /**
     * Maps an effect resourceId to the avatars of co-hosts seen using that effect; cleared
     * whenever co-host-same items are dropped.
     */
    @JvmField
    val coHostImages = HashMap<String, ArrayList<ImageModel>>()
    /**
     * The item most recently published through NewInsertStickerEvent; isShowing, findSlot and
     * getRoomId read it.
     */
    @JvmField
    var currentItem: InsertStickerItem? = null
    /**
     * Main-looper handler created in bindDataChannel; the delayed co-host-same event in
     * sendNewInsertEvent is only scheduled while it is non-null.
     */
    @JvmField
    var bpeaHandler: BPEAHandler? = null
    /**
     * Ordered by DEFAULT_COMPARATOR with initial capacity 4. Iterating it (filter, firstOrNull,
     * lastOrNull, find) walks the backing heap, which is not fully sorted; only peek and poll
     * follow the comparator, so the phase-2 branch of setVisible sorts a copy before choosing.
     */
    @JvmField
    val insertQueue: Queue<InsertStickerItem> =
        PriorityBlockingQueue(4, InsertStickerItem.DEFAULT_COMPARATOR)
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    val effectRepository = EffectRepository2()
    /**
     * Cleared on AllEffectFetchSuccessChannel and in release.
     */
    @JvmField
    val pendingEffects = mutableSetOf<LiveEffect>()
    /**
     * User data keyed by user id; getIconModel and getRoomId read avatar and nickname from it, and
     * insertFromMessage uses its keys to skip a user lookup.
     */
    @JvmField
    val userInfos = ConcurrentHashMap<Long, UserLongIdData>()

    @JvmStatic
    fun isCooldownExpired(scene: String): Boolean {
        // The stored value is the epoch-millisecond string written by sendNewInsertEvent; a scene
        // with no entry yields 0, so the elapsed time is huge and the cooldown counts as expired.
        val videoLimitInDays =
            BeautyPreferences.lastInsertTimes.get()[scene]?.let { CastLongProtector.parseLong(it) } ?: 0L
        val setting = SettingsHolder9.insertCoolingLevel.get()
        // Preview and "background" wait 1 day, or 3 days once the cooling level is 4 or more;
        // every other scene waits 3 days. Example: preview, level 2, last insert 30 hours ago
        // gives 108,000,000 ms against 86,400,000 ms, so it returns true.
        val baseCoolingPeriodInDays =
            if (scene == BroadcastScene.PREVIEW.value || scene == "background"
            ) {
                if (setting >= 4) 3 else 1
            } else {
                3
            }
        return System.currentTimeMillis() - videoLimitInDays >= baseCoolingPeriodInDays * 24 * 60 * 60 * 1000L
    }


    @JvmStatic
    fun insertFromMessage(effect: LiveEffect?, resourceId: String, ownerId: Long, updateAt: Long) {
        // A null effect is ignored. With the owner already cached, the item is built at once;
        // otherwise the owner is fetched first and the result is handled on the main scheduler by
        // FetchUserCallback and ActionConsumer3.
        effect?.let {
            if (userInfos.containsKey(ownerId)) {
                addCoHostSame(it, ownerId, updateAt)
                return
            }
            val request = InsertRequest(it, ownerId, updateAt)
            if (!userInfos.containsKey(ownerId)) {
                UserService.getInstance().user().queryUser(
                    ownerId, "InsertStickerManager_getUserInfoById", "insertSticker_fromMessag"
                )
                    .observeOn(MainScheduler.get()).subscribe(
                        FetchUserCallback(ownerId, resourceId, request, 0),
                        ActionConsumer3(request, 148)
                    )
            }
        }
    }

    @JvmStatic
    fun getInsertStickers(scene: String): List<LiveEffect> {
        return try {
            // With background phase 2 enabled, scene "livebackground" keeps only background
            // entries and any other scene keeps only non-background ones; with it disabled the
            // background flag is ignored. Only co-host-same entries that have an effect are
            // returned.
            insertQueue.filter { entry ->
                (!LiveBroadcastBackgroundPhase2.enable() || (if (scene == "livebackground") entry.isBackground else !entry.isBackground)) &&
                        (entry.insertStickerType == EffectSource2.CO_HOST_SAME && entry.effect != null)
            }.mapNotNull {
                it.effect
            }
        } catch (e: NullPointerException) {
            Logger.error(
                "InsertStickerManager",
                "elements: ${insertQueue.joinToString(",")}"
            )
            val hashMap = java.util.HashMap<String, Any?>()
            hashMap["error_type"] = "getInsertStickers_NullPointerException"
            val customInfo = java.util.HashMap<String, Any?>()
            customInfo["elements"] = insertQueue.joinToString(",")
            customInfo["error_stack"] = Log.getStackTraceString(e)
            ErrorReporter.report(
                "ttlive_quality_stability_error",
                hashMap,
                null,
                customInfo
            )
            emptyList<LiveEffect>()
        }
    }


    @JvmStatic
    fun isLiveBackgroundEffect(liveEffect: LiveEffect): Boolean {
        return LiveBroadcastBackgroundPhase2.enable() && "livebackground" == liveEffect.panel
    }

    @JvmStatic
    fun isWithinTimeWindow(effect: LiveEffect): Boolean {
        val currentTime = TimeUtils.now()
        // Start and end times are in seconds and are scaled to milliseconds; both bounds are
        // exclusive, so an effect is rejected at exactly its start or end instant.
        return effect.getStartTime() * 1000 < currentTime && effect.getEndTime() * 1000 > currentTime
    }

    @JvmStatic
    fun hasCoHostSame(resourceId: String?): Boolean {
        // Only co-host-same entries count; a queued item of another type with the same resourceId
        // gives false.
        if (resourceId == null) return false
        val entries = insertQueue
        if (entries.isNotEmpty()) {
            for (entry1 in entries) {
                if (entry1.effect?.resourceId == resourceId && entry1.insertStickerType == EffectSource2.CO_HOST_SAME) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isRecent(effect: LiveEffect): Boolean {
        // Creation time is compared in milliseconds against a 90-day window of 7,776,000,000 ms.
        return System.currentTimeMillis() - effect.getCreateTime() < 90L * 24 * 60 * 60 * 1000
    }

    @JvmStatic
    fun removeInsertsOfType(insertStickerType: EffectSource2) {
        // Drops every queued item of the given type.
        ListUtils14.removeWhere(insertQueue, {
            insertStickerType == it.insertStickerType
        }, true)

        // If the published item is of this type, it is withdrawn and listeners are told to stop
        // showing it.
        if (currentItem?.insertStickerType == insertStickerType) {
            currentItem = null
            dataChannel?.post(StopCurrentInsertStickerEvent::class.java)
        }
        // Co-host-same also owns the avatar map and the delayed publish callback, so both are
        // cleared and a removal event is posted.
        if (insertStickerType == EffectSource2.CO_HOST_SAME) {
            coHostImages.clear()
            bpeaHandler?.removeCallbacksAndMessages(null)
            dataChannel?.post(RemoveCoHostSameInsertStickerEvent::class.java)
        }
    }

    @JvmStatic
    fun sendNewInsertEvent(stickerItem: InsertStickerItem) {
        // Co-host-same items are published no earlier than 10 s after their startTime. Example:
        // startTime 1,000,000 and now 1,004,000 gives a delay of 6,000 ms, scheduled on
        // bpeaHandler.
        if (stickerItem.insertStickerType == EffectSource2.CO_HOST_SAME) {
            val currentTime = TimeUtils.now()
            val startTime = stickerItem.startTime + 10000
            if (currentTime >= startTime) {
                stickerItem.isHidden = true
                this.currentItem = stickerItem
                dataChannel?.put(NewInsertStickerEvent::class.java, stickerItem)
                Logger.info(
                    "InsertStickerManager",
                    "sendNewInsertEvent, cohost effectId: ${stickerItem.effect?.effectId}, dataChannel: ${dataChannel?.hashCode() ?: 0}"
                )
            } else {
                val delayDuration = startTime - currentTime
                // Any earlier pending callback is cancelled, so at most one delayed publish is
                // outstanding.
                bpeaHandler?.removeCallbacksAndMessages(null)
                bpeaHandler?.let { handler ->
                    ViewUtils2.postDelayed(delayDuration, handler, InsertEventRunnable)
                }
                Logger.info(
                    "InsertStickerManager",
                    "sendNewInsertEvent, cohost effectId: ${stickerItem.effect?.effectId} delay: $delayDuration, dataChannel: ${dataChannel?.hashCode() ?: 0}"
                )
            }
        } else {
            // Non-co-host items mark their resourceId as shown, which makes addInsertSticker skip
            // it later. They also stamp the current time as the last insert for their scene, which
            // restarts the isCooldownExpired timer.
            stickerItem.effect?.let { effect ->
                BeautyPreferences.shownInsertResourceIds.get().add(effect.resourceId)
                BeautyPreferences.shownInsertResourceIds.save()
                val currentSceneValue =
                    if (stickerItem.insertStickerType == EffectSource2.BACKGROUND_INSERT) {
                        "background"
                    } else {
                        (DataChannelGlobal.get(BroadcastSceneGlobalChannel::class.java) as BroadcastScene?)?.value
                    }
                currentSceneValue?.let {
                    BeautyPreferences.lastInsertTimes.get()[it] =
                        System.currentTimeMillis().toString()
                    BeautyPreferences.lastInsertTimes.save()
                }
            }
            // Marking the item hidden takes it out of setVisible's candidate set, so it is not
            // picked again.
            stickerItem.isHidden = true
            currentItem = stickerItem
            dataChannel?.put(NewInsertStickerEvent::class.java, stickerItem)
            Logger.info(
                "InsertStickerManager",
                "sendNewInsertEvent, other effectId: ${stickerItem.effect?.effectId}, dataChannel: ${dataChannel?.hashCode() ?: 0}"
            )
        }
    }


    fun addCoHostSame(liveEffect: LiveEffect, ownerId: Long, updateAt: Long) {
        // Each resourceId gets an avatar list even when the owner's avatar is not cached yet.
        if (!coHostImages.containsKey(liveEffect.resourceId)) {
            coHostImages[liveEffect.resourceId] = ArrayList<ImageModel>()
        }
        val iconModel = getIconModel(ownerId)
        if (iconModel != null) {
            val imageModels = coHostImages[liveEffect.resourceId]
            val containsImageModel = imageModels?.contains(iconModel)
            val isContains = containsImageModel.isFalse()
            // The owner's avatar is appended only when known and not already in the list, so
            // repeated messages from the same host add no duplicates.
            if (isContains) {
                coHostImages[liveEffect.resourceId]?.add(iconModel)
            }
        }
        liveEffect.setCoHostSame(true)
        val stickerItem = InsertStickerItem(
            liveEffect,
            ownerId,
            updateAt,
            EffectSource2.CO_HOST_SAME,
            isLiveBackgroundEffect(liveEffect)
        )
        addEntry(stickerItem)
    }

    @Synchronized
    fun addEntry(entry: InsertStickerItem) {
        // A disabled effect is dropped before queuing; on the preview page listeners are told that
        // nothing new will be shown.
        if (EffectCheckHelper.isDisabled(entry.effect).isTrue()) {
            if (isPreviewPage()) {
                dataChannel?.post(
                    NoNewInsertStickerInPreviewEvent::class.java
                )
            }
            return
        }

        // The phase-2 flag chooses between the two queuing policies below.
        if (LiveBroadcastBackgroundPhase2.enable()) {
            addCoHostEntry(entry)
        } else {
            addNonCoHostEntry(entry)
        }
    }

    fun addCoHostEntry(entry: InsertStickerItem) {
        // The download is only started here, not awaited, so an item can be queued before its
        // resources are ready.
        val downloaded = EffectDownloader.isDownloaded(entry.effect?.rawEffect)
        if (!downloaded) {
            EffectDownloader.download(entry.effect?.rawEffect, null)
        }
        if (entry.insertStickerType == EffectSource2.CO_HOST_SAME) {
            val coHostSameCount = insertQueue.count {
                it.insertStickerType == EffectSource2.CO_HOST_SAME
            }
            // When the co-host-same count already exceeds the configured maximum, one such item,
            // the last met while iterating the queue, is evicted before the new one is added.
            if (coHostSameCount > LiveCohostSameEffectDisplayMaxCountSetting.value) {
                insertQueue.lastOrNull {
                    it.insertStickerType == EffectSource2.CO_HOST_SAME
                }?.let { stickerItem ->
                    insertQueue.remove(stickerItem)
                }
            }
            removeMatchingRaw(insertQueue, {
                entry.insertStickerType == it.insertStickerType
            })
        }
        insertQueue.offer(entry)
        // Co-host-same, multi-guest and co-host inserts pass true, which lets setVisible replace
        // an item that is already showing.
        setVisible(
            entry.insertStickerType == EffectSource2.CO_HOST_SAME
                    || entry.insertStickerType == EffectSource2.MULTI_GUEST_INSERT
                    || entry.insertStickerType == EffectSource2.CO_HOST_INSERT
        )
    }

    fun addNonCoHostEntry(entry: InsertStickerItem) {
        // A sticker-type item is refused while any co-host-same item that has not been published
        // yet is waiting in the queue.
        if (entry.insertStickerType != EffectSource2.CO_HOST_SAME && entry.insertStickerType.isSticker()) {
            if (insertQueue.isNotEmpty()) {
                val coHostSameCount = insertQueue.count {
                    it.insertStickerType == EffectSource2.CO_HOST_SAME && it.isHidden.isFalse()
                }
                if (coHostSameCount > 0) {
                    if (isPreviewPage()) {
                        dataChannel?.post(
                            NoNewInsertStickerInPreviewEvent::class.java
                        )
                    }
                    return
                }
            }
        }

        val isDownloaded = EffectDownloader.isDownloaded(entry.effect?.rawEffect)
        if (!isDownloaded) {
            EffectDownloader.downloadLiveEffect(entry.effect, null)
        }

        if (entry.insertStickerType == EffectSource2.CO_HOST_SAME) {
            val coHostSameCount = insertQueue.count {
                it.insertStickerType == EffectSource2.CO_HOST_SAME
            }
            if (coHostSameCount > LiveCohostSameEffectDisplayMaxCountSetting.value) {
                insertQueue.lastOrNull {
                    it.insertStickerType == EffectSource2.CO_HOST_SAME
                }?.let { stickerItem ->
                    insertQueue.remove(stickerItem)
                }
            }
            removeMatchingRaw(insertQueue, {
                entry.insertStickerType == it.insertStickerType
            })
        } else if (entry.insertStickerType.isSticker()) {
            removeMatchingRaw(insertQueue,
                stickerTypeDownloadSuccessAutoMatch@{
                    return@stickerTypeDownloadSuccessAutoMatch it.insertStickerType.isSticker()
                })
        }

        insertQueue.offer(entry)
        // In the non-phase-2 branch of setVisible the flag is not read; priority against
        // currentItem decides instead.
        setVisible(isInteractSticker = false)
    }

    fun addInsertSticker(
        list: List<LiveEffect>,
        broadcastScene: BroadcastScene
    ): InsertStickerItem? {

        val currentScene =
            DataChannelGlobal.get(BroadcastSceneGlobalChannel::class.java)

        // The request is ignored unless the global broadcast scene still matches the scene it was
        // made for.
        if (currentScene != broadcastScene) {
            Logger.info("InsertStickerManager", "not same scene")
            return null
        }

        if (!isCooldownExpired(broadcastScene.value)) {
            Logger.info("InsertStickerManager", "can't do")
            if (isPreviewPage()) {
                dataChannel?.post(
                    NoNewInsertStickerInPreviewEvent::class.java
                )
            }
            return null
        }

        // Resource ids already shown (persisted in sendNewInsertEvent) are never offered again.
        val filteredList = list.filterNot { item ->
            BeautyPreferences.shownInsertResourceIds.get().contains(item.resourceId)
        }

        // The scene fixes the source type of the new item; scenes without a mapping end the
        // request.
        val sceneObject = when (broadcastScene) {
            BroadcastScene.PREVIEW -> EffectSource2.VIDEO_INSERT
            BroadcastScene.CO_HOST -> EffectSource2.CO_HOST_INSERT
            BroadcastScene.BROADCAST -> EffectSource2.BACKGROUND_INSERT
            BroadcastScene.MULTI_GUEST -> EffectSource2.MULTI_GUEST_INSERT
            else -> {
                if (isPreviewPage()) {
                    dataChannel?.post(
                        NoNewInsertStickerInPreviewEvent::class.java
                    )
                }
                return null
            }
        }

        // The first effect suitable for the scene wins. Preview, co-host and multi-guest also
        // require creation within 90 days, while broadcast requires the current time to fall
        // inside the effect's start/end window.
        var effect = filteredList.find { item ->
            when (broadcastScene) {
                BroadcastScene.PREVIEW ->
                    (item.isInsertSticker() && isRecent(item))

                BroadcastScene.CO_HOST ->
                    (item.isCoHostInsertSticker() && isRecent(item))

                BroadcastScene.BROADCAST -> (item.isInsertSticker() && isWithinTimeWindow(item))
                BroadcastScene.MULTI_GUEST -> (item.isMultiGuestInsertSticker() && isRecent(item))
                else -> false
            }
        }

        if (effect == null) {
            // Fall back to a non-local effect recommended by the server
            effect = filteredList.find { item ->
                !EffectSourceChecker.isLocal(item) &&
                        item.rawEffect?.rec_tag == 1L
            }

            if (effect == null) {
                if (isPreviewPage()) {
                    dataChannel?.post(
                        NoNewInsertStickerInPreviewEvent::class.java
                    )
                }
                return null
            }
            // The fallback flag in the log params records whether the pick came from the
            // server-recommended fallback.
            effect.logParams?.isFallback = true
        } else {
            effect.logParams?.isFallback = false
        }

        val isBackground =
            isLiveBackgroundEffect(effect)
        // Scene-picked items carry 0 for owner and for the next value, so getRoomId finds no
        // nickname for them unless user id 0 is cached.
        val stickerItem =
            InsertStickerItem(
                effect,
                0L,
                0L,
                sceneObject,
                isBackground
            )
        Logger.info("InsertStickerManager", "addInsertSticker: $stickerItem")
        // addEntry may still drop the item, so a non-null return does not mean it was published.
        addEntry(stickerItem)
        return stickerItem
    }


    override fun isShowing(): Boolean {
        return currentItem?.insertStickerType == EffectSource2.CO_HOST_SAME
    }

    override fun setRoomId(str: String) {
        // Background entries are dropped from the queue on every call.
        removeMatchingRaw(insertQueue, {
            it.isBackground.isTrue()
        })

        // Without phase 2 the current item is always cleared. With it, "all" clears it,
        // "livebackground" clears only a background item, and any other value clears only a
        // non-background item, the same rule findSlot uses to select it.
        if (!LiveBroadcastBackgroundPhase2.enable()) {
            currentItem = null
            return
        }
        when {
            str == "all" || (str == "livebackground" && currentItem?.isBackground
                .isTrue()) -> {
                currentItem = null
            }

            str != "livebackground" && currentItem?.isBackground.isFalse() -> {
                currentItem = null
            }
        }
    }

    override fun setVisible(isInteractSticker: Boolean) {
        if (!LiveBroadcastBackgroundPhase2.enable()) {
            // The first unhidden item in iteration order is compared by type priority, and an item
            // of lower priority than the one showing is not published.
            val nextItem = insertQueue.firstOrNull { !it.isHidden }
            nextItem?.let { item ->
                if (currentItem != null && item.insertStickerType.priority < currentItem!!.insertStickerType.priority) {
                    if (isPreviewPage()) {
                        dataChannel?.post(
                            NoNewInsertStickerInPreviewEvent::class.java
                        )
                    }
                    return
                }

                // An item whose effect is already the last one applied on the main panel is marked
                // hidden, and the search repeats. Each pass hides one item, so the recursion ends
                // when the queue runs out of unhidden entries.
                if (EffectRepository.getService()
                        .getAppliedEffects(EffectPanels.MAIN_PANEL).lastOrNull() == item.effect
                ) {
                    item.isHidden = true
                    setVisible(false)
                    return
                }

                sendNewInsertEvent(item)
            } ?: run {

                if (isPreviewPage()) {
                    dataChannel?.post(
                        NoNewInsertStickerInPreviewEvent::class.java
                    )
                }
            }
            return
        }

        // The phase-2 branch takes the last unhidden item after sorting by DEFAULT_COMPARATOR.
        val nextItem = insertQueue.filter { !it.isHidden }.sortedWith(InsertStickerItem.DEFAULT_COMPARATOR).lastOrNull()
        nextItem?.let { item ->
            if (currentItem != null
                && item.insertStickerType != EffectSource2.CO_HOST_SAME
                && item.insertStickerType != EffectSource2.MULTI_GUEST_INSERT
                && item.insertStickerType != EffectSource2.CO_HOST_INSERT
                && !isInteractSticker
            ) {
                if (isPreviewPage()) {
                    dataChannel?.post(
                        NoNewInsertStickerInPreviewEvent::class.java
                    )
                }
                return
            }

            // The current item is cleared before the applied-effect check, so a skipped candidate
            // also leaves nothing current.
            currentItem = null
            val currentEffect = EffectRepository.getService().getAppliedEffects(EffectPanels.MAIN_PANEL).lastOrNull()
            val backgroundEffect =
                EffectRepository.getService().getAppliedEffects("livebackground").lastOrNull()
            // An effect already applied on the main or livebackground panel is skipped. The
            // recursive call passes true here because phase 2 is enabled on this branch, so the
            // next pick bypasses the replace check above.
            if (currentEffect == item.effect || backgroundEffect == item.effect) {
                item.isHidden = true
                setVisible(LiveBroadcastBackgroundPhase2.enable())
            } else {
                sendNewInsertEvent(item)
            }

        } ?: run {

            // With no candidate left, the current item is cleared and the preview page is told
            // nothing new is coming.
            currentItem = null
            if (isPreviewPage()) {
                dataChannel?.post(
                    NoNewInsertStickerInPreviewEvent::class.java
                )
            }
        }

    }

    override fun findSlot(str: String): InsertStickerItem? {
        return when {
            // Returns the current item only when it matches the requested slot: any item for
            // "all", a background item for "livebackground", and a non-background item for other
            // values.
            str == "all" || (str == "livebackground" && currentItem?.isBackground.isTrue()) -> currentItem
            str != "livebackground" && currentItem?.isBackground.isFalse() -> currentItem
            else -> null
        }
    }

    override fun getRoomId(): String {
        // Returns the cached nickname of the current item's owner, or an empty string when nothing
        // is current or the owner is not cached.
        return userInfos[
            currentItem?.ownerId
                ?: return "",
        ]?.nickname ?: ""
    }

    override fun getIconModel(l: Long): ImageModel? {
        // Null until the owner's user data is in userInfos.
        return userInfos[l]?.avatar
    }


    override fun bindDataChannel(dataChannel: DataChannel?) {
        Logger.info(
            "InsertStickerManager",
            "init， dataChannel: ${dataChannel?.hashCode() ?: 0}"
        )
        // The channel must be bound before items are published, because every event post in this
        // object goes through it.
        this.dataChannel = dataChannel
        dataChannel?.observeEvent(
            LinkCrossRoomStateChangeEvent::class.java,
            this
        ) {
            // A cross-room link state change drops all co-host-same items, their avatars and any
            // pending delayed publish.
            removeInsertsOfType(EffectSource2.CO_HOST_SAME)
        }

        dataChannel?.observeEvent(
            AllEffectFetchSuccessChannel::class.java,
            this
        ) {
            pendingEffects.clear()
        }
        // A fresh handler is created on every bind; the delayed path in sendNewInsertEvent depends
        // on it.
        bpeaHandler = BPEAHandler(Looper.getMainLooper())
    }

    override fun onMessage(iMessage: IMessage) {
        if (iMessage !is AnchorToolModificationMessage) return
        val message = iMessage
        // Type 1 is always handled, while type 8 is handled only with phase 2 enabled and status
        // 1.
        if (message.modification.modificationType != 1
            && (!LiveBroadcastBackgroundPhase2.enable() || message.modification.modificationType != 8 || message.modification.status != 1L)
        ) return
        val ownerId = message.modification.userId
        val resourceId = message.modification.resourceId
        // Message times are in seconds and are converted to milliseconds so they match item start
        // times.
        val startTime = message.modification.startTime * 1000
        val endTime = message.modification.endTime * 1000
        // Modifications by the room owner, and any message while in the multi-guest scene, are
        // ignored.
        if (getRoom(dataChannel)?.let {
                ownerId == it.ownerUserId
            }.isTrue()
        ) return
        if (DataChannelGlobal.get(
                BroadcastSceneGlobalChannel::class.java
            ) == BroadcastScene.MULTI_GUEST
        ) return
        if (endTime != 0L) {
            // Short-lived modifications withdraw the matching pending insert
            if (endTime - startTime < 10000) {
                insertQueue.find { entry ->
                    entry.ownerId == ownerId && (entry.effect?.resourceId == resourceId) && (entry.startTime == startTime)
                }?.let {
                    insertQueue.remove(it)
                }
            }
            return
        } else if (startTime == 0L) {
            return
        }
        val effect = when (message.modification.modificationType) {
            1 -> {
                // A type-1 effect not found locally is fetched on the IO dispatcher inside the
                // lifecycle owner's scope, and the fetched effect rejoins through
                // insertFromMessage. Without a lifecycle owner the message is dropped.
                EffectServices.stickerService().findEffect(
                    resourceId
                ).apply {
                    if (this == null) {
                        val panel = EffectPanels.MAIN_PANEL
                        val owner = dataChannel?.lifecycleOwner
                        val callback = { liveEffect: LiveEffect? ->
                            insertFromMessage(liveEffect, resourceId, ownerId, startTime)
                        }
                        if (owner != null) {
                            owner.lifecycleScope.launch(AppDispatchers.IO) {
                                effectRepository.fetchEffect(panel, resourceId, callback)
                            }
                        }
                        return
                    }
                }
            }

            8 -> {
                // Type 8 looks the effect up in the effect service rather than the sticker
                // service.
                EffectServices.effectService().findEffect(resourceId)
            }

            else -> {
                return
            }
        }
        insertFromMessage(effect, resourceId, ownerId, startTime)
    }

    override fun hide() {
        (dataChannel?.get(
            MessageManagerKey::class.java
        ) as IMessageManager?)?.addMessageListener(
            MessageType2.ANCHOR_TOOL_MODIFICATION_MESSAGE.getIntType(), this
        )
    }

    override fun release() {
        coHostImages.clear()
        insertQueue.clear()
        currentItem = null
        bpeaHandler?.removeCallbacksAndMessages(null)
        // The stop event and listener removal both go through dataChannel, so they must run before
        // it is nulled below.
        dataChannel?.post(
            StopCurrentInsertStickerEvent::class.java
        )
        bpeaHandler = null
        userInfos.clear()
        pendingEffects.clear()
        (dataChannel?.get(
            MessageManagerKey::class.java
        ) as IMessageManager?)?.removeMessageListener(this)
        dataChannel = null
    }

}
