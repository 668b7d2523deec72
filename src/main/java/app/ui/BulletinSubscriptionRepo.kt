/*
 * Turns server bulletin records into UI item objects, builds local items for content that has not
 * been published yet, maps links to live-room URIs, opens external links, and sends subscribe and
 * unsubscribe requests. convertItem builds the emoji items and the comment overview first, then
 * the bottom-bar list. It then picks a UI subtype by checking status before type. The subscribe
 * methods check the network, call NotificationApi, update BulletinSubscriptionManager and post a
 * BulletinSubscribeEvent. A successful subscribe may then show the follow popup. Shared state
 * lives in this singleton: the domain list used by openUrl, the nullable reporter, and
 * HostIndexHolder.map, which resolveHostUri refills on every call.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinLiveRoomCard
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.math.min

/**
 * 广播数据仓库
 * 负责条目转换、订阅操作、链接处理
 */
object BulletinSubscriptionRepo {

    private val cache = mutableMapOf<String, String>()
    /**
     * Every use goes through a safe call, so reporting for follow success and for publish start or
     * end is skipped while this is null. Because it is private, only code in this object can
     * assign it.
     */
    private var reporter: BulletinEventReporter2? = null

    //哪些域名是可信的
    private val trustedDomains = listOf(
        "tiktokv.com",
        "tiktokcdn.com",
        "byteoversea.com",
        "sgsnssdk.com",
        "isnssdk.com",
        "ibyteimg.com",
        "ibytedtos.com",
        "tiktok.com",
        "xzcs3zlph.com"
    )

    /**
     * 根据身份类型获取加载状态
     */
    @JvmStatic
    fun fromIdentityType(identityType: Int): LoadState3 {
        // Compares the raw int with each IdentityType2 value. For example, an int equal to
        // IDENTITY_SUBSCRIBER.value yields Success4(IDENTITY_SUBSCRIBER). Any other int, including
        // negative or unknown codes, yields an ErrorResult wrapping a Throwable with no message.
        return when (identityType) {
            IdentityType2.IDENTITY_CREATOR.value -> Success4(IdentityType2.IDENTITY_CREATOR)
            IdentityType2.IDENTITY_SUBSCRIBER.value -> Success4(IdentityType2.IDENTITY_SUBSCRIBER)
            else -> ErrorResult(Throwable())
        }
    }

    /**
     * 解析并转换直播间 URI
     */
    @JvmStatic
    fun resolveHostUri(originUri: Uri): Uri? {
        // Copies every key of AttributeHolder.attributes into HostIndexHolder.map with the fixed
        // index 35, overwriting any earlier index stored under the same key. The keys of that map
        // act as path regexes in the matching loop further down, so this must run before that
        // loop.
        HostIndexHolder.map.putAll(AttributeHolder.attributes.mapValues { 35 })


        val hosts = LiveUriHelper.getHosts()
        // The match is exact string equality, so subdomains of a listed host do not match. A URI
        // with a null host also ends up as "" and returns null.
        val host = hosts.firstOrNull { host -> host == originUri.host } ?: ""
        // we think uri which belong to host is covert uri
        if (host.isEmpty()) {
            return null
        }
        val path = originUri.path
        val uriStr = originUri.toString()
        if (path == "/" && UriProtector.getQueryParameterNames(originUri).isEmpty() ||
            (originUri.path == null || originUri.path?.isEmpty() == true) && UriProtector.getQueryParameterNames(originUri).isEmpty()
        ) {
            return null
        }

        // The regex is searched in the full URI string, query included, so "@name/live" anywhere
        // in it takes this branch. It builds the live URI with index 18 and the element at index 0
        // of the path segments, fetched through ListProtector.
        if (PatternProtector.compile("@([\\w\\.]+)/live").matcher(originUri.toString()).find()) {
            val uri = LiveUriHelper.buildLiveUri(18, originUri, ListProtector.get(originUri.pathSegments, 0))
            return uri
        }

        // 保留 scheme、authority 与 path，去掉 query 和 fragment
        val tmp = if (uriStr.isEmpty()) {
            ""
        } else {
            val parsedUri = UriProtector.parse(uriStr)
            if (!parsedUri.isOpaque) {
                "${parsedUri.scheme}://${parsedUri.encodedAuthority}${parsedUri.encodedPath}"
            } else {
                uriStr
            }
        }
        // Keys are tried in the map's iteration order, and the first regex found in the trimmed
        // URI wins. When the last key also fails, the URI is built with index 0 and an empty
        // match. If the map is empty, the loop never runs and the method returns null.
        val iterator = HostIndexHolder.map.keys.iterator()
        while(iterator.hasNext()) {
            val regex = iterator.next()
            val pattern = PatternProtector.compile("https://$host/$regex")
            val matcher = pattern.matcher(tmp)
            if (!matcher.find()) {
                if (!iterator.hasNext()) {
                    return LiveUriHelper.buildLiveUri(0,originUri, "")
                }
                continue
            }
            // The captured text is taken only when the key's regex declares at least one group;
            // otherwise an empty string is passed on.
            val matched = if (matcher.groupCount() >= 1) {
                matcher.group(1)
            } else {
                ""
            }
            // getValue cannot miss here, because regex was taken from this map's own key set
            // during this iteration.
            return LiveUriHelper.buildLiveUri(HostIndexHolder.map.getValue(regex), originUri, matched)
        }
        return null
    }
    /**
     * 从原始数据创建广播卡片
     */
    fun createItem(
        time: Long,
        trackUid: Int,
        text: String?=null,
        cardInfo:BulletinCardInfo?=null,
        pendingId:String?=null,
        status:String?=null,
        textExtra:String?=null
    ): BulletinBaseItem? {
        // The insertion-ordered tracking map is filled only by the TEXT/LINK branch; the card
        // branch receives it empty.
        val extra = LinkedHashMap<String, String>()
        // trackUid is compared with enum ordinals, so reordering BulletinItemType changes which
        // branch a given int selects.
        return when (trackUid) {
            BulletinItemType.TEXT.ordinal, BulletinItemType.LINK.ordinal -> {
                if (text == null) {
                    return null
                }

                // matchLinks may return null. isLink is true only when the result is non-null and
                // non-empty.
                val links = BulletinPublisher.matchLinks(text)
                val isLink = links?.isNotEmpty() == true
                extra["enter_method"] = "write"
                extra["content_type"] = "text"

                val isLinkString = if (isLink) "1" else "0"
                extra["is_link"] = isLinkString

                // Gson returns null for a null JSON string, so a missing textExtra gives a null
                // style. Malformed JSON throws, and the catch logs it and falls back to null, so
                // the item is still built without style info.
                val styleStruct = try {
                    Gson().fromJson(
                        textExtra,
                        BulletinStyleStruct::class.java
                    )
                } catch (e: Exception) {
                    Logger3.warn(
                        "BulletinBoardUtils",
                        "createMockBulletinItem() error: ${e.message}"
                    )
                    null
                }

                // The final type depends only on whether links were found, not on which of the two
                // ordinals was passed. For example, trackUid TEXT with text containing a URL
                // produces a LINK item. viewCount and status start at 0, both timestamps are the
                // current time, and itemId is random.
                BulletinTextItem(
                    type = if (isLink) {
                        BulletinItemType.LINK
                    } else {
                        BulletinItemType.TEXT
                    },
                    viewCount = 0,
                    creatorTimeStamp = System.currentTimeMillis(),
                    updateTime = System.currentTimeMillis(),
                    text = text,
                    links = links,
                    styleInfo = styleStruct,
                    styleId = styleStruct?.styleId,
                    pendingId = pendingId,
                    itemId = randomLong(),
                    status = 0,
                    extra = extra,
                    publishUser = (ServiceLocator31.accountService() as AccountUserServiceImpl).curUser,
                    hasRead = false,
                    publishFrom = time.toString(),
                )
            }

            // Forwarded content cannot be created locally here, so this always yields null.
            BulletinItemType.FORWARD.ordinal -> return null

            BulletinItemType.LYNX_CARD.ordinal -> {
                Logger3
                    .warn("wwwzccc", "$cardInfo")
                // A null cardInfo makes the let return null, so the whole when is null, the
                // trailing also is skipped, and the method returns null.
                cardInfo?.let { _cardinfo ->
                    val schema = cardInfo.hybridConfigInfo?.schema
                    val keyResolver = BulletinPublisher.keyResolver
                    // When both schema and resolver are present, the resolved index is used, and
                    // -1 aborts the whole method with null through a non-local return. If either
                    // one is missing, the fixed index 50000 is used instead of failing.
                    val keyIndex = if (schema != null && keyResolver != null) {
                        keyResolver.resolveIndex(schema).also { key ->
                            if (key == -1) {
                                return null
                            }
                        }
                    } else {
                        50000
                    }
                    BulletinCardItem(
                        viewCount = 0,
                        creatorTimeStamp = System.currentTimeMillis(),
                        updateTime = System.currentTimeMillis(),
                        itemId = randomLong(),
                        status = 0,
                        extra = extra,
                        publishUser = (ServiceLocator31.accountService() as AccountUserServiceImpl).curUser,
                        hasRead = false,
                        cardType = keyIndex,
                        uid = pendingId,
                        cardInfo = _cardinfo,
                        publishFrom = time.toString(),
                        sendStatus = status
                    ).also { cardItem ->
                        cardItem.hybridCard?.hybridCardUIInfo?.bulletinItemId = cardItem.itemId.toString()
                        // The bulletin id is only known after construction, since itemId is
                        // random. So both UI fields are written onto the created item before
                        // getOrCreateCachedConfig is called last.
                        cardItem.hybridCard?.hybridCardUIInfo?.bulletinCardType = _cardinfo.cardType.toString()
                        cardItem.getOrCreateCachedConfig()
                    }
                }
            }

            else -> {
                return null
            }
        }?.also {
            // Runs only for non-null results, that is, built text, link or card items.
            it.visible = true
        }
    }

    /**
     * 安全打开链接（带可信域名检查）
     */
    @JvmStatic
    fun openUrl(
        context: Context?,
        loadingDialog: LoadingDialog2?,
        url: String?,
        extraInfo: Map<String, String>,
    ): Disposable8? {
        // The dialog is dismissed and released first on every path, including when the URL is
        // null, empty or untrusted.
        loadingDialog?.let { dialog ->
            dialog.dismiss()
            DialogUtils4.release(dialog)
        }
        // A null or empty URL skips the domain check and goes straight to the toast and the
        // direct-open fallback below.
        if (!url.isNullOrEmpty()) {
            val parseUrl = UriProtector.parse(url)
            val host = parseUrl.host
            if (host != null) {
                // A host matches when it equals a listed domain or ends with "." plus that domain.
                // For example, "a.b.example.org" matches "example.org", but "badexample.org" does
                // not. The return inside forEach is non-local, so the first matching domain ends
                // the method.
                trustedDomains.forEach { checkDomain ->
                    if (host == checkDomain || host.endsWith(".$checkDomain")) {
                        loadingDialog?.let { dialog ->
                            ViewUtils5.hide(dialog)
                        }
                        // The URL is transformed on the IO scheduler and the result is handled on
                        // the main thread. On success, the second element of the pair is opened as
                        // the URL. On error, the original URL, context, dialog and extraInfo go to
                        // MandatoryParamsSubscribe. The Disposable is returned so the caller can
                        // cancel the pending work.
                        return UrlTransformerHolder.get().transUrl(url)
                            .subscribeOn(IoScheduler2.scheduler())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(
                                { pair: Pair<String?, String?> ->
                                    openWebUrl(
                                        context,
                                        pair.second,
                                        extraInfo
                                    )
                                },
                            { error ->
                                MandatoryParamsSubscribe(
                                    context,
                                    loadingDialog,
                                    extraInfo,
                                    url
                                )
                            }
                        )
                    }
                }
            }
        }

        // Reached for an untrusted host, a null host or an empty URL. A centered toast with the
        // R.string.ecy text is shown when an activity can be found, and the URL is still opened
        // directly without transformation. Null is returned because no async work was started.
        TuxDialogHelper.findActivity(context)?.let { activity:HostActivity ->
            val toast = ToastBuilder(activity)
            toast.setText(getString(R.string.ecy))
            toast.setCenter(true)
            toast.show()
        }
        openWebUrl(context, url, extraInfo)
        return null
    }

    // 直接使用原链接打开（兜底）
    private fun openWebUrl(
        context: Context?,
        url: String?,
        extraInfo: Map<String, String>?
    ) {
        val parsed = UriProtector.parse(url)
        val finalUrl = if (parsed.scheme.isNullOrEmpty()) {
            "https://$url"
        } else {
            url
        }
        // The launch goes through a ThirdPartyUrlGuard built with a fixed cert id, and
        // ThirdPartyUrlOpener receives the same final URL.
        ThirdPartyUrlGuard(ThirdPartyBizCert(402685967)).launch(context, finalUrl, ThirdPartyUrlOpener(finalUrl), null)
        // The report uses the URL as received, not the one with the added scheme.
        BulletinEventReporter3.reportExternalLink(url, extraInfo)
    }

    /**
     * 弹出订阅引导
     */
    private fun sendSubscribeEvent(
        context: HostActivity?,
        creatorId: String,
        creatorUser: User?,
        bulletinLog: Map<String, String>,
    ) {
        // Does nothing when no activity is available, so no popup appears and no follow event is
        // posted.
        context?.let {
            // The relationship handler is obtained per activity, and its popup callback runs the
            // follow-success steps below.
            val vv = RelationManager.service.handler.forActivity(context)//关系管理
            vv.showFollowPopup(
                RecTrackBuilder().apply {
                    // The creator id travels in the builder's url field with entryType 1. The
                    // enter_from entry of the log map becomes the source page, or "" when it is
                    // absent.
                    url = creatorId//发布者
                    params.entryType = 1
                }.build(),
                bulletinLog["enter_from"] ?: "",//来源页面
            ) { followStatus ->
                if (followStatus.followStatus.toInt()== 1) {
                    // Runs only when the popup reports follow status 1. The event is posted
                    // sticky, so subscribers that register later still receive it. The
                    // recommend-follow flow starts only when a creator User was supplied.
                    EventBus3.postSticky(BulletinFollowEvent())
                    reporter?.reportSubscribeUserSuccess(bulletinLog)
                    creatorUser?.let { creator ->
                        UserStatusVM().startRecommendFollowPk(
                            creator.uid,
                            creator.nickname
                        )
                    }
                }
            }
        }
    }

    /**
     * 将 BulletinEmojiInfo 列表转换为 BulletinEmojiItem 列表
     */
    private fun convertEmojiList(
        itemId: String,
        emojiList: List<BulletinEmojiInfo>?,
    ): ArrayList<BulletinEmojiItem> {
        // A null list gives an empty result. Each position equals the index in the input, blank
        // emojis included, and null fields default to "", 0 and false. The formatted count string
        // is stored in pendingId, not in a dedicated text field.
        val result = ArrayList<BulletinEmojiItem>()
        emojiList?.forEachIndexed { index, info ->
            val item = BulletinEmojiItem(
                emoji = info.emoji ?: "",
                count = info.count ?: 0,
                isReaction = info.isReaction ?: false,
                bulletinItemId = itemId,
                position = index,
                isAnimation = false
            )
            // 格式化显示文本
            item.pendingId = CountFormatter2.format(item.count.toLong()).toString()
            result.add(item)
        }
        return result
    }

    /**
     * 构建底部栏item列表
     *
     * 构建逻辑（按顺序）：
     * 1. 评论入口（feature flag开启时）：有评论时显示数量
     * 2. emoji列表：有内容的emoji（截取前showEmojiCount个）
     * 3. 溢出标记：如果emoji总数超过showEmojiCount，显示"+X"
     * 4. 表情回应按钮：始终最后显示
     *
     * @param emojiCommonList 完整的 emoji 列表
     * @param showEmojiCount 底部栏显示的最大 emoji 个数
     * @param bulletinItemId 广播项 ID
     * @param isCreator 是否是创作者
     * @param creatorUserId 创作者用户 ID
     * @param commentOverview 评论概览信息（用于评论入口显示）
     */
    private fun buildItemList(
        emojiCommonList: List<BulletinEmojiItem>?,
        showEmojiCount: Int,
        bulletinItemId: String,
        isCreator: Boolean,
        creatorUserId: String,
        commentOverview: BulletinCommentUIOverview? = null,
    ): MutableList<Any> {
        // The list holds mixed item types, so it is typed as Any. Order is fixed: comment entry,
        // then emojis, then the overflow marker, then the reaction button.
        val list = mutableListOf<Any>()

        // 1. 评论入口（feature flag开启且有评论模块时显示）
        if (CommentFeatureModel.isEnabled() && commentOverview != null) {
            // A null total counts as 0, and hasComment needs a non-null total above zero. For
            // example, total 0 with comments enabled shows the entry with countText "". Total 5
            // with comments disabled still shows it with the formatted count. Null total with null
            // enableComment shows nothing.
            val totalComment = commentOverview.total ?: 0
            val hasComment = commentOverview.total != null && totalComment > 0
            val isCommentEnabled = commentOverview.enableComment == true

            // 只有评论功能开启或有评论数量时才显示入口
            val shouldShowEntry = isCommentEnabled || hasComment
            if (shouldShowEntry) {
                val commentEntryItem = BulletinCommentEntryItem(
                    bulletinItemId = bulletinItemId,
                    totalComment = totalComment,
                    hasComment = hasComment,
                    isCommentEnable = isCommentEnabled
                )
                commentEntryItem.countText = if (hasComment && totalComment > 0) {
                    CountFormatter2.format(totalComment.toLong())
                } else {
                    ""
                }
                list.add(commentEntryItem)
            }
        }

        // 2. 遍历emoji添加有效emoji（最多 showEmojiCount 个）
        var validEmojiCount = 0
        // return@forEach only ends the current lambda call, so the loop still visits every
        // remaining item but adds nothing once the cap is reached. Blank emojis are skipped and do
        // not count toward the cap.
        emojiCommonList?.forEach { emojiItem ->
            if (validEmojiCount < showEmojiCount && StringParser.isNotEmpty(emojiItem.emoji)) {
                list.add(emojiItem)
                validEmojiCount++
            } else if (validEmojiCount >= showEmojiCount) {
                return@forEach
            }
        }

        // 3. 如果emoji总数超过显示数量，添加+X标记
        val totalEmojiCount = emojiCommonList?.size ?: 0
        // Overflow is measured against the full list size, blank entries included, not against how
        // many were added. For example, 7 items with a cap of 5 gives "+2". Five items with one
        // blank and a cap of 5 show 4 emojis and no marker.
        if (totalEmojiCount > showEmojiCount) {
            val overflowCount = totalEmojiCount - showEmojiCount
            val listEmojiNumItem = BulletinEmojiNumItem(
                numbers = totalEmojiCount,
                showCount = showEmojiCount,
                bulletinItemId = bulletinItemId,
                creatorUserId = creatorUserId,
                isCreator = isCreator
            )
            listEmojiNumItem.numberText = "+${CountFormatter2.format(overflowCount.toLong())}"
            list.add(listEmojiNumItem)
        }

        // 4. 始终添加表情回应按钮（放在最后）
        list.add(BulletinEmojiActionItem(bulletinItemId = bulletinItemId))

        return list
    }

    /**
     * 核心转换：BulletinItem (后端) -> BulletinBaseItem (前端)
     */
    fun convertItem(
        item: BulletinItem,
        info: BulletinBaseItem?,
        keyResolver: BulletinKeyResolver?,
    ): BulletinBaseItem? {
        // The id must parse as a Long. For example, "123" gives 123, while null or "12a" makes the
        // whole conversion return null before anything else is built.
        val itemIdInt = item.itemId?.toLongOrNull() ?: return null
        val type = BulletinItemType.parse(item.type)

        val id = itemIdInt
        // The emoji items, comment overview and bottom-bar list are built once, before branching.
        // The status 1, 4 and 5 branches and the POLL and INLINE_MSG branches ignore them.
        val emojiCommonList = convertEmojiList(
            item.itemId ?: "",
            item.emojiList
        )
        val commentOverview = CommentMapper.buildUiOverview(
            item.commentOverview,
            CommentMapper.extractComment(item),
            id.toString()
        )
        // This list includes the comment entry and is shared by TEXT, LINK, IMAGE and LYNX_CARD.
        // FORWARD and LIVE_ROOM build their own list without a comment overview.
        val itemList = buildItemList(
            emojiCommonList = emojiCommonList,
            showEmojiCount = CommentFeatureModel.emojiCount,
            bulletinItemId = item.itemId ?: "",
            isCreator = false,
            creatorUserId = "",
            commentOverview = commentOverview
        )


        // Status is checked before type, so a record with status 1, 4 or 5 becomes a placeholder
        // whatever its type. Every branch returns null when creatorTime is null.
        when {
            // Status 1 always shows the fixed R.string.ed0 text, not the record's own text.
            item.status == 1 -> {
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    InlineBulletinItem(
                        id = id,
                        status = item.status ?: 0,
                        type = type,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        hasRead = item.hasRead == true,
                        inlineMsg = getString(R.string.ed0)
                    )
                }
            }

            item.status == 4 || item.status == 5 -> {
                return item.creatorTime?.let { creatorTime:Long ->
                    BulletinUnavailableItem(
                        id = id,
                        status = item.status ?: 0,
                        type = type,
                        publishUser = item.publishUser,
                        creatorTimeStamp = creatorTime,
                        updateTime = item.updateTime
                    )
                }
            }

            // The style object comes from BulletinStyleCache by styleId, and a missing entry gives
            // a null styleInfo. TEXT passes null links, while the LINK branch below is identical
            // except that it passes the server's links.
            type == BulletinItemType.TEXT -> {
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinTextItem(
                        type = type,
                        viewCount = item.viewCount ?: 0,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        styleId = item.styleId,
                        text = item.text ?: "",
                        links = null,
                        styleInfo = item.styleId?.let { styleId -> BulletinStyleCache.styles[styleId] },
                        pendingId = null,
                        itemId = id,
                        status = item.status ?: 0,
                        extra = null,
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        itemList = itemList,
                        publishFrom = info?.publishFrom,
                        bottomStruct = item.bottomStruct,
                        recommendUsers = null,
                        commentOverview = commentOverview,
                        extraData = null
                    )
                }
            }

            type == BulletinItemType.LINK -> {
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinTextItem(
                        type = type,
                        viewCount = item.viewCount ?: 0,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        styleId = item.styleId,
                        text = item.text ?: "",
                        links = item.links,
                        styleInfo = item.styleId?.let { styleId -> BulletinStyleCache.styles[styleId] },
                        pendingId = null,
                        itemId = id,
                        status = item.status ?: 0,
                        extra = null,
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        itemList = itemList,
                        publishFrom = info?.publishFrom,
                        bottomStruct = item.bottomStruct,
                        recommendUsers = null,
                        commentOverview = commentOverview,
                        extraData = null
                    )
                }
            }

            // imageInfo is carried over from the previous UI item only when that item is a
            // BulletinPhotoItem; otherwise it is null. Status is passed as it stands, possibly
            // null, unlike the text branches, which default it to 0.
            type == BulletinItemType.IMAGE -> {
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinPhotoItem(
                        viewCount = item.viewCount ?: 0,
                        isGroup = true,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        extractImage = false,
                        imageInfo = (info as? BulletinPhotoItem)?.imageInfo,
                        funcType = null,
                        images = item.images,
                        itemId = id,
                        status = item.status,
                        extra = emptyMap(),
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        itemList = itemList,
                        publishFrom = info?.publishFrom,
                        bottomStruct = item.bottomStruct,
                        commentOverview = commentOverview,
                        extraData = null
                    )
                }
            }

            // A missing aweme is replaced by an empty Aweme with a random aid, so the video item
            // always has a non-null aweme.
            type == BulletinItemType.FORWARD -> {
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinVideoItem(
                        viewCount = item.viewCount ?: 0,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        aweme = item.aweme ?: Aweme().apply { aid = randomLong().toString() },
                        itemId = id,
                        status = item.status,
                        extra = null,
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        // 转发条目不显示评论入口
                        itemList = buildItemList(
                            emojiCommonList = emojiCommonList,
                            showEmojiCount = CommentFeatureModel.emojiCount,
                            bulletinItemId = item.itemId ?: "",
                            isCreator = false,
                            creatorUserId = ""
                        ),
                        publishFrom = info?.publishFrom,
                        bottomStruct = item.bottomStruct,
                        recommendUsers = null,
                        extraData = null,
                        status1 = 0
                    )
                }
            }

            // A poll record without poll data is dropped. Poll items get no emoji list or
            // bottom-bar list.
            type == BulletinItemType.POLL -> {
                val poll = item.poll
                    ?: return null

                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinPollItem(
                        bulletinPoll = poll,
                        itemId = id,
                        type = type,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        viewCount = item.viewCount ?: 0,
                        status = item.status,
                        extra = null,
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        bottomStruct = item.bottomStruct,
                        source = info?.publishFrom,
                        recommendUsers = null
                    )
                }
            }

            // Unlike createItem, which falls back to a default card index, this branch returns
            // null when cardInfo, its hybrid config, the schema or the resolver is missing, or
            // when the schema resolves to -1.
            type == BulletinItemType.LYNX_CARD -> {
                val cardInfo = item.cardInfo
                    ?: return null
                val hybridCfg = cardInfo.hybridConfigInfo
                    ?: return null
                val schema = hybridCfg.schema
                if (schema == null || keyResolver == null) {
                    return null
                }
                val hybridUri = keyResolver.resolveIndex(schema)
                if (hybridUri == -1) {
                    return null
                }
                // 提取 spark_page 参数
                val sparkPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(schema),
                    "spark_page"
                )

                //处理 widget 卡片
                when {
                    // The spark_page query parameter of the schema picks the sizing rule. Any
                    // other value leaves the dynamic sizes untouched.
                    sparkPage == "social_inbox_bulletin_media_card" -> {
                        // 对 media 卡片进行宽高预处理
                        val rawWidth = hybridCfg.defaultWidth ?: 0
                        val rawHeight = hybridCfg.defaultHeight ?: 0
                        // Sizing runs only when both default dimensions are positive, so a zero or
                        // missing size cannot cause a division by zero.
                        if (rawWidth > 0 && rawHeight > 0) {
                            // For example, a ratio of 600/900 = 0.667 gives 180 × 270. A ratio of
                            // 600/1500 = 0.4 gives 450, capped to 320. A ratio of 1.1 gives 180 ×
                            // 163. A ratio of 1.78 gives 260 × 146. A ratio of 6 gives 43.3,
                            // raised to 80. toInt truncates the float.
                            val ratio = rawWidth.toFloat() / rawHeight
                            val dynamicWidth: Float
                            val dynamicHeight: Float
                            when {
                                // 竖图：固定宽度，高度根据比例显示
                                ratio < 1f -> {
                                    dynamicWidth = 180f
                                    dynamicHeight = min(180f / ratio, 320f)
                                }
                                // 横图：固定宽度，高度小贴小，大贴大
                                ratio <= 1.2 -> {
                                    dynamicWidth = 180f
                                    dynamicHeight = max(180f / ratio, 140f)
                                }
                                // 超宽图：固定宽度，高度根据比例显示并限制在 80~180
                                else -> {
                                    dynamicWidth = 260f
                                    dynamicHeight = max(80f, min(180f, 260f / ratio))
                                }
                            }
                            hybridCfg.dynamicWidth = dynamicWidth.toInt()
                            hybridCfg.dynamicHeight = dynamicHeight.toInt()
                        }
                    }

                    // These two card types only get their height capped at 244, and only when the
                    // V2 widget setting is on and the default height exceeds 244. Otherwise
                    // dynamicHeight is left as it was.
                    sparkPage == "social_inbox_bulletin_artist_album_card" ||
                            sparkPage == "social_inbox_bulletin_artist_music_card" -> {
                        //特殊卡片Widget处理
                        if (SettingServiceUtils.isHybridWidgetV2Enabled() && (hybridCfg.defaultHeight ?: 0) > 244) {
                            // hybridConfigInfo is the same object as hybridCfg, whose null case
                            // already returned, so this write changes the config the item is built
                            // from.
                            cardInfo.hybridConfigInfo?.dynamicHeight = 244
                        }
                    }
                }

                // The mutated item.cardInfo is passed to the item, so the computed dynamic sizes
                // travel with it. The UI fields are then filled and the cached config is built, in
                // the same order as in createItem.
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinCardItem(
                        viewCount = item.viewCount ?: 0,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        itemId = id,
                        status = item.status ?: 0,
                        extra = null,
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        itemList = itemList,
                        cardType = hybridUri,
                        bottomStruct = item.bottomStruct,
                        recommendUsers = null,
                        cardInfo = item.cardInfo,
                        pendingId = null,
                        publishFrom = info?.publishFrom,
                        commentOverview = commentOverview
                    ).also { cardItem ->
                        // 填充 hybridCard 的 extra 数据
                        cardItem.hybridCard?.hybridCardUIInfo?.bulletinItemId = id.toString()
                        cardItem.hybridCard?.hybridCardUIInfo?.bulletinCardType =
                            item.cardInfo?.cardType.toString()
                        // 构建并缓存配置
                        cardItem.getOrCreateCachedConfig()
                    }
                }
            }

            type == BulletinItemType.LIVE_ROOM -> {
                val cardMap = LinkedHashMap<String, String?>()
                // Entries with a null or blank key or value are dropped. A later duplicate key
                // overwrites an earlier one.
                item.cardInfo?.hybridCardUIInfo?.extra?.forEach { kv ->
                    val key = kv?.key ?: ""
                    val value = kv?.value ?: ""
                    if (key.isNotBlank() && value.isNotBlank()) cardMap[key] = value
                }
                val userId = cardMap["user_id"] ?: ""
                // A missing or non-numeric room id becomes 0. toBoolean yields true only for
                // "true", ignoring case, so any other value means the live room is not finished.
                val roomId = cardMap["live_room_id"]?.toLongOrNull() ?: 0L
                val roomData = cardMap["live_room_info"] ?: ""
                val isFinished = cardMap["live_room_is_finished"]?.toBoolean() ?: false
                // Parsing, init and struct construction all run inside runCatching. Any exception
                // is logged and gives a null live card, but the live-room item is still built.
                val liveCard = runCatching {
                    val room = JsonParser2.parse(roomData, NewLiveRoomStruct::class.java)
                    room.init()
                    room.roomStructConstructor()
                }.onFailure {
                    Logger3.error(
                        "BulletinBoardUtils",
                        "convertItem2UI: live card exception",
                        it
                    )
                }
                    .getOrNull()

                val liveRoomCard = BulletinLiveRoomCard(
                    actionData = roomData,
                    roomId = roomId,
                    userId = userId,
                    isFinished = isFinished,
                    ls = liveCard,
                    enableReport = item.cardInfo?.enableReport ?: false,
                )

                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    BulletinLiveRoomItem(
                        viewCount = item.viewCount ?: 0,
                        isGroup = true,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        extractImage = false,
                        liveRoomCard = liveRoomCard,
                        cardInfo = item.cardInfo,
                        itemId = id,
                        status = item.status,
                        extra = emptyMap(),
                        publishUser = item.publishUser,
                        hasRead = item.hasRead == true,
                        emojiCommonList = emojiCommonList,
                        emojiCount = emojiCommonList.size,
                        // 直播卡片不显示评论入口
                        itemList = buildItemList(
                            emojiCommonList = emojiCommonList,
                            showEmojiCount = CommentFeatureModel.emojiCount,
                            bulletinItemId = item.itemId ?: "",
                            isCreator = false,
                            creatorUserId = ""
                        ),
                        bottomStruct = item.bottomStruct,
                        recommendUsers = null,
                        publishFrom = info?.publishFrom
                    )
                }
            }

            type == BulletinItemType.INLINE_MSG -> {
                // Unlike status 1, an INLINE_MSG record shows its own text, or "" when the text is
                // null.
                return item.creatorTime?.let { creatorTimeStamp:Long ->
                    InlineBulletinItem(
                        id = id,
                        status = item.status ?: 0,
                        type = type,
                        creatorTimeStamp = creatorTimeStamp,
                        updateTime = item.updateTime,
                        hasRead = item.hasRead == true,
                        inlineMsg = item.text ?: "",
                    )
                }
            }

            else -> {
                // Types not handled above produce no UI item.
                return null
            }
        }
    }

    /**
     * 订阅广播，成功且未关注时弹出关注引导
     */
    suspend fun subscribeBulletin(
        context: Context?,
        id: Long,
        creatorId: String,
        isFollowed: Boolean,
        logParams: Map<String, String>,
        bulletinLog: String,
        type: String,
        creatorUser: User?,
        onError: ((String) -> Unit)?,
    ): Boolean {
        // The activity is looked up only for a non-null context. A null activity means the toasts
        // below are skipped while the request still runs.
        val activity = context?.let { TuxDialogHelper.findActivity(context) }

        // Initialization must come before querying NetworkMonitor. An exception from isOnline is
        // treated as being offline.
        AppContextHolder20.ensureInitialized()
        val isNetworkAvailable = try {
            NetworkMonitor.instance.isOnline()
        } catch (_: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            Logger3.warn(
                "BulletinRepository",
                "subscribeBulletin() network is unavailable"
            )
            // UI calls go through ensureOnMainLooper because this suspend function may resume off
            // the main thread.
            activity?.let { ensureOnMainLooper { activity.showNoInternet() } }
            onError?.invoke("network is unavailable")
            return false
        }

        return try {
            // The subscribe report is sent before the request, so it is recorded even when the
            // request fails.
            BulletinEventReporter3.reportSubscribe(logParams)
            val api = NotificationApi.getApi()
            val rsp = api.fetchSubscribeBulletin(
                bulletinId = id,
                subscribeType = 1,
                bulletinLog = bulletinLog,
                requestMode = type
            )
            // Success needs statusCode 0 and subscribeStatus 1 together. A missing subscribeStatus
            // is mapped from -1.
            val isSuccess = rsp.statusCode == 0 && rsp.subscribeStatus == 1
            val subscribeStatus = SubscribeStatus.fromStatus(rsp.subscribeStatus ?: -1)
            // The status cache and the event are updated on failure as well, so listeners see the
            // status the server returned.
            BulletinSubscriptionManager.updateSubscribeStatus(id, subscribeStatus)
            EventBus3.post(BulletinSubscribeEvent(id, true, isSuccess))
            if (isSuccess) {
                if (!isFollowed) {
                    // The popup appears only after a successful subscribe to a creator the user
                    // does not yet follow. It gets the log map, while the bulletinLog string is
                    // sent only to the server.
                    sendSubscribeEvent(activity, creatorId, creatorUser, logParams)
                }
            } else {
                activity?.let { ensureOnMainLooper { activity.showToast(rsp) } }
            }
            isSuccess
        } catch (e: Exception) {
            Logger3.warn(
                "BulletinBoardUtils",
                "subscribeBulletin() error: ${e.message}"
            )
            activity?.let { ensureOnMainLooper { activity.showErrorToast() } }
            // onError is invoked for the offline and exception paths but not for a non-success
            // response, which shows a toast instead.
            onError?.invoke("subscribeBulletin error ${e.message}")
            false
        }
    }

    /**
     * 取消订阅广播
     */
    suspend fun unSubscribeBulletin(
        context: Context?,
        id: Long,
        bulletinLog: String,
        @BulletinRequestMode type: String,
    ): Boolean {
        val activity = context?.let { TuxDialogHelper.findActivity(context) }

        AppContextHolder20.ensureInitialized()
        val isNetworkAvailable = try {
            NetworkMonitor.instance.isOnline()
        } catch (_: Exception) {
            false
        }
        if (!isNetworkAvailable) {
            Logger3.warn(
                "BulletinRepository",
                "unSubscribeBulletin() network is unavailable"
            )
            activity?.let { ensureOnMainLooper { activity.showNoInternet() } }
            return false
        }

        return try {
            val api = NotificationApi.getApi()
            val rsp = api.fetchSubscribeBulletin(
                bulletinId = id,
                subscribeType = 0,
                bulletinLog = bulletinLog,
                requestMode = type
            )
            // Success here needs statusCode 0 and subscribeStatus 0. Unlike subscribing, no report
            // is sent, no follow popup appears and there is no error callback.
            val isSuccess = rsp.statusCode == 0 && rsp.subscribeStatus == 0
            val subscribeStatus = SubscribeStatus.fromStatus(rsp.subscribeStatus ?: -1)
            BulletinSubscriptionManager.updateSubscribeStatus(id, subscribeStatus)
            // The false flag marks this event as an unsubscribe, even when the request itself
            // failed.
            EventBus3.post(BulletinSubscribeEvent(id, false, isSuccess))
            if (!isSuccess) {
                activity?.let { ensureOnMainLooper { activity.showToast(rsp) } }
            }
            isSuccess
        } catch (e: Exception) {
            val msg = "unSubscribeBulletin() error: ${e.message}"
            Logger3.warn(
                "BulletinBoardUtils",
                msg
            )
            activity?.let { ensureOnMainLooper { activity.showErrorToast() } }
            false
        }
    }


    @EventSubscriber
    fun onSendMsgFromRecordPage(event: BulletinMediaPublishEvent) {
        // The end of publishing is reported only for a video edit model whose creativeModel is
        // non-null and passes FaceSmashChecker. A non-video model, a null creativeModel or a
        // failed check reports the start instead. Both are skipped while reporter is null.
        if (event.editModel is VideoPublishEditModel && (event.editModel as VideoPublishEditModel).creativeModel?.let { it ->
                FaceSmashChecker.check(
                    it
                )
            } == true) {
            reporter?.reportPublishEnd(event.editModel, event.params)
        } else {
            reporter?.reportPublishStart(event.editModel, event.params)
        }

    }
}
