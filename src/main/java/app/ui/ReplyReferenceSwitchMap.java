/*
 * Provides two lookup tables that turn enum constants into small case numbers: one for reference
 * scene types and one for reply entrance types. Each table is an int array indexed by the
 * constant's ordinal and filled once in the static initializer. It holds a 1-based number for each
 * listed constant and 0 for any constant not listed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;

public final class ReplyReferenceSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$message$content$BaseContent$ReferenceSceneType;
    public static final int[] $SwitchMap$app$ui$ReplyEntranceType;

    static {
        // Sizing the array by values().length makes every ordinal a valid index, including those
        // of constants the table does not list.
        int[] iArr = new int[BaseContent.ReferenceSceneType.values().length];
        try {
            // Catching NoSuchFieldError lets the table still build when a listed constant is
            // absent from the enum at runtime; that entry stays 0 while the rest are filled.
            iArr[BaseContent.ReferenceSceneType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.NUDGE_LIKE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.NUDGE_FAVOURITE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.NUDGE_REPOST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.REPLY_TO_REPOST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.QUOTED_PREVIEW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.RECENT_ACTIVITY_POST.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.RECENT_ACTIVITY_REPOST.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.REPLY_TO_REPOST_NEW.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Numbers follow the listing order, not the enum's own order: SHARED_REPOST maps to 10
            // whatever its ordinal is.
            iArr[BaseContent.ReferenceSceneType.SHARED_REPOST.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.STORY_REPLY.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[BaseContent.ReferenceSceneType.SHARE_COMMENT.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ss$android$ugc$aweme$im$message$content$BaseContent$ReferenceSceneType = iArr;
        // The entrance table uses 1 to 9 in the same way; TYPE_FRIENDS_PROFILE_REPOST_TAB, for
        // example, gives 6.
        int[] iArr1 = new int[ReplyEntranceType.values().length];
        try {
            iArr1[ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_FRIENDS_HOMEPAGE_MUF_ENTRANCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_MUF_QUICK_ENTRANCE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_DETAIL_FEED_MUF_ENTRANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_FEED_QUICK_ENTRANCE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_SHARED_FEED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_REPOST_PANEL.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ReplyEntranceType = iArr1;
    }
}
