/*
 * Writes a BulletinChannelDb into three tables with one INSERT OR REPLACE statement per non-null
 * part, each built from its column enum with one placeholder per column. The statements are
 * collected first, then run one after another between db.LJI(true) and db.LJJIIJ, and
 * db.LJJIIJZLJL is called in finally. The outcome is logged and reported to a
 * BulletinDbTrackReporter, and the Boolean result tells the caller whether every statement ran.
 */
package app.ui

class BulletinChannelDao(center: BulletinCenter) {

    val dbWrapper: DatabaseHolder = center

    /**
     * Returns false without any tracking when writableDatabase is null. If all three parts are
     * null, no statement runs, yet success is still reported and true is returned.
     */
    fun insertChannel(bulletinChannelDb: BulletinChannelDb): Boolean {
        val db = dbWrapper.wrapper().writableDatabase ?: return false

        val tag = "BulletinBoardChannelBaseDao"
        val actionBulletinInfo = "insertChannel"

        val sqlValues = mutableListOf<Pair<String, Array<Any?>>>()

        bulletinChannelDb.channelBase?.let {
            val columns = BaseColumn.values().joinToString(", ") { it.key }
            // Splitting the joined names back on ", " gives one "?" per column; for example "a, b,
            // c" becomes "?, ?, ?".
            val placeholders = columns.split(", ").joinToString(", ") { "?" }

            val insertSQL = buildString {
                append("INSERT OR REPLACE INTO bulletin_board_channel_base")
                append(" ($columns) VALUES ($placeholders);")
            }
            // Values are bound by position, so this array must list fields in the enum's
            // declaration order and count. INSERT OR REPLACE overwrites any existing row with the
            // same key.
            sqlValues.add(Pair(insertSQL, arrayOf(
                it.bulletinBoardId,
                it.channelVersion,
                it.channelCommandVersion,
                it.channelOwner,
                it.channelStatusCode,
                it.identityType,
                it.channelAccessControl,
                it.subscribeStatusCode,
                it.channelType
            )))
        }

        bulletinChannelDb.channelContent?.let {
            val columns = BulletinChannelContentColumn.values().joinToString(", ") { it.key }
            val placeholders = columns.split(", ").joinToString(", ") { "?" }

            val insertSQL = buildString {
                append("INSERT OR REPLACE INTO bulletin_board_channel_ui ")
                append("($columns) VALUES ($placeholders);")
            }
            sqlValues.add(Pair(insertSQL, arrayOf(
                it.bulletinBoardId,
                it.name,
                it.desc,
                it.avatarUrl,
                it.memberCount,
                it.badgeIconUrl,
                it.extraData
            )))
        }

        bulletinChannelDb.channelSetting?.let {
            val columns = BulletinChannelSettingColumn.values().joinToString(", ") { it.key }
            val placeholders = columns.split(", ").joinToString(", ") { "?" }
            val insertSQL = buildString {
                append("INSERT OR REPLACE INTO bulletin_board_channel_setting ")
                append("($columns) VALUES ($placeholders);")
            }
            // The seventh value is always null.
            sqlValues.add(Pair(insertSQL, arrayOf(
                it.bulletinBoardId,
                it.reopenDeadlineTime,
                it.publishQuota,
                it.editQuota,
                it.quickPostOrders,
                it.plusPostOrders,
                null,
            )))
        }

        val tracker = BulletinDbTrackReporter("write_info", dbWrapper)
        try {
            db.LJI(true)
            // If any statement throws, db.LJJIIJ is skipped, the failure is reported and false is
            // returned; db.LJJIIJZLJL still runs in finally.
            sqlValues.forEach { (sql, whereArgs) ->
                dbWrapper.ensureOpen()
                BulletinLogger.info(tag, "$actionBulletinInfo, sql: $sql")
                db.LJJIZ(sql, whereArgs)
            }
            db.LJJIIJ()
            dbWrapper.ensureOpen()
            BulletinLogger.info(tag, "$actionBulletinInfo Success，bulletinBoardId: ${bulletinChannelDb.channelBase?.bulletinBoardId}")

            tracker.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null)
        } catch (e: Exception) {
            dbWrapper.ensureOpen()
            BulletinLogger.error(tag, "$actionBulletinInfo failed, channelId: ${bulletinChannelDb.channelBase?.bulletinBoardId}", e)

            tracker.reportEvent(DbScene.DB_SCENE_FAIL, e.message ?: "", null)
            return false
        } finally {
            db.LJJIIJZLJL()
        }
        return true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
