/*
 * Marker Aweme subtype with no instance fields, which NoticeInserter appends and
 * DraftEntranceInterceptor checks for.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class NoticeAweme extends Aweme {
    public static final NoticeAwemeCompanion Companion = new NoticeAwemeCompanion();
}
