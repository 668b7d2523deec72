/*
 * Loads one bulletin board channel from the local database by joining its base, ui and setting
 * rows on the board id, and returns it as a BulletinAccountInfoResponse. readBulletinChannel turns
 * the cursor into a BulletinChannelDb, and a BulletinDbTrackReporter records whether that read
 * succeeded. JSON text columns are decoded with GsonUtil, the values are packed into a
 * SimpleBulletinBoardInfo, and its fields are copied into the response. The result is null when no
 * writable database exists, when the read throws, or when no channel is read.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.bulletin.core.convert.model.SimpleBulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSubscriptionInfo
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel

class BulletinAccountInfoLoader(
    private val bulletinBoardId: String
) {

    /**
     * Returns null without reporting anything when writableDatabase is null; otherwise exactly one
     * success or failure event is reported for the read.
     */
    fun getBulletinBoardAccountInfo(): BulletinAccountInfoResponse? {
        val channelDao = BulletinCenter.daoHolder.channelDao
        channelDao.dbWrapper.ensureOpen()
        BulletinLogger.info("BulletinBoardChannelBaseDao", "buildChannel, bulletinBoardId: $bulletinBoardId")
        val db = channelDao.dbWrapper.wrapper().writableDatabase ?: return null

        // Columns are qualified by table alias, as all three tables share the id column
        val baseColumns = BaseColumn.values().joinToString(", ") { "b.${it.key}" }
        val contentColumns = BulletinChannelContentColumn.values().joinToString(", ") { "ui.${it.key}" }
        val settingColumns = BulletinChannelSettingColumn.values().joinToString(", ") { "s.${it.key}" }
        val baseIdKey = BaseColumn.BULLETIN_BOARD_ID.key
        // Columns come base first, then content, then setting, each in enum declaration order. The
        // LEFT JOINs keep a base row that has no ui or setting row and leave those columns null;
        // without a base row nothing matches.
        val sql = buildString {
            append("\n            SELECT ").append(baseColumns).append(", ").append(contentColumns)
                .append(", ").append(settingColumns)
                .append("\n            FROM bulletin_board_channel_base b\n            LEFT JOIN bulletin_board_channel_ui ui \n                ON b.")
            append(baseIdKey).append(" = ui.").append(BulletinChannelContentColumn.BULLETIN_BOARD_ID.key)
                .append("\n            LEFT JOIN bulletin_board_channel_setting s \n                ON b.")
                .append(baseIdKey).append(" = s.").append(BulletinChannelSettingColumn.BULLETIN_BOARD_ID.key)
                .append("\n            WHERE b.").append(baseIdKey).append(" = ?\n        ")
        }.trimIndent()
        val query = Pair(sql, arrayOf(bulletinBoardId))
        val cursor = db.LJL(query.first, query.second, null)
        val tracker = BulletinDbTrackReporter("get_info", channelDao.dbWrapper)
        // Success is reported only if readBulletinChannel returns. An exception is logged,
        // reported as a failure with its message or an empty string, and gives a null channel. The
        // cursor is closed in finally either way.
        val bulletinBoardChannel: BulletinChannelDb? = try {
            readBulletinChannel(cursor).also {
                tracker.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null)
            }
        } catch (e: Exception) {
            channelDao.dbWrapper.ensureOpen()
            BulletinLogger.error("BulletinBoardChannelBaseDao", "buildChannel failed, bulletinBoardId: $bulletinBoardId", e)
            tracker.reportEvent(DbScene.DB_SCENE_FAIL, e.message ?: "", null)
            null
        } finally {
            cursor.close()
        }

        if (bulletinBoardChannel != null) {
            // Parses the stored id as a Long and shadows the constructor property; "123" gives
            // 123, while a missing or non-numeric id gives -1.
            val bulletinBoardId = bulletinBoardChannel.channelBase?.bulletinBoardId?.let {
                it.toLongOrNull()
            } ?: -1
            val bulletinName = bulletinBoardChannel.channelContent?.name ?: ""
            // takeIf keeps empty text away from GsonUtil, so null or empty text leaves the avatar
            // null; the badge and access control below work the same way.
            val bulletinAvatarUrl: UrlModel? = bulletinBoardChannel.channelContent?.avatarUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    GsonUtil.fromJson(it, UrlModelTypeToken().type) as UrlModel?
                }
            val bulletinDesc = bulletinBoardChannel.channelContent?.desc
            val bulletinBadgeIconUrl: TuxImageModel? = bulletinBoardChannel.channelContent
                ?.badgeIconUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    GsonUtil.fromJson(it, TuxImageModelTypeToken().type) as TuxImageModel?
                }
            // Missing member count, status, publish quota and channel type fall back to 0, while
            // desc, reopenDeadlineTime and editQuota stay null.
            val rawMemberCount = bulletinBoardChannel.channelContent?.memberCount ?: 0L
            val rawChannelStatus = bulletinBoardChannel.channelBase?.channelStatusCode ?: 0
            val publishQuota = bulletinBoardChannel.channelSetting?.publishQuota ?: 0L
            val reopenDeadlineTime = bulletinBoardChannel.channelSetting?.reopenDeadlineTime
            val editQuota = bulletinBoardChannel.channelSetting?.editQuota
            // convertUser is called without a safe call, so it takes a nullable receiver and runs
            // even when channelBase or channelOwner is null.
            val bulletinOwner = bulletinBoardChannel.channelBase?.channelOwner.convertUser()
            val channelType = bulletinBoardChannel.channelBase?.channelType ?: 0L

            val bulletinBoardInfo = BulletinBoardInfo(
                bulletinBoardId = bulletinBoardId,
                name = bulletinName,
                avatarUrl = bulletinAvatarUrl,
                description = bulletinDesc,
                memberCount = rawMemberCount,
                isAccepted = false,
                publishQuota = publishQuota,
                channelStatus = rawChannelStatus,
                reopenDeadlineTime = reopenDeadlineTime,
                editQuota = editQuota,
                bulletinOwner = bulletinOwner,
                channelType = channelType,
                badgeIconUrl = bulletinBadgeIconUrl)
            val identity = (bulletinBoardChannel.channelBase?.identityType)
                ?: 0
            // Subscription info exists only when identityType is exactly 99, and a null
            // subscribeStatusCode then becomes -1; for any other identity, including a null one,
            // it is null.
            val bulletinSubscription = if (
                bulletinBoardChannel.channelBase?.identityType == 99) {
                BulletinSubscriptionInfo(
                    subscriptionStatus = bulletinBoardChannel.channelBase?.subscribeStatusCode
                        ?: -1,
                    isSubscribing = false)
            } else {
                null
            }

            val bulletinAccessControl: BulletinChannelAccessControl? = bulletinBoardChannel.channelBase?.channelAccessControl
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    GsonUtil.fromJson(it, ChannelAccessControlTypeToken().type) as BulletinChannelAccessControl?
                }
            val quickPostOrders = bulletinBoardChannel.channelSetting?.quickPostOrders
            val quickPostSettingList = quickPostOrders.convertPostOrders()
            val plusPostOrders = bulletinBoardChannel.channelSetting?.plusPostOrders
            val plusPostSettingList = plusPostOrders.convertPostOrders()
            // Reads comment_enable from the extraData JSON map. as? Boolean yields null when the
            // text is empty, the key is absent or the value is not a Boolean; for example
            // {"comment_enable":true} gives true, but {"comment_enable":"yes"} gives null.
            val commentEnable = bulletinBoardChannel.channelContent?.extraData
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    (GsonUtil.fromJson(it, ObjectMapTokenU().type) as Map<*, *>?)?.get("comment_enable")
                } as? Boolean
            val item = SimpleBulletinBoardInfo(
                bulletinBoardInfo,
                identity,
                bulletinSubscription,
                bulletinAccessControl,
                quickPostSettingList,
                plusPostSettingList,
                commentEnable)
            val bulletinAccount = item.accountInfo
            val bulletinBoard = item.identity
            val bulletinSubMsg = item.subscriptionInfo
            val bulletinDomainControl = item.channelAccessControl

            val quickPostSettings = item.quickPostSettingList
            val plusPostSettings = item.plusPostSettingList

            val commentEnabled = item.commentEnable

            // Arguments are positional and must follow the response constructor's order. Code 0
            // and "success" are constants, and every slot not taken from item is null.
            val response = BulletinAccountInfoResponse(
                0,
                "success",
                bulletinAccount,
                null,
                bulletinBoard,
                null,
                bulletinSubMsg,
                bulletinDomainControl,
                null,
                quickPostSettings,
                plusPostSettings,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                commentEnabled)
            return response
        }

        // Reached when the read threw or readBulletinChannel returned null.
        return null
    }
}
