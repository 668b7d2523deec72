/*
 * Builds the comment-preview list shown under a bulletin and maps bulletin items to content-type
 * label strings. A preview list is built in a fixed order: a total header item when the total is
 * positive, then at most two comment content items numbered from 1, then an add-comment item with
 * the current user's avatar when commenting is enabled. toUIOverview builds the list from a
 * BulletinCommentOverview, which toCommentOverview can produce from the DB form.
 * withUpdatedComments rebuilds the list from live comment items, and withCommentsAndAvatar and
 * createOverviewWithAvatar only refresh the trailing add item. The object holds no state, and
 * every builder returns a new overview instead of mutating its input.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDBOverview
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentDetail
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentOverview
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentUser
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import java.util.Locale

object BulletinHelper {
    /**
     * Returns null when overview is null; otherwise copies it, keeping enableComment and version
     * and replacing comments and total. Comment rows are built only when rawComments is non-null
     * and the unboxed total is positive.
     */
    fun withUpdatedComments(
        overview: BulletinCommentUIOverview?,
        rawComments: List<DiffItem2>?,
        total: Int?,
        sourcePageEnterFrom: String?,
        messageId: String?,
        bulletinStyleTextModel: BulletinStyleTextModel?,
    ): BulletinCommentUIOverview? =
        overview?.let {
            it.copy(
                enableComment = it.enableComment,
                comments = buildList {
                    (if (rawComments != null) {
                        // A null or non-positive total drops every comment row, including the
                        // header, even when rawComments has entries; the add item below can still
                        // be appended.
                        if (unboxIntOrZero(total) > 0) {
                            buildList {
                                add(
                                    BulletinCommentTotalItem(
                                        total = unboxIntOrZero(total),
                                        sourcePageEnterFrom = sourcePageEnterFrom,
                                        bulletinStyleText = bulletinStyleTextModel
                                    )
                                )
                                // A comment is kept when it has no fakeId, already has a cid, or
                                // is in the START publish state, and is not a reply; only the
                                // first two kept comments become rows. Example: [reply, fake
                                // comment without cid in a non-START state, A, B, C] yields A with
                                // orderId 1 and B with orderId 2.
                                addAll(
                                    rawComments.filterIsInstance<BulletinCommentItem>().filter {
                                        // skip unsent temporary comments and replies
                                        (it.comment.fakeId.isNullOrEmpty() ||
                                            isNotEmpty(it.comment.cid) || it.publishState == PublishState.START) && !isReplyComment(
                                            it.comment
                                        )
                                    }.take(2).mapIndexed { idx, it ->
                                        BulletinCommentContentItem(
                                            cid = it.comment.cid,
                                            text = it.comment.text,
                                            avatar = TuxImageModel(
                                                0L,
                                                null,
                                                toImageUrlModel(
                                                    it.comment.user.avatarThumb
                                                ),
                                                null
                                            ),
                                            sourcePageEnterFrom = sourcePageEnterFrom,
                                            messageId = messageId,
                                            status = it.comment.status,
                                            orderId = idx + 1,
                                            commentLanguage = it.comment.commentLanguage,
                                            userId = it.comment.user?.uid,
                                            bulletinStyleText = bulletinStyleTextModel
                                        )
                                    }
                                )
                            }
                        } else emptyList()
                    } else emptyList()).also { listOfComments ->
                        addAll(
                            listOfComments
                        )
                        // A null or false enableComment appends nothing; only true appends the add
                        // item, always after the content rows.
                        it.enableComment?.let {
                            if (it) {
                                add(
                                    BulletinCommentAddItem(
                                        avatar = AccountUserServiceImpl.getCurrentUser().avatarUrl,
                                        sourcePageEnterFrom = sourcePageEnterFrom,
                                        bulletinStyleText = bulletinStyleTextModel
                                    )
                                )
                            }
                        }
                    }
                },
                total = total,
                version = it.version
            )
        }

    /**
     * Lowercasing with Locale.ROOT makes "TRUE" and "False" match on any device locale; the
     * literal "null" maps to null rather than false.
     */
    fun parseBooleanString(booleanString: String?): Boolean? {
        return when (booleanString?.toLowerCase(Locale.ROOT)) {
            "null" -> null
            "true" -> {
                true
            }
            "false" -> {
                false
            }
            else -> {
                // Only strings other than "null", "true" and "false" in any case reach here: a
                // null input gives null, and anything else, such as "yes", gives false, because
                // toBoolean is true only for "true".
                booleanString?.toBoolean()
            }
        }
    }

    /**
     * Unlike withUpdatedComments, this does not filter out replies or pending comments. It takes
     * the avatar straight from the comment's user, uses no style text and always starts at version
     * 0.
     */
    fun toUIOverview(
        bulletinCommentOverview: BulletinCommentOverview?,
        sourcePageEnterFrom: String?,
        messageId: String?,
    ): BulletinCommentUIOverview? {
        return bulletinCommentOverview?.let { bulletinCommentTotalOverview ->
            BulletinCommentUIOverview(
                enableComment = bulletinCommentTotalOverview.enableComment,
                comments = buildList {
                    // A null or non-positive total skips both the header and the content rows,
                    // even when comments are present.
                    bulletinCommentTotalOverview.total?.let { total ->
                        if (total > 0) {
                            add(
                                BulletinCommentTotalItem(
                                    total = bulletinCommentTotalOverview.total ?: 0,
                                    sourcePageEnterFrom = sourcePageEnterFrom,
                                    bulletinStyleText = null
                                )
                            )
                            bulletinCommentTotalOverview.comments?.let {
                                it.take(2).let {
                                    // orderId is 1-based, so the first comment gets 1 and the
                                    // second gets 2.
                                    for (index in it.withIndex()) {
                                        val idx = index.index + 1
                                        val comment = index.value
                                        add(
                                            BulletinCommentContentItem(
                                                cid = comment.cid,
                                                text = comment.text,
                                                avatar = comment.user?.avatarThumb,
                                                sourcePageEnterFrom = sourcePageEnterFrom,
                                                messageId = messageId,
                                                status = comment.status,
                                                orderId = idx,
                                                commentLanguage = comment.commentLanguage,
                                                userId = comment.user?.uid,
                                                bulletinStyleText = null
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The add item is appended last, and only when enableComment is exactly true.
                    bulletinCommentTotalOverview.enableComment?.let {
                        if (it) {
                            add(
                                BulletinCommentAddItem(
                                    avatar = AccountUserServiceImpl.getCurrentUser().avatarUrl,
                                    sourcePageEnterFrom = sourcePageEnterFrom,
                                    bulletinStyleText = null
                                )
                            )
                        }
                    }
                },
                total = bulletinCommentTotalOverview.total,
                version = 0
            )
        }
    }

    /**
     * Replaces enableComment with the given value, removes every existing add item and appends a
     * fresh one only when the new value is true. Example: [total, content, add] with false gives
     * [total, content]; with true it gives [total, content, new add]. Total and version are kept.
     */
    fun withCommentsAndAvatar(
        overview: BulletinCommentUIOverview,
        enableComment: Boolean?,
        sourcePageEnterFrom: String?,
    ) = overview.copy(
        enableComment = enableComment,
        comments = buildList {
            val objects = overview.comments ?: emptyList()
            // The comments are copied into a new ArrayList, so removing the add items does not
            // touch the list held by the input overview.
            val comments = ArrayList(objects).also { list ->
                list.removeAll { it is BulletinCommentAddItem }
            }
            addAll(comments)
            enableComment?.let {
                if (it) {
                    add(
                        BulletinCommentAddItem(
                            avatar = AccountUserServiceImpl.getCurrentUser().avatarUrl,
                            sourcePageEnterFrom = sourcePageEnterFrom,
                            bulletinStyleText = null
                        )
                    )
                }
            }
        },
        total = overview.total,
        version = overview.version
    ) ?: BulletinCommentUIOverview(
        enableComment = enableComment,
        comments = if (enableComment == true) listOf(
            BulletinCommentAddItem(
                avatar = AccountUserServiceImpl.getCurrentUser().avatarUrl,
                sourcePageEnterFrom = sourcePageEnterFrom,
                bulletinStyleText = null
            )
        ) else null,
        total = null,
        version = 0
    )

    /**
     * Creates an overview with no total and version 0; comments holds only the add item when
     * enableComment is true and is null, not empty, for false or null.
     */
    fun createOverviewWithAvatar(enableComment: Boolean?, sourcePageEnterFrom: String?) =
        BulletinCommentUIOverview(
            enableComment = enableComment,
            comments = if (enableComment == true) listOf(
                BulletinCommentAddItem(
                    avatar = AccountUserServiceImpl.getCurrentUser().avatarUrl,
                    sourcePageEnterFrom = sourcePageEnterFrom,
                    bulletinStyleText = null
                )
            ) else null,
            total = null,
            version = 0
        )

    /**
     * Maps a UI item's class to a label. For cards, card type 1 gives "live_event", 5 or 6 gives
     * "music_card" and 9 gives "video"; any other type, a missing hybridCard or any other item
     * class gives an empty string.
     */
    fun getItemContentType(item: BulletinBaseItem) = when (item) {
        is BulletinTextItem -> "text"
        is BulletinPhotoItem -> "photo"
        is BulletinCardItem -> {
            when {
                item.hybridCard?.cardType == 1L -> {
                    "live_event"
                }

                (item.hybridCard?.cardType == 5L || item.hybridCard?.cardType == 6L) -> {
                    "music_card"
                }

                item.hybridCard?.cardType == 9L -> {
                    "video"
                }

                else -> ""
            }
        }

        else -> ""
    }

    /**
     * Gives the same labels for a BulletinItem, chosen by its content type. For cards, a video is
     * recognised by the spark_page query parameter of the card's hybrid schema, not by a card
     * type. Type 1 is checked first, then 5 or 6, then the schema.
     */
    fun getNoticeContentType(item: BulletinItem): String {
        return when (BulletinContentType.fromType(item.type)) {
            BulletinContentType.TEXT, BulletinContentType.LINK -> "text"
            BulletinContentType.IMAGE -> "photo"
            BulletinContentType.LYNX_CARD -> {
                when {
                    item.cardInfo?.cardType == 1L -> "live_event"
                    item.cardInfo?.cardType == 5L || item.cardInfo?.cardType == 6L -> "music_card"
                    // Any null along the chain (cardInfo, hybrid config, schema, parsed URI or
                    // parameter) makes the comparison false, and the result falls to an empty
                    // string.
                    item.cardInfo?.hybridConfigInfo?.schema?.let { UriProtector.parse(it) }?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            it,
                            "spark_page"
                        )
                    } == "social_inbox_bulletin_media_card" -> {
                        "video"
                    }

                    else -> ""
                }
            }

            else -> ""
        }
    }

    /**
     * Counts only the content rows, leaving out the header and the add item; a null comments list
     * counts as 0.
     */
    fun getCommentContentCount(item: BulletinCommentUIOverview) =
        item.comments?.filterIsInstance<BulletinCommentContentItem>()?.size ?: 0

    /**
     * A null comment is not a reply; a reply is one whose rootCommentId is non-empty and not "0".
     */
    fun isReplyComment(comment: Comment?): Boolean {
        comment ?: return false
        return if (isNotEmpty(comment.rootCommentId) && comment.rootCommentId != "0") true else false
    }

    /**
     * The arguments are passed to BulletinCommentItem by position, with a fixed 0 placed between
     * loggerLabel and sourcePageEnterFrom, so the order must follow that constructor's parameter
     * order.
     */
    fun createCommentWrapper(
        tmpComment: Comment,
        cur: Long,
        createTime: Long,
        isLogPb: Boolean,
        avatarUri: UrlModel?,
        enableEmojiInput: Boolean,
        enableStickerInput: Boolean,
        focusCommentInput: Boolean,
        loggerLabel: String?,
        sourcePageEnterFrom: String?,
        publishState: PublishState,
        disableNestShadow: Boolean,
    ): BulletinCommentItem {
        return BulletinCommentItem(
            tmpComment,
            cur,
            createTime,
            isLogPb,
            avatarUri,
            enableEmojiInput,
            enableStickerInput,
            focusCommentInput,
            loggerLabel,
            0,
            sourcePageEnterFrom,
            publishState,
            disableNestShadow
        )
    }

    /**
     * A null input gives null. Each DB comment maps id to cid and content to text, and gets a user
     * built only from userId and avatar, with the other user fields null. enableComment and total
     * are copied as they are, and a null comments list stays null.
     */
    fun toCommentOverview(overview: BulletinCommentDBOverview?) = overview?.let {
        BulletinCommentOverview(
            enableComment = it.enableComment,
            comments = it.comments?.map {
                BulletinCommentDetail(
                    cid = it.id,
                    text = it.content,
                    user = BulletinCommentUser(
                        it.userId,
                        null,
                        null,
                        it.avatar,
                        null
                    ),
                    commentLanguage = it.commentLanguage,
                    status = it.status
                )
            },
            total = it.total
        )
    }
}
