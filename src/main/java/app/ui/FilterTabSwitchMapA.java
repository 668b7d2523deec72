/*
 * Builds three ordinal-indexed case tables at class load, each sized to its own enum, numbering
 * entries from 1 upward in listing order; a NoSuchFieldError leaves that entry 0 without stopping
 * the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

// Ordinal-to-case tables for switches over InboxType, FilterTabType and ArchiveFilter.
public final class FilterTabSwitchMapA {
    public static final int[] $SwitchMap$app$ui$InboxType;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$inbox$filter$FilterTabType;
    public static final int[] $SwitchMap$app$ui$ArchiveFilter;

    static {
        int[] inboxMap = new int[InboxType.values().length];
        try {
            // Only two InboxType constants are numbered; every other InboxType keeps 0.
            inboxMap[InboxType.BUSINESS_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            inboxMap[InboxType.PRO_CREATOR_INBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Each table is published only after all its stores, so readers see it complete.
        $SwitchMap$app$ui$InboxType = inboxMap;
        int[] tabMap = new int[FilterTabType.values().length];
        try {
            // Tab cases run OVERALL 1, UNANSWERED 2, LEAD 3, STARRED 4, SPAM 5, ARCHIVE 6;
            // unlisted tabs keep 0.
            tabMap[FilterTabType.OVERALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[FilterTabType.UNANSWERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[FilterTabType.LEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[FilterTabType.STARRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[FilterTabType.SPAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[FilterTabType.ARCHIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$inbox$filter$FilterTabType = tabMap;
        int[] archiveMap = new int[ArchiveFilter.values().length];
        try {
            // ALL, PRIMARY and SECONDARY get 1 to 3; ArchiveFilter.NULL, which
            // ConversationTypeResolver can return, keeps 0.
            archiveMap[ArchiveFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            archiveMap[ArchiveFilter.PRIMARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            archiveMap[ArchiveFilter.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ArchiveFilter = archiveMap;
    }
}
