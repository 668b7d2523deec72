/*
 * Adds at most one post-script guide, an inline item with clickable styled text, at the head of a
 * creator's bulletin list. The guide text is picked at random from per-user configs that
 * updateFromResponse stores in Keva as JSON. findPostScript rebuilds postScriptGroups lazily
 * through readConfigs, keyed by postScriptKey, and remembers each post's pick in postScriptCache.
 * Because of that cache, a post keeps its first script across later calls. updateFromResponse
 * clears the groups but not the cache. All state lives in this singleton and is shared by every
 * caller.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPostScriptCfg
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Type
import kotlin.random.Random

/**
 * 帖子备注配置管理：从 Keva 加载 post_script_cfgs，构建按 type+cardType 分组的备注池。
 * - updateFromResponse(): 将备注配置写入 Keva 缓存
 * 以 type_cardType 为 key，一对多
 */
object PostScriptManager {
    @JvmField
    var callback: PostScriptCallback? = null

    /**
     * The Keva repo is opened on first access to value. Both readConfigs and updateFromResponse
     * use it.
     */
    @JvmField
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("post_script_manager") }

    // 帖子 id -> 已选中的备注
    @JvmField
    val postScriptCache: MutableMap<Long, String> = mutableMapOf()

    // type_cardType -> 备注列表
    @JvmField
    val postScriptGroups: MutableMap<String, List<String>> = mutableMapOf()

    // 当前 postScriptGroups 对应的用户
    private var groupsUserId: String? = null

    /**
     * 客户端主动插入的备注引导内联消息
     */
    @JvmStatic
    fun insertPostScript(
        currentUserId: String,
        messages: List<BulletinBaseItem>,
        userType: IdentityType,
        acctStatus: SubscribeState,
        openTimestamp: Long,
        cfgVisible: Boolean
    ): List<BulletinBaseItem> {
        // Settings 开关：关闭时不插入
        if (SettingsManager.getPrimaryProvider()
                .getInt(31744, 0, "enable_post_scripts", true) != 1) {
            return messages
        }
        if (userType != IdentityType.IDENTITY_CREATOR) return messages
        if (messages.isEmpty()) return messages
        // Every earlier post-script guide is removed, so the guide is rebuilt on each call. The
        // copy is mutable, so the later insert and remove do not touch the caller's list.
        val newMessages = if (messages.isEmpty()) messages.toMutableList()
            else messages.filter { !(it.itemType == BulletinContentType.INLINE && it is InlineBulletinItem && it.templateType == BulletinGuideType.POSTSCRIPT_GUIDE.type) }.toMutableList()
        // An account that is not BULLETIN_OPEN, or has a non-positive openTimestamp, gets the list
        // back without any guide.
        if (acctStatus != SubscribeState.BULLETIN_OPEN || openTimestamp <= 0) return newMessages

        // Check today has non-mock status 2 or 3 CONTENT message
        val todayDaySeq = System.currentTimeMillis() / 86400000L
        val hasTodayValidMessage = newMessages.any { msg ->
            msg.itemType == BulletinContentType.CONTENT &&
            msg.bulletinType() == BulletinItemType.TEXT &&
            msg.isEligible() &&
            !msg.isMock && // Must not be mock
            (msg.status() == 3 || msg.status() == 2) && // Status 2 or 3
            msg.createTime() / 86400000L == todayDaySeq
        }
        // A real eligible text post with status 2 or 3 created today suppresses the guide.
        if (hasTodayValidMessage) return newMessages

        val guideRecord = PostScriptGuideStore().guideRecords.getRecord(currentUserId)
        // A stored guide record with a non-empty first value for this user also stops insertion.
        if (TextChecks.isNotNullOrEmpty(guideRecord?.first)) return newMessages

        // This is the post-script guide's rank in postGuideTypes. An unlisted type counts as rank
        // 0.
        var defaultIdx = BulletinPostGuideTypes.postGuideTypes.indexOf(BulletinGuideType.POSTSCRIPT_GUIDE.type)
        if (defaultIdx < 0) {
            defaultIdx = 0
        }
        var replacedItem: InlineBulletinItem? = null
        for (idx in 0 until newMessages.size) {
            val msg = ListProtector.get(newMessages, idx) as BulletinBaseItem
            when (msg.itemType) {
                BulletinContentType.INLINE -> {
                    // Debug text only, not logged
                    "insertPostScriptInlineMessage: Inline_Type ${(msg as InlineBulletinItem).templateType}"
                    val inlineMsg = msg as? InlineBulletinItem
                    if (inlineMsg != null) {
                        // An existing inline guide of rank ≤ defaultIdx keeps the list unchanged.
                        // With defaultIdx 2, a guide at rank 1 returns here, while one at rank 3
                        // is remembered to be replaced. If several are seen before the first
                        // content item, only the last is remembered.
                        var curIdx = BulletinPostGuideTypes.postGuideTypes.indexOf(inlineMsg.templateType)
                        if (curIdx < 0) {
                            curIdx = 0
                        }
                        if (curIdx <= defaultIdx) {
                            return newMessages
                        }
                        replacedItem = inlineMsg
                    }
                }

                BulletinContentType.CONTENT -> {
                    // Debug text only, not logged
                    "insertPostScriptInlineMessage: type:${msg.bulletinType()}, status ${msg.status()}, isMock:${msg.isMock}"

                    // Only the first CONTENT item is examined. Both branches below return, whether
                    // or not it gets a script.
                    if (msg.supportsPostScript()) {
                        val type = msg.bulletinType()
                        val cardType = msg.cardType()
                        val postId = msg.itemId()
                        val postScript = findPostScript(currentUserId, type, cardType, postId)
                        if (postScript != null && !postScript.isBlank()) {
                            // The guide id is the negated post id, falling back to the negated
                            // current time. For example, post 42 gives guide id -42.
                            val id = -(msg.itemId() ?: System.currentTimeMillis())
                            val deleteType = msg.bulletinType()
                            val descrData = msg.extraData()

                            val ctx: Context = ComponentProvider.getContext()
                            val label = ctx.getString(R.string.dsw)
                            // Build text hierarchy
                            val baseText = "$postScript${if (SettingsManager.getPrimaryProvider()
                                    .getInt(31744, 0, "enable_post_scripts_icon", true) == 1) {
                                    "\u00A0\u00A0${label.toCharArray().joinToString("")}"
                                } else {
                                    "\u00A0${label.toCharArray().joinToString("")}"
                                }}"

                            val richBuilder = SpannableStringBuilder(baseText)
                            // Spans start right after the script. With script "Hi" and label
                            // "Edit" and the icon on, the text has length 8. The icon covers [2,3)
                            // and the other spans cover [2,8), so the script itself stays
                            // unstyled.
                            val scrptBegin = postScript.length
                            val baseEnd = baseText.length
                            if (SettingsManager.getPrimaryProvider()
                                    .getInt(31744, 0, "enable_post_scripts_icon", true) == 1) {
                                // An icon build failure is logged and the icon is left out. The
                                // rest of the text is still built.
                                val innerSpan = try {
                                    val iconBuilder = IconDrawableBuilder()
                                    iconBuilder.apply {
                                        iconRes = R.raw.icon_pen_fill
                                        width = PixelUtils.round(DpConverter.dp2px(12))
                                        height = PixelUtils.round(DpConverter.dp2px(12))
                                        color = R.attr.a0y
                                    }
                                    iconBuilder.build(2, ctx)
                                } catch (e: Exception) {
                                    BulletinUtils.logError("PostScriptManager.buildInlineRichText() icon span error: ${e.message}")
                                    null
                                }
                                if (innerSpan != null) {
                                    setSpanSafely(richBuilder, innerSpan, scrptBegin, scrptBegin + 1)
                                }
                            }

                            setSpanSafely(richBuilder, NoOpWrapSpan(), scrptBegin, baseEnd)

                            // The click span receives the post's type, the user id, the chosen
                            // script, the post's extra data and cfgVisible.
                            val entryClick = BulletinEntryClickListener(deleteType, currentUserId, postScript, descrData, cfgVisible)
                            setSpanSafely(richBuilder, entryClick, scrptBegin, baseEnd)

                            setSpanSafely(richBuilder, ForegroundColorSpan(ThemeManager.getColor(R.attr.a0y)), scrptBegin, baseEnd)
                            val style = StyleSpan(Typeface.BOLD)
                            setSpanSafely(richBuilder, style, scrptBegin, baseEnd)

                            // templateType POSTSCRIPT_GUIDE lets the filter above recognise this
                            // item on later calls. contentType keeps the source post's type.
                            // Status, times and the mock flag are copied from the post.
                            val inlineItem = InlineBulletinItem(
                                inlineId = id,
                                inlineStatus = msg.status(),
                                type = BulletinItemType.NONE,
                                inlineCreatorTime = msg.createTime(),
                                inlineUpdateTime = msg.updateTime(),
                                mockContent = msg.isMockContent(),
                                sourceLabel = currentUserId,
                                text = richBuilder,
                                templateType = BulletinGuideType.POSTSCRIPT_GUIDE.type,
                                contentType = msg.bulletinType(),
                                extra = msg.extraData()
                            )
                            val alreadyInserted = newMessages.any {
                                it is InlineBulletinItem &&
                                    it.templateType == BulletinGuideType.POSTSCRIPT_GUIDE.type &&
                                    it.inlineId == inlineItem.inlineId
                            }
                            if (!alreadyInserted) {
                                val replaced = replacedItem
                                // The remembered lower-ranked guide is found by matching itemId to
                                // its inlineId and removed before the new guide goes in at index
                                // 0.
                                if (replaced != null) {
                                    val replacedIdx = newMessages.indexOfFirst { it.itemId() == replaced.inlineId }
                                    if (replacedIdx != -1) {
                                        ListProtector.remove(newMessages, replacedIdx)
                                    }
                                }
                                ListProtector.add(newMessages, 0, inlineItem)
                            }
                            return newMessages
                        }
                    }
                    return newMessages
                }

                else -> {}
            }
        }
        // This is reached only when the list has no CONTENT item.
        return newMessages
    }

    @JvmStatic
    fun postScriptKey(type: Int?, cardType: Long?): String {
        val typeValue = type?.let { it } ?: 0
        val cardValue = cardType ?: 0L
        return "${typeValue}_$cardValue"
    }

    @JvmStatic
    fun updateFromResponse(userId: String, configs: List<*>?) {
        // A null or empty list leaves the stored config and groups unchanged. Groups are cleared
        // only after the store succeeds, so the next findPostScript re-reads Keva.
        if (configs != null && configs.isNotEmpty()) {
            try {
                val json = Gson().toJson(configs)
                kevaLazy.value.storeString("post_script_cfgs_%s".format(userId), json)
                postScriptGroups.clear()
                BulletinUtils.logInfo("PostScriptManager.updateFromResponse() store size = ${configs.size}")
            } catch (e: Exception) {
                BulletinUtils.logError("PostScriptManager.updateFromResponse() error: ${e.message}")
            }
        }
    }

    private fun findPostScript(
        userId: String,
        type: BulletinItemType,
        cardType: Long?,
        postId: Long?
    ): String? {
        // The order is: per-post pick, then user switch, then cached group, then Keva. A
        // remembered pick wins even if the configs have changed since.
        if (postId != null) postScriptCache[postId]?.let { return it }
        // The groups map holds one user at a time, so switching users drops every cached group.
        if (groupsUserId != userId) {
            postScriptGroups.clear()
            groupsUserId = userId
        }
        val key = postScriptKey(type.type, cardType)
        val list = postScriptGroups[key]
        // A cached empty group means no scripts, so Keva is not read again until the config or the
        // user changes.
        if (list != null) {
            // A cached empty group means no scripts, so Keva is not read again until the
            // config or the user changes.
            if (list.isEmpty()) return null
            // The pick is random, but it is saved per post, so later calls for the same post
            // return the same text.
            val script = ListProtector.get(list, Random.nextInt(list.size)) as String
            if (postId != null) postScriptCache[postId] = script
            return script
        }
        val configs = readConfigs(userId)
        if (configs.isEmpty()) {
            // A missing or unreadable config is cached as an empty group for this key only.
            postScriptGroups[key] = emptyList()
            return null
        }
        // Configs of unsupported item types are dropped. Scripts from all configs sharing a key
        // are merged, trimmed and de-duplicated, with nulls and blanks removed. For example, ["
        // A","B"] and ["A ",null] under "3_7" become ["A","B"].
        val grouped = configs
            .filter { ItemTypeChecker.isSupported(it.itemType) }
            .groupBy { postScriptKey(it.itemType, it.cardType) }
            .mapValues { (_, cfgs) ->
                cfgs.flatMap { it.postScripts ?: emptyList() }
                    .filterNotNull()
                    .map { it.trim() }
                    .filter { !it.isBlank() }
                    .distinct()
            }
        // Every group from this read is stored. A key absent from the configs stays uncached, so
        // it triggers another Keva read next time.
        postScriptGroups.putAll(grouped)
        val scripts = postScriptGroups[key] ?: emptyList()
        if (scripts.isEmpty()) return null
        val script = ListProtector.get(scripts, Random.nextInt(scripts.size)) as String
        if (postId != null) postScriptCache[postId] = script
        return script
    }

    private fun readConfigs(userId: String): List<BulletinPostScriptCfg> {
        // A missing key or a null parse result gives an empty list. Any exception is logged and
        // also gives an empty list.
        return try {
            val json = kevaLazy.value.getString("post_script_cfgs_%s".format(userId), null)
            if (json != null) {
                val listType: Type = object : TypeToken<List<BulletinPostScriptCfg>>() {}.type
                Gson().fromJson<List<BulletinPostScriptCfg>>(json, listType) ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            BulletinUtils.logError("PostScriptManager.readConfigs() error: ${e.message}")
            emptyList()
        }
    }

    // Span errors are ignored
    private fun setSpanSafely(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its start or
        // end. A failing span is simply left out.
        try {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
    }
}
