/*
 * Turns the first row of a cursor into a BulletinChannelDb built from three parts. A
 * BulletinChannelBase comes from columns prefixed "base_", a BulletinChannelContent from columns
 * prefixed "ui_", and a BulletinChannelSetting from columns prefixed "s_". Each column name is the
 * prefix joined to the key of the matching column enum, so all three parts are read from the same
 * row. Most fields go through CursorReader's nullable getters, while the subscribe status is read
 * inline with its own handling for a missing column, zero and exceptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelBase;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelContent;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinChannelSetting;

public final class BulletinChannelCursorMapper {
   /**
    * Only position 0 is read, and this method moves the cursor there itself, so the caller's
    * current position does not matter and later rows are ignored. The cursor is left open.
    */
   public static BulletinChannelDb fromCursor(final WcdbCursor cursor) {
      if (cursor.moveToPosition(0)) {
         // The base board id is the only column read with CursorReader.getString. Every other
         // value uses an OrNull getter or the inline subscribe read below.
         String boardId = CursorReader.getString(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.BULLETIN_BOARD_ID.getKey())));
         Long channelVersion = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_VERSION.getKey())));
         Long commandVersion = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_COMMAND_VERSION.getKey())));
         String owner = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_OWNER.getKey())));
         Integer statusCode = CursorReader.getIntOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_STATUS_CODE.getKey())));
         Integer identityType = CursorReader.getIntOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.IDENTITY_TYPE.getKey())));
         String accessControl = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_ACCESS_CONTROL.getKey())));
         // The column name is built once and kept because the lookup and both log messages use it.
         String subscribeColumn = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.SUBSCRIBE_STATUS_CODE.getKey()));
         Integer subscribeStatus;
         try {
            int columnIndex = cursor.getColumnIndex(subscribeColumn);
            // getColumnIndex gives -1 when the cursor has no such column. That case is logged and
            // mapped to null instead of failing the whole row.
            if (columnIndex == -1) {
               BulletinLogger.info("CursorUtils", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getIntOrNull: Column ").append(subscribeColumn).append(" not found, returning null.")));
               subscribeStatus = null;
            } else {
               subscribeStatus = cursor.getInt(columnIndex);
               // a stored 0 is read as no subscribe status
               if (subscribeStatus.intValue() == 0) {
                  subscribeStatus = null;
               }
            }
         } catch (Exception e) {
            // Any exception from the read is logged with its message and passed to
            // ExceptionHandler.handle, then swallowed. The status becomes null and mapping of the
            // rest of the row continues.
            BulletinLogger.info("CursorUtils", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getIntOrNull: Failed to get int for column ").append(subscribeColumn).append(". Error: ").append(e.getMessage())));
            ExceptionHandler.handle(e);
            subscribeStatus = null;
         }
         // The BulletinChannelBase constructor takes its nine values in this order: board id,
         // channel version, command version, owner, status code, identity type, access control,
         // subscribe status, channel type.
         Long channelType = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("base_").append(BulletinChannelBaseColumn.CHANNEL_TYPE.getKey())));
         BulletinChannelBase channel = new BulletinChannelBase(boardId, channelVersion, commandVersion, owner, statusCode, identityType, accessControl, subscribeStatus, channelType);

         // The content part has its own nullable board id column under "ui_", read independently
         // of the base id.
         String contentBoardId = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.BULLETIN_BOARD_ID.getKey())));
         String name = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.NAME.getKey())));
         String desc = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.DESC.getKey())));
         String avatarUrl = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.AVATAR_URL.getKey())));
         Long memberCount = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.MEMBER_COUNT.getKey())));
         String badgeIconUrl = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.BADGE_ICON_URL.getKey())));
         String extraData = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ui_").append(BulletinChannelContentColumn.EXTRA_DATA.getKey())));
         BulletinChannelContent content = new BulletinChannelContent(contentBoardId, name, desc, avatarUrl, memberCount, badgeIconUrl, extraData);

         // The deadline and both quotas are nullable longs. The two post-order values are kept as
         // raw strings and are not parsed here.
         String settingBoardId = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.BULLETIN_BOARD_ID.getKey())));
         Long reopenDeadline = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.REOPEN_DEADLINE_TIME.getKey())));
         Long publishQuota = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.PUBLISH_QUOTA.getKey())));
         Long editQuota = CursorReader.getLongOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.EDIT_QUOTA.getKey())));
         String quickPostOrders = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.QUICK_POST_ORDERS.getKey())));
         String plusPostOrders = CursorReader.getStringOrNull(cursor, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("s_").append(BulletinChannelSettingColumn.PLUS_POST_ORDERS.getKey())));
         BulletinChannelSetting setting = new BulletinChannelSetting(settingBoardId, reopenDeadline, publishQuota, editQuota, quickPostOrders, plusPostOrders);
         // The three parts are combined even when every nullable read returned null. Only an empty
         // cursor makes the method return null.
         return new BulletinChannelDb(channel, content, setting);
      } else {
         return null;
      }
   }
}
