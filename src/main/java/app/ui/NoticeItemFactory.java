/*
 * Maps a MusNotice to a NoticeItem2 subclass by its template notice type, and tells whether a
 * notice is a story. create returns null when the notice, its template notice or its type is
 * missing. Fixed type codes pick dedicated subclasses; other types are looked up in
 * NotificationIds and then in EmptyNotificationIds, and an unmatched type also gives null.
 * isStoryNotice accepts an attached Aweme flagged as a story or with aweme type 40, and the
 * NoticeItem2 constructor uses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeExtraData;

public final class NoticeItemFactory {
    public static final int DEFAULT_TYPE = 0;

    public static NoticeItem2 create(MusNotice notice) {
        if (notice == null) return null;
        if (notice.templateNotice == null) return null;

        Integer type = notice.templateNotice.type;
        if (type == null) return null;

        int noticeType = type;
        if (noticeType == 41) {
            return new LegacyNoticeItem(notice);
        } else if (noticeType == 31) {
            return new WarningNoticeItem(notice);
        } else if (noticeType == 33) {
            return new ShareNoticeItem(notice);
        } else if (noticeType == 225) {
            return new PinnedNoticeItem(notice);
        } else if (noticeType == 45) {
            return new ClickableNoticeItem(notice);
        } else if (noticeType == 21) {
            return new HighlightNoticeItem(notice);
        } else if (noticeType == 9101) {
            return new MusNoticeItem3(notice);
        } else {
            // Explicit codes are checked first, so a code like 41 would still get LegacyNoticeItem
            // even if it also appeared in a list. Likewise, a type in both lists becomes a
            // MusicNoticeItem.
            if (ArrayUtils.contains(noticeType, (int[]) NotificationIds.idListLazy.getValue())) {
                return new MusicNoticeItem(notice);
            }
            if (ArrayUtils.contains(noticeType, (int[]) EmptyNotificationIds.emptyIdsLazy.getValue())) {
                return new LemonNoticeItem(notice);
            }
            return null;
        }
    }

    public static boolean isStoryNotice(MusNotice notice) {
        if (notice != null && notice.templateNotice != null) {
            NoticeExtraData extraData = notice.templateNotice.extraData;
            if (extraData != null) {
                Aweme aweme = extraData.getAweme();
                if (aweme != null && (aweme.getIsTikTokStory() || aweme.getAwemeType() == 40)) {
                    return true;
                }
            }
        }
        return false;
    }
}
