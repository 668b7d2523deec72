/*
 * Attaches a per-section time to a list item, creating and caching it on first use.
 */
package app.ui;

public final class LinkEntryBinder {
    public static final void bindLinkEntry(BaseListItem baseListItem, LinkEntryCache linkEntryCache, CoHostDataTime coHostDataTime, String sectionId) {
        CoHostInviteListSectionTime coHostInviteListSectionTime = linkEntryCache.sectionTimes.get(sectionId);
        // An existing cache entry wins even if coHostDataTime differs. With no entry and a null
        // coHostDataTime, the item's sectionTime is set to null.
        if (coHostInviteListSectionTime == null && coHostDataTime != null) {
            coHostInviteListSectionTime = new CoHostInviteListSectionTime(coHostDataTime, sectionId);
            linkEntryCache.sectionTimes.put(sectionId, coHostInviteListSectionTime);
        }
        baseListItem.sectionTime = coHostInviteListSectionTime;
    }
}
